/*
 * Checks that a key press makes the player hold the item from the arm cyberware slot in place of
 * the selected hotbar item, on client and server, and what ends it: changing hotbar slot, taking
 * the item out, or respawning. Presses go through KeyMapping.click and act on the following
 * session ticks; state is read from the cyberware inventory component and the client's arm
 * component.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.client.HandKeybind;
import net.talralin.cyberware.items.ModItems;
import net.talralin.cyberware.netwokring.SetWieldingPayload;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WieldTest {
    /**
     * Key codes pressed through KeyMapping.click; they have to match the keys bound to wield and
     * drop for the presses to act.
     */
    private static final int WIELD_KEY = 48;
    private static final int DROP_KEY = 81;

    @TempDir
    Path dir;

    private static boolean wielding(Player player) {
        return ModComponents.CYBERWARE_INVENTORY.get(player).isWielding();
    }

    @Test
    void theWieldKeyHoldsTheArmItemUntilTheHotbarSlotChanges() {
        Play play = new Play(dir);
        ItemStack slammer = new ItemStack(ModItems.SLAMMER);
        play.install(slammer);
        for (Player player : List.of(play.client(), play.server)) player.getInventory().add(new ItemStack(Items.DIAMOND));
        play.session.tick();

        KeyMapping.click(WIELD_KEY);
        play.session.tick();
        // After one tick only the client has recorded the press; both sides are checked after the
        // next tick.
        assertTrue(ModComponents.ARM_COMPONENT.get(play.client()).getWasWielding());
        play.session.tick();

        for (Player player : List.of(play.client(), play.server)) {
            assertTrue(wielding(player));
            assertEquals(ModItems.SLAMMER, player.getInventory().getSelectedItem().getItem());
        }
        GuiGraphicsExtractor hud = play.session.hud();
        // The frame sits at guiWidth/2 - 11 (for a 320-wide GUI, 160 - 99 + 88 = 149), 66 above
        // the bottom and 22 square, with the item drawn 3 pixels inside it.
        int x = hud.guiWidth() / 2 - 99 + 88;
        int y = hud.guiHeight() - 66;
        assertEquals(Cyberware.id("textures/gui/cyberware_arm_ui.png"), hud.drawn.get(0).what());
        assertEquals(List.of(x, y, 22, 22), List.of(hud.drawn.get(0).at()[0], hud.drawn.get(0).at()[1], hud.drawn.get(0).at()[2], hud.drawn.get(0).at()[3]));
        assertEquals(ModItems.SLAMMER, ((ItemStack) hud.drawn.get(1).what()).getItem());
        assertEquals(List.of(x + 3, y + 3), List.of(hud.drawn.get(1).at()[0], hud.drawn.get(1).at()[1]));

        KeyMapping.click(DROP_KEY);
        play.session.tick();
        assertTrue(play.session.level().entities().stream().noneMatch(ItemEntity.class::isInstance));
        // Dropping while wielding throws nothing and leaves the diamond in hotbar slot 0.
        assertEquals(Items.DIAMOND, play.server.getInventory().getItem(0).getItem());

        // Changing hotbar slot ends wielding on both sides and clears the client's record of the
        // press.
        play.client().getInventory().setSelectedSlot(1);
        play.session.tick();
        assertFalse(wielding(play.server));
        assertFalse(wielding(play.client()));
        assertFalse(ModComponents.ARM_COMPONENT.get(play.client()).getWasWielding());

        HandKeybind.WIELD_ARM_KEY.setDown(true);
        // Respawning with the key held down must clear both the recorded press and the key state.
        play.session.respawn("Player");
        assertFalse(ModComponents.ARM_COMPONENT.get(play.client()).getWasWielding());
        assertFalse(HandKeybind.WIELD_ARM_KEY.isDown());
    }

    @Test
    void takingTheArmItemOutWhileWieldingEndsWielding() {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.SLAMMER));
        play.wield();
        assertTrue(wielding(play.server));

        // A PICKUP on the ARM slot takes the item out and ends wielding.
        play.server.inventoryMenu.clicked(Play.menuSlot(CyberwareSlot.ARM), 0, ClickType.PICKUP, play.server);
        assertFalse(wielding(play.server));
    }

    @Test
    void theWieldKeyWithAnEmptyArmSlotLeavesTheServerNotWielding() {
        Play play = new Play(dir);
        play.session.tick();

        KeyMapping.click(WIELD_KEY);
        play.session.tick();
        play.session.tick();

        // The client still records the press, but with nothing in the arm slot the server does not
        // wield.
        assertTrue(ModComponents.ARM_COMPONENT.get(play.client()).getWasWielding());
        assertFalse(wielding(play.server));
    }

    @Test
    void theWieldingPayloadCarriesTrueAndFalse() {
        for (boolean wielding : List.of(true, false)) {
            // A fresh buffer on each pass, so each decode reads only what was just encoded.
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            SetWieldingPayload.CODEC.encode(buffer, new SetWieldingPayload(wielding));
            assertEquals(wielding, SetWieldingPayload.CODEC.decode(buffer).wielding());
        }
    }
}
