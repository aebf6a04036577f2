/*
 * Tests grow a wakewood sapling at a fixed base and check several things: the trunk's vigor steps
 * and the canopy and lanternboughs; axe stripping; felling that takes natural logs only; and a
 * fruit picked from a bough that sets a one-time respawn beside the tree's trunk. The grown helper
 * finds blocks by scanning a fixed box around base. grow must run before any check on a natural
 * tree, and hit builds the block click that each interaction uses.
 */
package com.calveno;

import static org.junit.jupiter.api.Assertions.*;

import com.calveno.wakewood.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class TreeTest extends ModTest {
    final BlockPos base = new BlockPos(4, 64, 4);

    /**
     * Scans x and z from -4 to 12 and y from 64 to 79, which is eight blocks to each side of base
     * and sixteen up. The scan order is x, then y, then z. A tree outside this box is not seen,
     * and get(0) later takes the lowest-x match.
     */
    List<BlockPos> grown(java.util.function.Predicate<BlockState> is) {
        List<BlockPos> found = new ArrayList<>();
        for (int x = -4; x <= 12; x++) for (int y = 64; y < 80; y++) for (int z = -4; z <= 12; z++)
            if (is.test(level.getBlockState(new BlockPos(x, y, z)))) found.add(new BlockPos(x, y, z));
        return found;
    }

    /**
     * Flag 3 updates neighbours and sends the change to clients. The sapling is gone once growth
     * starts, and the 600 further ticks pass before any check. After them, the first test expects
     * no log to still be marked GROWING.
     */
    void grow() {
        level.setBlock(base, WakewoodBlocks.SAPLING.get().defaultBlockState(), 3);
        ticksUntil(() -> !level.getBlockState(base).is(WakewoodBlocks.SAPLING.get()));
        ticks(600);
    }

    /**
     * Clicks the top face at the block's centre, with the hit not inside the block.
     */
    BlockHitResult hit(BlockPos pos) { return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false); }

    @Test void aSaplingGrowsIntoANaturalTree() {
        grow();
        int vigor = level.getBlockState(base).getValue(WakewoodLogBlock.VIGOR), height = 0;
        // Walks up while the block is a log, so height counts the contiguous trunk; a base vigor
        // of 6 needs 5, 4 and 3 above it.
        for (BlockPos p = base; level.getBlockState(p).is(WakewoodBlocks.LOG.get()); p = p.above(), height++)
            assertEquals(vigor - height, level.getBlockState(p).getValue(WakewoodLogBlock.VIGOR));
        assertTrue(height >= 4);
        assertTrue(grown(s -> s.is(WakewoodBlocks.LOG.get())).stream().noneMatch(p -> level.getBlockState(p).getValue(WakewoodLogBlock.GROWING)));
        // With height 5, top is 64 + 5 - 1 = 68, so leaves must reach y 69 or above.
        int top = base.getY() + height - 1;
        assertTrue(grown(s -> s.is(WakewoodBlocks.LEAVES.get())).stream().anyMatch(p -> p.getY() > top));
        assertFalse(grown(s -> s.is(WakewoodBlocks.LANTERNBOUGH.get())).isEmpty());
    }

    @Test void strippingKeepsTheTreeAndFellingTakesItAll() {
        grow();
        // Strips the second trunk log; it must keep its Y axis, and the log above must stay
        // natural.
        Items.IRON_AXE.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(base.above())));
        assertTrue(level.getBlockState(base.above()).is(WakewoodBlocks.STRIPPED_LOG.get()));
        assertEquals(Direction.Axis.Y, level.getBlockState(base.above()).getValue(WakewoodLogBlock.AXIS));
        assertTrue(level.getBlockState(base.above(2)).is(WakewoodBlocks.LOG.get()));
        player.gameMode.destroyBlock(base.above(2));
        // After the third log is broken, no natural log or canopy block may remain at y 66 or
        // higher; the stripped log below is not required to go.
        assertTrue(grown(s -> WakewoodFelling.isNaturalLog(s) || WakewoodFelling.isCanopy(s)).stream().allMatch(p -> p.getY() < base.getY() + 2));
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().is(WakewoodItems.LEAVES.get())));
        // Logs placed from the default state sit at a corner of the scan box; breaking the lower
        // one must leave the upper one, so felling spares them.
        BlockPos placed = new BlockPos(-3, 64, -3);
        level.setBlock(placed, WakewoodBlocks.LOG.get().defaultBlockState(), 3);
        level.setBlock(placed.above(), WakewoodBlocks.LOG.get().defaultBlockState(), 3);
        player.gameMode.destroyBlock(placed);
        assertTrue(level.getBlockState(placed.above()).is(WakewoodBlocks.LOG.get()));
    }

    @Test void stolenFruitLeadsTheNextRescueToTheTree() {
        grow();
        BlockPos bough = grown(s -> s.is(WakewoodBlocks.LANTERNBOUGH.get())).get(0);
        ticksUntil(() -> level.getBlockState(bough).getValue(LanternboughBlock.RIPE));
        // Two picks with an empty hand yield one fruit, since the first pick leaves the bough
        // unripe.
        for (int pick = 0; pick < 2; pick++) player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, hit(bough));
        ItemStack fruit = player.getInventory().getItem(0);
        assertEquals(1, fruit.getCount());
        assertEquals(GlobalPos.of(Level.OVERWORLD, bough), fruit.get(WakewoodComponents.STOLEN_FROM.get()));
        assertFalse(level.getBlockState(bough).getValue(LanternboughBlock.RIPE));
        player.gameMode.useItem(player, level, fruit, InteractionHand.MAIN_HAND);
        // The 32 ticks let the fruit's use finish before the hearth attachment is checked.
        ticks(32);
        assertTrue(player.hasData(ModAttachments.TEMP_HEARTH.get()));
        die(player, DamageTypes.FALL);
        assertTrue(player.position().distanceToSqr(Vec3.atBottomCenterOf(base)) <= 9, player.position().toString());
        // Yaw that faces the trunk: for a player at (4.5, 64, 7.5), atan2(-3, 0) is -90 degrees,
        // which gives -180 and faces north. Comparing the cosine accepts any equal angle modulo
        // 360.
        double toTrunk = Math.toDegrees(Math.atan2(base.getZ() + 0.5 - player.getZ(), base.getX() + 0.5 - player.getX())) - 90;
        assertEquals(1, Math.cos(Math.toRadians(player.getYRot() - toTrunk)), 1e-4);
        ticks(120);
        List<String> chat = chat(player);
        String forest = Component.translatable("calveno.forest.stolen_fruit_wake").getString();
        // A translatable text whose key has no translation prints the key itself, so this checks
        // that the message was resolved.
        assertFalse(forest.startsWith("calveno."));
        assertEquals(forest, chat.get(chat.size() - 1));
        // A second death lands at (0.5, 64, 0.5) rather than by the tree, so the fruit's hearth
        // serves one respawn only.
        die(player, DamageTypes.FALL);
        assertEquals(new Vec3(0.5, 64, 0.5), player.position());
    }

    @Test void aBoughByABranchWakesThePlayerBesideTheTrunkBase() {
        var log = WakewoodBlocks.LOG.get();
        // Builds a five-log trunk and a three-log eastward branch at y 66 directly, without
        // growing a sapling.
        for (int y = 0; y < 5; y++) level.setBlock(base.above(y), log.grown(Direction.Axis.Y, WakewoodLogBlock.Role.TRUNK, 0), 3);
        for (int x = 5; x < 8; x++) level.setBlock(new BlockPos(x, 66, 4), log.branch(Direction.Axis.X, Direction.EAST, 0), 3);
        // The hearth is set to the cell just past the branch tip at x 7 and one below it. The
        // respawn must still land at y 64, within three blocks of the trunk base.
        player.setData(ModAttachments.TEMP_HEARTH.get(), GlobalPos.of(Level.OVERWORLD, new BlockPos(8, 65, 4)));
        die(player, DamageTypes.FALL);
        assertEquals(64, player.getY());
        assertTrue(player.position().distanceToSqr(Vec3.atBottomCenterOf(base)) <= 9, player.position().toString());
    }
}
