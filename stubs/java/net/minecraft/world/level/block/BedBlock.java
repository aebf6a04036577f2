// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class BedBlock extends HorizontalDirectionalBlock {
    public BedBlock(Properties properties) { super(properties); }

    /** The first spot at the bed's sides, foot or head with room for the entity and a floor under it. */
    public static Optional<Vec3> findStandUpPosition(EntityType<?> type, Level level, BlockPos pos, Direction facing, float yaw) {
        // Only the four neighbours at the bed's level; Minecraft searches more spots around both
        // halves.
        for (Direction side : List.of(facing.getClockWise(), facing.getCounterClockWise(), facing.getOpposite(), facing)) {
            BlockPos spot = pos.relative(side);
            double x = spot.getX() + 0.5, z = spot.getZ() + 0.5, half = type.getWidth() / 2.0;
            AABB box = new AABB(x - half, spot.getY(), z - half, x + half, spot.getY() + type.getHeight(), z + half);
            if (level.noCollision(box) && level.getBlockState(spot.below()).blocksMotion()) {
                return Optional.of(new Vec3(x, spot.getY(), z));
            }
        }
        return Optional.empty();
    }
}
