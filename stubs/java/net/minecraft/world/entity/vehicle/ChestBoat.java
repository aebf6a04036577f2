// Stand-in for Minecraft's ChestBoat: a boat with a chest.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ChestBoat extends Boat {
    public ChestBoat(EntityType<? extends Boat> type, Level level) { super(type, level); }

    /**
     * Always oak here.
     */
    @Override public Item getDropItem() { return Items.OAK_CHEST_BOAT; }
}
