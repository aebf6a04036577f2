// Stand-in for Minecraft's LayerDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public record LayerDefinition(String name) {
    public ModelPart bakeRoot() { return new ModelPart(name); }
}
