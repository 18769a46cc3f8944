// Stand-in for the host class net.minecraft.world.Difficulty (Minecraft/Forge/Brigadier).
package net.minecraft.world;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD;

	public int m_19028_() {
		return ordinal();
	}
}
