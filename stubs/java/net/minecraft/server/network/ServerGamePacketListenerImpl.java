// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import java.util.*;
import net.minecraft.network.protocol.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * Only appends to sent; nothing goes over a connection.
     */
    public void send(Packet<?> packet) { sent.add(packet); }
}
