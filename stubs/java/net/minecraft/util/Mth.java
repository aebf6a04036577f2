// Stand-in for Minecraft's Mth: the math helpers the code calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /**
     * This one is exact; Minecraft's Mth.atan2 uses a table approximation.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
}
