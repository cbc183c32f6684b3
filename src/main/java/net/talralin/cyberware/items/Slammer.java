/*
 * Implements a charged area punch for the arm slot. Holding use plays a client-side cue once the
 * hold reaches CHARGE_TICKS. Releasing on the server after at least that many ticks runs
 * performSuperPunch. That method hits each living entity in a box ahead of the player for fixed
 * damage, knocks it away horizontally and lifts it. Releasing earlier does nothing.
 */
package net.talralin.cyberware.items;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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

public class Slammer extends HandCyberwareItem {
    /**
     * Half-width used to inflate the search box, so the box spans 14 blocks on each axis.
     */
    private static final double RANGE = 7.0;
    private static final float DAMAGE = 15.0f;
    private static final double KNOCKBACK_STRENGTH = 5.0;
    /**
     * Minimum hold, in ticks, before a release triggers the punch. 30 ticks is 1.5 seconds at 20
     * ticks per second.
     */
    private static final int CHARGE_TICKS = 30;

    public Slammer(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BOW;
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        // The remaining duration counts down from 72000, so subtracting it gives the number of
        // ticks held so far.
        int chargedTicks = getUseDuration(stack, livingEntity) - remainingUseDuration;

        // The equality test fires the cue on a single tick, and only on the client, through a
        // local sound.
        if (chargedTicks == CHARGE_TICKS && level.isClientSide()) {
            level.playLocalSound(
                    livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(),
                    SoundEvents.ARROW_HIT_PLAYER,
                    SoundSource.PLAYERS,
                    0.6f, 1.4f, false
            );
        }
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (!level.isClientSide() && livingEntity instanceof ServerPlayer player) {
            // A release after 20 ticks gives chargedTicks of 20 and skips the punch, while 30 or
            // more fires it. Every path returns false.
            int chargedTicks = getUseDuration(stack, livingEntity) - timeLeft;
            if (chargedTicks < CHARGE_TICKS) {
                return false;
            }
            performSuperPunch(level, player);
            return false;
        }
        return false;
    }

    private void performSuperPunch(Level level, ServerPlayer player) {
        Vec3 lookAngle = player.getLookAngle();
        Vec3 origin = player.getEyePosition();
        // Centers the search 3.5 blocks along the look direction from the eyes. On an axis-aligned
        // look, the box then reaches 10.5 blocks ahead of the eyes and 3.5 behind them.
        Vec3 center = origin.add(lookAngle.scale(3.5));

        // A zero-size box at the center is grown by RANGE on every side. No distance test follows,
        // so the whole cube, corners included, counts.
        AABB searchBox = new AABB(center, center).inflate(RANGE);

        List<LivingEntity> targets = level.getEntitiesOfClass(
                LivingEntity.class,
                searchBox,
                candidate -> candidate != player && candidate.isAlive()
        );

        for (LivingEntity target : targets) {
            // Each target takes a flat 15 from a player-attack source, whatever its distance.
            target.hurt(player.damageSources().playerAttack(player), DAMAGE);
            Vec3 knockbackDir = target.position().subtract(player.position());
            double dx = knockbackDir.x;
            double dz = knockbackDir.z;
            double horizontalDist = Math.sqrt(dx * dx + dz * dz);
            // Skips normalizing when the target is almost straight above or below the player,
            // which avoids dividing by a number near zero.
            if (horizontalDist > 0.0001) {
                dx /= horizontalDist;
                dz /= horizontalDist;
            }

            // knockback pushes opposite to the x and z it is given, so passing the negated
            // direction sends the target away from the player.
            target.knockback(KNOCKBACK_STRENGTH, -dx, -dz);

            target.addDeltaMovement(new Vec3(0.0, 0.35, 0.0));
            // The fixed upward nudge lifts the target. Setting hurtMarked flags the changed
            // velocity to be sent to clients.
            target.hurtMarked = true;
        }
        level.playSound(
                null,
                player.blockPosition(),
                SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.PLAYERS,
                1.0f,
                1.6f
        );
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, context, display, builder, tooltipFlag);
        builder.accept(Component.translatable(
                "cyberware.slot." + itemStack.get(ModDataComponents.CYBERWARE_COMPONENT).slot().getSerializedName()
        ).withStyle(ChatFormatting.GRAY));

        builder.accept(Component.translatable("item.cyberware.slammer.tooltip.pos")
                .withStyle(ChatFormatting.BLUE));
        builder.accept(Component.translatable("item.cyberware.slammer.tooltip.neg")
                .withStyle(ChatFormatting.RED));
    }
}
