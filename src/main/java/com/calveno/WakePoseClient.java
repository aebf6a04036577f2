package com.calveno;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

/**
 * Renders a just-rescued player lying flat on their back for a number of
 * ticks, or until they move away from where they lay.
 */
@EventBusSubscriber(modid = "calveno", value = Dist.CLIENT)
public final class WakePoseClient {

    /** Moving farther than this (0.25 blocks, squared) ends the pose. */
    private static final double GET_UP_DISTANCE_SQ = 0.25 * 0.25;

    /**
     * Mutable and touched only from the client tick and render events.
     */
    private static final class Lying {
        int ticksLeft;
        // Position on the first client tick of the pose.
        Vec3 anchor;

        /**
         * The anchor is left null until the first tick sees the entity.
         */
        Lying(int ticksLeft) { this.ticksLeft = ticksLeft; }
    }

    /**
     * Keyed by entity id, so a new packet for the same player restarts the pose.
     */
    private static final Map<Integer, Lying> lying = new ConcurrentHashMap<>();

    /**
     * Holds only static state and handlers; never instantiated.
     */
    private WakePoseClient() {}

    /**
     * Called with the id and ticks from WakePosePacket.
     */
    public static void start(int entityId, int ticks) {
        lying.put(entityId, new Lying(ticks));
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Cheap early exit on most ticks.
        if (lying.isEmpty()) return;
        // The level is null outside a world, which ends every pose.
        ClientLevel level = Minecraft.getInstance().level;
        var it = lying.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            var state = entry.getValue();
            Entity entity = level == null ? null : level.getEntity(entry.getKey());
            // A missing entity ends the pose as well as running out of ticks.
            if (entity == null || --state.ticksLeft <= 0) { it.remove(); continue; }
            // Anchored on the client's first tick, after the teleport has arrived.
            if (state.anchor == null) state.anchor = entity.position();
            // Any move past 0.25 blocks ends the pose early.
            if (entity.position().distanceToSqr(state.anchor) > GET_UP_DISTANCE_SQ) {
                it.remove();
            }
        }
    }

    /**
     * Pre and Post both check the same map; onClientTick never runs between them, so push and pop
     * stay paired.
     */
    @SubscribeEvent
    public static void onRenderPre(RenderPlayerEvent.Pre event) {
        if (!lying.containsKey(event.getEntity().getId())) return;
        PoseStack pose = event.getPoseStack();
        float bodyYaw = event.getEntity().yBodyRot;
        // Popped again in onRenderPost.
        pose.pushPose();
        // Lifts the body slightly so it does not sink into the floor.
        pose.translate(0.0, 0.15, 0.0);
        // Un-turn, lay flat, then turn back.
        pose.mulPose(Axis.YP.rotationDegrees(-bodyYaw));
        // Applied between the two yaw turns, so it tips the body backward along its own facing.
        pose.mulPose(Axis.XP.rotationDegrees(-90f));
        pose.mulPose(Axis.YP.rotationDegrees(bodyYaw));
    }

    @SubscribeEvent
    public static void onRenderPost(RenderPlayerEvent.Post event) {
        // Must match the push in onRenderPre, or the pose stack goes unbalanced.
        if (!lying.containsKey(event.getEntity().getId())) return;
        // Drops the lying transform.
        event.getPoseStack().popPose();
    }


}
