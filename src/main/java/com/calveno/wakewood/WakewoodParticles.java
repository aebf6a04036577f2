/*
 * Declares a deferred register of particle types under the "calveno" namespace holding one entry,
 * the wakewood leaf; LEAF can only be resolved with get() after the register has been added to the
 * mod event bus and registration has run.
 */
package com.calveno.wakewood;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Wakewood's particle types — registered so the client can register a
 * sprite-set provider for them.
 */
public final class WakewoodParticles {

	public static final DeferredRegister<ParticleType<?>> PARTICLES =
			DeferredRegister.create(Registries.PARTICLE_TYPE, "calveno");

	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LEAF =
			PARTICLES.register("wakewood_leaf", () -> new SimpleParticleType(false));

	private WakewoodParticles() {
	}
}
