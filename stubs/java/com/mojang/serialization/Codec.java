// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * Unlike DataFixerUpper's codecs, these can neither encode nor decode.
     */
    Codec<Integer> INT = new Codec<>() {};
    Codec<Long> LONG = new Codec<>() {};
}
