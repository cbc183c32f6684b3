/*
 * Checks an arm item that charges while use is held and, when released after a full charge, hurts
 * and throws the mobs near it. charge holds use for a set number of session ticks, and release
 * lets go on the client and the server player alike.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SlammerTest {
    @TempDir
    Path dir;

    /** Wields the Slammer facing +Z and holds use for the given ticks. */
    private static Play charge(Path dir, int ticks) {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.SLAMMER));
        play.wield();
        play.use();
        for (int tick = 0; tick < ticks; tick++) play.session.tick();
        return play;
    }

    private static void release(Play play) {
        for (Player player : List.of(play.client(), play.server)) player.releaseUsingItem();
    }

    @Test
    void aFullChargeHurtsAndThrowsTheMobsAroundThePointAhead() {
        Play play = charge(dir, 29);
        Mob ahead = play.mob(0, 3, 1);
        Mob behind = play.mob(0, -3, 1);
        Mob far = play.mob(0, 12, 1);
        assertTrue(play.session.client.level.sounds.isEmpty());
        // The 30th tick completes the charge and plays the ready sound on the client level only.
        play.session.tick();
        assertEquals(List.of(SoundEvents.ARROW_HIT_PLAYER), play.session.client.level.sounds);

        release(play);

        // The mobs at 3 and -3 both fall from 20 to 5 and are thrown upward in opposite directions
        // along Z; the one at 12 is out of reach.
        assertEquals(List.of(5f, 5f, 20f), List.of(ahead.getHealth(), behind.getHealth(), far.getHealth()));
        assertTrue(ahead.getDeltaMovement().z > 0 && ahead.getDeltaMovement().y > 0);
        assertTrue(behind.getDeltaMovement().z < 0 && behind.getDeltaMovement().y > 0);
        assertEquals(List.of(SoundEvents.GENERIC_EXPLODE.value()), play.session.level().sounds);
    }

    @Test
    void anEarlyReleaseDoesNothing() {
        // Only 29 ticks, one short of a full charge, so release must do nothing.
        Play play = charge(dir, 29);
        Mob ahead = play.mob(0, 3, 1);

        release(play);

        assertEquals(20, ahead.getHealth());
        assertTrue(play.session.level().sounds.isEmpty());
    }
}
