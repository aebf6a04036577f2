// Stand-in for Minecraft's Biome: only its identity, which the tags test.
package net.minecraft.world.level.biome;

public class Biome {
}
