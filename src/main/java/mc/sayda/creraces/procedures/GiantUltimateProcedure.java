/*
 * Runs a race ultimate for entities whose stored race number is 11. It reads and writes the
 * entity's synced player-variables capability, plays a horn sound, applies two mob effects and
 * starts a cooldown. The RACEGRIEFING game rule decides whether RaceAbilityToggle is switched on.
 * A task queued for 400 ticks later switches it back off. Each capability write calls
 * syncPlayerVariables right after setting its field.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.configuration.GiantCommonConfiguration;
import mc.sayda.creraces.init.CreracesModGameRules;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class GiantUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Without the capability, orElse substitutes a fresh PlayerVariables, so the race test
		// reads that default instance's IsRace; nothing else happens unless it equals 11.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11) {
			{
				// A1CD is set from config first because the cooldown computed further down reads
				// A1CD back from the capability.
				double _setval = (double) GiantCommonConfiguration.GIANTA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// On the server the sound is broadcast from the block at x, y, z with a null player,
			// so everyone nearby hears it; on the client it is only played locally.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:war_horn")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:war_horn")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// When the rule is on, the toggle becomes 1; when it is off, the toggle becomes 0 and
			// a player is shown an action-bar note instead, which the true flag selects.
			if ((world.m_6106_().m_5470_().m_46207_(CreracesModGameRules.RACEGRIEFING))) {
				{
					double _setval = (double) (1);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.RaceAbilityToggle = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				{
					double _setval = (double) (0);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.RaceAbilityToggle = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Leaves won't break due to RaceGriefing being set to false"), true);
			}
			// Both effects are added only on the server side; this one lasts 400 ticks at
			// amplifier 0, matching the delay of the queued reset below.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0));
			// Lasts 1000000 ticks at amplifier 1 with ambient and visible both false, so it shows
			// no particles.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1000000, 1, false, false));
			{
				// Reduces the base cooldown by AH percent: A1CD 600 with AH 25 gives 600 * (1 -
				// 0.25) = 450, and an AH of 100 or more gives zero or a negative value.
				double _setval = ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).A1CD
						* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Turn the ability toggle off again once the 400-tick ultimate ends
			CreracesMod.queueServerWork(400, () -> {
				{
					double _setval = (double) (0);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.RaceAbilityToggle = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			});
		}
	}
}
