// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));

    public final boolean isClientSide;
    public final List<Sound> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final LevelData levelData;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private ResourceKey<Biome> biome = Biomes.PLAINS;
    private long gameTime;

    public record Sound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    protected Level(ResourceKey<Level> dimension, LevelData levelData, boolean isClientSide) {
        this.dimension = dimension;
        this.levelData = levelData;
        this.isClientSide = isClientSide;
    }

    @Nullable public abstract MinecraftServer getServer();

    public ResourceKey<Level> dimension() { return dimension; }
    public LevelData getLevelData() { return levelData; }
    public RandomSource getRandom() { return random; }
    /**
     * These are fixed overworld limits in every dimension, while Minecraft reads them from the
     * dimension type.
     */
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public int getSeaLevel() { return 63; }
    public BlockPos getSharedSpawnPos() { return levelData.getSpawnPos(); }
    public float getSharedSpawnAngle() { return levelData.getSpawnAngle(); }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public DamageSources damageSources() { return new DamageSources(); }

    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }

    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    /** Sets the block, calling the old state's onRemove and the new one's onPlace, and creating or dropping block entities. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, so no neighbour or shape updates run, unlike Minecraft.
        if (isOutsideBuildHeight(pos)) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        if (old.hasBlockEntity() && old.getBlock() != state.getBlock()) removeBlockEntity(pos);
        if (state.hasBlockEntity() && getBlockState(pos) == state) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing != null) {
                existing.setBlockState(state);
            } else {
                BlockEntity created = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (created != null) {
                    created.setLevel(this);
                    blockEntities.put(pos, created);
                }
            }
        }
        if (!isClientSide) state.onPlace(this, pos, old, false);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // isMoving is ignored, whereas Minecraft adds the moved-by-piston flag when it is true.
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity breaker) {
        // Plays no break particles, sound or game event, unlike Minecraft's destroyBlock.
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos), breaker, ItemStack.EMPTY);
        return setBlock(pos, state.getFluidState().createLegacyBlock(), Block.UPDATE_ALL);
    }

    /**
     * Empty here, whereas a Minecraft server sends the change to watching clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos, block, gameTime + delay)); }

    /**
     * Treats a cell whose state blocks motion as a full cube and ignores entities and the world
     * border, while Minecraft tests collision shapes.
     */
    public boolean noCollision(AABB box) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
                    if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) return false;
        return true;
    }

    public boolean canSeeSky(BlockPos pos) {
        // Any stored block above counts, even a transparent one, while Minecraft compares sky
        // light with the maximum level.
        return blocks.keySet().stream().noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY());
    }

    /**
     * Every position gives the one biome set by setBiome.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return new Holder.Reference<>(biome, new Biome()); }

    public void setBiome(ResourceKey<Biome> biome) { this.biome = biome; }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (entity != except && entity.getBoundingBox().intersects(box)) found.add(entity);
        }
        return found;
    }

    @Nullable public Entity getEntity(int id) { return entities.get(id); }

    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }

    public boolean addFreshEntity(Entity entity) {
        // Always succeeds, whereas Minecraft's server can refuse an entity, for example one with a
        // duplicate UUID.
        entities.put(entity.getId(), entity);
        return true;
    }

    /** Called by an entity that is removed or leaves this level. */
    public void entityRemoved(Entity entity) { entities.remove(entity.getId()); }

    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(except, x, y, z, sound, source, volume, pitch));
    }

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    /** One game tick: due scheduled block ticks, random ticks, block-entity tickers, then the entities other than players. */
    protected void tickLevel() {
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduled.removeIf(t -> t.due() <= gameTime && due.add(t));
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) state.tick((ServerLevel) this, tick.pos(), random);
        }
        List<BlockPos> picked = new ArrayList<>();
        // Uses a fixed chance of 3 in 4096 for each block, not read from the randomTickSpeed rule.
        blocks.forEach((pos, state) -> { if (state.isRandomlyTicking() && random.nextInt(4096) < 3) picked.add(pos); });
        for (BlockPos pos : picked) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking()) state.randomTick((ServerLevel) this, pos, random);
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) tickBlockEntity(blockEntity);
        for (Entity entity : List.copyOf(entities.values())) {
            if (!(entity instanceof Player) && !entity.isRemoved()) entity.tick();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(BlockEntity blockEntity) {
        BlockState state = getBlockState(blockEntity.getBlockPos());
        if (!(state.getBlock() instanceof EntityBlock block)) return;
        BlockEntityTicker ticker = block.getTicker(this, state, (BlockEntityType) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }
}
