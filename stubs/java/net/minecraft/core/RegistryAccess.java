// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;

public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess BUILTIN = new RegistryAccess();

    @SuppressWarnings("unchecked")
    public <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
        // Unlike Minecraft, only enchantment keys resolve.
        if (key.registry().equals(Registries.ENCHANTMENT.location())) {
            return (Holder.Reference<T>) Enchantments.holder(key);
        }
        throw new IllegalStateException("Missing key in registry: " + key);
    }
}
