// Stand-in for Minecraft's CeilingHangingSignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class CeilingHangingSignBlock extends SignBlock {
    /**
     * Makes a SignBlockEntity, while Minecraft's makes a HangingSignBlockEntity.
     */
    public CeilingHangingSignBlock(WoodType type, Properties properties) { super(type, properties); }
}
