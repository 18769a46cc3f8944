package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The summon that the player's equipment manager selected (SummonChangeModeProcedure stores its UUID
 * as "target"), looked for near the player; null when none is selected or it is not near.
 */
public class ShowGhoulProcedure {
	public static Entity execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return null;
		// The manager in the main hand is read first, then the one in the off hand, as the selection writes them.
		ItemStack manager = entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
		if (manager.m_41720_() != CreracesModItems.EQUIPMENT_MANAGER.get())
			manager = entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_;
		// If neither hand holds an equipment manager, nothing is selected.
		if (manager.m_41720_() != CreracesModItems.EQUIPMENT_MANAGER.get())
			return null;
		String target = manager.m_41784_().m_128461_("target");
		final Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		// The box reaches 32 blocks out from the player on each axis, a 64-block cube. A summon
		// outside it counts as not near.
		for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32), e -> true)) {
			// UUIDs are compared as text, and the first match is returned.
			if (entityiterator.m_20149_().equals(target))
				return entityiterator;
		}
		return null;
	}
}
