// Stand-in for Minecraft's BlockModelGenerators, written from this mod's callers; the mod adds no
// blocks.
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
