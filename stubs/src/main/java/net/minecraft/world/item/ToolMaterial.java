// Stand-in for Minecraft's ToolMaterial, written from this mod's callers.
package net.minecraft.world.item;

public enum ToolMaterial {
    DIAMOND
}
