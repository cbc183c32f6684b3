// Stand-in for Minecraft's SimpleParticleType, written from this mod's callers: a particle type
// without options, so the type is its own options and nothing goes on the wire.
package net.minecraft.core.particles;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType() {
        super(null, null);
    }

    @Override
    public StreamCodec<? super RegistryFriendlyByteBuf, SimpleParticleType> streamCodec() {
        return StreamCodec.of((buffer, value) -> {}, buffer -> this);
    }

    @Override
    public SimpleParticleType getType() {
        return this;
    }
}
