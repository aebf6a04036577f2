package com.calveno;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;

/**
 * Soft compatibility with Adaptive Difficulty.
 *
 * Uses reflection only, so Hauled to Hearth runs fine without it; its absence is detected at
 * runtime via ModList. All calls are wrapped so a missing or incompatible Adaptive Difficulty
 * API returns a safe default instead of crashing.
 */
public final class AdaptiveDifficultyCompat {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String ADAPTIVE_MODID = "adaptive_difficulty";
    private static final String DIFFICULTY_HOLDER_CLASS = "adaptive.difficulty.DifficultyHolder";

    /**
     * Detection runs once per JVM; after the first call these cached values are reused even if the
     * first lookup failed.
     */
    private static boolean initialized = false;
    private static boolean available = false;
    private static Class<?> difficultyHolderClass;
    private static Method hasAdaptiveDifficultyMethod;
    private static Method isHardcoreEnabledMethod;

    private AdaptiveDifficultyCompat() {}

    /**
     * Returns true if Adaptive Difficulty has applied its own per-player override
     * (hasAdaptiveDifficulty()) AND that override disables hardcore for this player
     * (isHardcoreEnabled() == false).
     *
     * Returns false - i.e. "do not exclude, behave normally" - whenever Adaptive Difficulty is
     * absent, has no per-player override, or whenever anything goes wrong at the boundary.
     */
    public static boolean isPlayerExcludedFromHardcore(ServerPlayer player) {
        // Absent or incompatible mod means no exclusion, so normal hardcore rules apply.
        if (!ensureAvailable()) {
            return false;
        }
        try {
            // Only players whose class implements the holder type can carry an override; any other
            // player is left alone.
            Object holder = requireHolder(player);
            if (holder == null) {
                return false;
            }
            // The cast unboxes the reflective result, so a null or non-boolean return lands in the
            // catch below.
            boolean hasOverride = (boolean) hasAdaptiveDifficultyMethod.invoke(holder);
            if (!hasOverride) {
                return false;
            }
            // Read only after confirming an override exists, so a default setting never excludes a
            // player.
            boolean hardcoreEnabled = (boolean) isHardcoreEnabledMethod.invoke(holder);
            return !hardcoreEnabled;
        } catch (Exception e) {
            LOGGER.warn("[Hauled to Hearth] Adaptive Difficulty compat check failed, ignoring Adaptive for this death: {}", e.toString());
            return false;
        }
    }

    /**
     * Returns true if Adaptive Difficulty reports hardcore as enabled for this player.
     * Returns false when Adaptive Difficulty is absent or the check fails.
     */
    public static boolean isPlayerForcedHardcore(ServerPlayer player) {
        if (!ensureAvailable()) {
            return false;
        }
        try {
            Object holder = requireHolder(player);
            if (holder == null) {
                return false;
            }
            // Unlike the exclusion check, this reads the flag with no override test first.
            return (boolean) isHardcoreEnabledMethod.invoke(holder);
        } catch (Exception e) {
            LOGGER.warn("[Hauled to Hearth] Adaptive Difficulty compat check failed, ignoring Adaptive for this death: {}", e.toString());
            return false;
        }
    }

    private static Object requireHolder(ServerPlayer player) {
        // The holder API is reached through the player object itself, not through a separate
        // attachment.
        return difficultyHolderClass.isInstance(player) ? player : null;
    }

    private static boolean ensureAvailable() {
        if (initialized) {
            return available;
        }
        // Set before any lookup so a failed probe is never retried and never logs more than once.
        initialized = true;
        try {
            // Checking the mod list first avoids a class lookup when the mod is absent.
            if (!ModList.get().isLoaded(ADAPTIVE_MODID)) {
                available = false;
                return false;
            }
            // Both methods must resolve here; if either is missing the whole compat stays disabled
            // rather than half working.
            difficultyHolderClass = Class.forName(DIFFICULTY_HOLDER_CLASS);
            hasAdaptiveDifficultyMethod = difficultyHolderClass.getMethod("hasAdaptiveDifficulty");
            isHardcoreEnabledMethod = difficultyHolderClass.getMethod("isHardcoreEnabled");
            available = true;
            LOGGER.info("[Hauled to Hearth] Adaptive Difficulty detected - Hardcore Mode will respect per-player overrides.");
        } catch (Exception e) {
            // A jar with the expected mod id but an unrecognizable API shape: degrade silently,
            // never crash on startup.
            LOGGER.debug("[Hauled to Hearth] Adaptive Difficulty not found or not a compatible version.");
            available = false;
        }
        return available;
    }
}
