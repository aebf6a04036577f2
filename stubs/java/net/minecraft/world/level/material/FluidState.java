// Stand-in for Minecraft's FluidState: the fluid in a block.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

/**
 * No level or falling properties, so each fluid has one state, unlike Minecraft.
 */
public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public Fluid getType() { return fluid; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
    public boolean is(TagKey<Fluid> tag) { return tag.contains(BuiltInRegistries.FLUID.getKey(fluid)); }
    public BlockState createLegacyBlock() { return fluid.legacyBlock().defaultBlockState(); }
}
