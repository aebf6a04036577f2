// Stand-in for Minecraft's ClientboundCustomPayloadPacket.
package net.minecraft.network.protocol.common;

import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.network.protocol.game.*;

public record ClientboundCustomPayloadPacket(CustomPacketPayload payload) implements Packet<ClientGamePacketListener> {
}
