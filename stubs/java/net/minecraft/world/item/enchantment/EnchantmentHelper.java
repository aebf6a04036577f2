// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /** Whether any enchantment on the stack has this effect component. */
    public static boolean has(ItemStack stack, DataComponentType<?> effect) {
        for (Holder<Enchantment> enchantment : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).keySet()) {
            if (enchantment.value().effects().has(effect)) return true;
        }
        return false;
    }

    static void enchant(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        // Overwrites any existing level, unlike Minecraft's upgrade, which keeps the higher level.
        stack.set(DataComponents.ENCHANTMENTS, stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).with(enchantment, level));
    }

    /** Entry for ItemStack.enchant, which lives in another package. */
    public static void addEnchantment(ItemStack stack, Holder<Enchantment> enchantment, int level) {
        enchant(stack, enchantment, level);
    }
}
