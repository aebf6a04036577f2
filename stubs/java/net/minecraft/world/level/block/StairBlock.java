// Stand-in for Minecraft's StairBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class StairBlock extends Block {
    /**
     * Ignores the base state, which Minecraft's stair uses.
     */
    public StairBlock(BlockState base, Properties properties) { super(properties); }
}
