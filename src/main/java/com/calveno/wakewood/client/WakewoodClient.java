/*
 * Subscribes to client-only mod-bus events and wires the wakewood content into rendering: sign
 * sheets at setup, two boat model layers, renderers for both boat entities and three block entity
 * types, and the leaf particle's sprite provider. The two layer locations declared here are
 * registered with vanilla's boat and chest-boat body models.
 */
package com.calveno.wakewood.client;

import com.calveno.wakewood.WakewoodBlockEntities;
import com.calveno.wakewood.WakewoodBlocks;
import com.calveno.wakewood.WakewoodEntities;
import com.calveno.wakewood.WakewoodParticles;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

/**
 * Client-side hooks on the mod bus: registering the wood type's sign sheets,
 * the boat and chest-boat model layers and their renderers, the sign,
 * hanging-sign and marker block-entity renderers, and the leaf particle's
 * sprite set.
 */
@EventBusSubscriber(modid = "calveno", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class WakewoodClient {

	/**
	 * The "boat/wakewood" and "chest_boat/wakewood" paths with layer "main" are the keys under
	 * which the model definitions below are registered.
	 */
	public static final ModelLayerLocation BOAT_LAYER =
			new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("calveno", "boat/wakewood"), "main");
	public static final ModelLayerLocation CHEST_BOAT_LAYER =
			new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("calveno", "chest_boat/wakewood"), "main");

	private WakewoodClient() {
	}

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// Setup events can run off the main thread, so adding the wood type is queued with
		// enqueueWork; Sheets.addWoodType registers the sign materials that the vanilla sign
		// renderers look up for this wood type.
		event.enqueueWork(() -> Sheets.addWoodType(WakewoodBlocks.WOOD_TYPE));
	}

	@SubscribeEvent
	public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Both layers reuse vanilla's boat and chest-boat body geometry, so a wakewood boat has
		// the vanilla shape.
		event.registerLayerDefinition(BOAT_LAYER, BoatModel::createBodyModel);
		event.registerLayerDefinition(CHEST_BOAT_LAYER, ChestBoatModel::createBodyModel);
	}

	@SubscribeEvent
	public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// One renderer class serves both entities; the boolean is false for the plain boat and
		// true for the chest boat.
		event.registerEntityRenderer(WakewoodEntities.BOAT.get(), ctx -> new WakewoodBoatRenderer(ctx, false));
		event.registerEntityRenderer(WakewoodEntities.CHEST_BOAT.get(), ctx -> new WakewoodBoatRenderer(ctx, true));
		// Vanilla sign renderers work here because the wakewood sign entities subclass vanilla's
		// sign entities and the wood type's materials were added at setup.
		event.registerBlockEntityRenderer(WakewoodBlockEntities.SIGN.get(), SignRenderer::new);
		event.registerBlockEntityRenderer(WakewoodBlockEntities.HANGING_SIGN.get(), HangingSignRenderer::new);
		event.registerBlockEntityRenderer(WakewoodBlockEntities.MARKER.get(), MarkerRenderer::new);
	}

	@SubscribeEvent
	public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
		// Binds the leaf particle type to a provider built from its sprite set, which the client
		// fills from the particle's resource definition.
		event.registerSpriteSet(WakewoodParticles.LEAF.get(), WakewoodLeafParticle.Provider::new);
	}
}
