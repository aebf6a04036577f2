package com.calveno.wakewood;

import net.minecraft.world.level.block.HangingRootsBlock;

/** Strands hanging under wakewood leaves, on vanilla's hanging roots. */
public class WakewoodStrandBlock extends HangingRootsBlock {

    /**
     * Adds no behaviour; placement and survival rules all come from HangingRootsBlock.
     */
    public WakewoodStrandBlock(Properties properties) {
        super(properties);
    }
}
