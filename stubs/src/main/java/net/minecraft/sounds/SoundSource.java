// Stand-in for Minecraft's SoundSource, written from this mod's callers.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}
