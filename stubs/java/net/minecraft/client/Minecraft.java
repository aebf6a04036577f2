// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import javax.annotation.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.sounds.*;
import net.minecraft.world.phys.*;

public class Minecraft {
    /**
     * Built at class load, so getInstance never returns null, unlike Minecraft before startup.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    @Nullable public ClientLevel level;
    @Nullable public HitResult hitResult;
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final SoundManager soundManager = new SoundManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }

    public SoundManager getSoundManager() { return soundManager; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
