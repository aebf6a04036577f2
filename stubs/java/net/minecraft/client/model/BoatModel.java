// Stand-in for Minecraft's BoatModel.
package net.minecraft.client.model;

import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.vehicle.*;

public class BoatModel extends ListModel<Boat> {
    private final ModelPart root;

    public BoatModel(ModelPart root) { this.root = root; }

    /**
     * Holds a name only, no mesh, unlike Minecraft's.
     */
    public static LayerDefinition createBodyModel() { return new LayerDefinition("boat"); }

    @Override public Iterable<ModelPart> parts() { return List.of(root); }
}
