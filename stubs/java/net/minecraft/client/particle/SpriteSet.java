// Stand-in for Minecraft's SpriteSet: the sprites a particle may show.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.util.*;

public interface SpriteSet {
    TextureAtlasSprite get(RandomSource random);
}
