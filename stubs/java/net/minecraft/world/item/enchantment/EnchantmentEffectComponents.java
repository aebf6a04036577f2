// Stand-in for Minecraft's EnchantmentEffectComponents.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.*;
import net.minecraft.util.*;

public final class EnchantmentEffectComponents {
    /**
     * Built without a codec or registration, unlike Minecraft's registered type.
     */
    public static final DataComponentType<Unit> PREVENT_EQUIPMENT_DROP = DataComponentType.<Unit>builder().build();

    private EnchantmentEffectComponents() {}
}
