/*
 * Draws a marker block entity's text only while the crosshair is on that exact block, centered
 * over it and turned to face the camera. Nothing is drawn when the marker text is null or the look
 * target is another block, an entity or nothing.
 */
package com.calveno.wakewood.client;

import com.calveno.wakewood.MarkerBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix4f;

/**
 * Client-side renderer for MarkerBlockEntity — draws the marker text as a
 * camera-facing label hovering above the block.
 */
public class MarkerRenderer implements BlockEntityRenderer<MarkerBlockEntity> {

	/**
	 * Plain RGB with no alpha byte, passed straight to the font.
	 */
	private static final int TEXT_COLOR = 0xC9B6E4;

	private final Font font;

	public MarkerRenderer(BlockEntityRendererProvider.Context context) {
		this.font = context.getFont();
	}

	@Override
	public void render(MarkerBlockEntity marker, float partialTick, PoseStack poseStack,
			MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		Component text = marker.getMarker();
		// A null marker means no label at all, so the look-target check below is skipped.
		if (text == null) {
			return;
		}
		// Only render while the marker block is being looked at.
		Minecraft mc = Minecraft.getInstance();
		HitResult hitResult = mc.hitResult;
		// Before the client has picked a target, hitResult may be null, and the instanceof test
		// rejects that as well as entity hits.
		if (!(hitResult instanceof BlockHitResult blockHit)
				|| hitResult.getType() != HitResult.Type.BLOCK
				|| !blockHit.getBlockPos().equals(marker.getBlockPos())) {
			return;
		}
		poseStack.pushPose();
		// Moves to the block's horizontal center and 0.15 above its top face.
		poseStack.translate(0.5, 1.15, 0.5);
		poseStack.mulPose(mc.getEntityRenderDispatcher().cameraOrientation());
		// The negative Y flips the glyphs upright, since font coordinates grow downward; at 0.02
		// per pixel a 9-pixel line is about 0.18 blocks tall.
		poseStack.scale(0.02F, -0.02F, 0.02F);
		Matrix4f pose = poseStack.last().pose();
		// Shifting left by half the width centers the text; a 50-pixel-wide label starts at -25.
		float offset = -this.font.width(text) / 2.0F;
		// false turns off the shadow, 0 gives no background, and NORMAL mode keeps depth testing
		// so blocks in front hide the label.
		this.font.drawInBatch(text, offset, 0, TEXT_COLOR, false, pose, bufferSource,
				Font.DisplayMode.NORMAL, 0, packedLight);
		poseStack.popPose();
	}
}
