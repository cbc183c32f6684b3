// Stand-in for Minecraft's AbstractContainerMenu, written from this mod's callers: its slots, the
// carried stack and what a click does to them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** The slot id of a click outside the menu. */
    public static final int SLOT_CLICKED_OUTSIDE = -999;
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    public Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    /**
     * PICKUP outside the menu drops the carried stack. On a slot it picks the slot's stack up, puts
     * the carried stack in where the slot allows it (up to its size), adds to a like stack, or swaps
     * two unlike ones. QUICK_MOVE hands the slot to quickMoveStack.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType == ClickType.QUICK_MOVE) {
            if (slotId >= 0) quickMoveStack(player, slotId);
            return;
        }
        if (slotId == SLOT_CLICKED_OUTSIDE) {
            player.drop(carried, true);
            carried = ItemStack.EMPTY;
            return;
        }
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        if (inSlot.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) slot.setByPlayer(carried.split(slot.getMaxStackSize(carried)));
        } else if (carried.isEmpty()) {
            carried = slot.remove(inSlot.getCount());
            slot.onTake(player, carried);
        } else if (slot.mayPlace(carried)) {
            if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int moved = Math.min(carried.getCount(), slot.getMaxStackSize(inSlot) - inSlot.getCount());
                inSlot.grow(moved);
                carried.shrink(moved);
                slot.setChanged();
            } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                slot.setByPlayer(carried);
                carried = inSlot;
            }
        }
        if (carried.isEmpty()) carried = ItemStack.EMPTY;
    }

    /** Adds the stack to like stacks in the slots from start to end, then into empty ones. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end) {
        int before = stack.getCount();
        for (int i = start; i < end && !stack.isEmpty(); i++) {
            Slot slot = slots.get(i);
            ItemStack there = slot.getItem();
            if (!there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize(there) - there.getCount());
                there.grow(moved);
                stack.shrink(moved);
                slot.setChanged();
            }
        }
        for (int i = start; i < end && !stack.isEmpty(); i++) {
            Slot slot = slots.get(i);
            if (!slot.hasItem() && slot.mayPlace(stack)) slot.setByPlayer(stack.split(slot.getMaxStackSize(stack)));
        }
        return stack.getCount() != before;
    }
}
