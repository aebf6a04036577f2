package com.calveno.wakewood;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;

/**
 * Picks the line carved into a marker, built server-side with the player's name.
 */
public final class MarkerLines {

    private static final int GENERAL_COUNT = 15;

    /** Weighted. The last line is rare on purpose. */
    private static final int[] REPEAT_WEIGHTS = { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1 };

    /** Last line shown per player, so deaths in a row never read copied-and-pasted. */
    private static final Map<UUID, String> lastKey = new ConcurrentHashMap<>();

    private MarkerLines() { }

    public static Component pick(ServerPlayer player, boolean recognized, RandomSource random) {
        String previous = lastKey.get(player.getUUID());
        String key = null;

        // Up to four rerolls to avoid the same line as last time; after that a repeat is accepted.
        for (int attempt = 0; attempt < 4; attempt++) {
            key = recognized
                    ? "calveno.marker.repeat." + weighted(random)
                    : "calveno.marker.general." + random.nextInt(GENERAL_COUNT);
            if (!key.equals(previous)) break;
        }

        // Stored even if it matches the previous one, so the next call compares against what was
        // actually shown.
        lastKey.put(player.getUUID(), key);
        // The player's name is passed as a plain string argument to the translation.
        return Component.translatable(key, player.getName().getString());
    }

    public static void forget(UUID player) {
        lastKey.remove(player);
    }

    private static int weighted(RandomSource random) {
        int total = 0;
        for (int w : REPEAT_WEIGHTS) total += w;
        // Total weight is 121, so the last index comes up about 1 time in 121.
        int roll = random.nextInt(total);
        for (int i = 0; i < REPEAT_WEIGHTS.length; i++) {
            roll -= REPEAT_WEIGHTS[i];
            if (roll < 0) return i;
        }
        return 0;
    }
}
