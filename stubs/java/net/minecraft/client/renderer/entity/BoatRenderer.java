// Stand-in for Minecraft's BoatRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.datafixers.util.*;
import net.minecraft.client.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.vehicle.*;

public class BoatRenderer extends EntityRenderer<Boat> {
    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) { super(context); }

    /** Vanilla picks by boat type; the stand-in has no vanilla boat models baked. */
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        throw new UnsupportedOperationException("No vanilla boat models in the stand-in");
    }

    @Override public ResourceLocation getTextureLocation(Boat boat) { return getModelWithLocation(boat).getFirst(); }
}
