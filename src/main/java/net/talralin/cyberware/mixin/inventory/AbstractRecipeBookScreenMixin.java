/*
 * On the client, stops clicks on cyberware slots from counting as clicks outside a recipe-book
 * screen's window. These slots sit left of the main panel, at x = -18 as set in
 * InventoryMenuMixin, so vanilla's bounds test reports them as outside. This hook overrides that
 * result to false for any click landing on such a slot.
 */
package net.talralin.cyberware.mixin.inventory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.talralin.cyberware.CyberwareInventoryMenu.CyberwareMenuSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(AbstractRecipeBookScreen.class)
public abstract class AbstractRecipeBookScreenMixin<T extends RecipeBookMenu> extends AbstractContainerScreen<T> {
    public AbstractRecipeBookScreenMixin(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Inject(
            method = "hasClickedOutside(DDII)Z",
            at = @At("RETURN"),
            cancellable = true
    )
    private void cyberware$hasClickedOutside(double mouseX, double mouseY, int guiLeft, int guiTop, CallbackInfoReturnable<Boolean> cir) {
        // Vanilla already judged the click inside, so there is nothing to correct.
        if (!cir.getReturnValue()) {
            return;
        }

        for (Slot slot : getMenu().slots) {
            // The 16x16 area is the slot's item square, measured from its x,y. isHovering offsets
            // it by the screen's leftPos and topPos.
            if (slot instanceof CyberwareMenuSlot && isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY)) {
                // Returning false makes the click count as inside the window instead of outside
                // it.
                cir.setReturnValue(false);
                return;
            }
        }
    }
}
