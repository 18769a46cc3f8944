/*
 * Adjusts a killer's Karma when a living entity dies, depending on the victim's type: animals -1,
 * monsters +1, villagers -2, Pillagers and spellcasting illagers +2. The first matching branch
 * wins, so a victim that fits several checks changes Karma only once. Each branch reads the
 * killer's Karma, writes the new value back through ifPresent and syncs it. Then, for a Player
 * with floor(IsRace) equal to 9 and UseHints set, it sends a hint naming the change. Killers
 * without the capability are read through a default PlayerVariables and left unchanged.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KarmaKillingProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// The killer is the damage source's m_7639_ entity; when that is null, the private
			// execute returns without any change.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	/**
	 * Both entities must be non-null, and the public overload passes a null event, which nothing
	 * here reads.
	 */
	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof Animal) {
			{
				// The read and the write are separate capability lookups: the new value is
				// computed from the current Karma (for example, 3 becomes 2) and is stored only if
				// the capability exists.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma - 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// Math.floor lets fractional race values such as 9.3 count as race 9, while 8.9 or 10
			// do not; hints go only to that race.
			if ((Math.floor((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9)
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).UseHints)) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Karma decreased by 1!"), true);
			}
		// illagers are monsters too, they are handled by their own branch below
		} else if (entity instanceof Monster && !(entity instanceof Pillager || entity instanceof SpellcasterIllager)) {
			{
				// Illagers that are neither Pillager nor SpellcasterIllager, such as Vindicator,
				// still fall into this branch and give +1.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma + 1;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			if ((Math.floor((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9)
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).UseHints)) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Karma increased by 1!"), true);
			}
		} else if (entity instanceof Villager) {
			{
				// Killing a villager costs twice as much as an animal kill, and nothing clamps the
				// value, so Karma 1 becomes -1.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma - 2;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			if ((Math.floor((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9)
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).UseHints)) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Karma decreased by 2!"), true);
			}
		} else if (entity instanceof Pillager || entity instanceof SpellcasterIllager || entity instanceof Illusioner) {
			{
				// Pillagers and spellcasting illagers reach this branch only because the Monster
				// branch excludes them; each such kill adds 2, so Karma -1 becomes 1.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).Karma + 2;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Karma = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			if ((Math.floor((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 9)
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).UseHints)) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Karma increased by 2!"), true);
			}
		}
	}
}
