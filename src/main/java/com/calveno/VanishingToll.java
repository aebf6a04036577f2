package com.calveno;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Takes what Curse of Vanishing claims. Vanilla does this only on a death without keepInventory;
 * the forced keepInventory and the cancelled death keep it from happening, so the rescue does it.
 */
public final class VanishingToll {

    private VanishingToll() {}

    /**
     * Server side only, since it changes the inventory.
     */
    public static void collect(ServerPlayer player) {
        Inventory inventory = player.getInventory();
        // Every slot, armour and offhand included, as vanilla's own check does.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (EnchantmentHelper.has(inventory.getItem(i), EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
                // The stack is discarded rather than dropped, so the item is gone just as on a
                // vanishing death.
                inventory.removeItemNoUpdate(i);
            }
        }
    }
}
