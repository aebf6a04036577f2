// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
    public final List<Particles> particles = new ArrayList<>();
    private final MinecraftServer server;

    public record Particles(ParticleOptions options, double x, double y, double z, int count) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelData levelData) {
        super(dimension, levelData, false);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }

    @Nullable public Entity getEntity(UUID id) {
        return getAllEntities().stream().filter(e -> e.getUUID().equals(id)).findFirst().orElse(null);
    }

    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }


    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count,
                                                       double dx, double dy, double dz, double speed) {
        particles.add(new Particles(options, x, y, z, count));
        // Counts every player in the level, whatever their distance, and ignores dx, dy, dz and
        // speed; the game sends only to players within range.
        return players().size();
    }

    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T options, boolean longDistance,
                                                            double x, double y, double z, int count,
                                                            double dx, double dy, double dz, double speed) {
        particles.add(new Particles(options, x, y, z, count));
        // Always true here, even for a player in another level or far away, where the game returns
        // false.
        return true;
    }

    public void tick(BooleanSupplier hasTimeLeft) { tickLevel(); }
}
