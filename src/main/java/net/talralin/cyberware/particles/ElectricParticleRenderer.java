/*
 * Client-only hook that draws every particle in a shared set once per frame, after translucent
 * features. Each particle writes its own geometry into the client's main buffer source using the
 * main camera. The lightning render type batch is then flushed in the same callback.
 */
package net.talralin.cyberware.particles;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.rendertype.RenderTypes;

/**
 * Draws all active ElectricParticle instances in {@link #ACTIVE} after the translucent features.
 */
@Environment(EnvType.CLIENT)
public class ElectricParticleRenderer {

    /**
     * The set is backed by a ConcurrentHashMap, so the render loop can iterate it while other code
     * adds or removes particles, without throwing.
     */
    public static final Set<ElectricParticle> ACTIVE =
            Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Each call registers one more listener on the render event.
     */
    public static void init() {
        LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.register(context -> {
            // Skips the camera and buffer lookups on frames with no active particles.
            if (ACTIVE.isEmpty()) return;
            Camera cam = context.gameRenderer().getMainCamera();
            MultiBufferSource.BufferSource buf =
                    Minecraft.getInstance().renderBuffers().bufferSource();

            for (ElectricParticle p : ACTIVE) {
                p.renderCustom(cam, buf);
            }
            // Flushes the lightning batch from the shared buffer source inside this callback.
            buf.endBatch(RenderTypes.lightning());
        });
    }
}
