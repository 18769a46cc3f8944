/*
 * Spawns remains where a living entity dies, but only when the kill is credited to an entity whose
 * IsRace is 1 and its dx is above 0 or the REMAINSCAP setting is below 1. A kill counts when made
 * directly by that entity, or by a tamable killer whose owner is that entity. Deaths of entities
 * not tagged creraces:undead_summon leave a RemainsEntity tamed to the credited player. Deaths of
 * tagged summons other than wraiths leave a RemainsUndeadEntity tamed to the dead summon's own
 * owner. Each spawn that happens while dx is above 0 lowers that dx by 1 and syncs it.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.entity.RemainsUndeadEntity;
import mc.sayda.creraces.entity.WraithEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class UndeadRemainsSpawnProcedure {
	/**
	 * Runs on every living death and passes along the dying entity's level, the entity, and the
	 * entity reported by the damage source.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Public entry for callers that have no event; it forwards to the same logic with a null
	 * event.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Deaths with no attributable killer, such as those from environmental damage, get no
		// remains.
		if (entity == null || sourceentity == null)
			return;
		// Kills made by a tamed summon are credited to its owner
		if ((sourceentity instanceof TamableAnimal _tamIsTamSrc1 ? _tamIsTamSrc1.m_269323_() : null) != null
				&& !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& (sourceentity instanceof TamableAnimal _tamGetSrc
						? _tamGetSrc.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
				&& (((sourceentity instanceof TamableAnimal _tamGetSrc
						? _tamGetSrc.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0
						|| UndeadCommonConfiguration.REMAINSCAP.get() < 1)) {
			// Remains are built only on a server level; the dx charge below is still taken when
			// the level is not a ServerLevel.
			if (world instanceof ServerLevel) {
				Entity entityToSpawn = new RemainsEntity(CreracesModEntities.REMAINS.get(), (ServerLevel) world);
				// The remains stand at the corpse's position with a random yaw from 0 up to 360
				// degrees and zero pitch.
				entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED,
							null, null);
				// The victim's max health is stored on the remains under "maxhealth"; a non-living
				// victim, reachable only through the public overload, stores -1.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
				entityToSpawn.m_20331_(true);
				// The remains are tamed only when the killer's owner is a Player; any other owner
				// leaves them untamed.
				if (entityToSpawn instanceof TamableAnimal _toTame && (sourceentity instanceof TamableAnimal _tamGetTar
						? _tamGetTar.m_269323_()
						: null) instanceof Player _owner)
					_toTame.m_21828_(_owner);
				world.m_7967_(entityToSpawn);
			}
			// The charge is read after spawning and taken only when dx is above 0. With dx 3 the
			// owner drops to 2; with dx 0 and REMAINSCAP 0 remains still spawn and dx stays 0, so
			// it never goes negative.
			if (((sourceentity instanceof TamableAnimal _tamGetSrc
					? _tamGetSrc.m_269323_()
					: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0) {
				// The new value is computed outside the lambda because the lambda can only capture
				// an effectively final local. If the capability is absent, ifPresent writes
				// nothing even though orElse supplied a value to read.
				double _setval = ((sourceentity instanceof TamableAnimal _tamGetSrc
						? _tamGetSrc.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx - 1;
				(sourceentity instanceof TamableAnimal _tamSet
						? _tamSet.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							// The change is written onto the owner's capability and synced using
							// the owner entity.
							capability.dx = _setval;
							capability.syncPlayerVariables(sourceentity instanceof TamableAnimal _tamSy
									? _tamSy.m_269323_()
									: null);
						});
			}
		} else if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
				&& !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0
						|| UndeadCommonConfiguration.REMAINSCAP.get() < 1)) {
			// Direct kill by the credited entity itself. It is reached only when the tamable-owner
			// branch above failed, so one death never charges both the owner and the killer for
			// the same remains.
			if (world instanceof ServerLevel) {
				Entity entityToSpawn = new RemainsEntity(CreracesModEntities.REMAINS.get(), (ServerLevel) world);
				entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED,
							null, null);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
				entityToSpawn.m_20331_(true);
				// Unlike the owned-killer branch, the remains are tamed to the killer itself, and
				// only if it is a Player.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				world.m_7967_(entityToSpawn);
			}
			// Same rule as the owned-killer branch: dx is lowered by 1 only while it is above 0,
			// here on the killer's own capability.
			if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0) {
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx - 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
		// Fallen undead summons leave remains that go back to the summon's owner
		if ((sourceentity instanceof TamableAnimal _tamIsTamSrc3 ? _tamIsTamSrc3.m_269323_() : null) != null
				&& !(entity instanceof WraithEntity) && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& (sourceentity instanceof TamableAnimal _tamGetSrc5
						? _tamGetSrc5.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
				&& (((sourceentity instanceof TamableAnimal _tamGetSrc
						? _tamGetSrc.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0
						|| UndeadCommonConfiguration.REMAINSCAP.get() < 1)) {
			// This pair of branches requires the creraces:undead_summon tag, while the pair above
			// requires its absence. A single death therefore spawns at most one kind of remains,
			// and wraiths never leave any.
			if (world instanceof ServerLevel) {
				// Dead summons leave the undead variant of the remains rather than the plain
				// RemainsEntity used for ordinary victims.
				Entity entityToSpawn = new RemainsUndeadEntity(CreracesModEntities.REMAINS_UNDEAD.get(), (ServerLevel) world);
				entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED,
							null, null);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
				entityToSpawn.m_20331_(true);
				// Ownership comes from the dead summon, not from the killer, so the remains go to
				// whoever owned the summon even when another player's pet made the kill.
				if (entityToSpawn instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _tamGetTar
						? _tamGetTar.m_269323_()
						: null) instanceof Player _owner5)
					_toTame.m_21828_(_owner5);
				world.m_7967_(entityToSpawn);
			}
			// The cost is still taken from the killer's owner, so that owner's dx drops by 1 while
			// it is above 0.
			if (((sourceentity instanceof TamableAnimal _tamGetSrc
					? _tamGetSrc.m_269323_()
					: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0) {
				double _setval = ((sourceentity instanceof TamableAnimal _tamGetSrc
						? _tamGetSrc.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx - 1;
				(sourceentity instanceof TamableAnimal _tamSet
						? _tamSet.m_269323_()
						: null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dx = _setval;
							capability.syncPlayerVariables(sourceentity instanceof TamableAnimal _tamSy
									? _tamSy.m_269323_()
									: null);
						});
			}
		} else if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1
				&& !(entity instanceof WraithEntity) && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
				&& ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0
						|| UndeadCommonConfiguration.REMAINSCAP.get() < 1)) {
			// Direct kill of a tagged summon by a credited entity; the remains are again tamed to
			// the summon's own owner.
			if (world instanceof ServerLevel) {
				Entity entityToSpawn = new RemainsUndeadEntity(CreracesModEntities.REMAINS_UNDEAD.get(), (ServerLevel) world);
				entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_213780_().m_188501_() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED,
							null, null);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
				entityToSpawn.m_20331_(true);
				if (entityToSpawn instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _tamGetTar
						? _tamGetTar.m_269323_()
						: null) instanceof Player _owner8)
					_toTame.m_21828_(_owner8);
				world.m_7967_(entityToSpawn);
			}
			// Here the killer pays, its dx dropping by 1 while it is above 0.
			if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx > 0) {
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx - 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dx = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
	}
}
