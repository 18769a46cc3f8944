package mc.sayda.creraces.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Called by SummoningStaffFuseProcedure with the second pick (entity) once two owned summons of one
 * type are fused. The kind of the fused summons picks the summon; fused ghouls with a ranger, rogue
 * or titan powder in the off hand become that kind instead (the special summons), as the powders
 * do for remains. Any other pair (crawlers, wraiths) gets the ghoul summon's
 * fallback, a tier-1 ghoul.
 */
public class SummoningStaffSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both picks are needed: the summon kind comes from entity, and the powder from
		// sourceentity's off hand.
		if (entity == null || sourceentity == null)
			return;
		// Tags are checked in order, so a type carrying several of these tags takes the first
		// matching branch, starting with ghoul.
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_ghoul")))) {
			// Powders matter only for ghoul pairs. They are checked ranger, rogue, then titan, and
			// only the first one found counts.
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:ranger_powder")))) {
				SummoningStaffSpecialSummonRangerProcedure.execute(world, entity, sourceentity);
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:rogue_powder")))) {
				SummoningStaffSpecialSummonRogueProcedure.execute(world, entity, sourceentity);
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:titan_powder")))) {
				SummoningStaffSpecialSummonTitanProcedure.execute(world, entity, sourceentity);
			} else {
				// A ghoul pair with no matching powder gives a plain ghoul summon.
				SummoningStaffSummonGhoulProcedure.execute(world, entity, sourceentity);
			}
		} else if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_ranger")))) {
			// A ranger pair gives a ranger summon, whatever is in the off hand.
			SummoningStaffSummonRangerProcedure.execute(world, entity, sourceentity);
		} else if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_rogue")))) {
			SummoningStaffSummonRogueProcedure.execute(world, entity, sourceentity);
		} else if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_titan")))) {
			SummoningStaffSummonTitanProcedure.execute(world, entity, sourceentity);
		} else {
			SummoningStaffSummonGhoulProcedure.execute(world, entity, sourceentity);
		}
	}
}
