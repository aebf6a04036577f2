/*
 * Declares the wakewood blocks as deferred holders in one register, most built on the shared
 * wood() base, which single entries extend or replace. The block set type and the wood type are
 * made when the class loads, before any supplier passes them to doors, buttons, plates, gates or
 * signs. Some suppliers read other holders: STAIRS reads PLANKS, and WOOD takes STRIPPED_WOOD.
 * Those targets are declared above the suppliers that use them.
 */
package com.calveno.wakewood;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class WakewoodBlocks {

    private WakewoodBlocks() {}

    /** Block set used by the door, trapdoor, button and pressure plate. */
    public static final BlockSetType SET_TYPE = BlockSetType.register(new BlockSetType("calveno:wakewood"));

    /** Wood type used by the signs and the fence gate. */
    public static final WoodType WOOD_TYPE = WoodType.register(new WoodType("calveno:wakewood", SET_TYPE));

    /**
     * Each call below only records an id and a supplier, so the static fields hold holders; a
     * block exists only once the register has fired on the bus.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("calveno");

    // ----- the tree -----
    public static final DeferredBlock<WakewoodLogBlock> LOG =
            BLOCKS.register("wakewood_log", () -> new WakewoodLogBlock(wood()));
    /**
     * The stripped log and the stripped wood are plain pillar blocks: they carry an axis but add
     * no behaviour of their own.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_LOG =
            BLOCKS.register("stripped_wakewood_log", () -> new RotatedPillarBlock(wood()));
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_WOOD =
            BLOCKS.register("stripped_wakewood_wood", () -> new RotatedPillarBlock(wood()));
    /**
     * WOOD gets the STRIPPED_WOOD holder itself rather than its block, so the reference stays lazy
     * until it is read.
     */
    public static final DeferredBlock<WakewoodPillarBlock> WOOD =
            BLOCKS.register("wakewood_wood", () -> new WakewoodPillarBlock(wood(), STRIPPED_WOOD));

    // ----- the family -----
    public static final DeferredBlock<Block> PLANKS =
            BLOCKS.register("wakewood_planks", () -> new Block(wood().strength(2f, 3f)));
    /**
     * The stairs take their look from the planks' default state, read inside the supplier, so
     * PLANKS must already be built when this supplier runs.
     */
    public static final DeferredBlock<StairBlock> STAIRS =
            BLOCKS.register("wakewood_stairs", () -> new StairBlock(PLANKS.get().defaultBlockState(), wood().strength(2f, 3f)));
    /**
     * strength(2f, 3f) overrides wood()'s strength(2f): hardness stays 2 while blast resistance
     * rises from 2 to 3. The same holds for the fence, the gate and the planks.
     */
    public static final DeferredBlock<SlabBlock> SLAB =
            BLOCKS.register("wakewood_slab", () -> new SlabBlock(wood().strength(2f, 3f)));
    public static final DeferredBlock<FenceBlock> FENCE =
            BLOCKS.register("wakewood_fence", () -> new FenceBlock(wood().strength(2f, 3f)));
    /**
     * forceSolidOn makes the gate count as solid whatever its shape.
     */
    public static final DeferredBlock<FenceGateBlock> FENCE_GATE =
            BLOCKS.register("wakewood_fence_gate", () -> new FenceGateBlock(WOOD_TYPE, wood().strength(2f, 3f).forceSolidOn()));
    /**
     * strength(3f) sets hardness and blast resistance both to 3. DESTROY makes a piston break the
     * door instead of moving it, and noOcclusion lets neighbouring faces render through it.
     */
    public static final DeferredBlock<DoorBlock> DOOR =
            BLOCKS.register("wakewood_door", () -> new DoorBlock(SET_TYPE, wood().strength(3f).noOcclusion().pushReaction(PushReaction.DESTROY)));
    /**
     * The spawn predicate is always false, so no mob can spawn on the trapdoor.
     */
    public static final DeferredBlock<TrapDoorBlock> TRAPDOOR =
            BLOCKS.register("wakewood_trapdoor", () -> new TrapDoorBlock(SET_TYPE, wood().strength(3f).noOcclusion().isValidSpawn((s, l, p, e) -> false)));
    /**
     * The 30 is how many ticks the button stays pressed, 1.5 seconds at 20 ticks per second. It is
     * built from fresh properties, not wood(), so it has no purple map colour and no bass
     * instrument.
     */
    public static final DeferredBlock<ButtonBlock> BUTTON =
            BLOCKS.register("wakewood_button", () -> new ButtonBlock(SET_TYPE, 30,
                    BlockBehaviour.Properties.of().noCollission().strength(0.5f).pushReaction(PushReaction.DESTROY).sound(SoundType.CHERRY_WOOD)));
    /**
     * The chained strength(0.5f) replaces wood()'s value of 2, so both hardness and blast
     * resistance end at 0.5.
     */
    public static final DeferredBlock<PressurePlateBlock> PRESSURE_PLATE =
            BLOCKS.register("wakewood_pressure_plate", () -> new PressurePlateBlock(SET_TYPE,
                    wood().forceSolidOn().noCollission().strength(0.5f).pushReaction(PushReaction.DESTROY)));

    // ----- the signs -----
    public static final DeferredBlock<WakewoodSigns.Standing> SIGN =
            BLOCKS.register("wakewood_sign", () -> new WakewoodSigns.Standing(WOOD_TYPE, wood().forceSolidOn().noCollission().strength(1f)));
    /**
     * The standing and wall signs share the SIGN block entity type. Every sign variant uses
     * strength 1 and has no collision.
     */
    public static final DeferredBlock<WakewoodSigns.Wall> WALL_SIGN =
            BLOCKS.register("wakewood_wall_sign", () -> new WakewoodSigns.Wall(WOOD_TYPE, wood().forceSolidOn().noCollission().strength(1f)));
    /**
     * The hanging and wall hanging signs share the HANGING_SIGN block entity type.
     */
    public static final DeferredBlock<WakewoodSigns.Hanging> HANGING_SIGN =
            BLOCKS.register("wakewood_hanging_sign", () -> new WakewoodSigns.Hanging(WOOD_TYPE, wood().forceSolidOn().noCollission().strength(1f)));
    public static final DeferredBlock<WakewoodSigns.WallHanging> WALL_HANGING_SIGN =
            BLOCKS.register("wakewood_wall_hanging_sign", () -> new WakewoodSigns.WallHanging(WOOD_TYPE, wood().forceSolidOn().noCollission().strength(1f)));

    // ----- the grove -----
    public static final DeferredBlock<WakewoodLeavesBlock> LEAVES = BLOCKS.register("wakewood_leaves", () -> new WakewoodLeavesBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_CYAN)
                    .strength(0.2f)
                    .sound(SoundType.AZALEA_LEAVES)
                    .noOcclusion()
                    .isValidSpawn((s, l, p, e) -> false)
                    .isSuffocating((s, l, p) -> false)
                    .isViewBlocking((s, l, p) -> false)
                    .pushReaction(PushReaction.DESTROY)));

    /** Non-solid strands, broken instantly. */
    public static final DeferredBlock<WakewoodStrandBlock> STRANDS = BLOCKS.register("wakewood_strands",
            () -> new WakewoodStrandBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_CYAN)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.AZALEA_LEAVES)
                            .noOcclusion()
                            .pushReaction(PushReaction.DESTROY)));

    /**
     * The sapling gives a constant light level of 7 in every state. It has no collision and breaks
     * instantly.
     */
    public static final DeferredBlock<WakewoodSaplingBlock> SAPLING =
            BLOCKS.register("wakewood_sapling", () -> new WakewoodSaplingBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_CYAN)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.AZALEA)
                            .lightLevel(s -> 7)
                            .pushReaction(PushReaction.DESTROY)));

    /** The fruited bough: brighter when ripe, and without a loot table. */
    public static final DeferredBlock<LanternboughBlock> LANTERNBOUGH =
            BLOCKS.register("lanternbough", () -> new LanternboughBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_PINK)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.AZALEA_LEAVES)
                            .noOcclusion()
                            .noLootTable()
                            .lightLevel(s -> s.getValue(LanternboughBlock.RIPE) ? 10 : 3)
                            .pushReaction(PushReaction.DESTROY)));

    /**
     * Returns a new Properties on every call, so the changes chained in one supplier stay out of
     * the others. The base values are a purple map colour, the bass instrument, cherry wood
     * sounds, and hardness and blast resistance both 2.
     */
    private static BlockBehaviour.Properties wood() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).instrument(NoteBlockInstrument.BASS).strength(2f).sound(SoundType.CHERRY_WOOD);
    }
}
