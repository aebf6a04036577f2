/*
 * Renders both wakewood boat kinds from one class. The constructor's chest flag picks a baked
 * layer, a model class and a texture once, and getModelWithLocation returns that same pair for
 * every boat it draws, so the entity's reported vanilla type plays no part in what is drawn.
 */
package com.calveno.wakewood.client;

import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

/**
 * Renders the wakewood boat or chest boat with the model baked from WakewoodClient's layers and
 * the wakewood texture, whatever vanilla boat type the entity reports.
 */
public class WakewoodBoatRenderer extends BoatRenderer {

	private static final ResourceLocation BOAT_TEXTURE =
			ResourceLocation.fromNamespaceAndPath("calveno", "textures/entity/boat/wakewood.png");
	private static final ResourceLocation CHEST_BOAT_TEXTURE =
			ResourceLocation.fromNamespaceAndPath("calveno", "textures/entity/chest_boat/wakewood.png");

	/**
	 * Built once per renderer instance, so a renderer made with chest set to true only ever draws
	 * the chest model.
	 */
	private final Pair<ResourceLocation, ListModel<Boat>> model;

	public WakewoodBoatRenderer(EntityRendererProvider.Context context, boolean chest) {
		super(context, chest);
		// One chest flag picks both this layer and the model class built from it below, so the two
		// always agree.
		ModelPart root = context.bakeLayer(chest ? WakewoodClient.CHEST_BOAT_LAYER : WakewoodClient.BOAT_LAYER);
		this.model = chest
				? Pair.of(CHEST_BOAT_TEXTURE, new ChestBoatModel(root))
				: Pair.of(BOAT_TEXTURE, new BoatModel(root));
	}

	@Override
	public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
		// The boat argument is ignored, which bypasses BoatRenderer's lookup by boat type.
		return model;
	}
}
