// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import javax.annotation.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    private final Level source;

    public ClientLevel(Level source) {
        super(source.dimension(), source.getLevelData(), true);
        this.source = source;
    }

    /**
     * Uses the wrapped level's entities; Minecraft's keeps its own.
     */
    @Override @Nullable public Entity getEntity(int id) { return source.getEntity(id); }

    @Override @Nullable public MinecraftServer getServer() { return null; }
}
