// Stand-in for Minecraft's MapColor: the map colours the code names.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor COLOR_PURPLE = new MapColor(0x7F3FB2);
    public static final MapColor COLOR_CYAN = new MapColor(0x4C7F99);
    public static final MapColor COLOR_PINK = new MapColor(0xF27FA5);
}
