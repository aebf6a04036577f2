/*
 * Checks the chat line sent when a player is rescued. It covers the wording for each cause, who
 * receives the line by distance and dimension, and the config switches that name the killer, widen
 * the reach or turn the line off.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.*;

class MessagesTest extends ModTest {
    static String last(ServerPlayer p) {
        List<String> lines = chat(p);
        // Returns null when the player has received no chat yet.
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    @Test void linesNameTheCauseAndReachNearbyPlayers() {
        // Alex stays at the spawn floor, Sam moves 100 blocks away and Kim goes to the Nether.
        ServerPlayer near = login("Alex"), far = login("Sam"), nether = login("Kim");
        far.teleportTo(level, 100, 64, 0, 0, 0);
        nether.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0, 0, 0);
        player.hurt(damage(DamageTypes.MOB_ATTACK, EntityType.ZOMBIE.create(level)), 1000);
        assertEquals("Steve was overwhelmed by a Zombie in battle, and is now recovering somewhere quieter.", last(near));
        // By default, neither the distant player nor the one in the Nether hears of it.
        assertTrue(chat(far).isEmpty() && chat(nether).isEmpty());
        player.hurt(damage(DamageTypes.PLAYER_ATTACK, near), 1000);
        // A kill by a player hides the killer's name until nameAndShame is on.
        assertEquals("Steve was struck down by another's hand, and is now recuperating.", last(near));
        set(Config.nameAndShame, true);
        player.hurt(damage(DamageTypes.PLAYER_ATTACK, near), 1000);
        assertEquals("Steve was struck down by Alex, and is now recuperating.", last(near));
        set(Config.deathMessageServerWide, true);
        die(player, DamageTypes.GENERIC);
        assertEquals("Steve died, and has been drawn back safe.", last(nether));
        set(Config.deathMessageEnabled, false);
        int before = chat(near).size();
        die(player, DamageTypes.FALL);
        // With messages turned off, the nearby player gets no new line.
        assertEquals(before, chat(near).size());
    }
}
