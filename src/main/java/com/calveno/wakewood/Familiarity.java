package com.calveno.wakewood;

import com.calveno.Config;
import com.calveno.ModAttachments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;

/**
 * How well the forest knows you. Raises each time you are brought back, decays with
 * play time.
 *
 * <p>Decay counts PLAY time deliberately: a player who goes offline for a month does
 * not arrive back as a stranger.
 */
public final class Familiarity {

    /** Cap so "I was brought back fifty times" can't turn the forest into a mailbox. */
    private static final int MAX = 10;

    private Familiarity() { }

    public static int onRescue(ServerPlayer player) {
        // Capped at MAX; the decayed value, not the stored one, is the base for the raise.
        int value = Math.min(MAX, current(player) + 1);
        player.setData(ModAttachments.FAMILIARITY.get(), value);
        // Resetting the stamp means decay always counts from the latest rescue.
        player.setData(ModAttachments.FAMILIARITY_STAMP.get(), playTicks(player));
        return value;
    }

    public static int current(ServerPlayer player) {
        int stored = player.getData(ModAttachments.FAMILIARITY.get());
        if (stored <= 0) return 0;

        // Clamped at 0 so a stamp ahead of the play-time stat cannot produce negative decay.
        long elapsed = Math.max(0L, playTicks(player) - player.getData(ModAttachments.FAMILIARITY_STAMP.get()));
        // Minutes turned into ticks at 1200 per minute; a config value of 0 would cause a division
        // by zero on the next line.
        long ticksPerForgotten = Config.familiarityDecayMinutes.get() * 20L * 60L;
        // One point is lost for each full decay period; e.g. 60-minute decay and 150 minutes of
        // play removes 2.
        int forgotten = (int) Math.min(MAX, elapsed / ticksPerForgotten);
        return Math.max(0, stored - forgotten);
    }

    public static boolean isRecognized(int familiarity) {
        return familiarity >= Config.familiarityRepeatThreshold.get();
    }

    private static long playTicks(ServerPlayer player) {
        return player.getStats().getValue(Stats.CUSTOM.get(Stats.PLAY_TIME));
    }
}
