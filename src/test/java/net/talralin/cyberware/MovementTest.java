/*
 * Drives the legs cyberware through key presses and client ticks, then reads the player's
 * velocity, sounds, particles and the cooldown stored on the installed legs item. Never Looking
 * Back dashes on sprint, and Anti-Grav Crutches jump again in mid-air. Each press is a
 * KeyMapping.click followed by exactly one client tick, so effects are checked after the tick that
 * handled the key.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MovementTest {
    private static final int SPRINT_KEY = 341;
    private static final int JUMP_KEY = 32;

    @TempDir
    Path dir;

    private static void assertVelocity(double x, double y, double z, LocalPlayer player) {
        Vec3 velocity = player.getDeltaMovement();
        // Each component is rounded to four decimals so floating-point noise does not break
        // equality; for example, 1.2 / sqrt(2) = 0.84852... becomes 0.8485.
        assertEquals(List.of(x, y, z), List.of(Math.round(velocity.x * 1e4) / 1e4, Math.round(velocity.y * 1e4) / 1e4, Math.round(velocity.z * 1e4) / 1e4));
    }

    /** Presses the key and ticks the client. */
    private static void pressAndTick(Play play, int key) {
        KeyMapping.click(key);
        play.session.client.tick();
    }

    private static int cooldown(LocalPlayer player) {
        // Reads the cooldown from the stack in the LEGS slot of the client player's cyberware
        // inventory; 0 means none is stored.
        return ModComponents.CYBERWARE_INVENTORY.get(player).get(CyberwareSlot.LEGS).getOrDefault(ModDataComponents.CYBERWARE_COOLDOWN, 0);
    }

    @Test
    void sprintDashesTheWayThePlayerFacesOrMovesButNotInWater() {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.NEVER_LOOKING_BACK));
        LocalPlayer player = play.session.client.player;

        pressAndTick(play, SPRINT_KEY);
        // The default yaw faces south, so the dash adds 1.2 along +Z and lifts by 0.1.
        assertVelocity(0, 0.1, 1.2, player);
        assertEquals(List.of(SoundEvents.BREEZE_JUMP), play.session.client.level.sounds);
        assertEquals(Collections.nCopies(5, ParticleTypes.CLOUD), play.session.client.level.addedParticles);
        assertEquals(10, cooldown(player));

        for (int tick = 0; tick < 10; tick++) play.session.client.tick();
        player.setDeltaMovement(Vec3.ZERO);
        // A diagonal move input takes precedence over facing: 1.2 split over a normalised (1, 1)
        // gives 0.8485 on X and on Z.
        player.input.moveVector = new Vec2(1, 1);
        pressAndTick(play, SPRINT_KEY);
        assertVelocity(0.8485, 0.1, 0.8485, player);

        for (int tick = 0; tick < 10; tick++) play.session.client.tick();
        player.setDeltaMovement(Vec3.ZERO);
        // With water at the player's block, the press leaves the velocity at zero and no dash
        // happens.
        play.session.client.level.setBlock(BlockPos.containing(0, 0, 0), Blocks.WATER.defaultBlockState(), 3);
        pressAndTick(play, SPRINT_KEY);
        assertVelocity(0, 0, 0, player);
    }

    @Test
    void theNextDashComesElevenTicksAfterTheLast() {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.NEVER_LOOKING_BACK));
        LocalPlayer player = play.session.client.player;
        pressAndTick(play, SPRINT_KEY);

        // Every press during the ten ticks after a dash does nothing, even though a press lands on
        // each tick.
        for (int tick = 1; tick <= 10; tick++) {
            player.setDeltaMovement(Vec3.ZERO);
            pressAndTick(play, SPRINT_KEY);
            assertVelocity(0, 0, 0, player);
        }
        // The eleventh tick after the dash is the first that dashes again.
        pressAndTick(play, SPRINT_KEY);
        assertVelocity(0, 0.1, 1.2, player);
    }

    @Test
    void jumpInTheAirJumpsAgainAndTheCrutchesCancelFallDamage() {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.ANTI_GRAV_CRUTCHES));
        LocalPlayer player = play.session.client.player;
        // Installing the crutches sets the server's fall damage multiplier to zero.
        assertEquals(0, play.server.getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER));

        player.setOnGround(true);
        pressAndTick(play, JUMP_KEY);
        // On the ground the crutches add nothing; any vanilla jump is outside this client tick's
        // velocity.
        assertVelocity(0, 0, 0, player);

        player.setOnGround(false);
        player.setDeltaMovement(0.3, -1.5, 0);
        pressAndTick(play, JUMP_KEY);
        // In the air, the falling speed of -1.5 is replaced by 0.8 upward, while horizontal speed
        // is kept.
        assertVelocity(0.3, 0.8, 0, player);
        assertEquals(10, cooldown(player));
    }

    @Test
    void theDoubleJumpRechargesOnlyOnTheGround() {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.ANTI_GRAV_CRUTCHES));
        LocalPlayer player = play.session.client.player;
        pressAndTick(play, JUMP_KEY);

        // Twenty airborne ticks leave the cooldown at 10; it counts down only on the ground.
        for (int tick = 0; tick < 20; tick++) play.session.client.tick();
        assertEquals(10, cooldown(player));
        player.setDeltaMovement(Vec3.ZERO);
        pressAndTick(play, JUMP_KEY);
        assertVelocity(0, 0, 0, player);

        player.setOnGround(true);
        // Ten grounded ticks clear the cooldown, so the next airborne press jumps.
        for (int tick = 0; tick < 10; tick++) play.session.client.tick();
        player.setOnGround(false);
        pressAndTick(play, JUMP_KEY);
        assertVelocity(0, 0.8, 0, player);
    }
}
