// Stand-in for Minecraft's RenderType, written from this mod's callers.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {
}
