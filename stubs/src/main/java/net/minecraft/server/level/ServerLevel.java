// Stand-in for Minecraft's ServerLevel, written from this mod's callers.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Sends the particle to the client as its type's stream codec writes it; the client adds count
     * particles spread around the position.
     */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = (StreamCodec<? super RegistryFriendlyByteBuf, T>) options.getType().streamCodec();
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, options);
        T received = codec.decode(buffer);
        Level client = Minecraft.getInstance().level;
        for (int i = 0; i < count; i++) {
            client.addParticle(received, x + getRandom().nextGaussian() * xDist, y + getRandom().nextGaussian() * yDist, z + getRandom().nextGaussian() * zDist, 0, 0, 0);
        }
        return count;
    }
}
