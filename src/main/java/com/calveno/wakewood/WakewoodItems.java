/*
 * Declares the wakewood items in one DeferredRegister under the calveno namespace: a block item
 * for each wakewood block, sign items that each pair a standing block with its wall block, two
 * boat items that differ only by their chest flag, and two foods. Block holders such as
 * WakewoodBlocks.SIGN are read only inside the item factories, when the items are created, not
 * when this class loads. BoatItem picks the entity to spawn from its flag, and Drink only swaps
 * the use animation for food properties set at registration.
 */
package com.calveno.wakewood;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The wakewood items: block items named like their blocks, the signs, the boats and the fruit.
 * The lanternbough and the wall signs have no item of their own.
 */
public final class WakewoodItems {

    private WakewoodItems() {}

    /**
     * Every item below gets an id in the calveno namespace, for example calveno:wakewood_log.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("calveno");

    /**
     * Each simple block item takes its id from the first argument and places the block held by the
     * second, with default item properties.
     */
    public static final DeferredItem<BlockItem> LOG = ITEMS.registerSimpleBlockItem("wakewood_log", WakewoodBlocks.LOG);
    public static final DeferredItem<BlockItem> WOOD = ITEMS.registerSimpleBlockItem("wakewood_wood", WakewoodBlocks.WOOD);
    public static final DeferredItem<BlockItem> STRIPPED_LOG =
            ITEMS.registerSimpleBlockItem("stripped_wakewood_log", WakewoodBlocks.STRIPPED_LOG);
    public static final DeferredItem<BlockItem> STRIPPED_WOOD =
            ITEMS.registerSimpleBlockItem("stripped_wakewood_wood", WakewoodBlocks.STRIPPED_WOOD);
    public static final DeferredItem<BlockItem> PLANKS = ITEMS.registerSimpleBlockItem("wakewood_planks", WakewoodBlocks.PLANKS);
    public static final DeferredItem<BlockItem> STAIRS = ITEMS.registerSimpleBlockItem("wakewood_stairs", WakewoodBlocks.STAIRS);
    public static final DeferredItem<BlockItem> SLAB = ITEMS.registerSimpleBlockItem("wakewood_slab", WakewoodBlocks.SLAB);
    public static final DeferredItem<BlockItem> FENCE = ITEMS.registerSimpleBlockItem("wakewood_fence", WakewoodBlocks.FENCE);
    public static final DeferredItem<BlockItem> FENCE_GATE =
            ITEMS.registerSimpleBlockItem("wakewood_fence_gate", WakewoodBlocks.FENCE_GATE);
    public static final DeferredItem<BlockItem> DOOR = ITEMS.registerSimpleBlockItem("wakewood_door", WakewoodBlocks.DOOR);
    public static final DeferredItem<BlockItem> TRAPDOOR = ITEMS.registerSimpleBlockItem("wakewood_trapdoor", WakewoodBlocks.TRAPDOOR);
    public static final DeferredItem<BlockItem> PRESSURE_PLATE =
            ITEMS.registerSimpleBlockItem("wakewood_pressure_plate", WakewoodBlocks.PRESSURE_PLATE);
    public static final DeferredItem<BlockItem> BUTTON = ITEMS.registerSimpleBlockItem("wakewood_button", WakewoodBlocks.BUTTON);
    public static final DeferredItem<BlockItem> LEAVES = ITEMS.registerSimpleBlockItem("wakewood_leaves", WakewoodBlocks.LEAVES);
    public static final DeferredItem<BlockItem> STRANDS = ITEMS.registerSimpleBlockItem("wakewood_strands", WakewoodBlocks.STRANDS);
    public static final DeferredItem<BlockItem> SAPLING = ITEMS.registerSimpleBlockItem("wakewood_sapling", WakewoodBlocks.SAPLING);

    /** One item for the standing and the wall sign; sixteen to a stack, as vanilla signs. */
    public static final DeferredItem<SignItem> SIGN = ITEMS.registerItem("wakewood_sign",
            properties -> new SignItem(properties, WakewoodBlocks.SIGN.get(), WakewoodBlocks.WALL_SIGN.get()),
            new Item.Properties().stacksTo(16));
    /**
     * HangingSignItem takes its properties last, while SignItem above takes them first; both still
     * pair the standing block with its wall block.
     */
    public static final DeferredItem<HangingSignItem> HANGING_SIGN = ITEMS.registerItem("wakewood_hanging_sign",
            properties -> new HangingSignItem(WakewoodBlocks.HANGING_SIGN.get(), WakewoodBlocks.WALL_HANGING_SIGN.get(), properties),
            new Item.Properties().stacksTo(16));

    /**
     * The false flag makes this the plain boat; boats stack to one.
     */
    public static final DeferredItem<BoatItem> BOAT = ITEMS.registerItem("wakewood_boat",
            properties -> new BoatItem(properties, false), new Item.Properties().stacksTo(1));
    public static final DeferredItem<BoatItem> CHEST_BOAT = ITEMS.registerItem("wakewood_chest_boat",
            properties -> new BoatItem(properties, true), new Item.Properties().stacksTo(1));

    /** Always edible, so a full player can still steal a way home. */
    public static final DeferredItem<PomegranateItem> POMEGRANATE = ITEMS.registerItem("pomegranate", PomegranateItem::new,
            new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3f).alwaysEdible().build()));
    /**
     * Unlike the pomegranate, the juice is not always edible, so it can only be drunk while the
     * player is hungry.
     */
    public static final DeferredItem<Drink> POMEGRANATE_JUICE = ITEMS.registerItem("pomegranate_juice", Drink::new,
            new Item.Properties().stacksTo(16).food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.4f).build()));

    /** Places a wakewood boat, or chest boat, on the block it is used on. */
    public static class BoatItem extends Item {
        /**
         * Fixed at construction: true spawns the chest boat entity, false the plain one.
         */
        private final boolean chest;

        public BoatItem(Properties properties, boolean chest) {
            super(properties);
            this.chest = chest;
        }

        @Override
        public InteractionResult useOn(UseOnContext context) {
            Level level = context.getLevel();
            // create may return null, and then nothing is placed and the use fails.
            Boat boat = chest ? WakewoodEntities.CHEST_BOAT.get().create(level) : WakewoodEntities.BOAT.get().create(level);
            if (boat == null) return InteractionResult.FAIL;
            Vec3 at = context.getClickLocation();
            // The boat sits at the exact clicked point, facing the player's yaw, with zero pitch.
            boat.moveTo(at.x, at.y, at.z, context.getRotation(), 0.0F);
            // A boat that would sit inside a block is not placed.
            if (!level.noCollision(boat.getBoundingBox())) return InteractionResult.FAIL;
            // Only the server spawns the boat and takes one from the held stack; the client just
            // reports success so the hand swings, and sidedSuccess gives SUCCESS there and CONSUME
            // on the server.
            if (!level.isClientSide) {
                level.addFreshEntity(boat);
                ItemStack stack = context.getItemInHand();
                stack.consume(1, context.getPlayer());
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
    }

    /** A plain drink: food that is drunk rather than eaten. */
    public static class Drink extends Item {
        public Drink(Properties properties) {
            super(properties);
        }

        @Override
        public UseAnim getUseAnimation(ItemStack stack) {
            // Only the animation changes; nutrition and saturation still come from the food
            // properties the item was registered with.
            return UseAnim.DRINK;
        }
    }
}
