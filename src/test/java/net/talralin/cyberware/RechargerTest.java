/*
 * Checks an arm item that, while wielded and in use, blocks hits from in front, stores their
 * damage and later discharges it on mobs nearby. Each test starts from shieldUp in a fresh temp
 * directory and reads the store back through recharger. Sounds are read from the server level and
 * particles from the client level of the same session.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.items.ModItems;
import net.talralin.cyberware.particles.ElectricParticle;
import net.talralin.cyberware.particles.ElectricParticleOption;
import net.talralin.cyberware.particles.ElectricParticleRenderer;
import net.talralin.cyberware.util.ModSounds;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RechargerTest {
    @TempDir
    Path dir;

    /** The player at the origin facing +Z, the Short Circuit wielded and in use. */
    private static Play shieldUp(Path dir) {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.RECHARGER));
        play.wield();
        play.use();
        // Fails at setup when use did not start, since every assert below depends on it.
        assertTrue(play.server.isUsingItem());
        return play;
    }

    private static ItemStack recharger(Play play) {
        return ModComponents.CYBERWARE_INVENTORY.get(play.server).get(CyberwareSlot.ARM);
    }

    @Test
    void aHitFromTheFrontIsBlockedAndStoredUntilTheStoreDischarges() {
        Play play = shieldUp(dir);
        Mob front = play.mob(0, 2, 8);
        Mob far = play.mob(0, -6, 8);

        front.doHurtTarget(play.session.level(), play.server);
        // A front hit still costs 2 health, 20 to 18, while the store rises from 0 to 8.
        assertEquals(18, play.server.getHealth());
        assertEquals(8, recharger(play).get(ModDataComponents.RECHARGER_HP));
        assertEquals(List.of(SoundEvents.ZOMBIE_ATTACK_IRON_DOOR, ModSounds.SHORT), play.session.level().sounds);
        assertTrue(play.session.client.level.addedParticles.getFirst() instanceof ElectricParticleOption);

        // A full store of 20 discharges on the next damage of any kind; a 1-point drown hit with
        // no attacker is enough.
        recharger(play).set(ModDataComponents.RECHARGER_HP, 20);
        play.server.hurtServer(play.session.level(), play.server.damageSources().drown(), 1);

        assertEquals(0, recharger(play).get(ModDataComponents.RECHARGER_HP));
        // The discharge takes the front mob from 20 to 16 and pushes it along +Z at 0.375; the far
        // mob is untouched.
        assertEquals(16, front.getHealth());
        assertEquals(0.375, front.getDeltaMovement().z, 1e-9);
        assertEquals(20, far.getHealth());
        assertEquals(2, play.session.client.level.addedParticles.size());
    }

    @Test
    void aHitFromBehindIsWholeAndTheStoreStopsAtTwenty() {
        Play play = shieldUp(dir);
        play.mob(0, -2, 8).doHurtTarget(play.session.level(), play.server);
        // From behind nothing is blocked: health falls from 20 to 12 and the store stays 0.
        assertEquals(12, play.server.getHealth());
        assertEquals(0, recharger(play).get(ModDataComponents.RECHARGER_HP));

        recharger(play).set(ModDataComponents.RECHARGER_HP, 10);
        // On the 13-wide item bar a store of 10 shows 7 and a full store of 20 shows 13.
        assertEquals(7, recharger(play).getItem().getBarWidth(recharger(play)));
        recharger(play).set(ModDataComponents.RECHARGER_HP, 15);
        // From 15, this front hit must stop the store at 20.
        play.mob(0, 2, 7.9).doHurtTarget(play.session.level(), play.server);
        assertEquals(20, recharger(play).get(ModDataComponents.RECHARGER_HP));
        assertEquals(13, recharger(play).getItem().getBarWidth(recharger(play)));
    }

    @Test
    void theElectricParticleIsDrawnOnTheClientUntilItExpires() {
        // ACTIVE is static and outlives each test, so it is emptied first.
        ElectricParticleRenderer.ACTIVE.clear();
        Play play = shieldUp(dir);
        play.mob(0, 2, 8).doHurtTarget(play.session.level(), play.server);
        ElectricParticle particle = (ElectricParticle) play.session.client.level.particles.getFirst();
        assertEquals(List.of(particle), List.copyOf(ElectricParticleRenderer.ACTIVE));

        assertEquals(32, play.session.renderLevel().drawn.get(RenderTypes.lightning()).size());

        // Six client ticks outlast the particle, whose death must also drop it from ACTIVE.
        for (int tick = 0; tick < 6; tick++) play.session.client.tick();
        assertFalse(particle.isAlive());
        assertTrue(ElectricParticleRenderer.ACTIVE.isEmpty());
    }
}
