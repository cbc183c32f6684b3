/*
 * Clears the cyberware wielding state whenever the server receives a hotbar selection change to a
 * different slot. Once the player switches, the ARM item stops replacing the selected item, as
 * InventoryMixin does while wielding. The hook runs at HEAD, before vanilla applies the packet, so
 * it still sees the old selection.
 */
package net.talralin.cyberware.mixin.cyberwareEvents;

import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.ModComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin {

    @Shadow
    public ServerPlayer player;
    @Inject(
            method = "handleSetCarriedItem",
            at = @At("HEAD")
    )
    private void cyberware$onSlotChange(ServerboundSetCarriedItemPacket packet, CallbackInfo ci) {
        int newSlot = packet.getSlot();

        int currentSlot = player.getInventory().getSelectedSlot();
        // Re-sending the slot already selected is not a switch, so wielding is left unchanged.
        if (newSlot == currentSlot) return;

        CyberwareInventory cyberware =
                ModComponents.CYBERWARE_INVENTORY.get(player);

        if (cyberware.isWielding()) {
            cyberware.setWielding(false);
        }
    }

}
