/*
 * Makes the cyberware ARM item act as the player's selected item while the cyberware inventory is
 * in wielding mode. The hook runs before vanilla's getSelectedItem and, when wielding with a
 * non-empty arm slot, returns that stack. Otherwise the hotbar stack is returned.
 * ServerGamePacketListenerImplMixin clears wielding on a hotbar switch.
 */
package net.talralin.cyberware.mixin.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public abstract class InventoryMixin {

    @Shadow public Player player;

    @Inject(method = "getSelectedItem", at = @At("HEAD"), cancellable = true)
    private void cyberware$getSelected(CallbackInfoReturnable<ItemStack> cir) {
        CyberwareInventory cyberware = ModComponents.CYBERWARE_INVENTORY.get(player);
        if (cyberware != null && cyberware.isWielding()) {
            ItemStack arm = cyberware.get(CyberwareSlot.ARM);
            // An empty arm slot falls back to the hotbar item, even while wielding.
            if (!arm.isEmpty()) {
                cir.setReturnValue(arm);
            }
        }
    }
}
