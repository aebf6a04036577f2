package com.calveno;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Data kept on each player; every attachment has a codec, so it is saved with the player and
 * survives logout.
 */
public final class ModAttachments {

    /**
     * Keyed by the mod id. These holders stay unbound unless register() is called on the mod bus
     * before RegisterEvent is posted.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, CalveNo.MODID);

    /** Hardcore rescues this player has already used. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> HARDCORE_RESCUES_USED =
            ATTACHMENT_TYPES.register("hardcore_rescues_used",
                    () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());

    /** How well the forest knows this player, before decay. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> FAMILIARITY =
            ATTACHMENT_TYPES.register("familiarity",
                    () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());

    /** Play-time ticks at the last rescue, which familiarity decays from. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Long>> FAMILIARITY_STAMP =
            ATTACHMENT_TYPES.register("familiarity_stamp",
                    () -> AttachmentType.builder(() -> 0L).serialize(Codec.LONG).build());

    /**
     * Where the eaten fruit was stolen from. The default is never used: readers check hasData
     * first.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<GlobalPos>> TEMP_HEARTH =
            ATTACHMENT_TYPES.register("temp_hearth",
                    () -> AttachmentType.builder(() -> GlobalPos.of(Level.OVERWORLD, BlockPos.ZERO))
                            .serialize(GlobalPos.CODEC).build());

    private ModAttachments() {}

    /**
     * Call from the mod constructor. Players who never had a value read the builder default: 0 for
     * the counters and 0L for the stamp.
     */
    public static void register(IEventBus modEventBus) {
        ATTACHMENT_TYPES.register(modEventBus);
    }
}
