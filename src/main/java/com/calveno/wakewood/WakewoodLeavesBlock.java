/*
 * Vanilla leaves under a wakewood type, with no behaviour of its own.
 */
package com.calveno.wakewood;

import net.minecraft.world.level.block.LeavesBlock;

/** Wakewood leaves: vanilla leaves. */
public class WakewoodLeavesBlock extends LeavesBlock {

    public WakewoodLeavesBlock(Properties properties) {
        super(properties);
    }
}
