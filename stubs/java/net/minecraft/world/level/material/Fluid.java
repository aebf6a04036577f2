// Stand-in for Minecraft's Fluid: a fluid kind and its source state.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;

public class Fluid {
    private final FluidState defaultState = new FluidState(this);

    public FluidState defaultFluidState() { return defaultState; }

    /** The block this fluid stands for when it is placed in the world. */
    protected Block legacyBlock() {
        return this == Fluids.WATER ? Blocks.WATER : this == Fluids.LAVA ? Blocks.LAVA : Blocks.AIR;
    }
}
