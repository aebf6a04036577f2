// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    public static final int UPDATE_ALL_IMMEDIATE = 11;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create(BlockState::new);
        registerDefaultState(stateDefinition.any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }

    public final BlockState defaultBlockState() { return defaultBlockState; }

    @Nullable public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    @Nullable public Holder.Reference<Block> builtInRegistryHolder() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return id == null ? null : new Holder.Reference<>(ResourceKey.create(Registries.BLOCK, id), this);
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }

    @Override public Item asItem() { return Item.byBlock(this); }

    /**
     * Returns the state without Minecraft's break particles, game event or piglin anger.
     */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }

    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        // Skips Minecraft's mined-block statistic and food exhaustion.
        dropResources(state, level, pos, blockEntity, player, tool);
    }

    /** NeoForge's hook for axes, hoes and shovels: the state a tool turns this one into, or null. */
    @Nullable public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility ability, boolean simulate) {
        // Always null here, whereas NeoForge's default resolves stripping, scraping, tilling and
        // flattening from vanilla tables.
        return null;
    }

    /** Drops the block's item, carrying its block entity's components, unless it has no loot table. */
    public static void dropResources(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity,
                                     @Nullable Entity breaker, ItemStack tool) {
        // Drops one of the block's own item instead of rolling its loot table, so the tool and
        // breaker change nothing.
        Item item = state.getBlock().asItem();
        if (level.isClientSide || !state.getBlock().hasLootTable() || item == net.minecraft.world.item.Items.AIR) return;
        ItemStack drop = new ItemStack(item);
        if (blockEntity != null) drop.applyComponents(blockEntity.collectComponents());
        popResource(level, pos, drop);
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Spawns at a fixed spot, without Minecraft's random offset and without its empty-stack,
        // client-side and doTileDrops checks.
        ItemEntity entity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.25, pos.getZ() + 0.5, stack);
        entity.setDefaultPickUpDelay();
        level.addFreshEntity(entity);
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
