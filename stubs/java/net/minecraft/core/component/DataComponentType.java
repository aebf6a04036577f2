// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static final class Builder<T> {
        /**
         * Ignores the codec, unlike Minecraft, which keeps it.
         */
        public Builder<T> persistent(Codec<T> codec) { return this; }

        public Builder<T> networkSynchronized(StreamCodec<? super ByteBuf, T> streamCodec) { return this; }

        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
