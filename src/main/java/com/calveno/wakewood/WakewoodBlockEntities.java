/*
 * Registers three block entity types, each bound at build time to the blocks allowed to carry it.
 * Every supplier reads WakewoodBlocks holders, so it relies on the block registry being filled
 * before the block entity type registry.
 */
package com.calveno.wakewood;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class WakewoodBlockEntities {

    private WakewoodBlockEntities() {}

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "calveno");

    /**
     * The marker entity is valid on the sapling block only; build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MarkerBlockEntity>> MARKER =
            BLOCK_ENTITIES.register("wakewood_marker",
                    () -> BlockEntityType.Builder.of(MarkerBlockEntity::new, WakewoodBlocks.SAPLING.get()).build(null));

    /** Shared by the standing and wall sign blocks. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WakewoodSigns.SignEntity>> SIGN =
            BLOCK_ENTITIES.register("wakewood_sign",
                    () -> BlockEntityType.Builder.of(WakewoodSigns.SignEntity::new,
                            WakewoodBlocks.SIGN.get(), WakewoodBlocks.WALL_SIGN.get()).build(null));

    /** Shared by the hanging and wall hanging sign blocks. */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<WakewoodSigns.HangingSignEntity>> HANGING_SIGN =
            BLOCK_ENTITIES.register("wakewood_hanging_sign",
                    () -> BlockEntityType.Builder.of(WakewoodSigns.HangingSignEntity::new,
                            WakewoodBlocks.HANGING_SIGN.get(), WakewoodBlocks.WALL_HANGING_SIGN.get()).build(null));
}
