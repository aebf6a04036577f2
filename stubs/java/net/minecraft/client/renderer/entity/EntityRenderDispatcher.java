// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import org.joml.*;

public class EntityRenderDispatcher {
    /**
     * Stays the identity rotation.
     */
    private final Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf cameraOrientation() { return cameraOrientation; }
}
