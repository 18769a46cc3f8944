// Stand-in for the host class net.minecraft.core.particles.SimpleParticleType (Minecraft/Forge/Brigadier).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(boolean overrideLimiter) {
		super(overrideLimiter);
	}
}
