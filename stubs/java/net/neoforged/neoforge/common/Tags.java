// Stand-in for NeoForge's Tags.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.biome.*;

public final class Tags {
    private Tags() {}

    public static final class Biomes {
        public static final TagKey<Biome> IS_DESERT = create("is_desert");
        public static final TagKey<Biome> IS_SWAMP = create("is_swamp");

        private Biomes() {}

        private static TagKey<Biome> create(String name) {
            return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }
}
