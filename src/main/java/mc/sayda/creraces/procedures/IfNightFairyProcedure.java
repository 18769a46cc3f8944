/*
 * For entities whose IsRace equals 5.2, spawns one NIGHT_FAIRY_PARTICLES particle at the entity on
 * each server-side call. A 10-tick f_19613_ effect follows while m_46861_ holds at the floored
 * position and m_46461_ reports day. It also needs the head slot to hold the item of
 * Blocks.f_50016_ and neither SUN_PROTECTION nor the player flag f_35937_ to apply.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.init.CreracesModParticleTypes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class IfNightFairyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
			// The offsets 0.05, 0.11, 0.05 give the particle's random spread, and 0.01 is its
			// speed.
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (CreracesModParticleTypes.NIGHT_FAIRY_PARTICLES.get()), x, y, z, 1, 0.05, 0.11, 0.05, 0.01);
			// bare-headed under the daytime sky without sun protection
			if (world.m_46861_(BlockPos.m_274561_(Math.floor(x), y, Math.floor(z)))) {
				if (!(entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(CreracesModMobEffects.SUN_PROTECTION.get()))) {
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)).m_41720_() == Blocks.f_50016_.m_5456_()) {
						if (world instanceof Level _level && _level.m_46461_()) {
							// Non-players never pass the f_35937_ check. Skipping while f_19613_
							// is present means the 10-tick effect is re-added only after it
							// expires.
							if (!((entity instanceof Player _plr ? _plr.m_150110_().f_35937_ : false) || (entity instanceof LivingEntity _livEnt16 && _livEnt16.m_21023_(MobEffects.f_19613_))
									|| (world.m_5776_()))) {
								if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) 10, (int) 0, (false), (false)));
							}
						}
					}
				}
			}
		}
	}
}
