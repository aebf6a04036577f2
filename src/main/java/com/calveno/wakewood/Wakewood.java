/*
 * Wires the wakewood content into the mod event bus and into the vanilla creative menu. register
 * hands six deferred registers to the bus, so their entries are created when the game fills its
 * registries. onCreativeTabs is found through the class annotation on the mod bus and runs as each
 * tab's contents are built. It adds items only to the five tabs it checks, reading item holders
 * that exist only once register has run.
 */
package com.calveno.wakewood;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Registers the wakewood blocks, items, block entities, entities, data components and particles, and adds the
 * items to the vanilla creative tabs.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, modid = "calveno")
public final class Wakewood {

    private Wakewood() {}

    /**
     * Takes the mod event bus and must run before registries fill, because a holder from a
     * register that is never attached here is never bound.
     */
    public static void register(IEventBus modEventBus) {
        WakewoodBlocks.BLOCKS.register(modEventBus);
        WakewoodItems.ITEMS.register(modEventBus);
        WakewoodBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        WakewoodEntities.ENTITIES.register(modEventBus);
        WakewoodComponents.COMPONENTS.register(modEventBus);
        WakewoodParticles.PARTICLES.register(modEventBus);
    }

    /**
     * Building blocks get the timber family; natural blocks get the tree and the grove; functional blocks get the
     * signs; tools get the boats; food and drinks get the pomegranate and its juice.
     */
    @SubscribeEvent
    public static void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by identity and the branches exclude each other, so an item shown
        // in two tabs has to be accepted in each branch.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            // Within a tab, items appear in the order they are accepted, so this order is the menu
            // order.
            event.accept(WakewoodItems.LOG.get());
            event.accept(WakewoodItems.WOOD.get());
            event.accept(WakewoodItems.STRIPPED_LOG.get());
            event.accept(WakewoodItems.STRIPPED_WOOD.get());
            event.accept(WakewoodItems.PLANKS.get());
            event.accept(WakewoodItems.STAIRS.get());
            event.accept(WakewoodItems.SLAB.get());
            event.accept(WakewoodItems.FENCE.get());
            event.accept(WakewoodItems.FENCE_GATE.get());
            event.accept(WakewoodItems.DOOR.get());
            event.accept(WakewoodItems.TRAPDOOR.get());
            event.accept(WakewoodItems.PRESSURE_PLATE.get());
            event.accept(WakewoodItems.BUTTON.get());
        } else if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            // LOG is listed again here, so it appears under both building and natural blocks.
            event.accept(WakewoodItems.LOG.get());
            event.accept(WakewoodItems.LEAVES.get());
            event.accept(WakewoodItems.STRANDS.get());
            event.accept(WakewoodItems.SAPLING.get());
        } else if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(WakewoodItems.SIGN.get());
            event.accept(WakewoodItems.HANGING_SIGN.get());
        } else if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(WakewoodItems.BOAT.get());
            event.accept(WakewoodItems.CHEST_BOAT.get());
        } else if (event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            event.accept(WakewoodItems.POMEGRANATE.get());
            event.accept(WakewoodItems.POMEGRANATE_JUICE.get());
        }
    }
}
