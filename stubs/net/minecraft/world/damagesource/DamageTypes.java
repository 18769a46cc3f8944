// Stand-in for the host class net.minecraft.world.damagesource.DamageTypes (Minecraft/Forge/Brigadier).
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only eight of the game's damage type keys.
 */
public interface DamageTypes {
	ResourceKey<DamageType> OUT_OF_WORLD = key("out_of_world");
	ResourceKey<DamageType> EXPLOSION = key("explosion");
	ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	ResourceKey<DamageType> MAGIC = key("magic");
	ResourceKey<DamageType> f_268464_ = key("mob_attack_no_aggro");
	ResourceKey<DamageType> f_268671_ = key("indirect_magic");
	ResourceKey<DamageType> f_268752_ = key("wither");

	private static ResourceKey<DamageType> key(String id) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id));
	}
}
