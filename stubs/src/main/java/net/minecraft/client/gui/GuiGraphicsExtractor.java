// Stand-in for Minecraft's GuiGraphicsExtractor, written from this mod's callers: it records what
// is drawn, in order, for a run to print or a test to read.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import standin.Loader;

public class GuiGraphicsExtractor {
    /**
     * kind is blit (what a texture; at x, y, width, height, u, v), sprite (x, y, width, height),
     * text (what a Component; x, y, color) or item (what an ItemStack; x, y).
     */
    public record Drawn(String kind, Object what, int... at) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final int width;
    private final int height;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        Loader.findResource(texture.namespace(), texture.path(), "texture");
        drawn.add(new Drawn("blit", texture, x, y, width, height, (int) u, (int) v));
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        drawn.add(new Drawn("sprite", sprite, x, y, width, height));
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        drawn.add(new Drawn("text", text, x - font.width(text) / 2, y, color));
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add(new Drawn("item", stack, x, y));
    }
}
