// Stand-in for Minecraft's Boat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Boat extends Entity {
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }

    /**
     * Always oak here, while Minecraft picks by boat type.
     */
    public Item getDropItem() { return Items.OAK_BOAT; }

    /** Damage adds up; past 40 the boat breaks and drops its item. */
    @Override public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isRemoved()) return false;
        damage += amount * 10.0F;
        if (damage > 40.0F) {
            spawnAtLocation(getDropItem());
            discard();
        }
        return true;
    }
}
