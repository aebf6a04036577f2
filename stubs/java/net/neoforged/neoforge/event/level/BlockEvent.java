// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.util.*;

public abstract class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }

    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        @Nullable private final Entity entity;

        /**
         * Ignores placedAgainst, which NeoForge keeps for getPlacedAgainst.
         */
        public EntityPlaceEvent(BlockSnapshot blockSnapshot, BlockState placedAgainst, @Nullable Entity entity) {
            super(blockSnapshot.getLevel(), blockSnapshot.getPos(), blockSnapshot.getCurrentState());
            this.entity = entity;
        }

        @Nullable public Entity getEntity() { return entity; }
    }
}
