// Stand-in for Minecraft's ParticleOptions, written from this mod's callers.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
