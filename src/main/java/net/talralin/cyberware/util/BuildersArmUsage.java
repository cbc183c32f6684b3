package net.talralin.cyberware.util;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.talralin.cyberware.items.BuildersArm;

import org.jspecify.annotations.Nullable;

/**
 * Class registered to an event. It listens for whenever blocks are broken, and handles the logic for the Builder's Arm
 * by also breaking the surrounding blocks the arm reaches.
 */
public class BuildersArmUsage implements PlayerBlockBreakEvents.Before {
    /**
     * Positions the arm is breaking itself; the nested break event checks this to skip them.
     */
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    @Override
    public boolean beforeBlockBreak(Level world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity) {
        final ItemStack mainHandStack = player.getMainHandItem();
        // Extra breaks run only server-side, as destroyBlock needs a ServerPlayer's game mode.
        if (mainHandStack.getItem() instanceof BuildersArm && player instanceof ServerPlayer serverPlayer) {
            // If this break came from our own extra breaks, skip to avoid re-entrancy.
            if (HARVESTED_BLOCKS.contains(pos)) return true;

            var blocks = BuildersArm.getBlocksToBeDestroyed(1, pos, serverPlayer);

            for (BlockPos blockPos : blocks) {

                // The normal break handles the original position after this returns.
                if(blockPos.equals(pos)) {
                    continue;
                }

                BlockState neighbourState = world.getBlockState(blockPos);
                if(neighbourState.isAir()) {
                    continue;
                }

                if(!mainHandStack.isCorrectToolForDrops(neighbourState)) {
                    continue;
                }

                // Marked before destroyBlock so the event it fires again returns early.
                HARVESTED_BLOCKS.add(blockPos);
                serverPlayer.gameMode.destroyBlock(blockPos);
                HARVESTED_BLOCKS.remove(blockPos);
            }

        }

        // Never cancels the original break.
        return true;
    }
}
