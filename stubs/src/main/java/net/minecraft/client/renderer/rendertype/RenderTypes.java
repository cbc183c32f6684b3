// Stand-in for Minecraft's RenderTypes, written from this mod's callers.
package net.minecraft.client.renderer.rendertype;

public class RenderTypes {
    private static final RenderType LIGHTNING = new RenderType("lightning");

    public static RenderType lightning() {
        return LIGHTNING;
    }
}
