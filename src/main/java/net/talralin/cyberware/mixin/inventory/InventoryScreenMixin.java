/*
 * On the client, attaches the cyberware panel to the player inventory screen. After vanilla draws
 * the background, CyberwareInventoryScreen.render draws the panel. After init, a small toggle
 * button placed on that panel calls toggleUI on the cyberware inventory. Because init runs again
 * whenever the screen is rebuilt, such as on resize, the button is re-added with a position
 * recomputed from the current leftPos and topPos.
 */
package net.talralin.cyberware.mixin.inventory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.talralin.cyberware.ccacomponents.ModComponents;
import net.talralin.cyberware.client.ui.CyberwareInventoryScreen;
import net.talralin.cyberware.client.ui.CyberwareToggleButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends AbstractContainerScreen<InventoryMenu> {

    public InventoryScreenMixin(InventoryMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }
    @Inject(method = "extractBackground", at= @At("TAIL") )
    private void cyberware$renderBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {

        InventoryScreen screen = (InventoryScreen)(Object) this;
        // Runs at TAIL, so the panel is drawn after vanilla's background for this frame.
        CyberwareInventoryScreen.render(screen, graphics);
    }


    @Inject(method="init", at= @At("TAIL"))
    private void cyberware$addToggleButton(CallbackInfo ci) {
        InventoryScreen screen = (InventoryScreen)(Object) this;
        // The player is captured once at init, and the button's lambda reuses this reference on
        // every click.
        LocalPlayer player = Minecraft.getInstance().player;
        assert player != null;

        // The panel starts TEX_W pixels left of the screen, overlapping it by 2. For example, with
        // leftPos 100 and a TEX_W of 80, panelX is 22.
        int panelX = screen.leftPos - CyberwareInventoryScreen.TEX_W + 2;
        int panelY = screen.topPos;

        // A 5x5 button at offset (102, 55) from the panel's top-left corner. addRenderableWidget
        // registers it for both drawing and clicks.
        addRenderableWidget(
                new CyberwareToggleButton(
                panelX + 102,
                panelY + 55,
                5,
                5,
                button -> ModComponents.CYBERWARE_INVENTORY.get(player).toggleUI()
        ));
    }
}
