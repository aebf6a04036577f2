/*
 * Draws a full-screen black overlay that holds, then fades out, once a BlackoutPacket calls
 * startFade, and plays one sound cue as the hold ends when a present is flagged. The static fields
 * are the shared state: startFade writes them, the tick handler counts them down, and the render
 * handler reads the alpha.
 */
package com.calveno;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

@EventBusSubscriber(modid = "calveno", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * The overlay is drawn only after this one vanilla layer, so the fill happens once per frame
     * rather than once per layer.
     */
    private static final ResourceLocation SINGLE_DRAW_LAYER =
            ResourceLocation.withDefaultNamespace("crosshair");

    private static float fadingAlpha = 0.0F;
    private static int holdTicksRemaining = 0;
    private static float fadeStep = 0.01F;
    private static boolean presentPending = false;

    public static void startFade(int holdTicks, int fadeTicks, boolean present) {
        fadingAlpha = 1.0F;
        holdTicksRemaining = Math.max(0, holdTicks);
        // Alpha falls by 1/fadeTicks each tick, so 20 fade ticks give a step of 0.05 and a fade of
        // about a second; zero or negative fade ticks clear it in one tick.
        fadeStep = fadeTicks > 0 ? 1.0F / fadeTicks : 1.0F;
        presentPending = present;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiLayerEvent.Post event) {
        if (fadingAlpha <= 0.0F) return;
        if (!SINGLE_DRAW_LAYER.equals(event.getName())) return;

        var graphics = event.getGuiGraphics();
        // Alpha goes into the top byte of an ARGB colour with zero RGB, so 0.5 gives 127 and a
        // fill of 0x7F000000, half-transparent black.
        int alphaInt = Math.min(255, (int) (fadingAlpha * 255F));
        graphics.fill(0, 0, graphics.guiWidth(), graphics.guiHeight(), alphaInt << 24);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (fadingAlpha <= 0.0F) return;
        // While holding, alpha stays at 1 and the fade does not start until the counter reaches
        // zero.
        // A zero hold still enters once while the present cue is pending.
        if (holdTicksRemaining > 0 || presentPending) {
            holdTicksRemaining = Math.max(0, holdTicksRemaining - 1);
            // Play the present cue once, as the hold ends and the fade begins.
            if (holdTicksRemaining == 0 && presentPending) {
                presentPending = false;
                Minecraft.getInstance().getSoundManager().play(
                        SimpleSoundInstance.forUI(SoundEvents.AZALEA_LEAVES_BREAK, 0.9F, 0.6F));
            }
            return;
        }
        fadingAlpha = Math.max(0.0F, fadingAlpha - fadeStep);
    }
}
