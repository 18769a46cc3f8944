/*
 * Builds a "Dim: " label from the entity level's m_46472_, or returns an empty string for null.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class DimValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("Dim: " + (entity.f_19853_.m_46472_()));
	}
}
