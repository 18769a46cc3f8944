package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class UndeadSummonGUIReturnBootsProcedure {
	public static boolean execute(Entity entity) {
		// With no entity the boots placeholder stays hidden.
		if (entity == null)
			return false;
		// The placeholder icon marks the selected summon's FEET slot while it holds nothing.
		Entity summon = ShowGhoulProcedure.execute(entity.f_19853_, entity);
		return (summon instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41619_();
	}
}
