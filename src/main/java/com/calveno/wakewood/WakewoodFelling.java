package com.calveno.wakewood;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Felling: breaking one natural wakewood log brings down the rest of its tree, as if the same
 * player had broken every block of it. Placed logs never take part, since they lack NATURAL.
 */
public final class WakewoodFelling {

    /** BFS budget for one collapse, as in TempHearth: a runaway forest stays a bounded job. */
    private static final int MAX_VISITED = 2048;

    /**
     * Who is breaking which natural log, set in playerWillDestroy and read by the collapse that
     * onRemove starts right after; keyed with the dimension, since positions repeat across levels.
     */
    private static final Map<GlobalPos, Player> FELLERS = new ConcurrentHashMap<>();

    /** Set while a collapse breaks blocks, so the logs it breaks start no collapse of their own. */
    private static boolean collapsing;

    private WakewoodFelling() {}

    public static boolean isNaturalLog(BlockState state) {
        return state.is(WakewoodBlocks.LOG.get()) && state.getValue(WakewoodLogBlock.NATURAL);
    }

    public static boolean isCanopy(BlockState state) {
        return state.is(WakewoodBlocks.LEAVES.get())
                || state.is(WakewoodBlocks.STRANDS.get())
                || state.is(WakewoodBlocks.LANTERNBOUGH.get());
    }

    /**
     * Must run before collapse for the same dimension and position. Without it the feller is null
     * and the tree breaks with no player.
     */
    public static void markFeller(ServerLevel level, BlockPos pos, Player player) {
        FELLERS.put(GlobalPos.of(level.dimension(), pos), player);
    }

    /**
     * Breaks, with drops, every natural log and canopy block connected to the felled spot, as
     * broken by the player remembered for that spot (none for breaks no player made).
     */
    public static void collapse(ServerLevel level, BlockPos pos) {
        // Each log broken below calls back in here through onRemove; the outer call already
        // covers the whole tree.
        if (collapsing) return;
        collapsing = true;
        GlobalPos key = GlobalPos.of(level.dimension(), pos);
        try {
            @Nullable Player feller = FELLERS.get(key);

            // Collect first, break after: breaking while searching would cut the paths the search
            // still has to walk.
            List<BlockPos> doomed = new ArrayList<>();
            Set<BlockPos> visited = new HashSet<>();
            ArrayDeque<BlockPos> queue = new ArrayDeque<>();
            visited.add(pos);
            queue.add(pos);
            // The budget counts every visited spot, air included. Each expansion adds at most 26,
            // so at least 79 spots are expanded before 2048 is reached. Spots still queued at that
            // point are never broken.
            while (!queue.isEmpty() && visited.size() < MAX_VISITED) {
                BlockPos at = queue.poll();
                // The felled spot is already gone (or replaced), so it is expanded but never
                // broken; anything else must be part of a tree to be broken or expanded.
                if (!at.equals(pos)) {
                    BlockState state = level.getBlockState(at);
                    // A spot that is not part of a tree is neither broken nor expanded, so the
                    // search spreads only through tree blocks. Two trees whose canopies touch fall
                    // together.
                    if (!isNaturalLog(state) && !isCanopy(state)) continue;
                    doomed.add(at);
                }
                // All 26 neighbours, so leaves touching only at edges or corners still connect.
                for (int dx = -1; dx <= 1; dx++)
                    for (int dy = -1; dy <= 1; dy++)
                        for (int dz = -1; dz <= 1; dz++) {
                            BlockPos next = at.offset(dx, dy, dz);
                            // add returns false for a repeat, so each spot is queued at most once.
                            if (visited.add(next)) queue.add(next);
                        }
            }

            for (BlockPos at : doomed) {
                // An earlier break may have taken this one with it (a strand losing its leaf).
                BlockState state = level.getBlockState(at);
                // Breaks with drops, credited to the feller, who may be null.
                if (isNaturalLog(state) || isCanopy(state)) level.destroyBlock(at, true, feller);
            }
        } finally {
            // Cleared in finally even if a break throws, so no stale feller is reused and later
            // fellings still run.
            FELLERS.remove(key);
            collapsing = false;
        }
    }
}
