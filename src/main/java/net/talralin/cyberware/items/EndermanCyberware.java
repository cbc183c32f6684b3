/*
 * Dodges projectiles by teleporting sideways, at the cost of damage from water. Dodges use the
 * stack's SEVEN_MINUTES_CHARGE count, which is shown as the item bar. Using the last charge
 * refills it to 3 and puts the item on a 300-tick player cooldown, during which onHit reports no
 * dodge. The tick hook deals the damage only on the server and only while the player is in water
 * or rain.
 */
package net.talralin.cyberware.items;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talralin.cyberware.datacomponents.ModDataComponents;

public class EndermanCyberware extends AbstractCyberwareItem {
    public EndermanCyberware(Properties properties) {
        super(properties);
    }
    public boolean isBarVisible(ItemStack itemStack){
        return true;
    }

    public int getBarColor(ItemStack itemStack) {
        return 0xFF57FFE1;
    }

    // Bar shows the remaining charges out of 3
    public int getBarWidth(ItemStack itemStack) {
        // Count 0 gives width 0, count 2 gives round(8.67) = 9 and count 3 gives the full 13. The
        // clamp keeps any other count inside the bar.
        int count = itemStack.getOrDefault(ModDataComponents.SEVEN_MINUTES_CHARGE, 0);
        return Mth.clamp(Math.round(count * 13.0F / 3), 0, 13);
    }


    @Override
    public void tick(Player player, ItemStack itemStack) {
        if(!player.isInWaterOrRain()){
            return;
        }
        // The ServerLevel cast relies on the client-side check. Because it runs only on even game
        // times, 0.5 drowning damage lands every second tick.
        if(!player.level().isClientSide() && player.level().getGameTime() % 2 == 0) {
            player.hurtServer((ServerLevel) player.level(), player.damageSources().drown(), 0.5F);
        }
        super.tick(player, itemStack);
    }

    @Override
    public boolean onHit(Player player, DamageSource source, float damage, ItemStack itemStack) {
        int count = itemStack.getOrDefault(ModDataComponents.SEVEN_MINUTES_CHARGE, 0);
        // While on cooldown the default result, false, is returned and no charge is spent.
        if(player.getCooldowns().isOnCooldown(itemStack)) {
            return super.onHit(player, source, damage, itemStack);
        }
        if(source.getDirectEntity() instanceof Projectile projectile){
            // Starting from 3 charges, two dodges leave 2 then 1, and the third reaches 0, which
            // refills to 3 and starts the cooldown. A stack without the component reads 0 and goes
            // straight to that branch.
            int newCount = count - 1;
            if(newCount <=0){
                itemStack.set(ModDataComponents.SEVEN_MINUTES_CHARGE, 3);
                player.getCooldowns().addCooldown(itemStack, 300);
            } else {
                itemStack.set(ModDataComponents.SEVEN_MINUTES_CHARGE, newCount);
            }

            // Sidestep perpendicular to the projectile, trying the farthest free spot first
            Vec3 incoming = projectile.getDeltaMovement().normalize();
            // Rotating the horizontal part of the projectile's direction by a quarter turn gives a
            // sideways vector, and the random flip picks left or right.
            Vec3 side = new Vec3(-incoming.z, 0, incoming.x).normalize();
            if(player.getRandom().nextBoolean()) side = side.reverse();
            // Tries 2, 1.5, 1 and 0.5 blocks with the bounding box shifted only horizontally. If
            // none is free, the player stays put, yet the charge is still spent and true is still
            // returned.
            for(double dist = 2; dist >= 0.5; dist -=0.5){
                double tx = player.getX() + side.x *dist;
                double ty = player.getY();
                double tz = player.getZ() + side.z * dist;
                AABB box = player.getBoundingBox().move(tx -player.getX(), 0, tz- player.getZ());
                if(player.level().noCollision(player, box)){
                    player.teleportTo(tx, ty, tz);
                    break;
                }
            }

            player.level().playSound(null, player.getOnPos(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS);

            return true;
        }
        return super.onHit(player, source, damage, itemStack);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // As in the other cyberware tooltips, the stack must carry CYBERWARE_COMPONENT. Here these
        // lines come before the base tooltip rather than after it.
        consumer.accept(Component.translatable("cyberware.slot." + itemStack.get(ModDataComponents.CYBERWARE_COMPONENT).slot().getSerializedName()).withStyle(ChatFormatting.GRAY));

        consumer.accept(Component.translatable("item.cyberware.seven_minutes.tooltip.pos").withStyle(ChatFormatting.BLUE));
        consumer.accept(Component.translatable("item.cyberware.seven_minutes.tooltip.neg").withStyle(ChatFormatting.RED));

        super.appendHoverText(itemStack, tooltipContext, tooltipDisplay, consumer, tooltipFlag);
    }
}
