package com.calveno;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;

/**
 * Broadcasts Hauled to Hearth's own death messages instead of vanilla's.
 *
 * Each damage cause has one rescue ending and one death ending. Causes without a
 * line of their own reuse vanilla's localized death message with a tail appended.
 *
 * The vanilla message is suppressed by switching the showDeathMessages game rule
 * off, and the rule is switched back on during the next server tick.
 *
 * The line goes to every player on the server, or, when the server-wide option is
 * off, only to players in the death's level within the configured radius. For kills
 * by another player, the killer is "another's hand" unless Name and Shame is on, in
 * which case the killer's name is used.
 */
public final class DeathMessages {

    /** Prefix for the message, chosen by the rescue tier. */
    public enum Tier {
        /**
         * The empty prefix leaves a regular rescue's line starting with the player's name.
         */
        REGULAR(""),
        HARDCORE_RESCUE("Close one: "),
        HARDCORE_FINAL("Last chance: "),
        REAL_DEATH("Too far, this time: ");

        final String prefix;
        Tier(String prefix) { this.prefix = prefix; }
    }

    /**
     * One cause, with an ending for a rescue ({@code rescueEnding}) and one for a
     * real death ({@code deathEnding}). The MOB endings contain {@code {mob}} and
     * the PVP endings contain {@code {killer}}, which are filled in when the message
     * is built.
     *
     * FALLBACK is used for any cause without a line of its own. Its endings are only
     * used when vanilla's death message is empty; otherwise {@link #buildFallback}
     * appends a tail to vanilla's message.
     */
    private enum Cause {
        FALL("fell a long way, and is now settling somewhere gentler.",
                "fell a long way, and is not coming back."),
        FIRE("was scorched by flame, and is now cooling somewhere kinder.",
                "was scorched by flame, and the flame did not let go this time."),
        DROWN("went under, and has washed up somewhere drier.",
                "went under, and did not surface again."),
        VOID("slipped into the dark below, and has been drawn back into the light.",
                "slipped into the dark below, and did not return."),
        MOB("was overwhelmed by {mob} in battle, and is now recovering somewhere quieter.",
                "was overwhelmed by {mob} in battle, and did not make it out."),
        PVP("was struck down by {killer}, and is now recuperating.",
                "was struck down by {killer}, and did not get back up."),
        STARVE("grew too weak to go on, and is now being fed by unseen hands.",
                "grew too weak to go on, and could not be reached in time."),
        EXPLOSION("was caught in a big explosion, and is now resting somewhere calmer.",
                "was caught in a big explosion, and went with the blast."),
        LIGHTNING("was struck from the sky, and is now humming quietly somewhere safe.",
                "was struck from the sky, and left with the storm."),
        MAGIC("was tangled up in strange magic, and has been gently untangled.",
                "was tangled up in strange magic, and could not be untangled this time."),
        FREEZE("was numbed by the cold, and is now warming somewhere gentler.",
                "was numbed by the cold, and did not warm in time."),
        SUFFOCATE("was pressed too close, and is now breathing somewhere open.",
                "was pressed too close, and could not draw breath again."),
        CRUSHED("was struck down by falling stone, and is now resting somewhere softer.",
                "was struck down by falling stone, and did not rise again."),
        IMPALED("landed on something sharp, and is now resting somewhere softer.",
                "landed on something sharp, and did not rise again."),
        ENVIRONMENTAL("had a prickly little mishap, and is already somewhere softer.",
                "had a prickly little mishap, and it wasn't little enough."),
        FALLBACK("has been drawn back, safe.", "was lost.");

        final String rescueEnding;
        final String deathEnding;
        Cause(String rescueEnding, String deathEnding) {
            this.rescueEnding = rescueEnding;
            this.deathEnding = deathEnding;
        }
    }

    /**
     * Static and shared by every death, so two suppressions before one tick need just one restore.
     * Volatile because the flag is set and cleared from separate calls that need not share a
     * thread.
     */
    private static volatile boolean restoreShowDeathMessages = false;

    private DeathMessages() {}

