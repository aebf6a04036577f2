package com.calveno.wakewood.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A wakewood leaf: drifts down slowly, swaying from side to side.
 */
public class WakewoodLeafParticle extends TextureSheetParticle {

	protected WakewoodLeafParticle(ClientLevel level, double x, double y, double z,
			double xd, double yd, double zd, SpriteSet sprites) {
		super(level, x, y, z);
		this.xd = xd;
		this.yd = yd;
		this.zd = zd;
		// Light gravity and little friction, so a leaf falls slowly and keeps its drift.
		this.gravity = 0.05F;
		this.friction = 0.96F;
		// Lives 60 to 99 ticks, since nextInt(40) gives 0 to 39: about three to five seconds.
		this.lifetime = 60 + this.random.nextInt(40);
		// Drawn 20% larger than the default particle size.
		this.quadSize *= 1.2F;
		this.pickSprite(sprites);
	}

	@Override
	public void tick() {
		super.tick();
		// A small sideways sway that turns over about every three seconds.
		this.xd += Math.sin(this.age * 0.1) * 0.002;
		// The cosine runs a quarter turn behind the sine, so the x and z nudges trace a circle
		// rather than a line. Each nudge is at most 0.002 per tick.
		this.zd += Math.cos(this.age * 0.1) * 0.002;
	}

	@Override
	public ParticleRenderType getRenderType() {
		// Drawn on the translucent sheet, so partly transparent sprite pixels blend.
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}

	/**
	 * Every leaf takes the sprite set given at registration; the simple particle type carries no
	 * options.
	 */
	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
				double xd, double yd, double zd) {
			return new WakewoodLeafParticle(level, x, y, z, xd, yd, zd, sprites);
		}
	}
}
