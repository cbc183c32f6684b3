/*
 * Holds the settings for one electric particle: a target point, a scale and an entity id. Two
 * codecs describe the same five values. The map codec reads and writes named fields, and the
 * stream codec writes them in a fixed binary order. Both are passed to the particle type created
 * in ModParticles, which getType returns, so every option instance is linked to that one
 * registered type.
 */
package net.talralin.cyberware.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Carries the target position, scale, and an entity ID for the electric particle.
 * The entity ID defaults to 0 when absent.
 */
public record ElectricParticleOption(
        double targetX,
        double targetY,
        double targetZ,
        float  scale,
        int    entityId)
        implements ParticleOptions
{
    /**
     * Target coordinates and scale are required fields, while a missing entity_id is read as 0,
     * matching the default used by the short constructor.
     */
    public static final MapCodec<ElectricParticleOption> CODEC =
            RecordCodecBuilder.mapCodec(i -> i.group(
                    Codec.DOUBLE.fieldOf("targetX").forGetter(ElectricParticleOption::targetX),
                    Codec.DOUBLE.fieldOf("targetY").forGetter(ElectricParticleOption::targetY),
                    Codec.DOUBLE.fieldOf("targetZ").forGetter(ElectricParticleOption::targetZ),
                    Codec.FLOAT .fieldOf("scale"  ).forGetter(ElectricParticleOption::scale),
                    Codec.INT   .optionalFieldOf("entity_id", 0)
                            .forGetter(ElectricParticleOption::entityId)
            ).apply(i, ElectricParticleOption::new));

    /**
     * Wire order is targetX, targetY and targetZ as doubles, then scale as a float, then entityId
     * as a VarInt. Decoding reads the fields in this same order, so reordering them changes the
     * format on both sides.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ElectricParticleOption>
            STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, ElectricParticleOption::targetX,
            ByteBufCodecs.DOUBLE, ElectricParticleOption::targetY,
            ByteBufCodecs.DOUBLE, ElectricParticleOption::targetZ,
            ByteBufCodecs.FLOAT,  ElectricParticleOption::scale,
            ByteBufCodecs.VAR_INT, ElectricParticleOption::entityId,
            ElectricParticleOption::new
    );

    /** Convenience constructor — scale 1 and entityId 0. */
    public ElectricParticleOption(double x, double y, double z) {
        this(x, y, z, 1.0f, 0);
    }

    /**
     * Returns the type registered under cyberware:electric_particle.
     */
    @Override
    public ParticleType<?> getType() { return ModParticles.ELECTRIC_PARTICLE; }
}
