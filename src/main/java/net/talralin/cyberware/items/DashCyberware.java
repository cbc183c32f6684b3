/*
 * Gives the player a horizontal dash on the sprint key, driven by the item's tick hook. Each tick
 * counts the stack's CYBERWARE_COOLDOWN down on either side, and only then does the client's own
 * player go on to read the key. A dash replaces horizontal velocity with the direction from
 * getDashDirection times DASH_STRENGTH and adds a small upward push. It then restarts the cooldown
 * and plays a sound with cloud particles behind the player.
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
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talralin.cyberware.datacomponents.ModDataComponents;

public class DashCyberware extends AbstractCyberwareItem {

    private static final int COOLDOWN_TICKS = 10;
    private static final double DASH_STRENGTH = 1.2;

    public DashCyberware(Properties properties) {
        super(properties);
    }

    @Override
    public void tick(Player player, ItemStack itemStack) {
        // The value read here, before the countdown, decides whether a dash may happen. After the
        // cooldown is set to 10, the next ten ticks read 10 down to 1 and the eleventh reads 0, so
        // dashes are at least eleven ticks apart.
        int cooldown = itemStack.getOrDefault(ModDataComponents.CYBERWARE_COOLDOWN, 0);

        if(cooldown > 0) {
            itemStack.set(ModDataComponents.CYBERWARE_COOLDOWN, cooldown - 1);
        }

        if(!player.level().isClientSide() || !(player instanceof LocalPlayer localPlayer)){
            super.tick(player, itemStack);
            return;
        }

        // The dash is bound to the sprint key
        boolean sprintJustPressed = Minecraft.getInstance().options.keySprint.consumeClick();

        if(player.isInWater() || cooldown != 0 || !sprintJustPressed) {
            super.tick(player, itemStack);
            return;
        }

        Vec3 dashDirection = getDashDirection(localPlayer);
        Vec3 velocity = localPlayer.getDeltaMovement();

        // Horizontal speed is replaced rather than added, so the dash does not depend on prior
        // momentum, while 0.1 is added to the current vertical speed.
        localPlayer.setDeltaMovement(dashDirection.x * DASH_STRENGTH, velocity.y + 0.1, dashDirection.z * DASH_STRENGTH);
        localPlayer.hurtMarked = true;
        itemStack.set(ModDataComponents.CYBERWARE_COOLDOWN, COOLDOWN_TICKS);
        player.playSound(SoundEvents.BREEZE_JUMP);

        Vec3 behind = dashDirection.scale(-1.0);

        for(int i = 0; i < 5; i++) {
            // Particles spawn 0.4 blocks behind the player at half its height, and the last three
            // arguments are their speeds.
            player.level().addParticle( ParticleTypes.CLOUD, player.getX() + behind.x * 0.4, player.getY() + player.getBbHeight() * 0.5, player.getZ() + behind.z * 0.4, 0.5, 0.5, 0.5 );
        }
        super.tick(player, itemStack);
    }

    // Horizontal direction from the movement input relative to the player's yaw; falls back to facing direction
    private static Vec3 getDashDirection(LocalPlayer player) {
        Vec2 moveVector  = player.input.getMoveVector();
        double yawRad = Math.toRadians(player.getYRot());
        double forwardX = -Math.sin(yawRad);
        double forwardZ = Math.cos(yawRad);
        double rightX = forwardZ;
        double rightZ = -forwardX;

        // With yaw 0, forward is (0, 1) and the perpendicular is (1, 0), so a pure forward input
        // (0, 1) yields (0, 0, 1).
        double dx = forwardX * moveVector.y + rightX * moveVector.x;
        double dz = forwardZ * moveVector.y + rightZ * moveVector.x;

        Vec3 direction = new Vec3(dx, 0, dz);
        // A squared length under 1.0E-4 means practically no input. Normalizing also makes a
        // diagonal input such as (1, 1) as strong as a straight one.
        if(direction.lengthSqr() < 1.0E-4) {
            direction = new Vec3(forwardX, 0.0, forwardZ);
        }
        return direction.normalize();

    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, tooltipContext, tooltipDisplay, consumer, tooltipFlag);
        // The stack must carry CYBERWARE_COMPONENT, since its slot name is read without a null
        // check.
        consumer.accept(Component.translatable("cyberware.slot." + itemStack.get(ModDataComponents.CYBERWARE_COMPONENT).slot().getSerializedName()).withStyle(ChatFormatting.GRAY));
        consumer.accept(Component.translatable("item.cyberware.never_looking_back.tooltip.pos").withStyle(ChatFormatting.BLUE));
    }
}
