// Stand-in for Minecraft's InteractionResult, written from this mod's callers.
package net.minecraft.world;

public enum InteractionResult {
    PASS, CONSUME
}
