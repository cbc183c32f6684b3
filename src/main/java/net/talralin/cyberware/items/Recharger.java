/*
 * Implements a hand-slot cyberware item that stores charge in the RECHARGER_HP component and
 * releases it as an area shock. The item bar shows that charge, scaled from 0–20 onto a width of
 * 13, and stays visible even when empty. Right-click starts a blocking-pose use that lasts until
 * release. When onHit runs on the server with 20 or more stored, the charge resets to 0. Each
 * living entity within 5 blocks, except the holder, then takes 4 lightning damage, gets a particle
 * and is pushed outward with a force that weakens with distance.
 */
package net.talralin.cyberware.items;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.particles.ElectricParticleOption;
import net.talralin.cyberware.util.ModSounds;

public class Recharger extends HandCyberwareItem {
    public Recharger(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, context, display, builder, tooltipFlag);
        builder.accept(Component.translatable("cyberware.slot." + itemStack.get(ModDataComponents.CYBERWARE_COMPONENT).slot().getSerializedName()).withStyle(ChatFormatting.GRAY));
        builder.accept(Component.translatable("item.cyberware.recharger.tooltip.pos").withStyle(ChatFormatting.BLUE));
        builder.accept(Component.translatable("item.cyberware.recharger.tooltip.neg").withStyle(ChatFormatting.RED));
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        int storedHp = stack.getOrDefault(ModDataComponents.RECHARGER_HP, 0);
        // Maps stored HP onto the 0–13 bar. For example, 10 HP gives 6.5, which rounds to 7. Any
        // value at or above 20 fills all 13, and a negative value clamps to 0.
        return Mth.clamp(Math.round(storedHp * 13.0F / 20.0F), 0, 13);
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BLOCK;
    }

    /**
     * Starting use instead of finishing at once keeps the item in the blocking pose until the
     * player lets go.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack itemStack, Level level, LivingEntity entity) {
        return super.finishUsingItem(itemStack, level, entity);
    }

    @Override
    public int getUseDuration(ItemStack itemStack, LivingEntity user) {
        // 72000 ticks is an hour at 20 ticks per second, so the use in effect lasts until release.
        return 72000;
    }

    @Override
    public boolean allowComponentsUpdateAnimation(Player player, InteractionHand hand, ItemStack oldStack, ItemStack newStack) {
        // Returning false stops the held item from replaying its equip animation when the stack's
        // components, such as RECHARGER_HP, change.
        return false;
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return true;
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0xFF0000FF;
    }

    /**
     * The charge check runs on every call, whatever the source or amount; those two arguments
     * reach only the parent call at the end.
     */
    @Override
    public boolean onHit(Player player, DamageSource source, float amount, ItemStack stack) {
        // Component writes, sounds and damage happen on the server side only. The cast holds
        // because a non-client level here is a ServerLevel.
        if (!player.level().isClientSide()) {
            ServerLevel serverLevel = (ServerLevel) player.level();
            int storedHp = stack.getOrDefault(ModDataComponents.RECHARGER_HP, 0);

            // The whole charge is spent at once: it is set to 0 before the shock, so a stored 27
            // also drops to 0 instead of keeping 7.
            if (storedHp >= 20) {
                stack.set(ModDataComponents.RECHARGER_HP, 0);
                // The pitch is picked at random between 1.1 and 1.3 on each discharge.
                serverLevel.playSound(null, player.getOnPos(), ModSounds.SHORT, SoundSource.PLAYERS, 1.0f, 1.1f + player.getRandom().nextFloat() * 0.2f);
                Vec3 origin = player.position();
                double radius = 5.0D;
                // The box is a 10-block cube around the player, and the distance test below trims
                // it to a sphere of radius 5.
                List<LivingEntity> targets = serverLevel.getEntitiesOfClass(
                        LivingEntity.class,
                        new AABB(origin.subtract(radius, radius, radius), origin.add(radius, radius, radius)),
                        entity -> entity.isAlive() && entity != player
                );

                for (LivingEntity livingTarget : targets) {
                    double distance = origin.distanceTo(livingTarget.position());
                    if (distance <= radius) {
                        Vec3 knockbackDir = livingTarget.position().subtract(origin).normalize();
                        // The push falls off linearly: at distance 1 it is (5-1)/8 = 0.5, and at
                        // distance 5 it is 0.
                        double strength = (radius - distance) / 8.0D;

                        // Spawns one particle at the player's mid-height with zero spread and
                        // speed. The particle option is given that target's mid-height position,
                        // so each target gets its own particle.
                        serverLevel.sendParticles(
                                new ElectricParticleOption(
                                        livingTarget.getX(),
                                        livingTarget.getY() + 0.5,
                                        livingTarget.getZ()
                                ),
                                player.getX(),
                                player.getY() + 0.5,
                                player.getZ(),
                                1,
                                0, 0, 0,
                                0
                        );
                        // Uses a lightning-bolt source from the target's own damage sources, at a
                        // fixed 4 points whatever the distance.
                        livingTarget.hurtServer(serverLevel, livingTarget.damageSources().lightningBolt(), 4.0f);
                        livingTarget.addDeltaMovement(knockbackDir.scale(strength));
                    }
                }
            }
        }
        return super.onHit(player, source, amount, stack);
    }
}
