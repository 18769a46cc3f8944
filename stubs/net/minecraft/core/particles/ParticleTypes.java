// Stand-in for the host class net.minecraft.core.particles.ParticleTypes (Minecraft/Forge/Brigadier).
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final SimpleParticleType f_123762_ = register("enchanted_hit");
	public static final SimpleParticleType f_123771_ = register("effect");
	public static final SimpleParticleType f_123808_ = register("soul_fire_flame");

	private static SimpleParticleType register(String id) {
		SimpleParticleType t = new SimpleParticleType(false);
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", id), t);
		return t;
	}
}
