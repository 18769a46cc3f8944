/*
 * Builds the AT label from an attribute value of a living entity. Any other entity gets 0, giving
 * "AT: 0", and a null entity gives empty text.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ATValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// AT is the armor toughness attribute.
		return "AT: " + new java.text.DecimalFormat("##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.m_21133_(Attributes.f_22285_) : 0);
	}
}
