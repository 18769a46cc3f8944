/*
 * Carries out one of two abilities for the caster, chosen by the SkillSelect value in its
 * player-variables capability. Any other value does nothing. Selection 0 summons a tornado entity
 * at the caster and gives it the caster's team. Selection 1 shoves nearby opponents along the
 * caster's facing, slows them, and then runs a server command that turns non-player entities
 * toward a nearby player. Both branches first store a configured base cooldown in A2CD, then
 * derive UltimateCooldown2 from it, and sync the capability after each write.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.entity.TornadoEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class AuraiAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double dy = 0;
		double dx = 0;
		double dz = 0;
		double yAmount = 0;
		double A = 0;
		double XAmount = 0;
		double zAmount = 0;
		double H = 0;
		double CenterZ = 0;
		double CenterY = 0;
		double XAng = 0;
		double CenterX = 0;
		double Strength = 0;
		double O = 0;
		// Each capability read falls back to a fresh PlayerVariables when the capability is
		// absent, so a missing capability is read as those defaults rather than failing, while
		// writes made through ifPresent are skipped.
		if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
			// A2CD must be written before Cooldown2 is computed below, because that computation
			// reads A2CD back from the capability.
			double Cooldown = (double) NymphCommonConfiguration.AURAIA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = Cooldown;
				capability.syncPlayerVariables(entity);
			});
			// Spawning only happens on a server level; on a client world the cooldowns are still
			// set but no tornado appears.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = new TornadoEntity((EntityType<TornadoEntity>) CreracesModEntities.TORNADO.get(), _level);
				// The tornado starts at the caster's current position, not at x, y, z, with a
				// random yaw from 0 up to 360 degrees and zero pitch.
				entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360.0F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null,
							null);
				// Taming applies only if the tornado's type is tameable and the caster is a
				// player.
				if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// The caster's raceTeam from its capability is stored as a persistent string, the
				// same tag the target filters below compare.
				entityToSpawn.getPersistentData().m_128359_("raceTeam",
						(((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).raceTeam));
				entityToSpawn.getPersistentData().m_128347_("existed", 0);
				entityToSpawn.m_20331_(true);
				_level.m_7967_(entityToSpawn);
			}
			// The base cooldown is cut by AH percent: with A2CD 20 and AH 25, 20 * (1 - 25/100)
			// gives 15, and AH 100 gives 0.
			double Cooldown2 = (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).A2CD)
					* (1 - (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).AH) / 100);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = Cooldown2;
				capability.syncPlayerVariables(entity);
			});
		} else if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
			double Cooldown = (double) NymphCommonConfiguration.AURAIA4.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = Cooldown;
				capability.syncPlayerVariables(entity);
			});
			Strength = 4 + 0;
			CenterX = entity.m_20185_();
			CenterY = entity.m_20186_();
			CenterZ = entity.m_20189_();
			{
				// The search is centred on x, y, z rather than on the caster, and the box is grown
				// by 12 on every side, giving a 24-block cube; hits are ordered nearest first by
				// squared distance.
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(12.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				// For pets the XOR works out as follows: a tamed pet makes the left side false, so
				// it passes only when it has an owner whose raceTeam differs from the caster's; a
				// tamed pet with no owner is skipped.
				for (Entity entityiterator : _entfound) {
					// never the caster; hits other-team entities and pets whose owner is on another team
					if (!(("" + entity).equals("" + entityiterator))
							&& (!(entityiterator instanceof TamableAnimal _tamIsTame && _tamIsTame.m_21824_()
									|| entityiterator.getPersistentData().m_128461_("raceTeam")
											.equals(entity.getPersistentData().m_128461_("raceTeam")))
									^ (entityiterator instanceof TamableAnimal _tamGetOwner && _tamGetOwner.m_21824_()
											&& _tamGetOwner.m_269323_() != null
											&& !_tamGetOwner.m_269323_().getPersistentData().m_128461_("raceTeam")
													.equals(entity.getPersistentData().m_128461_("raceTeam"))))) {
						// The push follows the caster's yaw, so targets are driven along its facing.
						// The horizontal part, (sin(yaw+180), cos(yaw)), always has length 1, and
						// there is a fixed upward part of 0.4.
						entityiterator.m_20256_(new Vec3(
								(Math.sin(Math.toRadians(entity.m_146908_() + 180))), (0 + 0.4),
								(Math.cos(Math.toRadians(entity.m_146908_())))));
						// The pushed entity is slowed for 60 ticks at amplifier 1, server side only.
						if (entityiterator instanceof LivingEntity _livEnt && !_livEnt.f_19853_.m_5776_()) {
							_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
						}
					}
				}
			}
			// The command runs from a server source at x, y, z with permission level 4. Because of
			// "at @s", each non-player entity looks for the nearest player within 24 blocks of
			// itself, not of the caster, and is teleported in place to face it. The selector
			// covers all loaded non-player entities, not only the pushed ones, and the command
			// runs once per cast.
			if (world instanceof ServerLevel _level) {
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
						new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("execute as @e[type=!minecraft:player ] at @s run tp @s ~ ~ ~ facing entity @p[distance=..24]"));
			}
			// Same AH reduction as the first branch, applied to the AURAIA4 value just stored in
			// A2CD.
			double Cooldown2 = (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).A2CD)
					* (1 - (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).AH) / 100);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = Cooldown2;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
