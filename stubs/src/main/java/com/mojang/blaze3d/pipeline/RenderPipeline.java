// Stand-in for Minecraft's RenderPipeline, written from this mod's callers.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
