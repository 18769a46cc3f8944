/*
 * Starts the Troll ultimate for an entity whose race value is 15; any other entity is left
 * unchanged. It loads the configured base cooldown into A1CD and plays a boost sound. It then
 * applies a 200-tick effect and raises RaceAbilityToggle to 1. Next it stores the scaled cooldown
 * in UltimateCooldown. Last, it queues a task 200 ticks later that ends the window if the toggle
 * is still 1. Every capability write is followed by a sync call for the entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.configuration.TrollCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class TrollUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, orElse supplies a fresh PlayerVariables, so the race test
		// runs against that object's default fields.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 15) {
			{
				// A1CD must be written here first, because the cooldown calculation further down
				// reads it back from the capability.
				double _setval = TrollCommonConfiguration.TROLLA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The sound only plays when the accessor is a Level. Which of the two play calls
				// runs depends on the level's side check.
				Level _level = world instanceof Level _lvl ? _lvl : null;
				if (_level != null) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:boost")), SoundSource.PLAYERS, 1,
								1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:boost")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
			}
			// The effect lasts 200 ticks at amplifier 1 and is neither ambient nor visible. It is
			// only added where the side check is false.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1, (false), (false)));
			{
				// A toggle of 1 marks the window as open. The delayed task below acts only while
				// it still reads 1.
				double _setval = 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RaceAbilityToggle = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The cooldown is the base reduced by AH percent. For example, A1CD 60 and AH 25
				// give 60 * (1 - 0.25) = 45.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD
						* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The 200-tick delay matches the effect's duration. The task reuses the captured world
			// and x, y, z, so the end sound plays where the ultimate started, not where the entity
			// is now.
			CreracesMod.queueServerWork(200, () -> {
				// If something has already set the toggle to a value other than 1, the task plays
				// no sound, sends no message and leaves the toggle as it is.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle == 1) {
					{
						Level _level = world instanceof Level _lvl ? _lvl : null;
						if (_level != null) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
										SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					// The second argument true sends the text to the action bar rather than the
					// chat.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("Stun expired"), (true));
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityToggle = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			});
		}
	}
}
