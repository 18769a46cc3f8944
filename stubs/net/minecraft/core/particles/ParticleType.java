// Stand-in for the host class net.minecraft.core.particles.ParticleType (Minecraft/Forge/Brigadier).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {

	protected ParticleType(boolean overrideLimiter) {
	}
}
