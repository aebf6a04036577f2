// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /**
     * Runs tick here, while Minecraft's default random tick does nothing.
     */
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        tick(state, level, pos, random);
    }

    protected boolean isRandomlyTicking(BlockState state) { return properties.randomTicks; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    public boolean hasLootTable() { return !properties.noLootTable; }

    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean replaceable;
        boolean isAir;
        boolean noLootTable;
        boolean randomTicks;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties of() { return new Properties(); }

        /**
         * These setters through isViewBlocking ignore their arguments here, while Minecraft stores
         * map colour, instrument, hardness, resistance, sound, push reaction and the state
         * predicates.
         */
        public Properties mapColor(MapColor color) { return this; }
        public Properties instrument(NoteBlockInstrument instrument) { return this; }
        public Properties strength(float destroyTime, float explosionResistance) { return this; }
        public Properties strength(float strength) { return this; }
        public Properties instabreak() { return this; }
        public Properties sound(SoundType sound) { return this; }
        public Properties pushReaction(PushReaction reaction) { return this; }
        public Properties forceSolidOn() { return this; }
        public Properties isValidSpawn(StateArgumentPredicate<net.minecraft.world.entity.EntityType<?>> predicate) { return this; }
        public Properties isSuffocating(StatePredicate predicate) { return this; }
        public Properties isViewBlocking(StatePredicate predicate) { return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        /**
         * Also removes collision and loot and makes the block replaceable, while Minecraft's air()
         * only sets isAir.
         */
        public Properties air() { isAir = true; return noCollission().replaceable().noLootTable(); }
        public Properties noLootTable() { noLootTable = true; return this; }
        public Properties randomTicks() { randomTicks = true; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> emission) { lightEmission = emission; return this; }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A value);
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values,
                                 StateDefinition<Block, BlockState> definition) {
            super(owner, values, definition);
        }

        protected abstract BlockState asState();

        public Block getBlock() { return owner; }
        public boolean is(Block block) { return owner == block; }
        public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder() != null && owner.builtInRegistryHolder().is(tag); }
        public boolean isAir() { return owner.properties.isAir; }
        public boolean canBeReplaced() { return owner.properties.replaceable; }
        public boolean blocksMotion() { return owner.properties.hasCollision; }
        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
        public FluidState getFluidState() { return owner.getFluidState(asState()); }

        /** A full, solid top: blocks with collision that occlude, as vanilla's full cubes do. */
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
            return owner.properties.hasCollision && owner.properties.canOcclude;
        }

        public boolean isRandomlyTicking() { return owner.isRandomlyTicking(asState()); }
        public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { owner.onPlace(asState(), level, pos, old, moved); }
        public void onRemove(Level level, BlockPos pos, BlockState next, boolean moved) { owner.onRemove(asState(), level, pos, next, moved); }
        public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(asState(), level, pos, random); }
        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(asState(), level, pos, random); }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return owner.useWithoutItem(asState(), level, hit.getBlockPos(), player, hit);
        }

        @Nullable
        public BlockState getToolModifiedState(UseOnContext context, ItemAbility ability, boolean simulate) {
            return owner.getToolModifiedState(asState(), context, ability, simulate);
        }
    }
}
