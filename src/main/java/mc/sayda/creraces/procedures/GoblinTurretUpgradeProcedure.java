/*
 * Handles an interaction between a source entity and a turret it owns. If the owner is sneaking,
 * the turret is packed back into a crate item. If the owner is not sneaking and holds an upgrade
 * item in either hand, a tier 1 turret is replaced by a tier 2 one. The new turret keeps the old
 * one's position, is tamed to the player and takes the player's raceTeam value, and one upgrade
 * item is used up. Both branches need the turret to be tamed and owned by the source entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.GoblinTurretTier1Entity;
import mc.sayda.creraces.entity.GoblinTurretTier2Entity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class GoblinTurretUpgradeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The sneak check comes first, so an owner who sneaks while holding an upgrade item gets
		// the crate back and no upgrade happens.
		if (sourceentity.m_6144_() && entity instanceof TamableAnimal _tamIsTamedBy && sourceentity instanceof LivingEntity _owner
				&& _tamIsTamedBy.m_21830_(_owner)) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(CreracesModItems.GOBLIN_TURRET_CRATE.get()));
				// The crate cannot be picked up for 10 ticks after it drops.
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
			// The turret is removed only on the server side. The crate drops at the x, y, z passed
			// in, which this method does not tie to the turret's own position.
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		} else if (entity instanceof TamableAnimal _tamIsTamedBy1 && sourceentity instanceof LivingEntity _owner1 && _tamIsTamedBy1.m_21830_(_owner1)
				&& entity instanceof GoblinTurretTier1Entity) {
			// The main hand is checked first. The off hand branch below runs only when the main
			// hand holds something else, so at most one upgrade item is used per call.
			if ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.MACHINE_UPGRADE_1.get()) {
				// Spawning runs only on a server level, but the held stack is shrunk by one after
				// this block on either side.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new GoblinTurretTier2Entity(CreracesModEntities.GOBLIN_TURRET_2.get(), _level);
					// The new turret takes the old turret's coordinates, with a random yaw in the
					// range 0 to 360 degrees and a pitch of zero.
					entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					// raceTeam is read from the source's player capability. If that capability is
					// absent, a fresh PlayerVariables supplies the default value.
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					// The old turret is discarded before the replacement is added.
					if (!entity.f_19853_.m_5776_())
						entity.m_146870_();
					_level.m_7967_(entityToSpawn);
				}
				(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41774_(1);
			} else if ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.MACHINE_UPGRADE_1.get()) {
				// Same steps as the main hand branch, but the off hand stack is the one shrunk
				// afterwards.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new GoblinTurretTier2Entity(CreracesModEntities.GOBLIN_TURRET_2.get(), _level);
					entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
					if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					if (!entity.f_19853_.m_5776_())
						entity.m_146870_();
					_level.m_7967_(entityToSpawn);
				}
				(sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_).m_41774_(1);
			}
		}
	}
}
