// Stand-in for Minecraft's ChestBoatModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public class ChestBoatModel extends BoatModel {
    public ChestBoatModel(ModelPart root) { super(root); }

    /**
     * Also a name without mesh.
     */
    public static LayerDefinition createBodyModel() { return new LayerDefinition("chest_boat"); }
}
