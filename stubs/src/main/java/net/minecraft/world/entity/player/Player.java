// Stand-in for Minecraft's Player, written from this mod's callers: inventory and menus, item
// cooldowns, melee attack and hurting.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
    }

    public Component getName() {
        return Component.literal(name);
    }

    @Override
    public Component getDisplayName() {
        return getName();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    /** Melee: a living target is hurt by this player's attack damage. */
    public void attack(Entity target) {
        // Minecraft scales this by the attack cooldown and adds critical hits, enchantment damage,
        // sweeping and knockback; this stub deals the plain attribute value.
        if (target instanceof LivingEntity living && level() instanceof ServerLevel serverLevel) {
            living.hurtServer(serverLevel, damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return super.hurtServer(level, source, amount);
    }

    @Override
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        // Minecraft also applies resistance, enchantments and absorption hearts here; this stub
        // only takes off armor.
        setHealth(getHealth() - this.getDamageAfterArmorAbsorb(source, amount));
    }

    /** On the server the stack lands in the level as an item entity. */
    public void drop(ItemStack stack, boolean throwRandomly) {
        // Unlike Minecraft, throwRandomly is ignored and the item gets no motion or pickup delay.
        if (!stack.isEmpty() && level() instanceof ServerLevel serverLevel) {
            serverLevel.addFreshEntity(new ItemEntity(serverLevel, getX(), getY(), getZ(), stack));
        }
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
