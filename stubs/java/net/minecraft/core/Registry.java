// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import javax.annotation.*;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable T get(@Nullable ResourceLocation id);

    @Nullable ResourceLocation getKey(T value);

    Set<ResourceLocation> keySet();

    Holder.Reference<T> register(ResourceLocation id, T value);

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }
}
