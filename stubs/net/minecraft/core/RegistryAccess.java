// Stand-in for the host class net.minecraft.core.RegistryAccess (Minecraft/Forge/Brigadier).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.biome.Biome;

public interface RegistryAccess {
	/** The one registry access of the stand-in: damage types and biomes, any id resolves. */
	RegistryAccess INSTANCE = new RegistryAccess() {
		private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

		@SuppressWarnings("unchecked")
		public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
			return (Registry<E>) registries.computeIfAbsent(key, k -> {
				Map<ResourceKey<E>, Holder.Reference<E>> holders = new HashMap<>();
				// Any key gets a holder, built on its first lookup and then reused; the game's
				// registry throws for a key it does not hold. Kinds other than damage types and
				// biomes give holders of null.
				return (Registry<E>) rk -> holders.computeIfAbsent(rk, r -> new Holder.Reference<>(r, (E) create(k, r)));
			});
		}

		private Object create(ResourceKey<?> registry, ResourceKey<?> key) {
			String path = registry.m_135782_().m_135815_();
			if (path.equals("damage_type"))
				return new DamageType(key.m_135782_().m_135815_(), 0.1f);
			if (path.equals("worldgen/biome"))
				return new Biome();
			return null;
		}
	};

	<E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);
}
