/*
 * Handles the Tigermen ultimate action for an entity whose player variables give race 10.2, again
 * branching on SkillSelect. Choice 0 stores TIGERMENA1 in A1CD, plays a sound, then derives
 * UltimateCooldown from A1CD and AH. Choice 1 instead steps RaceAbilityToggle through 0, 1, 2 and
 * back to 0, announcing each new state to the player. Each capability write is synced right away.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.BeastmenCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class TigermenUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 10.2)) {
			if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0)) {
				{
					final double _setval = (Double) BeastmenCommonConfiguration.TIGERMENA1.get();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A1CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The sound is looked up by its registry name and played in the PLAYERS
						// category at volume 1 and pitch 1.
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:projectile_hit_1")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:projectile_hit_1")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				{
					// This reads back the A1CD written just above, so the config value feeds the
					// formula. For example, A1CD 30 with AH 10 gives 30 × 0.9 = 27.
					final double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD
							* (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100)));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1)) {
				// The else-if chain advances only one step per call: once 0 becomes 1, the
				// following test for 1 is skipped, so a call made at 0 ends at 1, not 2. A value
				// other than 0, 1 or 2 stays as it is and no message is sent.
				if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 0)) {
					{
						final double _setval = 1;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The message goes only to a Player whose level reports m_5776_ as false, and
					// m_5661_ receives true as its second argument.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("Snatch main-hand Activated!"), true);
				} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 1)) {
					{
						final double _setval = 2;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("Snatch off-hand Activated!"), true);
				} else if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 2)) {
					{
						// Setting 0 closes the cycle, so three calls return the toggle to its
						// starting state.
						final double _setval = 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.RaceAbilityToggle = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("Snatch Deactivated!"), true);
				}
			}
		}
	}
}
