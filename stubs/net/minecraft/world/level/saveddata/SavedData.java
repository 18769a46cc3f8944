// Stand-in for the host class net.minecraft.world.level.saveddata.SavedData (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {

	public abstract CompoundTag m_7176_(CompoundTag tag);

	public void m_77762_() {
		m_77760_(true);
	}

	/**
	 * Ignored here, while the game stores the flag.
	 */
	public void m_77760_(boolean dirty) {
	}
}
