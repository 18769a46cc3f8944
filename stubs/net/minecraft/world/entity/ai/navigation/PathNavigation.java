// Stand-in for the host class net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** No pathfinding: moveTo records the target the mob was sent to. */
public class PathNavigation {
	private Vec3 target;

	public PathNavigation(Mob mob) {
	}

	/**
	 * Never fails, unlike Minecraft's pathfinding.
	 */
	public boolean m_26519_(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		return true;
	}

	public Vec3 getTarget() {
		return target;
	}
}
