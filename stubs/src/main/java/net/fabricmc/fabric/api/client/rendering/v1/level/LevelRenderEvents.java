// Stand-in for Fabric API's LevelRenderEvents, written from this mod's callers.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.GameRenderer;

public final class LevelRenderEvents {
    public static final Event<AfterTranslucentFeatures> AFTER_TRANSLUCENT_FEATURES = new Event<>(listeners -> context ->
            listeners.forEach(listener -> listener.afterTranslucentFeatures(context)));

    public interface AfterTranslucentFeatures {
        void afterTranslucentFeatures(LevelRenderContext context);
    }

    /**
     * Fabric API's context offers more; this stub holds only the game renderer.
     */
    public record LevelRenderContext(GameRenderer gameRenderer) {
    }
}
