/*
 * Checks the present system. A familiarity score rises with rescues and falls with play time, a
 * present item can be picked up only by its own player and only after a delay, and the biome
 * decides the loot roll.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import com.calveno.wakewood.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.stats.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import org.junit.jupiter.api.*;

class PresentTest extends ModTest {
    @Test void familiarityRisesToTenAndFadesWithPlayTime() {
        // Twelve rescues cap the score at 10.
        for (int i = 0; i < 12; i++) Familiarity.onRescue(player);
        assertEquals(10, Familiarity.current(player));
        // 2 × 30 × 1200 = 72,000 ticks of play time, which takes the score from 10 down to 8.
        player.getStats().setValue(player, Stats.CUSTOM.get(Stats.PLAY_TIME), 2 * 30 * 1200);
        assertEquals(8, Familiarity.current(player));
    }

    @Test void aPresentWaitsForItsPlayerBesideTheWakingSpot() {
        set(Config.presentBaseChance, 1.0);
        set(Config.presentMaxChance, 1.0);
        var other = login("Alex");
        var sounds = Minecraft.getInstance().getSoundManager().played;
        sounds.clear();
        die(player, DamageTypes.FALL);
        var present = (ItemEntity) level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().get();
        // The present lies within one block of where the player wakes.
        assertTrue(present.position().distanceToSqr(player.position()) < 1.0);
        ticks(59);
        present.playerTouch(player);
        // At 59 ticks the present cannot be picked up yet, and no sound plays.
        assertTrue(sounds.isEmpty() && present.isAlive());
        ticks(1);
        present.playerTouch(other);
        // From tick 60, another player still cannot take it. Its own player can, and the pickup
        // plays the azalea-leaves break sound.
        assertTrue(present.isAlive());
        present.playerTouch(player);
        assertFalse(present.isAlive());
        assertEquals(SoundEvents.AZALEA_LEAVES_BREAK.getLocation(), sounds.get(0).getLocation());
    }

    @Test void aDesertDeathDrawsFromTheAridPool() {
        set(Config.presentBaseChance, 1.0);
        set(Config.presentMaxChance, 1.0);
        level.setBiome(Biomes.DESERT);
        // A fixed seed makes the 40 rolls repeatable.
        var random = net.minecraft.util.RandomSource.create(1);
        var seen = new java.util.HashSet<Item>();
        for (int i = 0; i < 40; i++) seen.add(Presents.roll(level, new BlockPos(0, 64, 0), 1, random).getItem());
        assertTrue(seen.contains(Items.DEAD_BUSH));
        // In these rolls the desert pool yields a dead bush and never glow lichen.
        assertFalse(seen.contains(Items.GLOW_LICHEN));
    }
}
