package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class HPValueProcedure {
	public static String execute(Entity entity) {
		// A non-living entity shows "HP: -1" rather than an empty label.
		if (entity == null)
			return "";
		// HP is the entity's maximum health, items and race bonuses included.
		return "HP: " + new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
	}
}
