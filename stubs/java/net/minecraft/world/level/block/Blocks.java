// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.*;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    /**
     * A plain Block without random ticks, unlike Minecraft's grass block, a GrassBlock that
     * spreads.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().replaceable().noLootTable()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().noCollission().replaceable().noLootTable()));
    public static final Block RED_BED = register("red_bed", new BedBlock(Properties.of().noOcclusion()));

    private Blocks() {}

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
