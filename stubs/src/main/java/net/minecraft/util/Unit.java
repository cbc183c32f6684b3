// Stand-in for Minecraft's Unit, written from this mod's callers.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
