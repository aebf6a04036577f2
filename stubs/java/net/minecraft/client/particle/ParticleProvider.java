// Stand-in for Minecraft's ParticleProvider.
package net.minecraft.client.particle;

import javax.annotation.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.particles.*;

public interface ParticleProvider<T extends ParticleOptions> {
    @Nullable Particle createParticle(T type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd);
}
