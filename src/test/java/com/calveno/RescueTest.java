/*
 * Follows a rescued death from the fatal hit through its timed steps. It checks what the player
 * keeps and loses and where they wake, and which packets and effects are sent at each stage. It
 * also checks that logging out drops the steps still pending, and that in hardcore a death becomes
 * real once the rescues run out.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.common.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class RescueTest extends ModTest {
    @Test void deathOutsideHardcoreIsRescuedToTheBed() {
        BlockPos bed = new BlockPos(5, 64, 5);
        // Places a bed facing north at (5, 64, 5) and sets it as the respawn point.
        level.setBlock(bed, Blocks.RED_BED.defaultBlockState().setValue(BedBlock.FACING, Direction.NORTH), 3);
        player.setRespawnPosition(Level.OVERWORLD, bed, 0, false, false);
        player.experienceLevel = 10;
        ItemStack cursed = new ItemStack(Items.DIAMOND_SWORD);
        cursed.enchant(server.registryAccess().holderOrThrow(Enchantments.VANISHING_CURSE), 1);
        // A sword with Curse of Vanishing in slot 3 and string in slot 4 show which items survive.
        player.getInventory().setItem(3, cursed);
        player.getInventory().setItem(4, new ItemStack(Items.STRING));
        player.setRemainingFireTicks(100);

        die(player, DamageTypes.FALL);

        // Health after the rescue is 6.
        assertEquals(6.0F, player.getHealth());
        assertEquals(0, player.getRemainingFireTicks());
        // The player wakes at (6.5, 64, 5.5), one block east of the bed's column, looking up at a
        // pitch of -70.
        assertEquals(new Vec3(6.5, 64, 5.5), player.position());
        assertEquals(-70F, player.getXRot());
        // Level 10 is 160 points, halved to 80.
        assertEquals(80, player.totalExperience);
        // The cursed sword is gone even though keepInventory is on, and the string stays.
        assertTrue(player.getInventory().getItem(3).isEmpty());
        assertEquals(1, player.getInventory().countItem(Items.STRING));
        assertTrue(sent(player, ClientboundCustomPayloadPacket.class).stream().anyMatch(p -> p.payload() instanceof BlackoutPacket));
        // The first frame after the rescue is already fully black.
        assertEquals(0xFF000000, host.frame().fills.get(0).color());
        assertTrue(com.calveno.wakewood.Familiarity.current(player) > 0);
    }

    @Test void timelineWakesThenComforts() {
        die(player, DamageTypes.FALL);
        // Two ticks in, the wake-pose packet has been sent but blindness has not started.
        ticks(2);
        assertTrue(sent(player, ClientboundCustomPayloadPacket.class).stream().anyMatch(p -> p.payload() instanceof WakePosePacket));
        assertFalse(player.hasEffect(MobEffects.BLINDNESS));
        ticks(58);
        assertTrue(player.hasEffect(MobEffects.BLINDNESS) && player.hasEffect(MobEffects.DARKNESS));
        // By tick 60 the player has blindness, darkness, mining fatigue at amplifier 1 and nausea.
        // Two stop-sound packets have been sent, along with the configured title and the fixed
        // subtitle, and the level has particles.
        assertEquals(1, player.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.CONFUSION));
        assertEquals(2, sent(player, ClientboundStopSoundPacket.class).size());
        assertEquals(Config.titleText.get(), sent(player, ClientboundSetTitleTextPacket.class).get(0).text().getString());
        assertEquals("Rest, little one. You are safe now.", sent(player, ClientboundSetSubtitleTextPacket.class).get(0).text().getString());
        assertFalse(level.particles.isEmpty());
        int lines = chat(player).size();
        ticks(60);
        List<String> chat = chat(player);
        // Another 60 ticks, up to tick 120, add exactly one chat line: the comfort message,
        // already translated.
        assertEquals(lines + 1, chat.size());
        String comfort = chat.get(chat.size() - 1);
        assertFalse(comfort.startsWith("calveno."), comfort);
    }

    @Test void loggingOutDropsPendingSteps() {
        die(player, DamageTypes.FALL);
        server.getPlayerList().remove(player);
        int before = player.connection.sent.size();
        // 130 direct calls run past the 120 ticks of the sequence, and none may send a packet once
        // the player is gone.
        for (int i = 0; i < 130; i++) RescueSequence.tick(player);
        assertEquals(before, player.connection.sent.size());
    }

    @Test void hardcoreRescuesRunOutThenDeathIsReal() {
        server.getWorldData().setHardcore(true);
        var watcher = login("Alex");
        die(player, DamageTypes.FALL);
        // The first hardcore death is rescued and counted.
        assertEquals(1, player.getData(ModAttachments.HARDCORE_RESCUES_USED));
        ticks(60);
        assertEquals("Returned to Hearth", sent(player, ClientboundSetTitleTextPacket.class).get(0).text().getString());
        ticks(60);

        player.setHealth(20);
        int before = chat(watcher).size();
        // This death is final, and the player stays dead.
        die(player, DamageTypes.FALL);
        assertTrue(player.isDeadOrDying());
        List<String> lines = chat(watcher).subList(before, chat(watcher).size());
        assertEquals(1, lines.size(), lines.toString());
        // The watcher gets exactly one line, the mod's own, with no vanilla death message beside
        // it.
        assertTrue(lines.get(0).startsWith("Too far, this time: Steve"), lines.get(0));
        assertFalse(server.getGameRules().getBoolean(GameRules.RULE_SHOWDEATHMESSAGES));
        ticks(1);
        // showDeathMessages is off for that death and is turned back on one tick later.
        assertTrue(server.getGameRules().getBoolean(GameRules.RULE_SHOWDEATHMESSAGES));
    }
}
