// Stand-in for Minecraft's Leashable.
package net.minecraft.world.entity;

import javax.annotation.*;

public interface Leashable {
    @Nullable Entity getLeashHolder();

    void setLeashedTo(Entity holder, boolean broadcastPacket);

    void dropLeash(boolean broadcastPacket, boolean dropItem);
}
