// Stand-in for Minecraft's ItemUseAnimation, written from this mod's callers.
package net.minecraft.world.item;

public enum ItemUseAnimation {
    NONE, BLOCK, BOW
}
