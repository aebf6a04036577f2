// Stand-in for Minecraft's AxeItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;

public class AxeItem extends Item {
    public AxeItem(Properties properties) { super(properties); }

    @Override public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState stripped = level.getBlockState(pos).getToolModifiedState(context, ItemAbilities.AXE_STRIP, false);
        if (stripped == null) return InteractionResult.PASS;
        // Only swaps the block; Minecraft's axe also plays a sound and damages the tool.
        level.setBlock(pos, stripped, Block.UPDATE_ALL_IMMEDIATE);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
