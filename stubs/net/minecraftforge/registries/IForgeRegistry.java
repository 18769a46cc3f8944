// Stand-in for the host class net.minecraftforge.registries.IForgeRegistry (Minecraft/Forge/Brigadier).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	void register(ResourceLocation key, V value);

	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);
}
