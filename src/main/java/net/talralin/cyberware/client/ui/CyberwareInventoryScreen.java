/*
 * Draws a side panel to the left of the vanilla inventory screen when the player's
 * CyberwareInventory has its UI turned on, using art from the configured skin texture. render is
 * static and is handed the InventoryScreen for its position. It places the 27x84 panel level with
 * the screen's top, overlapping the screen's left edge by 2 pixels, and then marks each non-empty
 * cyberware slot with an indicator.
 */
package net.talralin.cyberware.client.ui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.client.CyberwareConfig;

public class CyberwareInventoryScreen {

    private static final int TEX_U = 0;
    private static final int TEX_V = 0;
    public static final int TEX_W = 27;
    public static final int TEX_H = 84;

    public static void render(InventoryScreen inventoryScreen, GuiGraphicsExtractor graphics) {
        LocalPlayer player = Minecraft.getInstance().player;

        if (player == null) return;

        if (!ModComponents.CYBERWARE_INVENTORY.get(player).isUIOn()) return;

        int panelX = inventoryScreen.leftPos - TEX_W + 2;
        int panelY = inventoryScreen.topPos;

        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                CyberwareConfig.uiSkin.getTexture(),
                panelX, panelY,
                TEX_U, TEX_V,
                TEX_W, TEX_H,
                256, 256
        );

        CyberwareInventory cyberware = ModComponents.CYBERWARE_INVENTORY.get(player);
        CyberwareSlot[] slots = CyberwareSlot.values();

        // offsets of each slot's marker inside the panel
        int[][] slotRects = {
                {8, 7},
                {8, 26},
                {8, 45},
                {8, 64}
        };

        // Rows of slotRects are matched to slots by position in CyberwareSlot.values(), and each
        // item is read by ordinal, so slotRects needs one row per CyberwareSlot constant, in the
        // same order.
        for (int i = 0; i < slots.length; i++) {
            ItemStack stack = cyberware.getItem(slots[i].ordinal());
            if (!stack.isEmpty()) {
                // The marker stretches the single texture pixel at (7, 6) into a 13x12 rectangle
                // at that slot's offset.
                graphics.blit(
                        RenderPipelines.GUI_TEXTURED,
                        CyberwareConfig.uiSkin.getTexture(),
                        panelX + slotRects[i][0],
                        panelY + slotRects[i][1],
                        7, 6,
                        13, 12,
                        1, 1,
                        256, 256
                );
            }
        }

    }

}
