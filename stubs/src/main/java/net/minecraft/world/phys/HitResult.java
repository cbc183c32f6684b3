// Stand-in for Minecraft's HitResult, written from this mod's callers.
package net.minecraft.world.phys;

public abstract class HitResult {
}
