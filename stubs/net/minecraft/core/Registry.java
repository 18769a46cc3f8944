// Stand-in for the host class net.minecraft.core.Registry (Minecraft/Forge/Brigadier).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A registry of the data-driven kinds the stand-in knows (damage types, biomes): any key resolves to a holder of that id. */
public interface Registry<T> {
	Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
