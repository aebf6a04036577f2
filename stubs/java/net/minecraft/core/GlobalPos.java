// Stand-in for Minecraft's GlobalPos.
package net.minecraft.core;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
    /**
     * An empty codec in this stub; Minecraft's GlobalPos codec encodes the dimension and position.
     */
    public static final Codec<GlobalPos> CODEC = new Codec<>() {};
    public static final StreamCodec<ByteBuf, GlobalPos> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, g -> g.dimension().location().toString(),
            BlockPos.STREAM_CODEC, GlobalPos::pos,
            (dim, pos) -> of(dimension(dim), pos));

    private static ResourceKey<Level> dimension(String id) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(id));
    }

    public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) {
        return new GlobalPos(dimension, pos);
    }
}
