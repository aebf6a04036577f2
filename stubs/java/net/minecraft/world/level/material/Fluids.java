// Stand-in for Minecraft's Fluids: empty, water and lava.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Fluids {
    public static final Fluid EMPTY = register("empty");
    /**
     * A plain Fluid here, while Minecraft's water and lava are flowing fluid sources.
     */
    public static final Fluid WATER = register("water");
    public static final Fluid LAVA = register("lava");

    private Fluids() {}

    private static Fluid register(String name) {
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), new Fluid());
    }
}
