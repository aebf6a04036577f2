package com.calveno.wakewood;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The wakewood sapling: carries a MarkerBlockEntity, and now and then sprouts into a tree.
 */
public class WakewoodSaplingBlock extends Block implements EntityBlock {

    /** One random tick in this many sprouts the tree, as with vanilla saplings. */
    private static final int SPROUT_CHANCE = 7;

    public WakewoodSaplingBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MarkerBlockEntity(pos, state);
    }

    /**
     * Always true; without it the block gets no random ticks and randomTick never runs.
     */
    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Succeeds on one roll in seven (nextInt gives 0 to 6), so a sapling sprouts after about
        // seven random ticks on average.
        if (random.nextInt(SPROUT_CHANCE) == 0) {
            WakewoodGrowth.sprout(level, pos, random);
        }
    }
}
