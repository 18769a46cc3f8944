/*
 * Runs an ability for entities whose IsRace value is exactly 5.3. It first resets A1CD from
 * configuration. The ability only continues when experimental mode is on, the player has more than
 * 2 food points and a RaceString has been chosen. It then plays a growth sound and runs a server
 * command that sets InLove to 600 on up to two of the nearest entities of that type whose InLove
 * is 0. It tells the player, takes 2 food points and stores a reduced cooldown in
 * UltimateCooldown. Each failed check sends the player a message instead.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SpringFairyUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// AH starts at zero and is added to only once, so it ends equal to the scaled cooldown.
		double AH = 0;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			{
				// The reset happens before any check, so A1CD is refreshed even when the ability
				// stops with a message.
				double _setval = (double) FairyCommonConfiguration.SPRINGFAIRYA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if ((boolean) CreracesCommonConfiguration.EXPERIMENTAL.get()) {
				// A non-player counts as food level 0 and can never pass, so only a player with at
				// least 3 food points goes on.
				if ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 2) {
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).RaceString.equals("None")) {
						// Messages are sent only on the logical server, so a call that runs on
						// both sides shows each message once.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_(
									"Use /racestring \"entity\" to select what kind of entity you want to breed!"),
									false);
					} else {
						// The server plays the sound for nearby players, passing null so nobody is
						// left out; a client plays it locally only.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.chorus_flower.grow")), SoundSource.NEUTRAL,
										1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.chorus_flower.grow")), SoundSource.NEUTRAL,
										1, 1, false);
							}
						}
						{
							// The command runs at permission level 4, as the entity and from its
							// position, rotation and level. RaceString becomes the selector's
							// type. If RaceString fails the pattern, no command runs, but the
							// message, food cost and cooldown below still apply.
							Entity _ent = entity;
							// only a plain entity type id may be put into the command
							if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null
									&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).RaceString
											.matches("[a-z0-9_.-]+(:[a-z0-9_./-]+)?")) {
								_ent.m_20194_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
										"execute as @e[type="
												+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).RaceString
												+ ",limit=2,sort=nearest,nbt={InLove:0}] run data merge entity @s {InLove:600}");
							}
						}
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component
									.m_237113_("Breeding the 2 closest "
											+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CreracesModVariables.PlayerVariables())).RaceString
											+ "s if possible"),
									false);
						// The food check above required more than 2, so subtracting 2 leaves at
						// least 1.
						if (entity instanceof Player _player)
							_player.m_36324_()
									.m_38705_((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) - 2);
						// AH is treated as a percentage cut of A1CD, and A1CD here already holds
						// the value set at the start. Example: A1CD 40 and AH 25 give 40 × (1 −
						// 25/100) = 30.
						AH = AH
								+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).A1CD
										* (1
												- (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
						{
							// The value is copied into an effectively final local so the lambda
							// can use it; the sync then pushes the new cooldown to the player.
							double _setval = AH;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.UltimateCooldown = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("You're too hungry activate A1!"), true);
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							Component.m_237113_("Experimental Mode is set to false causing this ability to be disabled!"), true);
			}
		}
	}
}