    /**
     * The tier a rescue's death message is shown at: the final rescue gets
     * HARDCORE_FINAL, a hardcore world or a player forced into hardcore gets
     * HARDCORE_RESCUE, anything else REGULAR.
     */
    public static Tier rescueTier(ServerPlayer player, boolean finalRescue) {
        if (finalRescue) {
            return Tier.HARDCORE_FINAL;
        }
        boolean hardcore = player.serverLevel().getLevelData().isHardcore()
                || AdaptiveDifficultyCompat.isPlayerForcedHardcore(player);
        return hardcore ? Tier.HARDCORE_RESCUE : Tier.REGULAR;
    }

    /**
     * Turns showDeathMessages off, if it is on, and marks it to be turned back on by
     * the next call to {@link #onServerTick}.
     */
    public static void suppressVanillaOnce(MinecraftServer server) {
        GameRules.BooleanValue rule = server.getGameRules().getRule(GameRules.RULE_SHOWDEATHMESSAGES);
        // An operator's "off" is left as it is, so the next tick does not turn it on.
        if (!rule.get()) return;
        rule.set(false, server);
        // Set only after the rule is off, so a tick in between never turns it back on before it
        // was switched off.
        restoreShowDeathMessages = true;
    }

    /** Called on server tick to return the rule to "on" after a suppression. */
    public static void onServerTick(MinecraftServer server) {
        if (restoreShowDeathMessages) {
            // Cleared before the rule is set, so a suppression made later is not lost by this
            // tick.
            restoreShowDeathMessages = false;
            server.getGameRules().getRule(GameRules.RULE_SHOWDEATHMESSAGES).set(true, server);
        }
    }

    /** Builds the line for the player's cause and sends it to whoever qualifies. */
    public static void broadcast(ServerPlayer player, ServerLevel deathLevel,
                                 Vec3 deathPos, Tier tier, DamageSource source) {
        Component message = Component.literal(build(player, tier, source))
                .withStyle(ChatFormatting.GRAY);

        // Server-wide mode ignores level and radius and reaches every online player.
        if (Config.deathMessageServerWide.get()) {
            deathLevel.getServer().getPlayerList().broadcastSystemMessage(message, false);
            return;
        }
        double radius = Config.deathMessageRadius.get();
        // The radius is squared so it can be compared with distanceToSqr without a square root.
        // For example, a radius of 32 gives 1024.
        double radiusSq = radius * radius;

        for (ServerPlayer nearby : deathLevel.getServer().getPlayerList().getPlayers()) {
            // Players in other levels are skipped even if their coordinates would fall inside the
            // radius.
            if (nearby.serverLevel() != deathLevel) continue;
            if (nearby.distanceToSqr(deathPos.x, deathPos.y, deathPos.z) <= radiusSq) {
                nearby.sendSystemMessage(message);
            }
        }
    }

    /**
     * The tier prefix, the player's name and the cause's ending, with the mob or
     * killer filled in. Fallback causes are built by {@link #buildFallback}.
     */
    private static String build(ServerPlayer player, Tier tier, DamageSource source) {
        Cause cause = classify(source);

        // FALLBACK has its prefix added here, because buildFallback returns the body alone.
        if (cause == Cause.FALLBACK) {
            return tier.prefix + buildFallback(player, tier, source);
        }

        String ending = tier == Tier.REAL_DEATH ? cause.deathEnding : cause.rescueEnding;
        String body = player.getName().getString() + " " + ending;

        if (cause == Cause.MOB) {
            body = body.replace("{mob}", withArticle(mobDisplayName(source)));
        } else if (cause == Cause.PVP) {
            // When Name and Shame is off, or the attacker is not a ServerPlayer, the killer falls
            // back to "another's hand".
            String killer = Config.nameAndShame.get()
                    && source.getEntity() instanceof ServerPlayer sp
                    ? sp.getName().getString() : "another's hand";
            body = body.replace("{killer}", killer);
        }

        return tier.prefix + body;
    }

