package com.calveno;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Resolves a rescue's destination: which level to return to and where within it
 * the player stands, preferring spots where the player's bounding box has no
 * collision.
 */
public final class HearthTarget {

    /** Everything a rescue teleport needs to know about where to go and how to face. */
    public record Target(ServerLevel level, Vec3 pos, float yaw) {}

    private HearthTarget() {}

    /**
     * Resolution order: the stand-up position of the player's bed if their respawn
     * point is a bed, otherwise a clear spot found by {@link #findClearSpot} around
     * their respawn point. Failing both, a clear spot around the overworld's shared
     * spawn, or the centre of the spawn block itself.
     */
    public static Target resolve(ServerPlayer player, float fallbackYaw) {
        MinecraftServer server = player.getServer();
        // With no server the player's current position is used as a no-op target.
        if (server == null) {
            return new Target(player.serverLevel(), player.position(), fallbackYaw);
        }

        ResourceKey<Level> respawnDim = player.getRespawnDimension();
        ServerLevel respawnLevel = server.getLevel(respawnDim);
        BlockPos respawnPos = player.getRespawnPosition();

        // Face the respawn angle only when the config asks for oriented respawns.
        float yaw = Config.respawnFacing.get() == Config.RespawnFacing.ORIENTED
                ? player.getRespawnAngle() : fallbackYaw;

        // A missing respawn dimension or position skips straight to the overworld's shared spawn.
        if (respawnLevel != null && respawnPos != null) {
            BlockState state = respawnLevel.getBlockState(respawnPos);
            if (state.getBlock() instanceof BedBlock
                    && state.hasProperty(HorizontalDirectionalBlock.FACING)) {
                Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);
                // The bed's stand-up search is tried before the general search, so the player
                // wakes beside their bed.
                Optional<Vec3> standUp = BedBlock.findStandUpPosition(
                        EntityType.PLAYER, respawnLevel, respawnPos, facing, yaw
                );
                if (standUp.isPresent()) {
                    return new Target(respawnLevel, standUp.get(), yaw);
                }
            }

            Vec3 nearby = findClearSpot(respawnLevel, respawnPos, player.getBbWidth(), player.getBbHeight());
            if (nearby != null) {
                return new Target(respawnLevel, nearby, yaw);
            }
        }

        ServerLevel overworld = server.overworld();
        BlockPos sharedSpawn = overworld.getSharedSpawnPos();
        // The shared spawn uses its own angle and ignores the respawnFacing setting.
        float spawnYaw = overworld.getSharedSpawnAngle();
        Vec3 spawnFoot = findClearSpot(overworld, sharedSpawn, player.getBbWidth(), player.getBbHeight());
        if (spawnFoot != null) {
            return new Target(overworld, spawnFoot, spawnYaw);
        }

        // No clear spot found: use the centre of the spawn block.
        return new Target(overworld, centerOf(sharedSpawn), spawnYaw);
    }

    /**
     * Searches for a {@code width x height}-sized box with no collision, at or above
     * origin.Y within the build height. The return value is the feet position at the
     * bottom centre of that box, or null if none is found.
     */
    public static Vec3 findClearSpot(ServerLevel level, BlockPos origin, float width, float height) {
        // Both build limits are pulled in by one block, giving a margin at the floor and ceiling
        // of the world.
        int minY = level.getMinBuildHeight() + 1;
        int maxY = level.getMaxBuildHeight() - 1;

        // Pass 1: the origin column and nearby columns, from the origin's Y up to two
        // blocks above it.
        for (int dy = 0; dy <= 2; dy++) {
            int y = origin.getY() + dy;
            // A height that doesn't fit skips only this layer. The next dy may still be valid when
            // y is below minY.
            if (y < minY || y + height > maxY) continue;
            for (int[] off : OFFSETS) {
                double cx = origin.getX() + off[0] + 0.5;
                double cz = origin.getZ() + off[1] + 0.5;
                // OFFSETS are tried nearest first within each layer, so a lower layer always wins
                // over a closer column one block higher.
                if (fits(level, cx, y, cz, width, height)) return new Vec3(cx, y, cz);
            }
        }

        // Pass 2: straight up over the origin, from three to twelve blocks above it.
        double cx = origin.getX() + 0.5;
        double cz = origin.getZ() + 0.5;
        for (int dy = 3; dy <= 12; dy++) {
            int y = origin.getY() + dy;
            // Breaks instead of continuing, because every higher y would also pass the top limit.
            if (y < minY || y + height > maxY) break;
            if (fits(level, cx, y, cz, width, height)) return new Vec3(cx, y, cz);
        }

        return null;
    }

    private static boolean fits(ServerLevel level, double cx, double y, double cz,
                                 float width, float height) {
        double half = width / 2.0;
        AABB box = new AABB(cx - half, y, cz - half,
                cx + half, y + height, cz + half);
        return level.noCollision(box);
    }

    /**
     * Every column within a 5x5 square except its corners, ordered roughly by distance from the
     * origin.
     */
    private static final int[][] OFFSETS = {
            {0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1},
            {1, 1}, {1, -1}, {-1, 1}, {-1, -1},
            {2, 0}, {-2, 0}, {0, 2}, {0, -2}, {2, 1}, {2, -1}, {-2, 1}, {-2, -1},
            {1, 2}, {-1, 2}, {1, -2}, {-1, -2}
    };

    /** The feet position at the horizontal centre of a block. */
    private static Vec3 centerOf(BlockPos pos) {
        return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
    }
}
