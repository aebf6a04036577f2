// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item LEAD = register("lead");
    /**
     * The boats, axe, sword and lead are plain items here, not Minecraft's boat, tiered and lead
     * item classes.
     */
    public static final Item OAK_BOAT = register("oak_boat", new Item(new Item.Properties().stacksTo(1)));
    public static final Item OAK_CHEST_BOAT = register("oak_chest_boat", new Item(new Item.Properties().stacksTo(1)));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().stacksTo(1)));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().stacksTo(1)));
    public static final Item FERN = register("fern");
    public static final Item MOSS_CARPET = register("moss_carpet");
    public static final Item WHEAT_SEEDS = register("wheat_seeds");
    public static final Item BEETROOT_SEEDS = register("beetroot_seeds");
    public static final Item PUMPKIN_SEEDS = register("pumpkin_seeds");
    public static final Item MELON_SEEDS = register("melon_seeds");
    public static final Item STRING = register("string");
    public static final Item VINE = register("vine");
    public static final Item DANDELION = register("dandelion");
    public static final Item CORNFLOWER = register("cornflower");
    public static final Item AZURE_BLUET = register("azure_bluet");
    public static final Item OXEYE_DAISY = register("oxeye_daisy");
    public static final Item PINK_PETALS = register("pink_petals");
    public static final Item LILY_OF_THE_VALLEY = register("lily_of_the_valley");
    public static final Item AMETHYST_SHARD = register("amethyst_shard");
    public static final Item GLOW_LICHEN = register("glow_lichen");
    public static final Item COBWEB = register("cobweb");
    public static final Item DEAD_BUSH = register("dead_bush");

    private Items() {}

    /**
     * Gives a plain Item with no block, whereas Minecraft registers seeds, flowers, carpets and
     * the like as block items.
     */
    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
