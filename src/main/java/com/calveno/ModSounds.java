package com.calveno;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * Every rescue sound, in one place.
 *
 * play() looks each id up in the sound registry and skips ids it does not know.
 */
public final class ModSounds {

    /** Played when the player is carried off; stopped again on waking. */
    public static final ResourceLocation RESCUE_RUSTLE =
            ResourceLocation.parse("minecraft:block.dead_bush.rustle");
    /**
     * Sounds through the dead bush break; together with RESCUE_RUSTLE it is stopped in awaken, so
     * a long sound does not run on past the wake.
     */
    public static final ResourceLocation RESCUE_BREAK =
            ResourceLocation.parse("minecraft:block.dead_bush.break");

    /** Played on waking. */
    public static final ResourceLocation WAKE_HEARTBEAT =
            ResourceLocation.parse("minecraft:entity.warden.heartbeat");

    // A quiet breath on waking.
    public static final ResourceLocation WAKE_BREATH =
            ResourceLocation.parse("minecraft:entity.player.breath");

    /** Played just before the comfort message. */
    public static final ResourceLocation COMFORT_CHIME =
            ResourceLocation.parse("minecraft:block.amethyst_block.chime");

    /**
     * Holds only constants and static helpers; never instantiated.
     */
    private ModSounds() {}

    /** A sound only ever plays if this server's registry knows it. */
    public static void play(ServerPlayer player, ResourceLocation id, float volume, float pitch) {
        // The id is resolved on each call rather than held, so a sound missing from this server's
        // registry is skipped instead of failing at class load.
        SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(id);
        if (sound != null) {
            // playNotifySound sends the sound to this player alone; nobody nearby hears it.
            player.playNotifySound(sound, SoundSource.PLAYERS, volume, pitch);
        }
    }

    /** Tells the player's client to stop the sound in the players channel. */
    public static void stop(ServerPlayer player, ResourceLocation id) {
        // Sent even if the sound never played or has already ended; the client ignores a stop for
        // a sound it is not playing.
        player.connection.send(new ClientboundStopSoundPacket(id, SoundSource.PLAYERS));
    }
}
