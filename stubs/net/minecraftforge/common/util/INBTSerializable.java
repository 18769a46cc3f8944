// Stand-in for the host class net.minecraftforge.common.util.INBTSerializable (Minecraft/Forge/Brigadier).
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
