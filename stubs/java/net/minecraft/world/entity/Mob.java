// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import javax.annotation.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity implements Leashable {
    @Nullable private Entity leashHolder;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override @Nullable public Entity getLeashHolder() { return leashHolder; }

    @Override public void setLeashedTo(Entity holder, boolean broadcastPacket) { leashHolder = holder; }

    @Override public void dropLeash(boolean broadcastPacket, boolean dropItem) {
        if (leashHolder == null) return;
        leashHolder = null;
        if (dropItem) spawnAtLocation(Items.LEAD);
    }

    @Override public void die(DamageSource source) {
        super.die(source);
        // The mob is removed at once here, while Minecraft keeps the body for a death animation
        // before removing it.
        if (dead) discard();
    }
}
