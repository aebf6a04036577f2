package com.calveno.wakewood;

import com.calveno.HearthTarget;
import com.calveno.ModAttachments;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Resolves a player's temporary hearth: follows the stored position to a natural wakewood log, walks that trunk
 * down to its base and finds a clear spot beside it.
 */
public final class TempHearth {

    /** BFS budget for one search through the canopy. */
    private static final int MAX_VISITED = 2048;

    private TempHearth() {}

    /**
     * The player's temporary hearth resolved to a destination. The stored position is removed even when nothing
     * resolves. Empty when there is no stored position, the dimension is missing, no natural log is reached or
     * there is no clear spot.
     */
    public static Optional<HearthTarget.Target> consume(ServerPlayer player) {
        if (!player.hasData(ModAttachments.TEMP_HEARTH.get())) return Optional.empty();
        GlobalPos stolenFrom = player.getData(ModAttachments.TEMP_HEARTH.get());
        // Removed before any lookup, so a stored position is used at most once even when it fails
        // to resolve.
        player.removeData(ModAttachments.TEMP_HEARTH.get());

        ServerLevel level = player.server.getLevel(stolenFrom.dimension());
        // The stored dimension may no longer be loaded or registered on this server.
        if (level == null) return Optional.empty();
        BlockPos trunk = findNaturalLog(level, stolenFrom.pos());
        if (trunk == null) return Optional.empty();
        // A branch is followed back the way it grew, to its trunk.
        BlockState log;
        while ((log = level.getBlockState(trunk)).getValue(WakewoodLogBlock.ROLE) == WakewoodLogBlock.Role.BRANCH) {
            BlockPos back = trunk.relative(log.getValue(WakewoodLogBlock.OUT).getOpposite());
            if (!WakewoodFelling.isNaturalLog(level.getBlockState(back))) break;
            trunk = back;
        }
        // Walk down to the lowest natural log of the trunk.
        BlockPos base = trunk;
        while (WakewoodFelling.isNaturalLog(level.getBlockState(base.below()))) base = base.below();

        // The clear spot is sized to the player's own bounding box, so a larger or smaller player
        // may resolve differently.
        Vec3 spot = HearthTarget.findClearSpot(level, base, player.getBbWidth(), player.getBbHeight());
        if (spot == null) return Optional.empty();
        // Face the centre of the trunk base.
        double dx = base.getX() + 0.5 - spot.x;
        double dz = base.getZ() + 0.5 - spot.z;
        // atan2 gives the angle from the +X axis in radians; converting to degrees and subtracting
        // 90 maps it to Minecraft yaw, where 0 faces +Z. For dx = 0, dz = 1 this gives 90 - 90 =
        // 0.
        float yaw = (float) (Mth.atan2(dz, dx) * (180.0F / (float) Math.PI)) - 90f;
        return Optional.of(new HearthTarget.Target(level, spot, yaw));
    }

    /** BFS out from the stored position through canopy blocks: the first natural log reached is returned. */
    private static BlockPos findNaturalLog(ServerLevel level, BlockPos start) {
        // Positions are enqueued once; the visited set also bounds the budget, since it counts
        // queued as well as expanded blocks.
        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        visited.add(start);
        queue.add(start);
        // Ends when the budget of visited positions is reached even if the queue still holds
        // candidates; the search then returns null.
        while (!queue.isEmpty() && visited.size() < MAX_VISITED) {
            BlockPos pos = queue.poll();
            BlockState state = level.getBlockState(pos);
            if (WakewoodFelling.isNaturalLog(state)) return pos;
            // Only the start position and canopy blocks are expanded.
            if (!pos.equals(start) && !WakewoodFelling.isCanopy(state)) continue;
            // All 26 neighbours, diagonals included, so leaves touching only at edges or corners
            // still connect.
            for (int dx = -1; dx <= 1; dx++)
                for (int dy = -1; dy <= 1; dy++)
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos next = pos.offset(dx, dy, dz);
                        if (visited.add(next)) queue.add(next);
                    }
        }
        return null;
    }
}
