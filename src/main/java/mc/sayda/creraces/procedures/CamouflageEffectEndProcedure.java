/*
 * Ends a race ability on the given entity. Depending on IsRace it copies a stored cooldown into
 * one of the ultimate-cooldown fields, runs "scale reset @s" as the entity, and then sets
 * RaceAbilityToggle to 0 and RaceUpdate to true. Every write goes through ifPresent followed by
 * syncPlayerVariables, so an entity without the capability receives no writes. Reads fall back to
 * a fresh PlayerVariables.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CamouflageEffectEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This is an exact double comparison. A stored 9.3 copies A1CD into UltimateCooldown, 9.2
		// copies A2CD into UltimateCooldown2, and any other IsRace leaves both untouched.
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.3) {
			{
				// The value is read into a final local first because the lambda below can only
				// capture effectively final variables.
				final double _setval = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).A1CD;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.2) {
			{
				final double _setval = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).A2CD;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// m_20194_ must be non-null here because the command dispatch dereferences it.
		if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
			Entity extent = entity;
			// The source is built at permission level 4 with the entity itself as the executing
			// entity, which is what @s in the command resolves to.
			extent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, extent.m_20182_(), extent.m_20155_(),
					extent.f_19853_ instanceof ServerLevel _level ? _level : null, 4, extent.m_7755_().getString(), extent.m_5446_(), extent.f_19853_.m_7654_(), extent), "scale reset @s");
		}
		{
			// These last two writes run for every race, not only 9.3 and 9.2.
			final double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceAbilityToggle = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final boolean _setval = true;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceUpdate = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
