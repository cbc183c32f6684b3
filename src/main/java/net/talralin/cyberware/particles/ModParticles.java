/*
 * Creates the electric particle type at class load, paired with both codecs from
 * ElectricParticleOption, and stores it in the particle registry. Calling the empty init loads the
 * class and so triggers that registration.
 */
package net.talralin.cyberware.particles;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class ModParticles {


    public static final ParticleType<ElectricParticleOption> ELECTRIC_PARTICLE =
            registerParticle("electric_particle",
                    FabricParticleTypes.complex(
                            ElectricParticleOption.CODEC,
                            ElectricParticleOption.STREAM_CODEC));

    /**
     * Registers the type under cyberware:<name>, so "electric_particle" becomes
     * cyberware:electric_particle, and returns the registered type.
     */
    private static ParticleType registerParticle(String name, ParticleType particleType){
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.fromNamespaceAndPath("cyberware", name), particleType);
    }

    public static void init() {}

}
