/*
 * Takes the configured fraction of a player's XP, then rebuilds level and progress from the XP
 * kept. It walks up the level curve from zero, using each level's cost.
 */
package com.calveno;

import net.minecraft.server.level.ServerPlayer;

public final class XpPenalty {

    private XpPenalty() {}

    public static void apply(ServerPlayer player) {
        int totalXp = currentTotalXp(player);
        // The cast truncates. Level 5 with no progress is 25 + 30 = 55 XP, and a penalty of 0.5
        // keeps 27.
        int xpToKeep = (int) (totalXp * (1.0 - Config.xpPenalty.get()));

        player.experienceLevel = 0;
        player.experienceProgress = 0.0f;

        int remaining = xpToKeep;
        // Continuing the example, 27 minus the level costs 7, 9 and 11 leaves 0. The player ends
        // at level 3 with no progress, which is 9 + 18 = 27.
        while (remaining > 0) {
            int needed = player.getXpNeededForNextLevel();
            if (remaining >= needed) {
                remaining -= needed;
                player.experienceLevel++;
            } else {
                player.experienceProgress = (float) remaining / needed;
                remaining = 0;
            }
        }

        player.totalExperience = xpToKeep;
    }

    // Total XP for the current level plus progress, using the vanilla level curve.
    private static int currentTotalXp(ServerPlayer player) {
        int level = player.experienceLevel;
        int xp;
        if (level <= 15) {
            xp = level * level + 6 * level;
        } else if (level <= 30) {
            xp = (int) (2.5 * level * level - 40.5 * level + 360.0);
        } else {
            xp = (int) (4.5 * level * level - 162.5 * level + 2220.0);
        }
        return xp + Math.round(player.experienceProgress * player.getXpNeededForNextLevel());
    }
}
