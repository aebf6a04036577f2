/*
 * Base class for every test class. The host is loaded in @BeforeAll. Each test then gets a fresh
 * server from the host, a grass floor around the origin and a player named Steve. @AfterEach logs
 * every player out and restores each config value the test changed through set. The helpers step
 * the server one host tick at a time and read back the packets recorded on a player's connection.
 */
package com.calveno;

import host.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.*;
import org.junit.jupiter.api.*;

/** Loads the mod through the example host once, and gives each test a new server, a grass floor and a player. */
abstract class ModTest {
    static ExampleHost host;
    /**
     * Holds the value each config entry had before the test first changed it, so stop can restore
     * it.
     */
    final Map<ModConfigSpec.ConfigValue<?>, Object> changed = new HashMap<>();
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeAll static void load() throws Exception { host = ExampleHost.load(); }

    @BeforeEach void start() {
        server = host.startServer();
        level = server.overworld();
        // Lays grass from (-8, 63, -8) to (8, 63, 8).
        floor(level, 0, 63, 0, Blocks.GRASS_BLOCK);
        player = login("Steve");
    }

    /**
     * The raw cast lets a stored Object be set back into a value whose type is a wildcard.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @AfterEach void stop() {
        server.getPlayerList().getPlayers().forEach(server.getPlayerList()::remove);
        changed.forEach((value, old) -> ((ModConfigSpec.ConfigValue) value).set(old));
    }

    ServerPlayer login(String name) { return host.login(server, name); }

    <T> void set(ModConfigSpec.ConfigValue<T> value, T to) {
        // putIfAbsent keeps the value from before the first change, so two sets in one test still
        // restore the original rather than the middle value.
        changed.putIfAbsent(value, value.get());
        value.set(to);
    }

    /** A 17x17 floor centred on x, z. */
    static void floor(ServerLevel level, int x, int y, int z, Block block) {
        for (int dx = -8; dx <= 8; dx++)
            for (int dz = -8; dz <= 8; dz++) level.setBlock(new BlockPos(x + dx, y, z + dz), block.defaultBlockState(), 3);
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    void ticks(int n) { for (int i = 0; i < n; i++) host.tick(server); }

    /** Ticks until {@code done} holds, for at most 300,000 ticks. */
    void ticksUntil(java.util.function.BooleanSupplier done) { for (int i = 0; i < 300000 && !done.getAsBoolean(); i++) host.tick(server); }

    /**
     * by may be null, which gives a source with no attacker.
     */
    DamageSource damage(ResourceKey<DamageType> type, Entity by) { return level.damageSources().source(type, by); }

    /**
     * 1000 damage is far beyond normal health, so whether the player dies or is rescued is left to
     * the mod.
     */
    void die(ServerPlayer who, ResourceKey<DamageType> type) { who.hurt(damage(type, null), 1000); }

    static <T> List<T> sent(ServerPlayer to, Class<T> type) {
        // Reads the packets recorded on the test connection and keeps only those of the given
        // class, in the order they were sent.
        return to.connection.sent.stream().filter(type::isInstance).map(type::cast).toList();
    }

    static List<String> chat(ServerPlayer to) {
        return sent(to, ClientboundSystemChatPacket.class).stream().map(p -> p.content().getString()).toList();
    }
}
