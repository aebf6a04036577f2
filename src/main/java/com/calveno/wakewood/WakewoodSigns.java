/*
 * Connects four sign block variants to two block entity classes: standing and wall signs create
 * SignEntity, while ceiling and wall hanging signs create HangingSignEntity. Each entity reports
 * its type from WakewoodBlockEntities, and each block asks createTickerHelper for a ticker that
 * only comes back when the requested type is its own registered type. The ticker body for all four
 * blocks is vanilla's static sign tick, so sign behaviour stays vanilla's and only the registered
 * types differ.
 */
package com.calveno.wakewood;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Wakewood's sign and hanging-sign blocks and block entities. The block
 * entities are thin subclasses that report the wakewood block entity types
 * from {@code getType()}; the blocks create them and tick them with vanilla's
 * sign ticker.
 */
public final class WakewoodSigns {

	private WakewoodSigns() {
	}

	/**
	 * The superclass constructor is given no type here, so the getType override below is what
	 * makes the type read through getType the wakewood one rather than vanilla's.
	 */
	public static class SignEntity extends SignBlockEntity {
		public SignEntity(BlockPos pos, BlockState state) {
			super(pos, state);
		}

		/**
		 * The ticker match in the blocks below compares against WakewoodBlockEntities.SIGN, so
		 * this must return that same type for standing and wall signs to be ticked.
		 */
		@Override
		public BlockEntityType<?> getType() {
			return WakewoodBlockEntities.SIGN.get();
		}
	}

	/**
	 * Kept separate from SignEntity because hanging signs are registered under their own block
	 * entity type and are drawn by a different renderer.
	 */
	public static class HangingSignEntity extends HangingSignBlockEntity {
		public HangingSignEntity(BlockPos pos, BlockState state) {
			super(pos, state);
		}

		@Override
		public BlockEntityType<?> getType() {
			return WakewoodBlockEntities.HANGING_SIGN.get();
		}
	}

	public static class Standing extends StandingSignBlock {
		public Standing(WoodType type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new SignEntity(pos, state);
		}

		@Override
		@Nullable
		public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
				BlockEntityType<T> type) {
			// createTickerHelper returns null for any type other than the wakewood sign type; for
			// that type the entities are SignEntity, so the cast to SignBlockEntity holds.
			return createTickerHelper(type, WakewoodBlockEntities.SIGN.get(),
					(tickLevel, tickPos, tickState, blockEntity) ->
							SignBlockEntity.tick(tickLevel, tickPos, tickState, (SignBlockEntity) blockEntity));
		}
	}

	/**
	 * Same entity and ticker as Standing; only the vanilla placement and shape differ.
	 */
	public static class Wall extends WallSignBlock {
		public Wall(WoodType type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new SignEntity(pos, state);
		}

		@Override
		@Nullable
		public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
				BlockEntityType<T> type) {
			// Matches on the same SIGN type as Standing, so both blocks share one registered block
			// entity type.
			return createTickerHelper(type, WakewoodBlockEntities.SIGN.get(),
					(tickLevel, tickPos, tickState, blockEntity) ->
							SignBlockEntity.tick(tickLevel, tickPos, tickState, (SignBlockEntity) blockEntity));
		}
	}

	public static class Hanging extends CeilingHangingSignBlock {
		public Hanging(WoodType type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new HangingSignEntity(pos, state);
		}

		@Override
		@Nullable
		public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
				BlockEntityType<T> type) {
			// HangingSignBlockEntity extends SignBlockEntity, so the same static sign tick and
			// cast are reused, but the match is against HANGING_SIGN.
			return createTickerHelper(type, WakewoodBlockEntities.HANGING_SIGN.get(),
					(tickLevel, tickPos, tickState, blockEntity) ->
							SignBlockEntity.tick(tickLevel, tickPos, tickState, (SignBlockEntity) blockEntity));
		}
	}

	public static class WallHanging extends WallHangingSignBlock {
		public WallHanging(WoodType type, BlockBehaviour.Properties properties) {
			super(type, properties);
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new HangingSignEntity(pos, state);
		}

		@Override
		@Nullable
		public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
				BlockEntityType<T> type) {
			// Shares the HANGING_SIGN type and ticker with Hanging.
			return createTickerHelper(type, WakewoodBlockEntities.HANGING_SIGN.get(),
					(tickLevel, tickPos, tickState, blockEntity) ->
							SignBlockEntity.tick(tickLevel, tickPos, tickState, (SignBlockEntity) blockEntity));
		}
	}
}
