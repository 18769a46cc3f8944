// Stand-in for the host class net.minecraft.server.Bootstrap (Minecraft/Forge/Brigadier).
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/** Loads the vanilla content the stand-in has, registering it with ForgeRegistries. */
public class Bootstrap {
	private static boolean isBootstrapped;

	public static void m_135870_() {
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		touch(Attributes.f_22276_, MobEffects.f_19596_, Blocks.f_50016_, Items.f_41852_, EntityType.f_20532_, ParticleTypes.f_123762_);
		DefaultAttributes.m_22301_(EntityType.f_20532_);
	}

	private static void touch(Object... loaded) {
	}
}
