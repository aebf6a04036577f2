// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    boolean is(ResourceKey<T> key);

    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        @Override public T value() { return value; }
        @Override public boolean is(TagKey<T> tag) { return tag.contains(key.location()); }
        @Override public boolean is(ResourceKey<T> other) { return key == other; }
        @Override public String toString() { return "Reference{" + key + "}"; }
    }
}
