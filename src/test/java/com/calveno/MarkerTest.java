/*
 * Checks the marker sapling planted where a player dies. The line carved into its block entity
 * must survive saving, breaking and replanting, and the ground decides where a sapling goes or
 * whether it is planted at all.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import com.calveno.wakewood.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.*;
import org.junit.jupiter.api.*;

class MarkerTest extends ModTest {
    /**
     * Presents are turned off so that, after the sapling is broken, the only item entity is the
     * sapling's own drop.
     */
    @BeforeEach void markersOn() {
        set(Config.markers, true);
        set(Config.presents, false);
    }

    /**
     * True when the block at x, y, z is a wakewood sapling.
     */
    boolean sapling(int x, int y, int z) { return level.getBlockState(new BlockPos(x, y, z)).is(WakewoodBlocks.SAPLING.get()); }

    @Test void theLineIsCarvedSavedAndCarriedByTheItem() {
        BlockPos spot = new BlockPos(0, 64, 0);
        die(player, DamageTypes.FALL);
        String line = ((MarkerBlockEntity) level.getBlockEntity(spot)).getMarker().getString();
        // The line names the player and is already resolved text, not a raw translation key.
        assertTrue(line.contains("Steve") && !line.startsWith("calveno."), line);
        var copy = new MarkerBlockEntity(spot, WakewoodBlocks.SAPLING.get().defaultBlockState());
        // Saving the block entity and loading it into a fresh one must keep the line.
        copy.loadWithComponents(level.getBlockEntity(spot).saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(line, copy.getMarker().getString());
        player.gameMode.destroyBlock(spot);
        var stack = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).findFirst().get();
        // Breaking the sapling drops an item whose name is the carved line.
        assertEquals(line, stack.getHoverName().getString());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(3.5, 64, 3.5), Direction.UP, new BlockPos(3, 63, 3), false));
        // Planting that item on the floor at (3, 64, 3) writes the line back into the new marker.
        assertEquals(line, ((MarkerBlockEntity) level.getBlockEntity(new BlockPos(3, 64, 3))).getMarker().getString());
    }

    @Test void theGroundDecidesWhereOrWhether() {
        ticks(1);
        player.teleportTo(level, 0.5, -100, 0.5, 0, 0);
        die(player, DamageTypes.FELL_OUT_OF_WORLD);
        // Dying far below the world still plants a sapling on the floor at (0, 64, 0).
        assertTrue(sapling(0, 64, 0));
        floor(level, 40, 63, 0, Blocks.GRASS_BLOCK);
        level.setBlock(new BlockPos(41, 64, 0), Blocks.LAVA.defaultBlockState(), 3);
        player.teleportTo(level, 40.5, 64, 0.5, 0, 0);
        die(player, DamageTypes.LAVA);
        // With lava one block east at x 41, the sapling goes to x 39 instead of the death spot at
        // x 40.
        assertTrue(sapling(39, 64, 0) && !sapling(40, 64, 0));
        floor(level, 80, 63, 0, WakewoodBlocks.LEAVES.get());
        player.teleportTo(level, 80.5, 64, 0.5, 0, 0);
        die(player, DamageTypes.FALL);
        // A floor of wakewood leaves gets no sapling.
        assertTrue(level.getBlockState(new BlockPos(80, 64, 0)).isAir());
        Consumer<BlockEvent.EntityPlaceEvent> veto = event -> event.setCanceled(true);
        NeoForge.EVENT_BUS.addListener(BlockEvent.EntityPlaceEvent.class, veto);
        try {
            player.teleportTo(level, 4.5, 64, 4.5, 0, 0);
            die(player, DamageTypes.FALL);
        } finally {
            // Unregistering in finally keeps the veto from leaking into later tests that share the
            // event bus.
            NeoForge.EVENT_BUS.unregister(veto);
        }
        // A cancelled place event leaves the spot empty.
        assertTrue(level.getBlockState(new BlockPos(4, 64, 4)).isAir());
    }
}
