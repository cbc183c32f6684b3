/*
 * Checks that installed cyberware survives leaving and rejoining, and death and respawn, on both
 * the server and the client player. It also checks that the cyberware component codec requires a
 * slot. Both save tests install Berserk OS and a Recharger, then assert the same state through
 * assertInstalled.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.datacomponents.CyberwareComponent;
import net.talralin.cyberware.datacomponents.ModDataComponents;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PersistenceTest {
    @TempDir
    Path dir;

    private static Play installBerserkAndRecharger(Path dir) {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.BERSERK_OS));
        ItemStack recharger = new ItemStack(ModItems.RECHARGER);
        // A non-default value of 12 shows that the stack's own components are saved, not just its
        // item.
        recharger.set(ModDataComponents.RECHARGER_HP, 12);
        play.install(recharger);
        return play;
    }

    private static void assertInstalled(Player player) {
        CyberwareInventory inventory = ModComponents.CYBERWARE_INVENTORY.get(player);
        assertEquals(ModItems.BERSERK_OS, inventory.get(CyberwareSlot.OS).getItem());
        assertEquals(12, inventory.get(CyberwareSlot.ARM).get(ModDataComponents.RECHARGER_HP));
        // The face slot stays empty, which checks that empty slots are restored as empty.
        assertTrue(inventory.get(CyberwareSlot.FACE).isEmpty());
    }

    @Test
    void installedCyberwareComesBackWhenThePlayerJoinsAgain() throws Exception {
        Play play = installBerserkAndRecharger(dir);

        play.session.leave("Player");
        // The save file is read after leaving, before joining again overwrites nothing.
        String saved = Files.readString(dir.resolve("world/playerdata/Player.json"));
        ServerPlayer player = play.session.join("Player");

        // Empty slots are left out of the saved object entirely, so no "face" key is written.
        assertFalse(JsonParser.parseString(saved).getAsJsonObject().getAsJsonObject("cyberware:cyberware_inventory").has("face"));
        assertInstalled(player);
        assertInstalled(play.session.client.player);
        // With the cyberware restored, max health is 16 rather than the default 20, so its effects
        // are reapplied on join.
        assertEquals(16, player.getMaxHealth());
    }

    @Test
    void installedCyberwareStaysThroughDeathAndRespawn() {
        Play play = installBerserkAndRecharger(dir);
        // 100 drowning damage kills the player outright.
        play.server.hurtServer(play.session.level(), play.server.damageSources().drown(), 100);
        assertFalse(play.server.isAlive());

        ServerPlayer player = play.session.respawn("Player");

        // Respawn creates a new ServerPlayer, so the inventory must carry over to a different
        // object.
        assertNotSame(play.server, player);
        assertInstalled(player);
        assertInstalled(play.session.client.player);
        assertEquals(16, player.getMaxHealth());
    }

    @Test
    void theCyberwareComponentCodecNeedsASlotAndDefaultsTheRest() {
        CyberwareComponent berserk = new ItemStack(ModItems.BERSERK_OS).get(ModDataComponents.CYBERWARE_COMPONENT);
        // Encoding and then decoding must give back an equal component.
        assertEquals(berserk, CyberwareComponent.CODEC.decode(CyberwareComponent.CODEC.encode(berserk)));

        // Given only a slot, the decoder fills in an empty list and true.
        assertEquals(new CyberwareComponent(CyberwareSlot.LEGS, List.of(), true), CyberwareComponent.CODEC.decode(JsonParser.parseString("{\"slot\": \"legs\"}")));
        // Without a slot, decoding throws.
        assertThrows(RuntimeException.class, () -> CyberwareComponent.CODEC.decode(JsonParser.parseString("{\"has_tooltip\": false}")));
    }
}
