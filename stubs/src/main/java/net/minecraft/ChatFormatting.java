// Stand-in for Minecraft's ChatFormatting, written from this mod's callers.
package net.minecraft;

public enum ChatFormatting {
    GRAY, BLUE, RED
}
