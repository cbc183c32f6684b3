/*
 * Checks a face item that dodges projectile hits by moving the wearer sideways while charges last,
 * then refills and goes on cooldown, and that water hurts its wearer. wearWeaver centers the
 * server player in its block so dodge offsets can be checked exactly, and shoot returns whether
 * the damage call went through.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WeaverTest {
    @TempDir
    Path dir;

    private static Play wearWeaver(Path dir) {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.SEVEN_MINUTES));
        play.server.setPos(0.5, 0, 0.5);
        return play;
    }

    /** An arrow flying along -Z hits the player for 4; true when it hurt. */
    private static boolean shoot(Play play) {
        ServerLevel level = play.session.level();
        // The arrow starts one block ahead along +Z and flies back toward the player, so the
        // asserts expect the dodge along X.
        Arrow arrow = new Arrow(level, play.server.getX(), 1, play.server.getZ() + 1);
        arrow.setDeltaMovement(0, 0, -2);
        return play.server.hurtServer(level, level.damageSources().arrow(arrow, null), 4);
    }

    private static ItemStack weaver(Play play) {
        return ModComponents.CYBERWARE_INVENTORY.get(play.server).get(CyberwareSlot.FACE);
    }

    @Test
    void aProjectileIsDodgedSidewaysWhileChargesLast() {
        Play play = wearWeaver(dir);
        // Three charges show as 13 on the 13-wide bar; one used leaves 9 (13 × 2/3 rounded) and
        // two used leave 4 (13 × 1/3).
        assertEquals(13, weaver(play).getItem().getBarWidth(weaver(play)));

        assertFalse(shoot(play));
        assertEquals(20, play.server.getHealth());
        // The dodge moves exactly 2 blocks along X, either way, and leaves Z alone.
        assertEquals(2, Math.abs(play.server.getX() - 0.5), 1e-9);
        assertEquals(0.5, play.server.getZ());
        assertEquals(List.of(SoundEvents.ENDERMAN_TELEPORT), play.session.level().sounds);
        assertEquals(9, weaver(play).getItem().getBarWidth(weaver(play)));

        double x = play.server.getX();
        for (int side : List.of(-2, -1, 1, 2)) {
            // Stone two blocks high on both sides, one and two blocks away, leaves no room to
            // move, yet the shot is still dodged and a charge spent.
            for (int y : List.of(0, 1)) play.session.level().setBlock(BlockPos.containing(x + side, y, 0.5), Blocks.STONE.defaultBlockState(), 3);
        }
        assertFalse(shoot(play));
        assertEquals(x, play.server.getX());
        assertEquals(4, weaver(play).getItem().getBarWidth(weaver(play)));
    }

    @Test
    void theLastChargeRefillsAndPutsTheWeaverOnCooldown() {
        Play play = wearWeaver(dir);
        // Three dodges use every charge; the store reads 3 again because the last one refills it.
        for (int charges = 2; charges >= 0; charges--) assertFalse(shoot(play));
        assertEquals(3, weaver(play).get(ModDataComponents.SEVEN_MINUTES_CHARGE));

        assertTrue(shoot(play));
        assertEquals(16, play.server.getHealth());
        // 299 ticks still leave the cooldown on; the 300th ends it.
        for (int tick = 0; tick < 299; tick++) play.session.server.tick();
        assertTrue(shoot(play));
        play.session.server.tick();
        assertFalse(shoot(play));
    }

    @Test
    void aMeleeHitIsNotDodged() {
        Play play = wearWeaver(dir);
        Mob mob = new Mob(EntityType.ZOMBIE, play.session.level());

        assertTrue(mob.doHurtTarget(play.session.level(), play.server));

        // A melee hit lands for 1 and leaves all 3 charges.
        assertEquals(19, play.server.getHealth());
        assertEquals(3, weaver(play).get(ModDataComponents.SEVEN_MINUTES_CHARGE));
    }

    @Test
    void waterHurtsTheWearerEveryOtherTick() {
        Play play = wearWeaver(dir);
        play.session.level().setBlock(BlockPos.containing(0.5, 0, 0.5), Blocks.WATER.defaultBlockState(), 3);

        // Four ticks standing in water cost exactly 1 health.
        for (int tick = 0; tick < 4; tick++) play.session.server.tick();

        assertEquals(19, play.server.getHealth());
    }
}
