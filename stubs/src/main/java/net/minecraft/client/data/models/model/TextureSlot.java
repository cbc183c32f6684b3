// Stand-in for Minecraft's TextureSlot, written from this mod's callers.
package net.minecraft.client.data.models.model;

public record TextureSlot(String id) {
    public static final TextureSlot LAYER0 = new TextureSlot("layer0");
}
