package mc.sayda.creraces.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Puts the race variables of the "target" argument (the race, its choice flags, skill and ability
 * state, cooldowns and passives, and dx/dy/dz: a dryad's tree, an undead's remains allowance,
 * summon slots and session) back to their defaults and removes its race attributes. Coins, karma,
 * team and the player's own settings are kept.
 */
public class MakeResetProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// The command source is only checked for null; the reset applies to the target argument.
		if (entity == null)
			return;
		Entity target = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					// A bad or missing target is only logged; the null then makes the reset do
					// nothing.
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity();
		if (target == null)
			return;
		// A target without the capability skips these fields but still gets the attribute reset
		// below.
		target.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = 0;
			capability.IsRace2 = 0;
			capability.HasChoosenRace = false;
			capability.RaceString = "None";
			capability.RaceStyle = 0;
			capability.RaceAbilityKeep = 0;
			capability.RaceAbilityToggle = 0;
			capability.SkillSelect = 0;
			capability.A1CD = 0;
			capability.A2CD = 0;
			capability.UltimateCooldown = 0;
			capability.UltimateCooldown2 = 0;
			capability.PCD = 0;
			capability.PassiveCooldown = 0;
			capability.PassiveStacks = 0;
			capability.Rage = 0;
			capability.Energy = 0;
			capability.PocketSize = 0;
			capability.dx = 0;
			capability.dy = 0;
			capability.dz = 0;
			// RaceUpdate is raised so the cleared race state is applied again, as in
			// SetRaceProcedure.
			capability.RaceUpdate = true;
			capability.syncPlayerVariables(target);
		});
		ResetRaceAttributesProcedure.execute(arguments, target);
	}
}
