/*
 * An axe's strip ability turns this pillar into whatever block the supplier yields, keeping the
 * AXIS value; every other ability falls through to RotatedPillarBlock.
 */
package com.calveno.wakewood;

import java.util.function.Supplier;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

/**
 * A pillar that an axe strips into another pillar block, keeping the axis.
 */
public class WakewoodPillarBlock extends RotatedPillarBlock {

    /**
     * Resolved each time a log is stripped, not in the constructor.
     */
    private final Supplier<? extends Block> stripped;

    public WakewoodPillarBlock(Properties properties, Supplier<? extends Block> stripped) {
        super(properties);
        this.stripped = stripped;
    }

    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility ability, boolean simulate) {
        if (ability == ItemAbilities.AXE_STRIP) {
            // The stripped block must have AXIS in its state, or setValue throws.
            return stripped.get().defaultBlockState().setValue(AXIS, state.getValue(AXIS));
        }
        return super.getToolModifiedState(state, context, ability, simulate);
    }
}
