// Stand-in for Minecraft's LevelData.
package net.minecraft.world.level.storage;

import net.minecraft.core.*;

public class LevelData {
    private boolean hardcore;
    /**
     * Fixed; the game returns the world's spawn.
     */
    private final BlockPos spawnPos = new BlockPos(0, 64, 0);
    private final float spawnAngle = 0;

    public boolean isHardcore() { return hardcore; }
    public void setHardcore(boolean hardcore) { this.hardcore = hardcore; }
    public BlockPos getSpawnPos() { return spawnPos; }
    public float getSpawnAngle() { return spawnAngle; }
}
