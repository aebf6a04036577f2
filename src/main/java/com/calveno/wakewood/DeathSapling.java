package com.calveno.wakewood;

import com.calveno.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.BlockSnapshot;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Plants a Wakewood Sapling at the spot where the player died.
 *
 * <p>THE placement rule: the death point is a suggestion, the ground is the
 * authority. We resolve a desired spot via a tolerance ladder; if NOTHING in reach
 * qualifies, we plant NOTHING. No sapling beats a placed one in lava.
 */
public final class DeathSapling {

    /** Ground the forest accepts, just less happily. Datapack-extensible. */
    public static final TagKey<Block> TOLERATED = TagKey.create(Registries.BLOCK,
            ResourceLocation.fromNamespaceAndPath("calveno", "wakewood_tolerated"));

    /** Ground it never touches. */
    public static final TagKey<Block> FORBIDDEN = TagKey.create(Registries.BLOCK,
            ResourceLocation.fromNamespaceAndPath("calveno", "wakewood_forbidden"));

    /**
     * Order of preference; only PREFERRED and TOLERATED can ever receive a sapling.
     */
    private enum Tier { PREFERRED, TOLERATED, FORBIDDEN }

    /** Horizontal reach of the scan. */
    private static final int SEARCH_RADIUS = 6;
    /** How far below the death point we look for floor. */
    private static final int SEARCH_DOWN = 8;
    /** Asymmetric on purpose: notice a roof, don't rise to meet one. */
    private static final int SEARCH_UP = 3;

    private DeathSapling() { }

    public static void plant(ServerPlayer player, ServerLevel level, BlockPos deathPos, int familiarity) {
        // With markers turned off in config nothing is planted at all.
        if (!Config.markers.get()) return;

        BlockPos origin = deathPos;
        // Void death: the death point has no floor and may be absurdly far. Use the
        // last ground point we actually stood on; if we never had one, plant nothing.
        if (deathPos.getY() < level.getMinBuildHeight()) {
            BlockPos footing = LastFooting.get(player);
            if (footing == null) return;
            origin = footing;
        }

        BlockPos spot = settle(level, origin);

        Tier onSpot = tierAt(level, spot);
        // A PREFERRED spot under the death point wins outright; otherwise the search runs from the
        // unsettled origin, not from the settled spot.
        BlockPos target = onSpot == Tier.PREFERRED ? spot : nearestPreferred(level, origin);

        // TOLERATED ground is used only as a fallback when no PREFERRED spot exists within reach;
        // FORBIDDEN never is.
        if (target == null && onSpot == Tier.TOLERATED) target = spot;
        if (target == null) return;

        BlockState previous = level.getBlockState(target);
        // The snapshot must be taken before setBlock so a cancelled event can be told what was
        // there.
        BlockSnapshot snapshot = BlockSnapshot.create(level.dimension(), level, target);
        level.setBlock(target, WakewoodBlocks.SAPLING.get().defaultBlockState(), Block.UPDATE_ALL);

        // Ask, don't assume: protection mods may veto placing a block here.
        BlockEvent.EntityPlaceEvent event = new BlockEvent.EntityPlaceEvent(snapshot, level.getBlockState(target.below()), player);
        NeoForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            // On a veto the earlier state is put back and no marker is written.
            level.setBlock(target, previous, Block.UPDATE_ALL);
            return;
        }

        // The marker is set only after the place event has gone through.
        if (level.getBlockEntity(target) instanceof MarkerBlockEntity marker) {
            marker.setMarker(MarkerLines.pick(player, Familiarity.isRecognized(familiarity), level.getRandom()));
        }
    }

    /** Walk down from the death point to the first open spot with something under it. */
    private static BlockPos settle(ServerLevel level, BlockPos origin) {
        // Walks at most 4 blocks down; if no open spot with a solid floor is found, the origin is
        // returned unchanged and left to tierAt to judge.
        for (int down = 0; down < 5; down++) {
            BlockPos candidate = origin.below(down);
            if (!WakewoodGrowth.isOpen(level, candidate)) continue;
            if (!WakewoodGrowth.isOpen(level, candidate.below())) return candidate;
        }
        return origin;
    }

    /**
     * The closest PREFERRED spot in reach. Rising costs four times as much as
     * sinking or moving sideways.
     */
    private static BlockPos nearestPreferred(ServerLevel level, BlockPos origin) {
        BlockPos best = null;
        int bestScore = Integer.MAX_VALUE;
        for (int dy = -SEARCH_DOWN; dy <= SEARCH_UP; dy++) {
            for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
                for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                    // Squared distance, with upward steps weighted 4x; e.g. dx=2, dy=1 scores
                    // 4+4=8, while dx=2, dy=-1 scores 5.
                    int score = dx * dx + dz * dz + (dy > 0 ? dy * dy * 4 : dy * dy);
                    // Skips the block lookup for any candidate that could not beat the current
                    // best; on ties the first one found stays.
                    if (score >= bestScore) continue;
                    BlockPos candidate = origin.offset(dx, dy, dz);
                    if (tierAt(level, candidate) == Tier.PREFERRED) {
                        best = candidate;
                        bestScore = score;
                    }
                }
            }
        }
        return best;
    }

    private static Tier tierAt(ServerLevel level, BlockPos spot) {
        // The sapling spot itself must be open before its floor is even considered.
        if (!WakewoodGrowth.isOpen(level, spot)) return Tier.FORBIDDEN;

        // Lava beside the target would consume the sapling.
        for (Direction side : Direction.values()) {
            // Checks all six neighbours, including above and below.
            if (level.getFluidState(spot.relative(side)).is(FluidTags.LAVA)) return Tier.FORBIDDEN;
        }

        BlockPos ground = spot.below();
        BlockState floor = level.getBlockState(ground);
        if (floor.is(FORBIDDEN)) return Tier.FORBIDDEN;
        if (floor.is(BlockTags.CROPS) || floor.is(BlockTags.LEAVES)) return Tier.FORBIDDEN;
        if (floor.hasBlockEntity()) return Tier.FORBIDDEN; // a chest is not soil we take bets on
        if (!floor.getFluidState().isEmpty()) return Tier.FORBIDDEN;
        // Half blocks and other non-full tops do not count as a floor.
        if (!floor.isFaceSturdy(level, ground, Direction.UP)) return Tier.FORBIDDEN;

        return floor.is(TOLERATED) ? Tier.TOLERATED : Tier.PREFERRED;
    }
}
