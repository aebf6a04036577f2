/*
 * Defines the mod's settings as one ModConfigSpec, built in a static block that groups entries
 * into named sections: rescue setup, respawn facing, followers, death messages and markers. Each
 * field is a live handle whose value other code reads once the spec is registered and loaded, and
 * the defaults, comments and ranges given here are what a fresh config file shows. Each push is
 * matched by a pop before the next section starts, and SPEC is built only after the last pop, so
 * every handle is defined before the spec exists.
 */
package com.calveno;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.TranslatableEnum;

public class Config {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Holds every value defined below; it is final and assigned exactly once, at the end of the
     * static block.
     */
    public static final ModConfigSpec SPEC;

    /**
     * A fraction, not a whole percentage: 0.25 removes a quarter of current XP and 1.0 removes all
     * of it.
     */
    public static final ModConfigSpec.DoubleValue xpPenalty;
    public static final ModConfigSpec.EnumValue<RescueHealthMode> rescueHealthMode;
    public static final ModConfigSpec.ConfigValue<String> titleText;
    public static final ModConfigSpec.ConfigValue<String> subtitleText;
    public static final ModConfigSpec.ConfigValue<String> fontType;
    /**
     * Ranges from one to three, so under this setting a Hardcore player always gets at least one
     * rescue.
     */
    public static final ModConfigSpec.IntValue hardcoreRescueCount;
    public static final ModConfigSpec.ConfigValue<String> hardcoreFinalTitleText;
    public static final ModConfigSpec.ConfigValue<String> hardcoreFinalSubtitleText;
    public static final ModConfigSpec.ConfigValue<String> hardcoreFinalComfortMessage;

    /**
     * What direction a rescued player is facing when they wake. ORIENTED uses the facing a
     * normal respawn gives; DISORIENTED keeps the direction they died facing instead.
     */
    public enum RespawnFacing implements TranslatableEnum {
        ORIENTED,
        DISORIENTED;

        @Override
        public Component getTranslatedName() {
            // Builds keys such as calveno.configuration.respawnFacing.ORIENTED, so renaming a
            // constant also needs a matching language entry.
            return Component.translatable("calveno.configuration.respawnFacing." + this.name());
        }
    }

    public static final ModConfigSpec.EnumValue<RespawnFacing> respawnFacing;
    public static final ModConfigSpec.BooleanValue haulFollowers;
    public static final ModConfigSpec.DoubleValue followerRadius;
    public static final ModConfigSpec.IntValue followerLimit;
    public static final ModConfigSpec.BooleanValue haulSittingPets;
    public static final ModConfigSpec.IntValue followerGraceTicks;
    public static final ModConfigSpec.BooleanValue deathMessageEnabled;
    public static final ModConfigSpec.BooleanValue deathMessageServerWide;
    public static final ModConfigSpec.DoubleValue deathMessageRadius;
    public static final ModConfigSpec.BooleanValue nameAndShame;
    public static final ModConfigSpec.BooleanValue markers;
    public static final ModConfigSpec.BooleanValue presents;
    public static final ModConfigSpec.IntValue familiarityRepeatThreshold;
    public static final ModConfigSpec.IntValue familiarityDecayMinutes;
    public static final ModConfigSpec.DoubleValue presentBaseChance;
    public static final ModConfigSpec.DoubleValue presentChancePerVisit;
    public static final ModConfigSpec.DoubleValue presentMaxChance;

    /**
     * The config holds one of these three names; the default, set below, is THREE_HEARTS.
     */
    public enum RescueHealthMode {
        FULL_HEALTH,
        HALF_HEALTH,
        THREE_HEARTS
    }

