// Stand-in for NeoForge's RenderPlayerEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final PoseStack poseStack;

    protected RenderPlayerEvent(Player player, PoseStack poseStack) {
        this.player = player;
        this.poseStack = poseStack;
    }

    public Player getEntity() { return player; }
    public PoseStack getPoseStack() { return poseStack; }

    /**
     * Not cancellable here, unlike NeoForge's Pre, which can cancel the render.
     */
    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player, PoseStack poseStack) { super(player, poseStack); }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(Player player, PoseStack poseStack) { super(player, poseStack); }
    }
}
