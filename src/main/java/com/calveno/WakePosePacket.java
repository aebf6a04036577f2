/*
 * A server-to-client payload naming an entity and how many ticks it should be drawn lying down.
 * RescueSequence.tick sends it to the rescued player and everyone tracking them.
 */
package com.calveno;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Tells clients to show a player lying down for the given number of ticks.
 */
public record WakePosePacket(int entityId, int ticks) implements CustomPacketPayload {

    public static final Type<WakePosePacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("calveno", "wake_pose"));

    /**
     * Both ints are written as VarInts in the order entityId then ticks, matching the record's
     * constructor order.
     */
    public static final StreamCodec<ByteBuf, WakePosePacket> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, WakePosePacket::entityId,
            ByteBufCodecs.VAR_INT, WakePosePacket::ticks,
            WakePosePacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
