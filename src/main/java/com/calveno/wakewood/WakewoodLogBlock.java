package com.calveno.wakewood;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

/**
 * Wakewood log — a rotated pillar that grows up like a tree or out like a
 * branch.
 *
 * - NATURAL: set on grown-in logs; placed logs don't have it. Breaking a
 * natural log (other than stripping it) triggers the felling collapse.
 *
 * - GROWING: true while the log still has a grow step pending; such logs
 * schedule growth ticks on placement and on random ticks.
 *
 * - VIGOR: a pattern number (0-15) used by WakewoodGrowth.
 *
 * - ROLE: a trunk or a branch; branches also carry their outward facing.
 *
 * Stripping with an axe swaps the block for the stripped log, keeping the axis.
 */
public class WakewoodLogBlock extends RotatedPillarBlock {
    /**
     * Serialized names are the blockstate values, so renaming one breaks saved blocks and model
     * files that use it.
     */
    public enum Role implements StringRepresentable {
        TRUNK("trunk"), BRANCH("branch");

        private final String name;

        Role(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    public static final BooleanProperty NATURAL = BooleanProperty.create("natural");
    public static final BooleanProperty GROWING = BooleanProperty.create("growing");
    /**
     * 0-15: where this log sits in the current growth pattern.
     */
    public static final IntegerProperty VIGOR = IntegerProperty.create("vigor", 0, 15);
    public static final EnumProperty<Role> ROLE = EnumProperty.create("role", Role.class);
    /** Outward facing for branch stages. */
    public static final DirectionProperty OUT = BlockStateProperties.HORIZONTAL_FACING;

    public WakewoodLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(AXIS, Direction.Axis.Y)
                .setValue(NATURAL, false)
                .setValue(GROWING, false)
                .setValue(VIGOR, 0)
                .setValue(ROLE, Role.TRUNK)
                .setValue(OUT, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // The base call adds AXIS; every property set in the default state must be registered
        // here, or building that state fails.
        builder.add(NATURAL, GROWING, VIGOR, ROLE, OUT);
    }

    /** A grown-in pillar block: natural, still mid-grow, at a pattern vigor. */
    public BlockState grown(Direction.Axis axis, Role role, int vigor) {
        // Vigor is clamped to the property's 0-15 range, because setValue rejects values outside
        // it; for example 20 becomes 15 and -3 becomes 0.
        return this.defaultBlockState()
                .setValue(AXIS, axis)
                .setValue(NATURAL, true)
                .setValue(GROWING, true)
                .setValue(VIGOR, Math.max(0, Math.min(15, vigor)))
                .setValue(ROLE, role);
    }

    /** A grown-in branch log attached on {@code out}. */
    public BlockState branch(Direction.Axis axis, Direction out, int vigor) {
        // OUT is meaningful only on branches; trunks keep the default NORTH.
        return grown(axis, Role.BRANCH, vigor).setValue(OUT, out);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // Growth ticks are scheduled only on the server and only for logs still growing; placed
        // logs have GROWING false by default and never schedule.
        if (!level.isClientSide && state.getValue(GROWING)) {
            WakewoodGrowth.schedule(level, pos, this, WakewoodGrowth.delay(level.getRandom()));
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The predicate re-checks GROWING on the current state, so a tick queued before the log
        // stopped growing does no step.
        WakewoodGrowth.scheduledStep(state, level, pos, random, s -> s.getValue(GROWING),
                () -> WakewoodGrowth.tickLog(state, level, pos, random));
    }

    /**
     * Random ticks are enabled only while GROWING is set, which limits the safety net in
     * randomTick to logs that still need it.
     */
    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return state.getValue(GROWING);
    }

    /**
     * Safety net: a random tick on a growing block schedules another grow
     * step, so a missed scheduled tick doesn't leave the block quiet for good.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.getValue(GROWING)) {
            WakewoodGrowth.schedule(level, pos, this, WakewoodGrowth.delay(random));
        }
    }

    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility ability, boolean simulate) {
        // Stripping keeps only the axis; NATURAL, GROWING, VIGOR, ROLE and OUT are dropped, so
        // stripping never sets off a collapse or further growth.
        if (ability == ItemAbilities.AXE_STRIP) {
            return WakewoodBlocks.STRIPPED_LOG.get().defaultBlockState()
                    .setValue(RotatedPillarBlock.AXIS, state.getValue(RotatedPillarBlock.AXIS));
        }
        return super.getToolModifiedState(state, context, ability, simulate);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Records who broke a natural log before the block is removed, so the collapse that
        // onRemove triggers afterwards can be tied to that player; placed logs are skipped.
        if (state.getValue(NATURAL) && level instanceof ServerLevel serverLevel) {
            WakewoodFelling.markFeller(serverLevel, pos, player);
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Computed before super.onRemove so the decision rests on the old and new states alone;
        // swapping to the same block (a state change) or to the stripped log does not count as
        // felling.
        boolean felled = state.getValue(NATURAL)
                && !newState.is(this)
                && !newState.is(WakewoodBlocks.STRIPPED_LOG.get());
        super.onRemove(state, level, pos, newState, movedByPiston);
        // Collapse runs only on the server and after the base removal has finished, so the felled
        // position is already gone when the collapse starts.
        if (felled && level instanceof ServerLevel serverLevel) {
            WakewoodFelling.collapse(serverLevel, pos);
        }
    }
}
