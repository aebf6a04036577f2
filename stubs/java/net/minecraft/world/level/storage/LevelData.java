// Stand-in for Minecraft's LevelData.
package net.minecraft.world.level.storage;

import net.minecraft.core.*;

public class LevelData {
    private boolean hardcore;
    private BlockPos spawnPos = new BlockPos(0, 64, 0);
    private float spawnAngle;

    public boolean isHardcore() { return hardcore; }
    public void setHardcore(boolean hardcore) { this.hardcore = hardcore; }
    public BlockPos getSpawnPos() { return spawnPos; }
    public float getSpawnAngle() { return spawnAngle; }

    public void setSpawn(BlockPos pos, float angle) {
        spawnPos = pos;
        spawnAngle = angle;
    }
}
