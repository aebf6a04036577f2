package com.calveno.wakewood;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Grows a wakewood tree one scheduled step at a time: each growing log adds what comes after it
 * (the next trunk or branch log, or the leaves that end it) and then stops growing, so a tree is
 * never placed in one go and a removed log simply ends its part of the tree.
 */
public final class WakewoodGrowth {

    private WakewoodGrowth() {}

    /** A spot the tree may grow into: replaceable (air, grass, snow) and dry. */
    public static boolean isOpen(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.canBeReplaced() && state.getFluidState().isEmpty();
    }

    /** Ticks until the next grow step: short, and random so neighbouring logs don't step in lockstep. */
    public static int delay(RandomSource random) {
        // 10 + 0..19 gives 10 to 29 ticks, about half a second to a second and a half at 20 ticks
        // per second.
        return 10 + random.nextInt(20);
    }

    public static void schedule(Level level, BlockPos pos, Block block, int delay) {
        level.scheduleTick(pos, block, delay);
    }

    /**
     * Runs one grow step for the block of {@code state} at {@code pos}, then queues the next one.
     * Both checks read the state now in the level, because a queued tick outlives the block it was
     * queued for: a broken, replaced or finished log must not step again.
     */
    public static void scheduledStep(BlockState state, ServerLevel level, BlockPos pos, RandomSource random,
            Predicate<BlockState> growing, Runnable step) {
        Block block = state.getBlock();
        BlockState now = level.getBlockState(pos);
        // A tick left over from a block that is gone or no longer growing does nothing and
        // schedules nothing.
        if (!now.is(block) || !growing.test(now)) return;
        step.run();
        // The step itself may have ended growth (tickLog always does); only a block that still
        // grows gets another tick.
        BlockState after = level.getBlockState(pos);
        // Read again, because the step may have replaced or finished this block.
        if (after.is(block) && growing.test(after)) {
            schedule(level, pos, block, delay(random));
        }
    }

    /**
     * One grow step of a natural wakewood log; afterwards that log stops growing. Only ever places
     * into open spots, so a tree grows around whatever is in its way instead of through it.
     */
    public static void tickLog(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        WakewoodLogBlock log = WakewoodBlocks.LOG.get();
        BlockState leaf = WakewoodBlocks.LEAVES.get().defaultBlockState();
        int vigor = state.getValue(WakewoodLogBlock.VIGOR);

        if (state.getValue(WakewoodLogBlock.ROLE) == WakewoodLogBlock.Role.TRUNK) {
            BlockPos above = pos.above();
            // At vigor 0, or when something blocks the spot above, the trunk crowns here, so a
            // blocked trunk crowns early.
            if (vigor > 0 && isOpen(level, above)) {
                // The new log carries one less vigor, so the trunk ends after VIGOR more logs.
                level.setBlock(above, log.grown(Direction.Axis.Y, WakewoodLogBlock.Role.TRUNK, vigor - 1), Block.UPDATE_ALL);
                // One trunk step in three also starts a branch, toward a random open side.
                if (random.nextInt(3) == 0) {
                    List<Direction> sides = new ArrayList<>();
                    for (Direction side : Direction.Plane.HORIZONTAL) {
                        if (isOpen(level, pos.relative(side))) sides.add(side);
                    }
                    if (!sides.isEmpty()) {
                        Direction side = sides.get(random.nextInt(sides.size()));
                        // Vigor 1-2 keeps branches short: two or three logs and a leaf cluster.
                        level.setBlock(pos.relative(side), log.branch(side.getAxis(), side, 1 + random.nextInt(2)), Block.UPDATE_ALL);
                    }
                }
            } else {
                // Crown: a rough blob, radius 2 level with the top log and one above, radius 1 at
                // two above; corners are dropped at random so no two crowns are the same box.
                List<BlockPos> leaves = new ArrayList<>();
                for (int dy = 0; dy <= 2; dy++) {
                    // Radius 2 at dy 0 and 1 and radius 1 at dy 2 gives at most 25 + 25 + 9 = 59
                    // leaves. Each of the 12 corners is kept with even odds.
                    int r = dy < 2 ? 2 : 1;
                    for (int dx = -r; dx <= r; dx++) {
                        for (int dz = -r; dz <= r; dz++) {
                            if (Math.abs(dx) == r && Math.abs(dz) == r && random.nextBoolean()) continue;
                            BlockPos spot = pos.offset(dx, dy, dz);
                            // The top log's own spot is not open, so it is skipped.
                            if (!isOpen(level, spot)) continue;
                            level.setBlock(spot, leaf, Block.UPDATE_ALL);
                            leaves.add(spot);
                        }
                    }
                }
                // Lanternboughs go first, so strands never take every spot they could hang in.
                List<BlockPos> hangers = new ArrayList<>();
                for (BlockPos spot : leaves) {
                    // One hanging spot under each placed leaf.
                    if (isOpen(level, spot.below())) hangers.add(spot.below());
                }
                // One to three boughs, fewer if hanging spots run out.
                int boughs = 1 + random.nextInt(3);
                while (boughs > 0 && !hangers.isEmpty()) {
                    BlockPos spot = hangers.remove(random.nextInt(hangers.size()));
                    if (!isOpen(level, spot)) continue;
                    // The default state is the unripe bough; it ripens on its own random ticks.
                    level.setBlock(spot, WakewoodBlocks.LANTERNBOUGH.get().defaultBlockState(), Block.UPDATE_ALL);
                    boughs--;
                }
                for (BlockPos spot : hangers) {
                    // About one in three of the remaining spots gets strands.
                    if (random.nextInt(3) == 0 && isOpen(level, spot)) {
                        level.setBlock(spot, WakewoodBlocks.STRANDS.get().defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
        } else {
            Direction out = state.getValue(WakewoodLogBlock.OUT);
            BlockPos next = pos.relative(out);
            // A branch keeps growing straight out along OUT, losing one vigor per log.
            if (vigor > 0 && isOpen(level, next)) {
                level.setBlock(next, log.branch(out.getAxis(), out, vigor - 1), Block.UPDATE_ALL);
            } else {
                // Tip cluster: the open sides of the tip (the way back is the log it grew from) and
                // the spot above it.
                for (Direction side : Direction.Plane.HORIZONTAL) {
                    BlockPos spot = pos.relative(side);
                    if (isOpen(level, spot)) level.setBlock(spot, leaf, Block.UPDATE_ALL);
                }
                if (isOpen(level, pos.above())) level.setBlock(pos.above(), leaf, Block.UPDATE_ALL);
            }
        }

        // Done last, and with neighbour updates: the leaves just placed beside this log get a shape
        // update from it. Same block, so onRemove sees no felling; GROWING false, so onPlace
        // schedules nothing.
        level.setBlock(pos, state.setValue(WakewoodLogBlock.GROWING, false), Block.UPDATE_ALL);
    }

    /**
     * Turns the sapling at {@code pos} into the first, growing trunk log; its onPlace schedules the
     * first step. Vigor 3-5 gives a trunk of four to six logs under the crown.
     */
    public static void sprout(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockState trunk = WakewoodBlocks.LOG.get().grown(Direction.Axis.Y, WakewoodLogBlock.Role.TRUNK, 3 + random.nextInt(3));
        level.setBlock(pos, trunk, Block.UPDATE_ALL);
    }
}
