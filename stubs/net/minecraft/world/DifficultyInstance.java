// Stand-in for the host class net.minecraft.world.DifficultyInstance (Minecraft/Forge/Brigadier).
package net.minecraft.world;

public class DifficultyInstance {

	/**
	 * Ignores all arguments, which the game uses.
	 */
	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
	}
}
