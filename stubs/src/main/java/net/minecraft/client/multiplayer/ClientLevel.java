// Stand-in for Minecraft's ClientLevel, written from this mod's callers: it records the particle
// options added, and keeps and ticks the particles their registered providers make.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/**
 * Particles are kept and ticked by the level itself here, where Minecraft's ClientLevel hands them
 * to the particle engine instead.
 */
public class ClientLevel extends Level {
    public final List<ParticleOptions> addedParticles = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        addedParticles.add(options);
        ParticleProvider provider = ParticleProviderRegistry.getInstance().get(options.getType());
        if (provider != null) particles.add(provider.createParticle(options, this, x, y, z, xSpeed, ySpeed, zSpeed, getRandom()));
    }

    @Override
    public void tick() {
        super.tick();
        for (Particle particle : List.copyOf(particles)) particle.tick();
        particles.removeIf(particle -> !particle.isAlive());
    }
}
