// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

/**
 * Only a name, with no sound events, volume or pitch.
 */
public record SoundType(String name) {
    public static final SoundType CHERRY_WOOD = new SoundType("cherry_wood");
    public static final SoundType AZALEA_LEAVES = new SoundType("azalea_leaves");
    public static final SoundType AZALEA = new SoundType("azalea");
}
