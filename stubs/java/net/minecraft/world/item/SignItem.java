// Stand-in for Minecraft's SignItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

/**
 * Adds no wall-sign choice on placement, unlike Minecraft's, which extends
 * StandingAndWallBlockItem.
 */
public class SignItem extends BlockItem {
    public SignItem(Properties properties, Block standing, Block wall) {
        super(standing, properties);
        BY_BLOCK.put(wall, this);
    }
}
