/*
 * Registers two boat entity types. Each factory builds its own subclass, whose only change is the
 * item reported by getDropItem. Both types share a hitbox 1.375 wide and 0.5625 high, with the
 * eyes at the top of the box and a client tracking range of 10 chunks. The build ids match the
 * register names.
 */
package com.calveno.wakewood;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Wakewood boats: vanilla boats and chest boats that drop the wakewood boat items.
 */
public final class WakewoodEntities {

    private WakewoodEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "calveno");

    public static final DeferredHolder<EntityType<?>, EntityType<WakewoodBoat>> BOAT =
            ENTITIES.register("wakewood_boat",
                    () -> EntityType.Builder.<WakewoodBoat>of(WakewoodBoat::new, MobCategory.MISC)
                            .sized(1.375f, 0.5625f).eyeHeight(0.5625f).clientTrackingRange(10)
                            .build("wakewood_boat"));

    public static final DeferredHolder<EntityType<?>, EntityType<WakewoodChestBoat>> CHEST_BOAT =
            ENTITIES.register("wakewood_chest_boat",
                    () -> EntityType.Builder.<WakewoodChestBoat>of(WakewoodChestBoat::new, MobCategory.MISC)
                            .sized(1.375f, 0.5625f).eyeHeight(0.5625f).clientTrackingRange(10)
                            .build("wakewood_chest_boat"));

    /**
     * getDropItem reads the BOAT item holder each time it is called, so the item register must be
     * bound before a boat drops.
     */
    public static class WakewoodBoat extends Boat {
        public WakewoodBoat(EntityType<? extends Boat> type, Level level) { super(type, level); }

        @Override public Item getDropItem() { return WakewoodItems.BOAT.get(); }
    }

    /**
     * The constructor takes any Boat-derived type because ChestBoat's constructor expects that
     * bound.
     */
    public static class WakewoodChestBoat extends ChestBoat {
        public WakewoodChestBoat(EntityType<? extends Boat> type, Level level) { super(type, level); }

        /**
         * Reports the chest boat item rather than the plain boat item.
         */
        @Override public Item getDropItem() { return WakewoodItems.CHEST_BOAT.get(); }
    }
}
