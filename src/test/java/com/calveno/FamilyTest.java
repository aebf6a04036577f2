/*
 * Tests the wakewood family as the game uses it. Boats are placed from their items and broken back
 * into items. Signs must pair with their own block-entity types and tickers. The creative tabs
 * must gain the wakewood entries. Each test drives real game calls, such as useItemOn and hurt, on
 * the server that ModTest starts.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import com.calveno.wakewood.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class FamilyTest extends ModTest {
    @Test void boatsArePlacedFromTheirItemsAndDropThem() {
        for (var item : new Item[] {WakewoodItems.BOAT.get(), WakewoodItems.CHEST_BOAT.get()}) {
            var stack = new ItemStack(item);
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            // Aims at the top face of the grass floor at (3, 63, 3), so the boat lands on the
            // block above it.
            player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND,
                    new BlockHitResult(new Vec3(3.5, 64, 3.5), Direction.UP, new BlockPos(3, 63, 3), false));
            assertTrue(stack.isEmpty());
            var boat = (Boat) level.getAllEntities().stream().filter(e -> e instanceof Boat).findFirst().get();
            // Each item must spawn its own entity type, not the other item's type.
            assertSame(item == WakewoodItems.BOAT.get() ? WakewoodEntities.BOAT.get() : WakewoodEntities.CHEST_BOAT.get(), boat.getType());
            // Ten damage from the player removes the boat and drops the item it came from.
            boat.hurt(damage(DamageTypes.PLAYER_ATTACK, player), 10);
            assertTrue(boat.isRemoved());
            var drop = (ItemEntity) level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().get();
            assertTrue(drop.getItem().is(item));
            // Discarding the drop stops findFirst on the second pass from picking up the first
            // boat's item.
            drop.discard();
        }
    }

    @Test void signsMakeTheirOwnEntitiesAndTickers() {
        var sign = WakewoodBlocks.SIGN.get().defaultBlockState();
        var hanging = WakewoodBlocks.WALL_HANGING_SIGN.get().defaultBlockState();
        // The wall-sign block, given a plain sign state, yields the standing-sign entity type. The
        // hanging-sign block yields the hanging-sign type.
        assertSame(WakewoodBlockEntities.SIGN.get(), WakewoodBlocks.WALL_SIGN.get().newBlockEntity(BlockPos.ZERO, sign).getType());
        assertSame(WakewoodBlockEntities.HANGING_SIGN.get(), WakewoodBlocks.HANGING_SIGN.get().newBlockEntity(BlockPos.ZERO, hanging).getType());
        // getTicker is non-null only when asked for the block's own entity type. Vanilla's SIGN
        // type and the wrong wakewood type both get null.
        assertNotNull(WakewoodBlocks.SIGN.get().getTicker(level, sign, WakewoodBlockEntities.SIGN.get()));
        assertNull(WakewoodBlocks.SIGN.get().getTicker(level, sign, BlockEntityType.SIGN));
        assertNull(WakewoodBlocks.WALL_HANGING_SIGN.get().getTicker(level, hanging, WakewoodBlockEntities.SIGN.get()));
        BlockPos at = new BlockPos(2, 64, 2);
        level.setBlock(at, sign, 3);
        var entity = (SignBlockEntity) level.getBlockEntity(at);
        entity.setAllowedPlayerEditor(java.util.UUID.randomUUID());
        ticks(1);
        // One tick runs the sign's ticker, which clears an editor UUID that matches no player in
        // the level.
        assertNull(entity.getPlayerWhoMayEdit());
    }

    @Test void creativeTabsHoldTheWakewoodItems() {
        // Thirteen entries land in the building-blocks tab.
        assertEquals(13, host.tabs.get(CreativeModeTabs.BUILDING_BLOCKS).size());
        assertTrue(host.tabs.get(CreativeModeTabs.NATURAL_BLOCKS).stream().anyMatch(s -> s.is(WakewoodItems.SAPLING.get())));
        assertTrue(host.tabs.get(CreativeModeTabs.FOOD_AND_DRINKS).stream().anyMatch(s -> s.is(WakewoodItems.POMEGRANATE_JUICE.get())));
    }
}
