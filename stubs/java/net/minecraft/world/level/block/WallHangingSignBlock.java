// Stand-in for Minecraft's WallHangingSignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class WallHangingSignBlock extends SignBlock {
    /**
     * Makes a SignBlockEntity, while Minecraft's makes a HangingSignBlockEntity.
     */
    public WallHangingSignBlock(WoodType type, Properties properties) { super(type, properties); }
}
