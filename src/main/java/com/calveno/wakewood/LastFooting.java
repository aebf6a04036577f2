package com.calveno.wakewood;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerPlayer;

/**
 * Where each player last stood on solid ground, for the void: a death three hundred
 * blocks past the bottom has no usable floor, but it had footing moments before.
 * In-memory only.
 */
public final class LastFooting {

    /**
     * Concurrent map, because track and forget may be called from different threads.
     */
    private static final Map<UUID, GlobalPos> footing = new ConcurrentHashMap<>();

    private LastFooting() { }

    /** Off in spectator: flight is not footing. */
    public static void track(ServerPlayer player) {
        // Only grounded, non-spectator positions are recorded; the previous entry is kept
        // otherwise.
        if (player.onGround() && !player.isSpectator()) {
            footing.put(player.getUUID(), GlobalPos.of(player.level().dimension(), player.blockPosition()));
        }
    }

    @Nullable
    public static BlockPos get(ServerPlayer player) {
        GlobalPos pos = footing.get(player.getUUID());
        // Footing from another dimension is ignored, since its coordinates would not apply here.
        return pos != null && pos.dimension().equals(player.level().dimension()) ? pos.pos() : null;
    }

    public static void forget(UUID id) {
        footing.remove(id);
    }
}
