/*
 * Registers one item data component that holds a dimension together with a block position. Its
 * codec saves the value with the item, and its stream codec sends it to clients.
 */
package com.calveno.wakewood;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class WakewoodComponents {

    private WakewoodComponents() {}

    /**
     * This register must also be passed to the mod bus, as Wakewood.register does, or STOLEN_FROM
     * is never bound.
     */
    public static final DeferredRegister.DataComponents COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "calveno");

    /** Position an item was taken from; saved and synced to clients. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<GlobalPos>> STOLEN_FROM = COMPONENTS.registerComponentType(
            "stolen_from",
            builder -> builder.persistent(GlobalPos.CODEC).networkSynchronized(GlobalPos.STREAM_CODEC));
}
