// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");

    private static final Map<ResourceKey<Enchantment>, Holder.Reference<Enchantment>> VALUES = Map.of(
            VANISHING_CURSE, new Holder.Reference<>(VANISHING_CURSE, new Enchantment(DataComponentMap.builder()
                    .set(EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP, Unit.INSTANCE).build())));

    private Enchantments() {}

    /**
     * Minecraft's Enchantments holds only keys resolved through registry lookups; here one fixed
     * holder exists and other keys throw.
     */
    public static Holder.Reference<Enchantment> holder(ResourceKey<?> key) {
        Holder.Reference<Enchantment> holder = VALUES.get(key);
        if (holder == null) throw new IllegalStateException("Missing key in registry: " + key);
        return holder;
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
