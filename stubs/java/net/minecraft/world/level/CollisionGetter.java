// Stand-in for Minecraft's CollisionGetter.
package net.minecraft.world.level;

import net.minecraft.world.phys.*;

public interface CollisionGetter extends BlockGetter {
    boolean noCollision(AABB box);
}
