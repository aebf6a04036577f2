// Stand-in for Minecraft's HangingSignItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class HangingSignItem extends BlockItem {
    public HangingSignItem(Block hanging, Block wall, Properties properties) {
        super(hanging, properties);
        BY_BLOCK.put(wall, this);
    }
}
