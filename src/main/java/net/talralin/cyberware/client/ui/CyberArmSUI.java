/*
 * Draws a highlighted slot holding the item from the ARM cyberware slot, before the vanilla
 * hotbar. It shows only while the player's CyberwareInventory reports wielding and the arm stack
 * is not empty. The highlight texture is looked up from the configured UI skin on every frame, so
 * a skin change shows immediately.
 */
package net.talralin.cyberware.client.ui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.client.CyberwareConfig;

public class CyberArmSUI {
    private static final int HOTBAR_SLOT_INDEX = 4;
    private static final int SLOT_SIZE = 22;

    public static void init() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.HOTBAR,
                Identifier.fromNamespaceAndPath("cyberware", "cyber_arm_ui"),
                CyberArmSUI::render
        );
    }

    private static void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) return;

        CyberwareInventory cyberware = ModComponents.CYBERWARE_INVENTORY.get(player);

        if (!cyberware.isWielding()) return;

        ItemStack armStack = cyberware.get(CyberwareSlot.ARM);
        if (armStack.isEmpty()) return;

        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();

        // the slot ends up horizontally centered, above the hotbar
        int hotbarLeft = (screenWidth / 2) - 99;
        // 22 is the slot height and 44 the extra clearance, which puts the slot 66 pixels above
        // the bottom edge.
        int slotY = screenHeight - 22 - 44;

        // With index 4, slotX = width/2 - 99 + 8 + 80 = width/2 - 11, which centers the 22-pixel
        // slot; each step of HOTBAR_SLOT_INDEX shifts it by 20 pixels.
        int slotX = hotbarLeft + 8 + (20 * HOTBAR_SLOT_INDEX);

        // highlight sprite
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, CyberwareConfig.uiSkin.getTextureArmSelected(), slotX, slotY, 0f, 0f, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE, SLOT_SIZE);

        // Insetting by 3 pixels places the 16-pixel item icon inside the 22-pixel highlight (3 +
        // 16 + 3).
        guiGraphics.item(armStack, slotX + 3, slotY + 3);
    }
}
