/*
 * Carries a client-bound screen blackout order, made of a hold length, a fade length and a present
 * flag, and registers it together with the wake pose payload when the mod bus fires the payload
 * registration event. Each handler defers its work with enqueueWork, so the state in ClientEvents
 * or WakePoseClient changes on the game thread rather than the network thread.
 */
package com.calveno;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = "calveno", bus = EventBusSubscriber.Bus.MOD)
public record BlackoutPacket(int holdTicks, int fadeTicks, boolean present) implements CustomPacketPayload {

    public static final Type<BlackoutPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("calveno", "blackout")
    );

    /**
     * Field order on the wire is hold, fade, then present, with the two ints as variable-length
     * ints; both ends must share this order or decoding breaks.
     */
    public static final StreamCodec<ByteBuf, BlackoutPacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT,
            BlackoutPacket::holdTicks,
            ByteBufCodecs.VAR_INT,
            BlackoutPacket::fadeTicks,
            ByteBufCodecs.BOOL,
            BlackoutPacket::present,
            BlackoutPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        var registrar = event.registrar("3");
        registrar.playToClient(TYPE, CODEC, (payload, context) -> context.enqueueWork(() ->
                ClientEvents.startFade(payload.holdTicks(), payload.fadeTicks(), payload.present())));
        registrar.playToClient(WakePosePacket.TYPE, WakePosePacket.CODEC, (payload, context) -> context.enqueueWork(() ->
                WakePoseClient.start(payload.entityId(), payload.ticks())));
    }
}
