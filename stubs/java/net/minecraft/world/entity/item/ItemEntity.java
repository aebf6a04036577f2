// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import java.util.*;
import javax.annotation.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    @Nullable private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }

    public ItemStack getItem() { return item; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    public void setTarget(@Nullable UUID target) { this.target = target; }

    @Override public void tick() {
        super.tick();
        if (pickupDelay > 0) pickupDelay--;
    }

    /** A player touching the item takes it once the delay is over, if it is not kept for someone else. */
    public void playerTouch(Player player) {
        if (level().isClientSide || pickupDelay > 0 || (target != null && !target.equals(player.getUUID()))) return;
        // Pickup is all or nothing here; no take animation plays and no stat is awarded, unlike
        // Minecraft.
        if (player.getInventory().add(item)) discard();
    }
}
