/*
 * Grants a second jump in mid-air on the jump key. The tick hook counts the stack's
 * CYBERWARE_COOLDOWN down only while the player is not airborne, so a used double jump stays
 * locked until after landing. Only the client's own player then reads the key. When that player is
 * airborne with a zero cooldown, it gets a fixed upward speed, the cooldown restarts, and a sound
 * and particles play.
 */
package net.talralin.cyberware.items;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.phys.Vec3;
import net.talralin.cyberware.datacomponents.ModDataComponents;

public class DoubleJumpCyberware extends AbstractCyberwareItem {

    private static final int COOLDOWN_TICKS = 10;
    private static final double JUMP_STRENGTH = 0.8;

    public DoubleJumpCyberware(Properties properties) {
        super(properties);
    }

    @Override
    public void tick(Player player, ItemStack itemStack) {
        int cooldown = itemStack.getOrDefault(ModDataComponents.CYBERWARE_COOLDOWN, 0);
        // Swimming or being in water counts as not airborne, which both blocks the jump and lets
        // the cooldown run.
        boolean airborne = !player.onGround() && !player.isSwimming() && !player.isInWater();

        // Cooldown only runs down while not airborne
        if(cooldown > 0 && !airborne) {
            // Set to 10 in mid-air, the cooldown needs ten grounded ticks to reach 0, so time
            // spent falling never counts toward the next double jump.
            itemStack.set(ModDataComponents.CYBERWARE_COOLDOWN, cooldown - 1);
        }
        if(!player.level().isClientSide() || !(player instanceof LocalPlayer localPlayer)){
            super.tick(player, itemStack);
            return;
        }

        // consumeClick runs on every client tick, grounded or not. The press that starts a normal
        // jump from the ground is used up here, so a fresh press in the air is needed.
        boolean jumpJustPressed = Minecraft.getInstance().options.keyJump.consumeClick();

        if(!airborne || cooldown != 0 || !jumpJustPressed) {
            super.tick(player, itemStack);
            return;
        }
        Vec3 velocity = localPlayer.getDeltaMovement();

        // Vertical speed is set, not added, so a fall at any speed turns into the same rise of 0.8
        // while horizontal motion is kept.
        localPlayer.setDeltaMovement( velocity.x, JUMP_STRENGTH, velocity.z );
        localPlayer.hurtMarked = true;
        player.playSound(SoundEvents.BREEZE_JUMP);
        itemStack.set(ModDataComponents.CYBERWARE_COOLDOWN, COOLDOWN_TICKS);
        for (int i = 0; i < 5; i++) {
            player.level().addParticle( ParticleTypes.CLOUD, player.getX(), player.getY(), player.getZ(), 0.2, 0.2, 0.2 );
        }

        super.tick(player, itemStack);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, tooltipContext, tooltipDisplay, consumer, tooltipFlag);
        consumer.accept(Component.translatable("cyberware.slot." + itemStack.get(ModDataComponents.CYBERWARE_COMPONENT).slot().getSerializedName()).withStyle(ChatFormatting.GRAY));
        consumer.accept(Component.translatable("item.cyberware.anti_grav_crutches.tooltip.pos").withStyle(ChatFormatting.BLUE));
    }
}
