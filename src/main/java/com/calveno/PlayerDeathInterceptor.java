package com.calveno;

import com.calveno.wakewood.DeathSapling;
import com.calveno.wakewood.Familiarity;
import com.calveno.wakewood.LastFooting;
import com.calveno.wakewood.MarkerLines;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Listens on the game event bus; every handler here runs server-side for ServerPlayer only.
 */
@EventBusSubscriber(modid = "calveno")
public class PlayerDeathInterceptor {

    // HIGHEST priority so that we cancel the death
    // before anything else has a chance to process it.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Non-players and client-side entities die normally.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Two ways to be hardcore:
        // 1. The world itself is hardcore. Excluded if
        //    AdaptiveDifficulty says this player is exempt.
        // 2. AdaptiveDifficulty forces hardcore for this player.
        // Either way the hardcore rescue count still applies.
        boolean worldHardcore = player.serverLevel().getLevelData().isHardcore()
                && !AdaptiveDifficultyCompat.isPlayerExcludedFromHardcore(player);
        // Forced hardcore applies even in a non-hardcore world and overrides an exclusion.
        boolean isHardcore = worldHardcore || AdaptiveDifficultyCompat.isPlayerForcedHardcore(player);

        // Outside hardcore every death is rescued, with no count and no limit.
        if (!isHardcore) {
            event.setCanceled(true);
            RescueSequence.start(player, false, event.getSource());
            return;
        }

        // The count is stored per player, so it survives logout; a lowered config max can leave
        // used >= max and make the next death real.
        int used = player.getData(ModAttachments.HARDCORE_RESCUES_USED);
        int max = Config.hardcoreRescueCount.get();

        if (used < max) {
            // Incremented before the rescue starts, so a second death during the sequence sees the
            // new count.
            player.setData(ModAttachments.HARDCORE_RESCUES_USED, used + 1);
            event.setCanceled(true);
            // finalRescue is true only when this rescue uses the last slot; with max 3 that is the
            // third one, used going 2 to 3.
            RescueSequence.start(player, used + 1 == max, event.getSource());
        } else {
            // Out of rescues: real death, with a short blackout.
            PacketDistributor.sendToPlayer(player,
                    new BlackoutPacket(RescueSequence.DEATH_BLACKOUT_HOLD_TICKS,
                            RescueSequence.DEATH_BLACKOUT_FADE_TICKS, false));
            // And plant the death sapling.
            DeathSapling.plant(player, player.serverLevel(), player.blockPosition(),
                    Familiarity.current(player));
            // The death line. Suppress the vanilla line first, or both are shown.
            if (Config.deathMessageEnabled.get()) {
                // getServer can be null during shutdown; the broadcast still goes out, only the
                // suppression is skipped.
                MinecraftServer server = player.getServer();
                if (server != null) DeathMessages.suppressVanillaOnce(server);
                DeathMessages.broadcast(player, player.serverLevel(), player.position(),
                        DeathMessages.Tier.REAL_DEATH, event.getSource());
            }
        }
    }

    /**
     * Post tick, so the timers advance once per player per server tick after movement.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            RescueSequence.tick(player);
            LastFooting.track(player);
        }
    }

    /**
     * Runs once per server tick, not per player.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        DeathMessages.onServerTick(event.getServer());
    }

    /**
     * Drops all per-player timers, so a player who leaves mid-rescue rejoins with no pending wake,
     * haul or comfort message.
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        RescueSequence.clear(event.getEntity().getUUID());
        LastFooting.forget(event.getEntity().getUUID());
        MarkerLines.forget(event.getEntity().getUUID());
    }
}
