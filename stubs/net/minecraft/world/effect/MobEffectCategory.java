// Stand-in for the host class net.minecraft.world.effect.MobEffectCategory (Minecraft/Forge/Brigadier).
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
