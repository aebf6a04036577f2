// Stand-in for Minecraft's ClientboundStopSoundPacket.
package net.minecraft.network.protocol.game;

import javax.annotation.*;
import net.minecraft.network.protocol.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;

public record ClientboundStopSoundPacket(@Nullable ResourceLocation name, @Nullable SoundSource source) implements Packet<ClientGamePacketListener> {
}
