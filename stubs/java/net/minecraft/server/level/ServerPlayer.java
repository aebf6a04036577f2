// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import javax.annotation.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.sounds.*;
import net.minecraft.stats.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class ServerPlayer extends Player implements CommandSource {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final ServerStatsCounter stats = new ServerStatsCounter();
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    @Nullable private BlockPos respawnPosition;
    private float respawnAngle;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        BlockPos spawn = level.getSharedSpawnPos();
        // Always the centre of the shared spawn block; the game can spread new players across the
        // spawn radius.
        moveTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, level.getSharedSpawnAngle(), 0.0F);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    @Override public MinecraftServer getServer() { return server; }
    public ServerStatsCounter getStats() { return stats; }
    public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
    @Nullable public BlockPos getRespawnPosition() { return respawnPosition; }
    public float getRespawnAngle() { return respawnAngle; }

    /**
     * forced and sendMessage are ignored here, so no spawn-set message is sent, unlike in the
     * game.
     */
    public void setRespawnPosition(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        respawnDimension = dimension;
        respawnPosition = pos;
        respawnAngle = angle;
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != level()) {
            level().entityRemoved(this);
            setLevel(level);
            level.addFreshEntity(this);
        }
        moveTo(x, y, z, yRot, xRot);
    }

    @Override public void awardStat(Stat<?> stat, int amount) { stats.increment(this, stat, amount); }

    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Uses the stub packet, which has no sound seed.
        connection.send(new ClientboundSoundPacket(sound, source, getX(), getY(), getZ(), volume, pitch));
    }

    @Override public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }

    public void sendSystemMessage(Component message, boolean overlay) { connection.send(new ClientboundSystemChatPacket(message, overlay)); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, server.getProfilePermissions(this), getName().getString(), server, this);
    }

    /** Dies unless a listener cancels it; vanilla's death line goes to everyone while showDeathMessages is on. */
    @Override public void die(DamageSource source) {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        if (server.getGameRules().getBoolean(GameRules.RULE_SHOWDEATHMESSAGES)) {
            server.getPlayerList().broadcastSystemMessage(source.getLocalizedDeathMessage(this), false);
        }
        dead = true;
    }

    public void doTick() { tick(); }
}
