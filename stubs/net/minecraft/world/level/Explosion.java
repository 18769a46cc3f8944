// Stand-in for the host class net.minecraft.world.level.Explosion (Minecraft/Forge/Brigadier).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Explosion {

	/**
	 * Keeps nothing here; Minecraft's Explosion holds its source, position and radius.
	 */
	public Explosion(Entity source, double x, double y, double z, float radius) {
	}
}
