// Stand-in for Minecraft's Block, written from this mod's callers: a block and the tool kind that
// mines it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String tool;
    private final BlockState defaultState = new BlockState(this);

    public Block(String tool) {
        this.tool = tool;
    }

    public String tool() {
        return tool;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
