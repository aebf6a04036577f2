// Stand-in for Minecraft's ModelLayerLocation: the id of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.*;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}
