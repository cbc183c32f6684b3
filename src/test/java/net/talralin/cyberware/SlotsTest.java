/*
 * Checks the cyberware slots added to the player's inventory menu: which items each slot accepts,
 * how installing and removing an item adds and removes its attribute modifiers, how slot contents
 * reach the client, and how the side panel is drawn and hidden. Tests click through a real
 * InventoryScreen where mouse positions matter, and through inventoryMenu.clicked on the server
 * player where only menu logic is under test. panelBlits renders the screen into a fresh recorder
 * and keeps only the draws of one texture, so counts never carry over from an earlier render.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.client.CyberwareConfig;
import net.talralin.cyberware.client.CyberwareUIOptions;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Loader;

class SlotsTest {
    private static final Identifier PANEL = Cyberware.id("textures/gui/cyberware_inv_side_ui.png");

    @TempDir
    Path dir;

    private static List<GuiGraphicsExtractor.Drawn> panelBlits(InventoryScreen screen, Identifier texture) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(screen.width, screen.height);
        screen.extractRenderState(graphics, 0, 0, 0);
        return graphics.drawn.stream().filter(drawn -> drawn.what().equals(texture)).toList();
    }

    @Test
    void clickingBerserkIntoTheOsSlotAppliesItsModifiersAndShiftClickingItOutRemovesThem() {
        Play play = new Play(dir);
        Player client = play.client();
        // Client and server players are separate objects, so the item is added to each.
        for (Player player : List.of(client, play.server)) player.getInventory().add(new ItemStack(ModItems.BERSERK_OS));
        InventoryScreen screen = new InventoryScreen(client);
        play.session.client.setScreen(screen);
        Slot os = client.inventoryMenu.slots.get(Play.menuSlot(CyberwareSlot.OS));
        // Slot positions are relative to the menu's left edge, so x -18 puts the OS slot outside
        // the menu, to its left.
        assertEquals(List.of(-18, 6), List.of(os.x, os.y));

        Play.click(screen, client.inventoryMenu.slots.get(27));
        Play.click(screen, os);

        assertEquals(ModItems.BERSERK_OS, ModComponents.CYBERWARE_INVENTORY.get(play.server).get(CyberwareSlot.OS).getItem());
        assertEquals(ModItems.BERSERK_OS, ModComponents.CYBERWARE_INVENTORY.get(client).get(CyberwareSlot.OS).getItem());
        // The item's -4 max health gives 20 - 4 = 16, and its +10% on the total attack damage
        // gives 1.0 × 1.1 = 1.1.
        assertEquals(16, play.server.getMaxHealth());
        assertEquals(1.1, play.server.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        assertTrue(play.session.level().entities().stream().noneMatch(ItemEntity.class::isInstance));
        Mob mob = new Mob(EntityType.ZOMBIE, play.session.level());
        play.server.attack(mob);
        // An attack at the boosted 1.1 leaves the zombie at 20 - 1.1 = 18.9.
        assertEquals(18.9, mob.getHealth(), 1e-5);

        KeyMapping.click(340);
        Play.click(screen, os);

        assertTrue(ModComponents.CYBERWARE_INVENTORY.get(play.server).get(CyberwareSlot.OS).isEmpty());
        // The item comes back at inventory index 9, the first main-inventory slot after the nine
        // hotbar slots, and both modifiers are gone.
        assertEquals(ModItems.BERSERK_OS, play.server.getInventory().getItem(9).getItem());
        assertEquals(20, play.server.getMaxHealth());
        assertEquals(1.0, play.server.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
    }

    @Test
    void aShiftClickIntoAFullInventoryKeepsTheModifiersAndTakingTheItemOutReachesTheClient() {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.BERSERK_OS));
        for (int i = 0; i < 36; i++) play.server.getInventory().add(new ItemStack(Items.DIAMOND));
        var menu = play.server.inventoryMenu;
        // QUICK_MOVE on the OS slot in this inventory must leave the item installed and its
        // modifiers applied, so max health stays 16.
        menu.clicked(Play.menuSlot(CyberwareSlot.OS), 0, ClickType.QUICK_MOVE, play.server);
        assertEquals(ModItems.BERSERK_OS, ModComponents.CYBERWARE_INVENTORY.get(play.server).get(CyberwareSlot.OS).getItem());
        assertEquals(16, play.server.getMaxHealth());

        // Taking the item out on the server must also empty the client's copy of the slot.
        menu.clicked(Play.menuSlot(CyberwareSlot.OS), 0, ClickType.PICKUP, play.server);
        assertTrue(ModComponents.CYBERWARE_INVENTORY.get(play.client()).get(CyberwareSlot.OS).isEmpty());
    }

    @Test
    void aSlotTakesOnlyItsOwnItemsAndSwapsTwoOfThem() {
        Play play = new Play(dir);
        var menu = play.server.inventoryMenu;
        // Items that do not belong to a slot are refused: a TANK_OS on FACE and a COPPER_DUAL_COIL
        // on OS leave every slot empty.
        menu.setCarried(new ItemStack(ModItems.TANK_OS));
        menu.clicked(Play.menuSlot(CyberwareSlot.FACE), 0, ClickType.PICKUP, play.server);
        menu.setCarried(new ItemStack(ModItems.COPPER_DUAL_COIL));
        menu.clicked(Play.menuSlot(CyberwareSlot.OS), 0, ClickType.PICKUP, play.server);
        assertTrue(ModComponents.CYBERWARE_INVENTORY.get(play.server).isEmpty());

        play.install(new ItemStack(ModItems.BERSERK_OS));
        menu.setCarried(new ItemStack(ModItems.TANK_OS));
        // A valid OS item clicked onto an occupied OS slot swaps the two, and the modifiers move
        // with them.
        menu.clicked(Play.menuSlot(CyberwareSlot.OS), 0, ClickType.PICKUP, play.server);

        assertEquals(ModItems.TANK_OS, ModComponents.CYBERWARE_INVENTORY.get(play.server).get(CyberwareSlot.OS).getItem());
        assertEquals(ModItems.BERSERK_OS, menu.getCarried().getItem());
        // Berserk's -4 is gone and the new item's own modifiers apply: max health 24, attack back
        // to 1.0, movement speed 0.08 against the player's base of 0.1.
        assertEquals(24, play.server.getMaxHealth());
        assertEquals(1.0, play.server.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        assertEquals(0.08, play.server.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void theToggleHidesThePanelAndSlotsAndTheConfigPicksItsSkin() throws Exception {
        Play play = new Play(dir);
        play.install(new ItemStack(ModItems.SEVEN_MINUTES));
        InventoryScreen screen = new InventoryScreen(play.client());
        play.session.client.setScreen(screen);
        Slot face = play.client().inventoryMenu.slots.get(Play.menuSlot(CyberwareSlot.FACE));

        List<GuiGraphicsExtractor.Drawn> blits = panelBlits(screen, PANEL);
        // The panel is 27 by 84, drawn 25 pixels left of the menu and level with its top; the
        // second draw, 13 by 12, is the one marker.
        assertEquals(List.of(screen.leftPos - 25, screen.topPos, 27, 84), List.of(blits.get(0).at()[0], blits.get(0).at()[1], blits.get(0).at()[2], blits.get(0).at()[3]));
        assertEquals(List.of(13, 12), List.of(blits.get(1).at()[2], blits.get(1).at()[3]));
        assertEquals(3, blits.size(), "panel, one marker and the toggle button");
        assertTrue(face.isActive());

        // The same point toggles the panel off and then on; while it is off only the button is
        // drawn and the slots report inactive.
        screen.mouseClicked(screen.leftPos + 79, screen.topPos + 57, 0);
        assertEquals(1, panelBlits(screen, PANEL).size(), "only the toggle button");
        assertFalse(face.isActive());
        screen.mouseClicked(screen.leftPos + 79, screen.topPos + 57, 0);
        assertTrue(face.isActive());

        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/cyberware.json"), "{\"uiSkin\": \"PINK\"}");
        Locale locale = Locale.getDefault();
        try {
            // Under the Turkish locale a locale-sensitive toLowerCase turns PINK into pınk with a
            // dotless i, so the skin must still resolve to the _pink texture here.
            Locale.setDefault(Locale.forLanguageTag("tr"));
            CyberwareConfig.init();
            assertEquals(3, panelBlits(screen, Cyberware.id("textures/gui/cyberware_inv_side_ui_pink.png")).size());
        } finally {
            // uiSkin and the default locale are static, so both are restored even when an assert
            // fails, keeping other tests on the default skin.
            CyberwareConfig.uiSkin = CyberwareUIOptions.DEFAULT;
            Locale.setDefault(locale);
        }
        // Fails with the contents of Loader.MISSING as its message unless it is empty.
        assertTrue(Loader.MISSING.isEmpty(), Loader.MISSING.toString());
    }

    @Test
    void aClickOutsideTheMenuDropsTheCarriedStackButNotOneOnACyberwareSlot() {
        Play play = new Play(dir);
        InventoryScreen screen = new InventoryScreen(play.client());
        play.session.client.setScreen(screen);
        for (Player player : List.of(play.client(), play.server)) player.inventoryMenu.setCarried(new ItemStack(ModItems.HGH));

        // The OS slot lies left of the menu, yet a click on it must not count as a click outside;
        // HGH is refused there and nothing drops.
        Play.click(screen, play.client().inventoryMenu.slots.get(Play.menuSlot(CyberwareSlot.OS)));
        assertTrue(play.session.level().entities().stream().noneMatch(ItemEntity.class::isInstance));
        // A click 100 pixels left of the menu is outside it and throws the carried HGH into the
        // world.
        screen.mouseClicked(screen.leftPos - 100, screen.topPos, 0);

        assertEquals(ModItems.HGH, play.session.level().entities().stream().filter(ItemEntity.class::isInstance)
                .map(entity -> ((ItemEntity) entity).getItem().getItem()).findFirst().orElseThrow());
    }
}