    /**
     * For a cause without a line of its own: vanilla's localized death message,
     * with its final punctuation replaced by a rescue or death tail. If vanilla's
     * message is empty, the FALLBACK endings are used instead.
     */
    private static String buildFallback(ServerPlayer player, Tier tier, DamageSource source) {
        // The string is trimmed so that trailing whitespace neither breaks the punctuation check
        // nor counts as content.
        String vanilla = source.getLocalizedDeathMessage(player).getString().trim();
        if (vanilla.isEmpty()) {
            String ending = tier == Tier.REAL_DEATH ? Cause.FALLBACK.deathEnding : Cause.FALLBACK.rescueEnding;
            return player.getName().getString() + " " + ending;
        }

        // Only one trailing mark is removed. For example, "Steve died!" becomes "Steve died, and
        // was lost."
        if (vanilla.endsWith(".") || vanilla.endsWith("!") || vanilla.endsWith("?")) {
            vanilla = vanilla.substring(0, vanilla.length() - 1);
        }
        String tail = tier == Tier.REAL_DEATH
                ? ", and was lost."
                : ", and has been drawn back safe.";
        return vanilla + tail;
    }

    /** The attacker's entity type name, or "something" if there is no living attacker. */
    private static String mobDisplayName(DamageSource source) {
        if (source.getEntity() instanceof LivingEntity attacker) {
            return attacker.getType().getDescription().getString();
        }
        return "something";
    }

    /** "a Zombie", "an Allay": an article in front of the name. */
    private static String withArticle(String name) {
        // An empty name is returned without an article, so it never becomes a bare "a ".
        if (name.isEmpty()) return name;
        char first = Character.toUpperCase(name.charAt(0));
        // Only the first letter decides the article, so "an" is given to "Enderman" and "a" to
        // "Unicorn"-style names alike. The check follows vowels, not sound.
        boolean vowel = first == 'A' || first == 'E' || first == 'I'
                || first == 'O' || first == 'U';
        return (vowel ? "an " : "a ") + name;
    }

    /**
     * The order of the checks matters wherever a source matches more than one tag. The first
     * matching cause wins, so PLAYER_ATTACK is tested before the MOB types.
     */
    private static Cause classify(DamageSource s) {
        if (s.is(DamageTypes.FALL)) return Cause.FALL;
        if (s.is(DamageTypes.IN_FIRE) || s.is(DamageTypes.ON_FIRE)
                || s.is(DamageTypes.LAVA) || s.is(DamageTypes.HOT_FLOOR)) return Cause.FIRE;
        if (s.is(DamageTypes.DROWN)) return Cause.DROWN;
        if (s.is(DamageTypes.FELL_OUT_OF_WORLD)) return Cause.VOID;
        if (s.is(DamageTypes.PLAYER_ATTACK)) return Cause.PVP;
        if (s.is(DamageTypes.MOB_ATTACK)
                || s.is(DamageTypes.MOB_ATTACK_NO_AGGRO)
                || s.is(DamageTypes.MOB_PROJECTILE)) return Cause.MOB;
        if (s.is(DamageTypes.STARVE)) return Cause.STARVE;
        if (s.is(DamageTypes.EXPLOSION) || s.is(DamageTypes.PLAYER_EXPLOSION)) return Cause.EXPLOSION;
        if (s.is(DamageTypes.LIGHTNING_BOLT)) return Cause.LIGHTNING;
        if (s.is(DamageTypes.MAGIC) || s.is(DamageTypes.INDIRECT_MAGIC)
                || s.is(DamageTypes.WITHER) || s.is(DamageTypes.DRAGON_BREATH)) return Cause.MAGIC;
        if (s.is(DamageTypes.FREEZE)) return Cause.FREEZE;
        if (s.is(DamageTypes.IN_WALL) || s.is(DamageTypes.CRAMMING)) return Cause.SUFFOCATE;
        if (s.is(DamageTypes.FALLING_STALACTITE)
                || s.is(DamageTypes.FALLING_BLOCK)
                || s.is(DamageTypes.FALLING_ANVIL)) return Cause.CRUSHED;
        if (s.is(DamageTypes.STALAGMITE)) return Cause.IMPALED;
        if (s.is(DamageTypes.CACTUS) || s.is(DamageTypes.SWEET_BERRY_BUSH)
                || s.is(DamageTypes.STING)) return Cause.ENVIRONMENTAL;
        return Cause.FALLBACK;
    }
}
