// Stand-in for Minecraft's LivingEntity, written from this mod's callers: attributes, health,
// damage and the use of an item in hand.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public int getArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // No invulnerability time follows a hit here, unlike Minecraft, so every hit on a living
        // entity lands, even several in one tick.
        if (!isAlive()) return false;
        actuallyHurt(level, source, amount);
        return true;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        // Only armor reduces the damage here; Minecraft also applies effects, enchantments and
        // absorption.
        setHealth(getHealth() - getDamageAfterArmorAbsorb(source, amount));
    }

    /** Each point of armor, up to 20, takes away 4% of the damage. */
    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        // Armor counts in full here, unlike Minecraft, where toughness counts and heavy hits
        // pierce armor; e.g. 10 armor cuts 8 damage to 4.8.
        return amount * (1 - Math.min(getArmorValue(), 20) / 25.0F);
    }

    /** Pushes away from the direction (x, z) with the given strength, halving the current horizontal motion. */
    public void knockback(double strength, double x, double z) {
        // Ignores knockback resistance and never lifts a grounded entity, unlike Minecraft.
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x / 2 - push.x, motion.y, motion.z / 2 - push.z);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        // Always empty here, unlike Minecraft, which returns the stack held in that hand.
        return ItemStack.EMPTY;
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
        }
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public void releaseUsingItem() {
        if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    @Override
    public void baseTick() {
        super.baseTick();
    }

    /** The base tick, then one tick of the item in use: onUseTick sees the ticks left after this one. */
    @Override
    public void tick() {
        super.tick();
        if (!isUsingItem()) return;
        if (--useItemRemaining > 0) {
            useItem.onUseTick(level(), this, useItemRemaining);
        } else {
            useItem.getItem().finishUsingItem(useItem, level(), this);
            stopUsingItem();
        }
    }
}
