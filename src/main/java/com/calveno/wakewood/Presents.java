/*
 * Chooses an optional gift for a rescued player and spawns it where they land. chance turns
 * familiarity into a probability from config. roll checks the presents setting, rolls against that
 * probability, and then picks a pool: GENERAL one time in four, otherwise a pool chosen by where
 * the player died. It then draws one item by weight. deliver drops the result beside the landing
 * point, held back until the player can pick it up.
 */
package com.calveno.wakewood;

import com.calveno.Config;
import com.calveno.HearthTarget;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.Tags;

/**
 * The forest leaves things in the rescue bag: small natural items, drawn from a
 * weighted table that depends on where the player died.
 */
public final class Presents {

    /**
     * Weights are only relative within one pool.
     */
    private record Entry(Item item, int weight) { }

    /**
     * The weights total 178, so an amethyst shard comes up 2 times in 178 draws.
     */
    private static final Entry[] GENERAL = {
            new Entry(Items.FERN, 30),
            new Entry(Items.MOSS_CARPET, 30),
            new Entry(Items.WHEAT_SEEDS, 20),
            new Entry(Items.BEETROOT_SEEDS, 10),
            new Entry(Items.PUMPKIN_SEEDS, 8),
            new Entry(Items.MELON_SEEDS, 8),
            new Entry(Items.STRING, 15),
            new Entry(Items.VINE, 10),
            new Entry(Items.DANDELION, 8),
            new Entry(Items.CORNFLOWER, 8),
            new Entry(Items.AZURE_BLUET, 8),
            new Entry(Items.OXEYE_DAISY, 8),
            new Entry(Items.PINK_PETALS, 8),
            new Entry(Items.LILY_OF_THE_VALLEY, 5),
            new Entry(Items.AMETHYST_SHARD, 2),
    };

    /**
     * The weights total 88, so glow lichen comes up 30 times in 88.
     */
    private static final Entry[] UNDERGROUND = {
            new Entry(Items.GLOW_LICHEN, 30),
            new Entry(Items.COBWEB, 15),
            new Entry(Items.STRING, 20),
            new Entry(Items.MOSS_CARPET, 15),
            new Entry(Items.AMETHYST_SHARD, 8),
    };

    private static final Entry[] JUNGLE = {
            new Entry(Items.VINE, 30),
            new Entry(Items.FERN, 25),
            new Entry(Items.MOSS_CARPET, 15),
    };

    /**
     * The weights total 50, so a dead bush comes up 70 percent of the time.
     */
    private static final Entry[] ARID = {
            new Entry(Items.DEAD_BUSH, 35),
            new Entry(Items.STRING, 15),
    };

    private static final Entry[] WETLAND = {
            new Entry(Items.VINE, 25),
            new Entry(Items.MOSS_CARPET, 25),
            new Entry(Items.FERN, 15),
    };

    private static final Entry[] WOODLAND = {
            new Entry(Items.FERN, 30),
            new Entry(Items.MOSS_CARPET, 25),
            new Entry(Items.WHEAT_SEEDS, 10),
            new Entry(Items.CORNFLOWER, 8),
            new Entry(Items.LILY_OF_THE_VALLEY, 8),
            new Entry(Items.PINK_PETALS, 8),
    };

    private Presents() { }

    public static double chance(int familiarity) {
        // Only visits after the first raise the chance above the base.
        double chance = Config.presentBaseChance.get() + Config.presentChancePerVisit.get() * Math.max(0, familiarity - 1);
        return Math.min(Config.presentMaxChance.get(), chance);
    }

    /** Rolls for a gift; null if the forest is not feeling generous. */
    @Nullable
    public static ItemStack roll(ServerLevel deathLevel, BlockPos deathPos, int familiarity, RandomSource random) {
        if (!Config.presents.get()) return null;
        // nextDouble is in [0, 1), so a chance of 1 or more always passes and 0 or less never
        // does.
        if (random.nextDouble() >= chance(familiarity)) return null;

        // One time in four the general table is used wherever the player died.
        Entry[] pool = random.nextInt(4) == 0 ? GENERAL : poolFor(deathLevel, deathPos);
        return new ItemStack(pick(pool, random));
    }

    /**
     * Spawned beside the landing point, reserved for the player and not pickable
     * until they wake.
     */
    public static void deliver(ServerPlayer player, HearthTarget.Target target, ItemStack stack, int wakeTicks) {
        RandomSource random = player.getRandom();
        // Each offset falls within 0.4 blocks of the landing point.
        double offsetX = (random.nextDouble() - 0.5) * 0.8;
        double offsetZ = (random.nextDouble() - 0.5) * 0.8;

        ItemEntity entity = new ItemEntity(target.level(),
                target.pos().x + offsetX, target.pos().y + 0.2, target.pos().z + offsetZ, stack);
        entity.setDeltaMovement(0.0, 0.05, 0.0);
        // The item can't be picked up until the player wakes.
        entity.setPickUpDelay(wakeTicks);
        // The player's UUID is set as the item's target, which limits pickup to that player.
        entity.setTarget(player.getUUID());
        target.level().addFreshEntity(entity);
    }

    private static Entry[] poolFor(ServerLevel level, BlockPos pos) {
        // This is checked before the biome, so a covered spot below sea level inside a jungle
        // still gets UNDERGROUND.
        if (!level.canSeeSky(pos) && pos.getY() < level.getSeaLevel()) return UNDERGROUND;

        // The first matching tag wins, so the order of these checks decides pools for biomes that
        // carry more than one tag.
        Holder<Biome> biome = level.getBiome(pos);
        if (biome.is(BiomeTags.IS_JUNGLE)) return JUNGLE;
        if (biome.is(BiomeTags.IS_BADLANDS) || biome.is(Tags.Biomes.IS_DESERT)) return ARID;
        if (biome.is(Tags.Biomes.IS_SWAMP) || biome.is(BiomeTags.IS_RIVER)) return WETLAND;
        if (biome.is(BiomeTags.IS_FOREST) || biome.is(BiomeTags.IS_TAIGA)) return WOODLAND;
        return GENERAL;
    }

    private static Item pick(Entry[] pool, RandomSource random) {
        int total = 0;
        for (Entry entry : pool) total += entry.weight();
        int roll = random.nextInt(total);
        // Weights are subtracted until the roll goes negative; in WOODLAND, a roll of 60 drops to
        // 30, then 5, then -5, giving wheat seeds.
        for (Entry entry : pool) {
            roll -= entry.weight();
            if (roll < 0) return entry.item();
        }
        return pool[0].item();
    }
}
