// Stand-in for Minecraft's MultiBufferSource, written from this mod's callers: vertices are
// collected per render type, and a batch that ends is recorded as drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.rendertype.RenderType;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> building = new LinkedHashMap<>();
        public final Map<RenderType, List<float[]>> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return building.computeIfAbsent(type, key -> new VertexConsumer());
        }

        public void endBatch(RenderType type) {
            VertexConsumer batch = building.remove(type);
            if (batch != null) drawn.computeIfAbsent(type, key -> new ArrayList<>()).addAll(batch.vertices);
        }
    }
}
