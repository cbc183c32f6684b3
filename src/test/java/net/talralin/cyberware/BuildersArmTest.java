/*
 * Tests the Builders Arm's area breaking through the server game mode. The tests fill a wall or a
 * floor, destroy one block, and count what remains. BEFORE events record every broken position, so
 * a position broken twice is caught.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildersArmTest {
    @TempDir
    Path dir;

    private static Play armInstalled(Path dir) {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.BUILDERS_ARM));
        return play;
    }

    private static void fill(Play play, Block block, BlockPos from, BlockPos to) {
        // Bounds are inclusive on every axis.
        for (int x = from.x(); x <= to.x(); x++) {
            for (int y = from.y(); y <= to.y(); y++) {
                for (int z = from.z(); z <= to.z(); z++) play.session.level().setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
            }
        }
    }

    private static long count(Play play, Block block) {
        return play.session.level().blocks().values().stream().filter(state -> state.getBlock() == block).count();
    }

    @Test
    void breakingAWallBlockWithTheArmAlsoBreaksTheMineableBlocksAroundIt() {
        Play play = armInstalled(dir);
        // Yaw 180 faces north along negative Z, so the arm picks the X-Y plane, which holds the
        // wall at z = -2.
        play.server.setYRot(180);
        // Nine blocks make a 3 x 3 wall; the dirt then replaces one, leaving 8 stone.
        fill(play, Blocks.STONE, new BlockPos(-1, 0, -2), new BlockPos(1, 2, -2));
        play.session.level().setBlock(new BlockPos(1, 0, -2), Blocks.DIRT.defaultBlockState(), 3);
        List<BlockPos> broken = new ArrayList<>();
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> broken.add(pos));

        // Before wielding, only the struck block goes: 8 stone become 7.
        play.server.gameMode.destroyBlock(new BlockPos(-1, 2, -2));
        assertEquals(7, count(play, Blocks.STONE));

        play.wield();
        // Range 1 around (0, 1, -2) covers the whole wall, including the already empty (-1, 2,
        // -2). The dirt at (1, 0, -2) lies inside the square yet must survive.
        play.server.gameMode.destroyBlock(new BlockPos(0, 1, -2));

        assertEquals(0, count(play, Blocks.STONE));
        assertEquals(1, count(play, Blocks.DIRT));
        assertEquals(new HashSet<>(broken).size(), broken.size());
    }

    @Test
    void lookingDownTheArmBreaksAHorizontalLayer() {
        Play play = armInstalled(dir);
        play.wield();
        // Pitch 90 looks straight down, past the 45 degree limit, so the horizontal layer is
        // chosen.
        play.server.setXRot(90);
        fill(play, Blocks.DEEPSLATE, new BlockPos(-2, -1, -2), new BlockPos(2, -1, 2));

        play.server.gameMode.destroyBlock(new BlockPos(0, -1, 0));

        // A 5 x 5 floor loses the 3 x 3 square around the origin, leaving 16. Position (2, -1, 0)
        // lies outside range 1.
        assertEquals(25 - 9, count(play, Blocks.DEEPSLATE));
        assertEquals(Blocks.DEEPSLATE, play.session.level().getBlockState(new BlockPos(2, -1, 0)).getBlock());
    }
}
