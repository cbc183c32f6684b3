/*
 * A menu slot backed by a CyberwareInventory index. It accepts only items whose cyberware
 * component names this slot and holds one item at a time. It is shown only while the player's
 * inventory screen is open and the player's cyberware UI flag is on.
 */
package net.talralin.cyberware.CyberwareInventoryMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.talralin.cyberware.ccacomponents.CyberwareInventory;
import net.talralin.cyberware.ccacomponents.CyberwareSlot;
import net.talralin.cyberware.ccacomponents.ModComponents;

public class CyberwareMenuSlot extends Slot {
    private final CyberwareSlot cyberwareSlot;

    public CyberwareMenuSlot(CyberwareInventory cyberwareInventory, CyberwareSlot cyberwareSlot, int index, int x, int y) {
        super(cyberwareInventory, index, x, y);
        this.cyberwareSlot = cyberwareSlot;
    }

    @Override
    public boolean mayPlace(ItemStack itemStack) {
        // Delegates to CyberwareSlot.accepts, so an item without a cyberware data component, or
        // one built for another slot, is refused.
        return cyberwareSlot.accepts(itemStack);
    }

    @Override
    public void onTake(Player player, ItemStack itemStack) {
        super.onTake(player, itemStack);
    }

    @Override
    public void setChanged() {
        super.setChanged();
        this.container.setChanged();
    }

    @Override
    public int getMaxStackSize() {
        // Each cyberware slot holds a single item, whatever the item's own maximum stack size is.
        return 1;
    }

    @Override
    public boolean isActive() {
        // Reads the local client's current screen and player, so the answer depends on client
        // state: the slot is hidden in every screen other than InventoryScreen.
        if (!(Minecraft.getInstance().screen instanceof InventoryScreen)) {
            return false;
        }
        assert Minecraft.getInstance().player != null;
        // The UI flag is toggled by CyberwareInventory.toggleUI and synced from the server, so
        // hiding the UI also deactivates these slots.
        return ModComponents.CYBERWARE_INVENTORY.get(Minecraft.getInstance().player).isUIOn();
    }
}
