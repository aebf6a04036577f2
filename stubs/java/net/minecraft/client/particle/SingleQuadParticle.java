// Stand-in for Minecraft's SingleQuadParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;

public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
}
