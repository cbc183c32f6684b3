package net.talralin.cyberware.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.phys.Vec3;
import net.talralin.cyberware.datacomponents.ModDataComponents;

public class BuildersArm extends HandCyberwareItem {
    /**
     * Steeper than this many degrees up or down, the player breaks the horizontal layer.
     */
    private static final float STEEP_PITCH = 45.0F;

    public BuildersArm(Properties properties) {
        super(properties);
    }

    /**
     * The (2 * range + 1) x (2 * range + 1) square of positions centred on pos, in the plane that
     * faces the player: the horizontal layer when looking steeply up or down, otherwise the vertical
     * plane across the player's horizontal facing. For example, range 1 gives 9 positions, pos
     * included.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos pos, ServerPlayer player) {
        List<BlockPos> positions = new ArrayList<>();
        boolean horizontal = Math.abs(player.getXRot()) > STEEP_PITCH;
        Vec3 look = player.getLookAngle();
        // Facing mostly north or south, the plane spans X and Y; facing east or west, Z and Y.
        boolean facingAlongZ = Math.abs(look.z) >= Math.abs(look.x);

        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                if (horizontal) {
                    positions.add(pos.offset(a, 0, b));
                } else if (facingAlongZ) {
                    positions.add(pos.offset(a, b, 0));
                } else {
                    positions.add(pos.offset(0, b, a));
                }
            }
        }
        return positions;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, tooltipContext, tooltipDisplay, consumer, tooltipFlag);
        consumer.accept(Component.translatable(
                "cyberware.slot." + itemStack.get(ModDataComponents.CYBERWARE_COMPONENT).slot().getSerializedName()
        ).withStyle(ChatFormatting.GRAY));

        consumer.accept(Component.translatable("item.cyberware.builders_arm.tooltip.pos")
                .withStyle(ChatFormatting.BLUE));
        consumer.accept(Component.translatable("item.cyberware.builders_arm.tooltip.neg")
                .withStyle(ChatFormatting.RED));
    }
}
