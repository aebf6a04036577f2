// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    /** Every payload registered to be sent to clients, by type id. */
    public static final Map<ResourceLocation, Registration<?>> CLIENTBOUND = new ConcurrentHashMap<>();

    private final String version;

    public record Registration<T extends CustomPacketPayload>(String version, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public PayloadRegistrar(String version) { this.version = version; }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
                                                                       StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        CLIENTBOUND.put(type.id(), new Registration<>(version, codec, handler));
        return this;
    }
}
