// Stand-in for Minecraft's LevelAccessor: the level as block snapshots see it.
package net.minecraft.world.level;

public interface LevelAccessor extends CollisionGetter {
}
