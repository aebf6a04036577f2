/*
 * Drives the hearthstone item and its reset command on a live server. A hold released early, a
 * full hold that teleports the player home and starts a cooldown, and the command's permission
 * check and coloured replies are all covered.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class HearthstoneTest extends ModTest {
    @Test void aFullHoldCarriesHomeThenCoolsDown() {
        var stone = new ItemStack(CalveNo.HEARTHSTONE.get());
        var item = CalveNo.HEARTHSTONE.get();
        player.setItemInHand(InteractionHand.MAIN_HAND, stone);
        // Moves the player off the origin so that the trip home shows up as a change of position.
        player.teleportTo(level, 6.5, 64, 6.5, 0, 0);
        player.gameMode.useItem(player, level, stone, InteractionHand.MAIN_HAND);
        ticks(100);
        assertTrue(item.isBarVisible(stone));
        // Halfway through a 200-tick hold, the bar width reads 6.
        assertEquals(6, item.getBarWidth(stone));
        player.releaseUsingItem();
        // Releasing early hides the bar and cancels the trip.
        assertFalse(item.isBarVisible(stone));
        player.gameMode.useItem(player, level, stone, InteractionHand.MAIN_HAND);
        ticks(199);
        // At 199 ticks the player has not moved. The 200th tick carries them to (0.5, 64, 0.5).
        assertEquals(new Vec3(6.5, 64, 6.5), player.position());
        ticks(1);
        assertEquals(new Vec3(0.5, 64, 0.5), player.position());
        assertTrue(player.hasEffect(MobEffects.CONFUSION));
        // A use right after the trip fails while the cooldown runs.
        assertEquals(InteractionResult.FAIL, stone.use(level, player, InteractionHand.MAIN_HAND).getResult());
    }

    @Test void resetIsForOperatorsAndPlayersOnly() {
        var commands = server.getCommands();
        player.getCooldowns().addCooldown(CalveNo.HEARTHSTONE.get(), 24000);
        // When a non-operator runs the command, the cooldown stays in place.
        commands.performPrefixedCommand(player.createCommandSourceStack(), "/resethearthstone");
        assertTrue(player.getCooldowns().isOnCooldown(CalveNo.HEARTHSTONE.get()));
        server.getPlayerList().op(player);
        commands.performPrefixedCommand(player.createCommandSourceStack(), "/resethearthstone");
        assertFalse(player.getCooldowns().isOnCooldown(CalveNo.HEARTHSTONE.get()));
        var reply = sent(player, net.minecraft.network.protocol.game.ClientboundSystemChatPacket.class);
        Component green = reply.get(reply.size() - 1).content();
        assertEquals("Hearthstone cooled down!", green.getString());
        assertEquals(ChatFormatting.GREEN.getColor(), green.getStyle().getColor().getValue());
        List<Component> console = new ArrayList<>();
        // This console source has permission level 4 but no player entity, and its reply comes
        // back red.
        commands.performPrefixedCommand(new CommandSourceStack(console::add, 4, "Server", server, null), "resethearthstone");
        assertEquals(ChatFormatting.RED.getColor(), console.get(0).getStyle().getColor().getValue());
    }
}