    static {
        // Section names become headers in the config file, and values defined between a push and
        // the next pop belong to that section.
        BUILDER.push("Hauled to Hearth Setup");

        // defineInRange rejects values outside 0.0 to 1.0 and falls back to the default 0.5 when
        // the file is loaded.
        xpPenalty = BUILDER
                .comment("Percentage of current XP lost upon rescue (0.5 = halve XP, 1.0 = total loss).")
                .defineInRange("xpPenalty", 0.5, 0.0, 1.0);

        rescueHealthMode = BUILDER
                .comment("How much health a rescued player wakes up with.")
                .defineEnum("rescueHealthMode", RescueHealthMode.THREE_HEARTS);

        titleText = BUILDER
                .comment("The main Title text displayed upon rescue.")
                .define("titleText", "Hauled to Hearth");

        subtitleText = BUILDER
                .comment("The Subtitle text displayed upon rescue.")
                .define("subtitleText", "Rest, little one. You are safe now.");

        // Stored as a plain string; nothing here checks that it names an existing font.
        fontType = BUILDER
                .comment("Font used for the rescue title (e.g. minecraft:default, minecraft:alt for runes).")
                .define("fontType", "minecraft:default");

        hardcoreRescueCount = BUILDER
                .comment("Number of free rescues before a Hardcore death becomes permanent.")
                .defineInRange("hardcoreRescueCount", 1, 1, 3);

        hardcoreFinalTitleText = BUILDER
                .comment("Title shown on a Hardcore player's last available rescue.")
                .define("hardcoreFinalTitleText", "Returned to Hearth");

        hardcoreFinalSubtitleText = BUILDER
                .comment("Subtitle shown on a Hardcore player's last available rescue.")
                .define("hardcoreFinalSubtitleText", "...do not test us again.");

        hardcoreFinalComfortMessage = BUILDER
                .comment("Chat message shown after a Hardcore player's last available rescue.")
                .define("hardcoreFinalComfortMessage", "This time we caught you. Next time, little one, you stay with us.");

        // Closes the setup section; each push in this block is followed by exactly one pop before
        // the next push.
        BUILDER.pop();

        BUILDER.push("Respawn Facing");

        // Two comment strings become two separate comment lines above the entry in the file.
        respawnFacing = BUILDER
                .comment("ORIENTED: the player faces the direction a normal respawn would.",
                         "DISORIENTED: the player keeps facing the direction they died in.")
                .defineEnum("respawnFacing", RespawnFacing.ORIENTED);

        BUILDER.pop();

        BUILDER.push("Followers");

        haulFollowers = BUILDER
                .comment("Bring tamed animals and leashed pets home when their owner is rescued.")
                .define("haulFollowers", true);

        // The range caps the search at 64 blocks, so a larger radius cannot be configured.
        followerRadius = BUILDER
                .comment("How far from the death site to look for followers, in blocks.")
                .defineInRange("followerRadius", 16.0, 0.0, 64.0);

        // Zero is within range, so the follower count can be capped at none even while
        // haulFollowers stays true.
        followerLimit = BUILDER
                .comment("Maximum number of followers brought per rescue.")
                .defineInRange("followerLimit", 16, 0, 64);

        haulSittingPets = BUILDER
                .comment("Also bring pets that are currently sitting.")
                .define("haulSittingPets", true);

        // At 20 ticks per second the default 40 is two seconds and the upper bound 600 is thirty
        // seconds.
        followerGraceTicks = BUILDER
                .comment("Temporary damage resistance for followers on arrival, in ticks (20 = 1 second).",
                         "Set to 0 to disable.")
                .defineInRange("followerGraceTicks", 40, 0, 600);

        BUILDER.pop();

        BUILDER.push("Death Messages");

        deathMessageEnabled = BUILDER
                .comment("Show a chat message when a player is rescued or, in Hardcore, truly dies.")
                .define("deathMessageEnabled", true);

        deathMessageServerWide = BUILDER
                .comment("If enabled, every player on the server sees the message.",
                         "If disabled, only nearby players do.")
                .define("deathMessageServerWide", false);

        // Its description ties it to the case where deathMessageServerWide is false; values are
        // bounded from 0 to 256 blocks.
        deathMessageRadius = BUILDER
                .comment("How close a player must be, in blocks, to see the message when it isn't server-wide.")
                .defineInRange("deathMessageRadius", 32.0, 0.0, 256.0);

        nameAndShame = BUILDER
                .comment("Name the other player responsible for a death in the message, instead of keeping it anonymous.")
                .define("nameAndShame", false);

        BUILDER.pop();

        BUILDER.push("Markers");

        markers = BUILDER
                .comment("Plant a Wakewood sapling where a player is hauled from.")
                .define("markers", false);

        presents = BUILDER
                .comment("Sometimes leave a small forest oddity beside a rescued player.")
                .define("presents", true);

        familiarityRepeatThreshold = BUILDER
                .comment("Recent rescues before the forest starts to recognize a player.")
                .defineInRange("familiarityRepeatThreshold", 3, 1, 10);

        // The range runs from one minute to 1440 minutes, which is one full day of play.
        familiarityDecayMinutes = BUILDER
                .comment("Minutes of play without a rescue for the forest to forget one visit.")
                .defineInRange("familiarityDecayMinutes", 30, 1, 1440);

        // Each of the three present settings here is a probability bounded to 0.0 through 1.0;
        // their defaults are 0.15, 0.15 and 0.85.
        presentBaseChance = BUILDER
                .comment("Chance of a present on a first visit.")
                .defineInRange("presentBaseChance", 0.15, 0.0, 1.0);

        presentChancePerVisit = BUILDER
                .comment("Extra present chance for each recent visit.")
                .defineInRange("presentChancePerVisit", 0.15, 0.0, 1.0);

        // Nothing here forces this cap to be at least presentBaseChance; each value is checked
        // only against its own range.
        presentMaxChance = BUILDER
                .comment("Upper limit on present chance.")
                .defineInRange("presentMaxChance", 0.85, 0.0, 1.0);

        BUILDER.pop();

        // Builds the spec from everything defined above; it has to run after the final pop.
        SPEC = BUILDER.build();
    }
}
