// Stand-in for Minecraft's DeltaTracker, written from this mod's callers.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
