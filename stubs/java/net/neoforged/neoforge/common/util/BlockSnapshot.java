// Stand-in for NeoForge's BlockSnapshot.
package net.neoforged.neoforge.common.util;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BlockSnapshot {
    private final Level level;
    private final BlockPos pos;

    private BlockSnapshot(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    /**
     * Keeps no captured state; NeoForge's snapshot records the block at creation.
     */
    public static BlockSnapshot create(ResourceKey<Level> dimension, Level level, BlockPos pos) {
        return new BlockSnapshot(level, pos);
    }

    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getCurrentState() { return level.getBlockState(pos); }
}
