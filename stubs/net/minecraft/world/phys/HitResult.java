// Stand-in for the host class net.minecraft.world.phys.HitResult (Minecraft/Forge/Brigadier).
package net.minecraft.world.phys;

public abstract class HitResult {

	/**
	 * Location is dropped, while the game stores it.
	 */
	protected HitResult(Vec3 location) {
	}
}
