// Stand-in for Minecraft's ListModel: an entity model made of a list of parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public abstract class ListModel<E extends Entity> {
    public abstract Iterable<ModelPart> parts();
}
