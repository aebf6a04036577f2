/*
 * Checks the state left after the mod loads. Each registry id must resolve to the object the mod's
 * holders return, and both clientbound payloads must be registered at version "3". The game-rule
 * subscriber and the renderers must be in place, keepInventory must be on, and the reset command
 * must run for an operator.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import com.calveno.wakewood.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;

class LoadTest extends ModTest {
    /**
     * Builds an id in the calveno namespace.
     */
    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("calveno", path); }

    @Test void loadsRegistersAndForcesKeepInventory() throws Exception {
        assertSame(CalveNo.HEARTHSTONE.get(), BuiltInRegistries.ITEM.get(id("hearthstone")));
        assertSame(WakewoodBlocks.LOG.get(), BuiltInRegistries.BLOCK.get(id("wakewood_log")));
        assertSame(WakewoodItems.POMEGRANATE.get(), BuiltInRegistries.ITEM.get(id("pomegranate")));
        assertSame(WakewoodBlockEntities.MARKER.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("wakewood_marker")));
        assertSame(WakewoodEntities.BOAT.get(), BuiltInRegistries.ENTITY_TYPE.get(id("wakewood_boat")));
        assertSame(WakewoodComponents.STOLEN_FROM.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(id("stolen_from")));
        assertSame(WakewoodParticles.LEAF.get(), BuiltInRegistries.PARTICLE_TYPE.get(id("wakewood_leaf")));
        assertSame(ModAttachments.TEMP_HEARTH.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(id("temp_hearth")));
        assertEquals("3", PayloadRegistrar.CLIENTBOUND.get(BlackoutPacket.TYPE.id()).version());
        assertEquals("3", PayloadRegistrar.CLIENTBOUND.get(WakePosePacket.TYPE.id()).version());
        assertTrue(host.subscribers.contains(GameRuleEnforcer.class.getName()));
        // Two entity renderers and three block-entity renderers are registered.
        assertEquals(2, host.entityRenderers.size());
        assertEquals(3, host.blockEntityRenderers.size());
        // keepInventory is already on in a fresh server, with no test code setting it.
        assertTrue(server.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY));
        server.getPlayerList().op(player);
        // The dispatcher returns the command's result, 1, once the player is an operator.
        assertEquals(1, server.getCommands().getDispatcher().execute("resethearthstone", player.createCommandSourceStack()));
    }
}
