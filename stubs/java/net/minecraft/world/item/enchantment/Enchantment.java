// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.*;

public record Enchantment(DataComponentMap effects) {
}
