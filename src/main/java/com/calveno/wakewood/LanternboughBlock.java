package com.calveno.wakewood;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The fruited bough. Unripe ones ripen on random ticks; a ripe one picked by hand gives a
 * pomegranate that remembers this tree, and goes back to unripe.
 */
public class LanternboughBlock extends Block {

    /**
     * Unripe by default, and only unripe boughs take random ticks.
     */
    public static final BooleanProperty RIPE = BooleanProperty.create("ripe");

    /** One random tick in this many ripens an unripe bough. */
    private static final int RIPEN_CHANCE = 5;

    public LanternboughBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(RIPE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(RIPE);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // A ripe bough stops ticking until it is picked and set back to unripe.
        return !state.getValue(RIPE);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // With a chance of 5, a bough ripens after five random ticks on average.
        if (random.nextInt(RIPEN_CHANCE) == 0) {
            // Clients are told of the change; neighbours get no update.
            level.setBlock(pos, state.setValue(RIPE, true), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // PASS lets an unripe bough fall through to other interactions.
        if (!state.getValue(RIPE)) return InteractionResult.PASS;
        // Only the server makes the fruit; the client just reports success for the hand swing.
        if (!level.isClientSide) {
            ItemStack fruit = new ItemStack(WakewoodItems.POMEGRANATE.get());
            // The only place STOLEN_FROM is set: the fruit remembers the tree it was taken from.
            fruit.set(WakewoodComponents.STOLEN_FROM.get(), GlobalPos.of(level.dimension(), pos));
            // If the inventory is full, the fruit drops at the bough instead of being lost.
            if (!player.getInventory().add(fruit)) Block.popResource(level, pos, fruit);
            level.setBlock(pos, state.setValue(RIPE, false), Block.UPDATE_CLIENTS);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
