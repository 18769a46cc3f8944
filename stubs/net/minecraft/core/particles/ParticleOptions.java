// Stand-in for the host class net.minecraft.core.particles.ParticleOptions (Minecraft/Forge/Brigadier).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
