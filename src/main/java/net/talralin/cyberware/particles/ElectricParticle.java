package net.talralin.cyberware.particles;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/**
 * A short-lived lightning bolt from where the server sent it to the option's target. It is drawn by
 * ElectricParticleRenderer, not by the particle engine, so it sits in ACTIVE while it lives.
 */
@Environment(EnvType.CLIENT)
public class ElectricParticle extends Particle {
    private static final int LIFETIME = 5;
    private static final int SEGMENTS = 8;
    /**
     * How far, at scale 1, each inner point of the bolt may stray from the straight line.
     */
    private static final double JITTER = 0.3;
    private static final double HALF_WIDTH = 0.03;

    private final Vec3 target;
    private final float scale;

    protected ElectricParticle(ClientLevel level, double x, double y, double z, ElectricParticleOption option) {
        super(level, x, y, z);
        this.target = new Vec3(option.targetX(), option.targetY(), option.targetZ());
        this.scale = option.scale();
        this.lifetime = LIFETIME;
        ElectricParticleRenderer.ACTIVE.add(this);
    }

    @Override
    public void remove() {
        super.remove();
        ElectricParticleRenderer.ACTIVE.remove(this);
    }

    /**
     * Draws the bolt as one thin quad per segment, the inner points jittered anew each frame, in
     * coordinates relative to the camera.
     */
    public void renderCustom(Camera camera, MultiBufferSource.BufferSource bufferSource) {
        VertexConsumer consumer = bufferSource.getBuffer(RenderTypes.lightning());
        Vec3 start = new Vec3(x, y, z);
        Vec3 previous = start;

        for (int i = 1; i <= SEGMENTS; i++) {
            Vec3 next = start.add(target.subtract(start).scale((double) i / SEGMENTS));
            // The last point is the target itself, so the bolt always ends where it should.
            if (i < SEGMENTS) {
                next = next.add(jitter(), jitter(), jitter());
            }
            Vec3 from = previous.subtract(camera.position());
            Vec3 to = next.subtract(camera.position());
            // The quad is widened across both the segment and the line of sight, so it faces the camera.
            Vec3 side = to.subtract(from).cross(from).normalize().scale(HALF_WIDTH * scale);
            vertex(consumer, from.add(side));
            vertex(consumer, from.subtract(side));
            vertex(consumer, to.subtract(side));
            vertex(consumer, to.add(side));
            previous = next;
        }
    }

    private double jitter() {
        return (random.nextDouble() * 2 - 1) * JITTER * scale;
    }

    private static void vertex(VertexConsumer consumer, Vec3 position) {
        consumer.addVertex((float) position.x, (float) position.y, (float) position.z).setColor(0.6F, 0.8F, 1.0F, 0.9F);
    }

    public static class Provider implements ParticleProvider<ElectricParticleOption> {
        @Override
        public Particle createParticle(ElectricParticleOption option, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
            return new ElectricParticle(level, x, y, z, option);
        }
    }
}
