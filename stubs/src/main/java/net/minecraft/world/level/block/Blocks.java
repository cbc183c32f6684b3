// Stand-in for Minecraft's Blocks, written from this mod's callers.
package net.minecraft.world.level.block;

/**
 * The tool kind is a string on each block here; Minecraft takes it from block tags such as
 * mineable/pickaxe.
 */
public class Blocks {
    public static final Block AIR = new Block(null);
    public static final Block WATER = new Block(null);
    public static final Block STONE = new Block("pickaxe");
    public static final Block DEEPSLATE = new Block("pickaxe");
    public static final Block IRON_ORE = new Block("pickaxe");
    public static final Block DIRT = new Block("shovel");
    public static final Block SAND = new Block("shovel");
}
