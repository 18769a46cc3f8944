/*
 * Runs an ability action for an entity whose IsRace capability value is 20. Riding a
 * GoblinAirshipEntity takes priority over everything else and pushes the vehicle upward.
 * Otherwise, SkillSelect picks the action: 0 flips RaceAbilityToggle between 0 and 1 with a sound
 * and a status message, and 1 spends the configured GOBLINA3 coin cost to gain two timed effects.
 * Any other value does nothing. Each capability write goes through ifPresent and is followed by
 * syncPlayerVariables.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GoblinCommonConfiguration;
import mc.sayda.creraces.entity.GoblinAirshipEntity;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class GoblinUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each capability read in this method falls back to a fresh default PlayerVariables when
		// the capability is absent.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 20) {
			// The entity must both have an airship as its vehicle and be a passenger.
			if (entity.m_20202_() instanceof GoblinAirshipEntity && entity.m_20159_()) {
				// The vehicle keeps its horizontal velocity, and its vertical velocity is set to
				// 0.4. The toggle and coin actions are skipped while riding.
				entity.m_20202_().m_20256_(new Vec3((entity.m_20202_().m_20184_().m_7096_()), (0.4), (entity.m_20202_().m_20184_().m_7094_())));
			} else {
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
					// Any toggle value other than 0, not only 1, goes to the deactivate branch and
					// is reset to 0.
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 0) {
						if (world instanceof Level _level) {
							// On the server the sound is played at x, y, z with no excluded
							// player. On the client it plays locally, with distance delay turned
							// off by the last argument.
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Passing true sends the message to the action bar. It is sent only from
						// the server.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("" + "Taint activated!"), (true));
						{
							final double _setval = 1;
							// The write is skipped when the capability is absent, unlike the reads
							// above, which fall back to a default.
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RaceAbilityToggle = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						// Uses the same action bar and server-only rule as the activation message.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("" + "Taint deactivated!"), (true));
						{
							final double _setval = 0;
							// Setting the toggle to 0 here means the next call takes the activate
							// branch again.
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RaceAbilityToggle = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
						// With exactly the configured cost in coins the purchase still succeeds
						// and leaves a balance of 0.
						if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= GoblinCommonConfiguration.GOBLINA3.get()) {
							if (world instanceof Level _level) {
								// Plays the mod's coin pickup sound, split between server and
								// client in the same way as the toggle sounds.
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:coin_pickup")), SoundSource.NEUTRAL, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:coin_pickup")),
											SoundSource.NEUTRAL, 1, 1, false);
								}
							}
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("" + "Spent 10 Coins"), (true));
							// Applies the first effect for 60 ticks at amplifier 0, on the server
							// only.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 0));
							// The second effect lasts 300 ticks at amplifier 0, with ambient false
							// and visible true.
							if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 0, false, true));
							// The new balance is the current Coins minus the configured cost; for
							// example, 25 coins with a cost of 10 leaves 15.
							double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).Coins - GoblinCommonConfiguration.GOBLINA3.get();
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.Coins = _setval;
								capability.syncPlayerVariables(entity);
							});
						} else {
							// When the balance is short, nothing is charged, no sound plays and no
							// effect is given.
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("" + "You don't have enough Coins!"), (true));
						}
					}
				}
			}
		}
	}
}
