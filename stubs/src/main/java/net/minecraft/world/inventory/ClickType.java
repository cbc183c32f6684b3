// Stand-in for Minecraft's ClickType, written from this mod's callers.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
