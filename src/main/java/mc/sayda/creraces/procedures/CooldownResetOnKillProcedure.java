/*
 * Rewards the killer when an entity dies, keyed on the killer's IsRace. Race 13 gains 20 Energy
 * capped at 200, race 4 has UltimateCooldown set to 0, and race 1 gains soul stacks in
 * PassiveStacks. If the killer is not race 1 but is a TamableAnimal with a non-null m_269323_
 * result of race 1, the stacks go to that result instead. The death event feeds the private
 * execute, and the public two-argument overload runs the same logic with a null event.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CooldownResetOnKillProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// If the value passed as sourceentity is null, execute returns at its first check and
			// nothing changes.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Energy is raised first and clamped afterwards, each step synced separately. For example,
		// 190 + 20 = 210 and the check then sets 200, while 170 becomes 190 and no clamp happens.
		if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 13) {
			{
				final double _setval = sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).Energy + 20;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Energy = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).Energy > 200) {
				{
					final double _setval = 200;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Energy = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}
		}
		// Race 4 has UltimateCooldown cleared on every kill. Since IsRace holds a single value, at
		// most one of the 13, 4 and 1 branches applies to one killer.
		if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 4) {
			{
				final double _setval = 0;
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
		if (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1) {
			// The victim's m_21233_ value must be strictly above 10. A value of 20 gives +1 soul,
			// exactly 10 gives +0.5, and a non-living victim yields -1 and also gets +0.5.
			if (10 < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) {
				{
					final double _setval = sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + 1;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				// The text is built after the write, so it shows the new total. PassiveStacks is a
				// double, so 3 becomes 4 and the text ends "(Souls: 4.0)".
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§4+1 Soul (Souls: "
							+ sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + ")"), true);
			} else {
				{
					final double _setval = sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + 0.5;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§4+0.5 Souls (Souls: "
							+ sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + ")"), true);
			}
		} else if ((sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null) != null) {
			// The m_269323_ result gets the same threshold and the same +1 or +0.5 amounts as a
			// direct race-1 kill.
			if ((sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 1) {
				if (10 < (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) {
					{
						final double _setval = (sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + 1;
						(sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PassiveStacks = _setval;
							// The sync is given the m_269323_ result rather than the animal,
							// matching the capability that was written.
							capability.syncPlayerVariables(sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null);
						});
					}
					// The text goes to the m_269323_ result only when it is a Player.
					if ((sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null) instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("§4+1 Soul (Souls: " + (sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + ")"), true);
				} else {
					{
						final double _setval = (sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + 0.5;
						(sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.PassiveStacks = _setval;
							capability.syncPlayerVariables(sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null);
						});
					}
					if ((sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null) instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("§4+0.5 Souls (Souls: " + (sourceentity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).PassiveStacks + ")"), true);
				}
			}
		}
	}
}
