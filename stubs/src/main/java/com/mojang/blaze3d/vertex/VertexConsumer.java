// Stand-in for Minecraft's VertexConsumer, written from this mod's callers: it records each vertex
// as {x, y, z, red, green, blue, alpha}.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();

    public VertexConsumer addVertex(float x, float y, float z) {
        vertices.add(new float[] {x, y, z, 1, 1, 1, 1});
        return this;
    }

    public VertexConsumer setColor(float red, float green, float blue, float alpha) {
        float[] vertex = vertices.getLast();
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }
}
