/*
 * Adds one slot per CyberwareSlot value to the player's inventory menu and keeps cyberware
 * modifiers in step with shift-click moves. The constructor hook appends these slots after
 * vanilla's own, bound to the owner's cyberware inventory. Around quickMoveStack, the HEAD hook
 * tells the inventory its item is leaving before vanilla moves it. The RETURN hook then reapplies
 * modifiers for whatever remains in the slot, so the two hooks work as a pair.
 */
package net.talralin.cyberware.mixin.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.CyberwareInventoryMenu.CyberwareMenuSlot;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void cyberware$addSlots(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
        InventoryMenu menu = (InventoryMenu)(Object)this;

        CyberwareInventory cyber = ModComponents.CYBERWARE_INVENTORY.get(owner);

        // Slots sit one slot width left of the panel's left edge, in rows 19 pixels apart: 6, 25,
        // 44 and 63.
        int x = -18;
        // The loop indexes y[i], so CyberwareSlot must have at most four values or this throws
        // ArrayIndexOutOfBoundsException.
        int[] y = {6, 25, 44, 63};

        CyberwareSlot[] slots = CyberwareSlot.values();

        for (int i = 0; i < slots.length; i++) {
            // Added at TAIL, these slots get menu indices after all vanilla slots. i is the slot's
            // index inside the cyberware container.
            menu.addSlot(new CyberwareMenuSlot(cyber, slots[i], i, x, y[i]));
        }
    }


    @Inject(
            method = "quickMoveStack",
            at = @At("HEAD")
    )
    private void cyberware$captureQuickMove(Player player, int slotIndex, CallbackInfoReturnable<ItemStack> cir) {
        InventoryMenu menu = (InventoryMenu)(Object)this;
        Slot slot = menu.slots.get(slotIndex);

        // Shift-clicks on vanilla slots are left untouched.
        if (!(slot instanceof CyberwareMenuSlot)) return;

        ItemStack stack = slot.getItem();
        if (!stack.isEmpty()) {
            CyberwareInventory inv =
                    ModComponents.CYBERWARE_INVENTORY.get(player);

            // Runs while the slot still holds the stack, before vanilla moves any of it.
            inv.onItemRemoved(stack);
        }
    }

    /**
     * When vanilla could not move the stack, for example into a full inventory, it is still in the
     * slot, so its modifiers go back on.
     */
    @Inject(
            method = "quickMoveStack",
            at = @At("RETURN")
    )
    private void cyberware$restoreUnmoved(Player player, int slotIndex, CallbackInfoReturnable<ItemStack> cir) {
        Slot slot = ((InventoryMenu)(Object)this).slots.get(slotIndex);
        if (slot instanceof CyberwareMenuSlot) {
            // After a full move the slot is empty, so the stack passed here is empty. After a
            // partial move it holds the remainder.
            ModComponents.CYBERWARE_INVENTORY.get(player).applyAttributeModifiers(slot.getItem());
        }
    }

}
