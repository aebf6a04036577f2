// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import java.util.concurrent.*;
import net.minecraft.network.protocol.common.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(player, payload);
        for (CustomPacketPayload more : payloads) send(player, more);
    }

    /** To the entity itself when it is a player, and to every player in its level. */
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        if (!(entity.level() instanceof ServerLevel level)) return;
        // NeoForge sends only to players tracking the entity and to the entity itself.
        for (ServerPlayer player : level.players()) sendToPlayer(player, payload, payloads);
    }

    private static void send(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.CLIENTBOUND.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        player.connection.send(new ClientboundCustomPayloadPacket(payload));
        if (FMLEnvironment.dist.isClient()) deliver(registration, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration, CustomPacketPayload payload) {
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, (T) payload);
        T received = registration.codec().decode(buffer);
        // This context runs each task at once, unlike NeoForge, which queues it on the main
        // thread.
        registration.handler().handle(received, task -> {
            task.run();
            return CompletableFuture.completedFuture(null);
        });
    }
}
