/*
 * For a caster whose IsRace is exactly 5.5, spends 2 food points to play a chorus-flower sound and
 * make entities within 7 blocks dizzy, then clears dizziness from the caster itself. When the food
 * level is 2 or less, it only sends the player a message. A1CD is set from config before the
 * hunger check, while UltimateCooldown is set only when the skill fires.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AutumnFairyUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
			// A1CD is written even if the hunger check below fails, so a failed attempt updates it
			// but leaves UltimateCooldown unchanged.
			double Cooldown = (double) FairyCommonConfiguration.AUTUMNFAIRYA1.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A1CD = Cooldown;
				capability.syncPlayerVariables(entity);
			});
			// Non-players count as food level 0, so they always take the else branch, which only
			// messages players. The level must be at least 3, and at 3 it drops to 1, so the cost
			// never reaches zero.
			if ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 2) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chorus_flower.grow")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chorus_flower.grow")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The selector takes every entity within 7 blocks of x, y, z, which can include
				// the caster, and gives dizziness for 5 seconds at amplifier 0.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_,
							new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("effect give @e[distance=..7] creraces:dizziness 5 0 false"));
				}
				// Removal runs after the command so any dizziness the caster just received is
				// cleared, while other entities in range keep it.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_((MobEffect) CreracesModMobEffects.DIZZINESS.get());
				// The food level is read again and 2 is subtracted, so 10 becomes 8.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((int) ((entity instanceof Player _plrHas ? _plrHas.m_36324_().m_38702_() : 0) - 2));
				// Same AH reduction as the Aurai skills: A1CD 30 with AH 10 gives 27.
				double Cooldown2 = (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).A1CD)
						* (1 - (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).AH) / 100);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = Cooldown2;
					capability.syncPlayerVariables(entity);
				});
			} else {
				// Only a player on the server side gets the message, sent with the action-bar flag
				// set to true.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(("You're too hungry activate A1!")), (true));
			}
		}
	}
}
