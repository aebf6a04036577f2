// Stand-in for Minecraft's ParticleOptions: what a particle to show is.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
