// Stand-in for Minecraft's Sheets.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.properties.*;

public final class Sheets {
    public static final Map<WoodType, ResourceLocation> SIGN_MATERIALS = new HashMap<>();

    private Sheets() {}

    /**
     * Stores an id, not Minecraft's sheet-bound Material.
     */
    public static void addWoodType(WoodType type) {
        ResourceLocation id = ResourceLocation.parse(type.name());
        SIGN_MATERIALS.put(type, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "entity/signs/" + id.getPath()));
    }
}
