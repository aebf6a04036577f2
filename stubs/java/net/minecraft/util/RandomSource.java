// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
    int nextInt(int bound);
    double nextDouble();
    float nextFloat();
    boolean nextBoolean();


    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public boolean nextBoolean() { return random.nextBoolean(); }
        };
    }
}
