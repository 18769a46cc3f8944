/*
 * Reapplies a player's race state each time Forge fires a player respawn event. The subscriber
 * forwards the event, the entity's level, its position and the entity to a private routine, and a
 * public overload runs the same routine with no event. The routine reads the player-variables
 * capability again and again and branches on the numeric IsRace value: it opens the race menu for
 * players who have not chosen, grants effects and items, sets a player flag, and issues wing
 * commands when the wings or icarus mods are loaded. It then copies IsRace2 into IsRace if the two
 * differ, mirrors race and team into persistent data, and resets Mana and SkillSelect. Each
 * capability write goes through ifPresent followed by syncPlayerVariables, so an entity without
 * the capability is read as fresh PlayerVariables defaults and gets no writes.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkHooks;

// PlayerRespawnEvent
@Mod.EventBusSubscriber
public class RespawnRaceProcedure {

	/**
	 * Registered on the Forge event bus through the class-level EventBusSubscriber annotation, so
	 * it runs for every player respawn without manual registration.
	 */
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// The event is passed as the first argument, so the six-argument private overload is
		// chosen; the level and coordinates all come from the respawned entity.
		execute(event, event.getEntity().f_19853_, event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());

	}

	/**
	 * Entry point for callers that have no event; it delegates with a null event and otherwise
	 * behaves the same.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		execute(null, world, x, y, z, entity);


	}

	/**
	 * Steps run strictly in order, and later checks re-read the capability, so values written
	 * earlier, such as RaceUpdate, are already visible to them.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any capability lookup.
		if(entity == null)
			return;
		{
			// Marks the race as needing an update; the flag is only set when the capability is
			// present, and it is synced straight away.
			final boolean _setval = true;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceUpdate = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Applies only when no race has been chosen and IsRace is not exactly 5; for example,
		// IsRace 0 with HasChoosenRace false opens the menu, while IsRace 5 with HasChoosenRace
		// false skips it.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace == false && !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5)) {
			// Menus can only be opened for a server-side player, so client-side entities skip
			// this.
			if (entity instanceof ServerPlayer _ent) {
				// The respawn coordinates become the block position that is sent along with the
				// menu.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				// The position is passed to openScreen as extra data and is also written into a
				// fresh buffer for the server-side MenuGUIMenu, so both sides build the menu from
				// the same position.
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						// Literal title text for the menu; it is not a translation key.
						return Component.m_237113_("MenuGUI");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// Each call builds a new buffer that holds only the block position, which
						// the MenuGUIMenu constructor receives as its extra data.
						return new MenuGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			if (entity instanceof ServerPlayer _player) {
				// Looks up the creraces:choose_race advancement by resource location through the
				// player's server.
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:choose_race"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// When the progress check m_8193_ is false, every criterion listed by m_8219_ is
				// passed to m_135988_ for this advancement; otherwise nothing changes.
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
		// Matches any IsRace from 6 up to but not including 7, because of Math.floor; for example
		// 6.4 floors to 6 and enters, while 7.0 does not.
		if (Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 6) {
			{
				// PassiveStacks is set to 10 on every respawn, whatever it held before.
				final double _setval = 10;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The effect is added only when the level's m_5776_ check is false; it lasts 6000
			// ticks (300 seconds at 20 ticks per second) at amplifier 0, with the ambient and
			// visible flags both false.
			if ((entity instanceof LivingEntity _livingEntity && !_livingEntity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance((CreracesModMobEffects.WATER_RESISTANCE.get()), 6000, 0, false, false));
		}
		// This and the next three checks compare IsRace for exact equality with 9.1, 9.2, 9.3 and
		// 9.4, so each one matches a single stored value.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.1) {
			// Raises RaceAbilityKeep to 3 when it is 3 or less; for example 1 becomes 3, 3 is
			// rewritten as 3, and 5 is left unchanged.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep <= 3) {
				{
					final double _setval = 3;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityKeep = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Grants CALL_OREAD on the same terms as the other 6000-tick race effects.
			if ((entity instanceof LivingEntity _livingEntity && !_livingEntity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance((CreracesModMobEffects.CALL_OREAD.get()), 6000, 0, false, false));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.2) {
			// Grants CALL_NAIAD for 6000 ticks at amplifier 0.
			if ((entity instanceof LivingEntity _livingEntity && !_livingEntity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance((CreracesModMobEffects.CALL_NAIAD.get()), 6000, 0, false, false));
		}
		// Gives one DRYAD_SAPLING and one DRYAD_APPLE before the effect; giveItemToPlayer drops
		// whatever does not fit in the inventory at the player.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.3) {
			if (entity instanceof Player _player) {
				// A single-item stack whose count is set with m_41764_(1) before it is handed
				// over.
				ItemStack _setstack = new ItemStack(CreracesModBlocks.DRYAD_SAPLING.get()).m_41777_();
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The apple uses the same pattern as the sapling above.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(CreracesModItems.DRYAD_APPLE.get()).m_41777_();
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Grants CALL_DRYAD for 6000 ticks at amplifier 0.
			if ((entity instanceof LivingEntity _livingEntity && !_livingEntity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance((CreracesModMobEffects.CALL_DRYAD.get()), 6000, 0, false, false));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.4) {
			// Grants CALL_AURAI for 6000 ticks at amplifier 0.
			if ((entity instanceof LivingEntity _livingEntity && !_livingEntity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance((CreracesModMobEffects.CALL_AURAI.get()), 6000, 0, false, false));
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 11) {
			// Uses a duration of 1000000 ticks and amplifier 1, the second level, rather than the
			// 6000-tick pattern used for the other races.
			if ((entity instanceof LivingEntity _livingEntity && !_livingEntity.f_19853_.m_5776_()))
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1000000, 1, false, false));
		}
		// True for fractional races whose floor is 5 but which are not exactly 5, such as 5.3, and
		// for exactly 14; IsRace 5.0 fails the first half and is skipped.
		if ((Math.floor((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace) == 5.0 && !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5)) || (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14) {
			// The flag below depends on the entity only when SAGWINGS is enabled and the player is
			// in neither creative nor spectator mode; otherwise the else branch sets it to true.
			if ((CreracesCommonConfiguration.SAGWINGS.get()) && !new Object() {
				// On a server player the game mode is read directly; on a client player it comes
				// from the connection's player info and counts as false if no entry exists; any
				// other entity gives false.
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
					else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
					return false;
				}
			}.checkGamemode(entity) && !new Object() {
				// Same lookup as the creative check, but compared against spectator mode.
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer)
						return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
					else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
					return false;
				}
			}.checkGamemode(entity)) {
				// The flag f_35936_ takes the inverse of the entity's m_20071_ result, and m_6885_
				// is called straight after the change.
				if (entity instanceof Player _player) {
					_player.m_150110_().f_35936_ = !entity.m_20071_();
					_player.m_6885_();
				}
			} else {
				if (entity instanceof Player _player) {
					// Sets the same flag unconditionally, then calls m_6885_ in the same way.
					_player.m_150110_().f_35936_ = true;
					_player.m_6885_();
				}
			}
		}
		// The wings mod takes precedence: while it is loaded and WINGS is enabled, the icarus
		// branch below is never considered, even for a race that matches none of these checks.
		if (ModList.get().isLoaded("wings") && (CreracesCommonConfiguration.WINGS.get())) {
			// Each race in this chain (5.1 to 5.6, then 4) runs exactly two "wings give" commands,
			// keyed on the m_20149_ string of the entity.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1) {
				if (world instanceof ServerLevel _level) {
					// Commands run from a source built on the server level at the respawn position
					// with permission level 4, and the stack is adjusted with m_81324_ before the
					// command is executed.
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:angel_wings"));
				}
				// Second wing item for race 5.1; both commands run only when the world is a
				// ServerLevel.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:light_wings"));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
				// Race 5.2 receives the evil and dark wing items.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:evil_wings"));
				}
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:dark_wings"));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
				// Race 5.3 receives the fairy and spring wing items.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:fairy_wings"));
				}
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:spring_wings"));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
				// Race 5.4 receives the slime and summer wing items.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:slime_wings"));
				}
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:summer_wings"));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
				// Race 5.5 receives the monarch butterfly and autumn wing items.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:monarch_butterfly_wings"));
				}
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:autumn_wings"));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
				// Race 5.6 receives the blue butterfly and winter wing items.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:blue_butterfly_wings"));
				}
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:winter_wings"));
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
				// Race 4 shares angel_wings with race 5.1 but gets harpy_wings as its second item.
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:angel_wings"));
				}
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("wings give " + entity.m_20149_() + " wings:harpy_wings"));
				}
			}
		} else if ((CreracesCommonConfiguration.ICARUS.get()) && ModList.get().isLoaded("icarus")) {
			// For each matching race, the chest cape trinket slot is first set to air, and then a
			// single wing item is given with binding and vanishing curse enchantments and an owner
			// tag set to the entity's m_20149_ string.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1) {
				// Both commands need the level's m_5776_ check to be false and a non-null m_20194_
				// server; the entity itself is the command source, so @s in the give command
				// resolves to this player.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"trinkets set chest cape 0 air");
				// Gives the yellow light wings after the slot has been emptied.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							(("give @s icarus:yellow_light_wings{Enchantments:[{id:binding_curse,lvl:1},{id:vanishing_curse,lvl:1}],owner:\"") + entity.m_20149_() + ("\"} 1")));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
				// Race 5.2 gets black light wings, after the same slot clear.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"trinkets set chest cape 0 air");
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							(("give @s icarus:black_light_wings{Enchantments:[{id:binding_curse,lvl:1},{id:vanishing_curse,lvl:1}],owner:\"") + entity.m_20149_() + ("\"} 1")));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
				// Race 5.3 gets pink light wings.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"trinkets set chest cape 0 air");
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							(("give @s icarus:pink_light_wings{Enchantments:[{id:binding_curse,lvl:1},{id:vanishing_curse,lvl:1}],owner:\"") + entity.m_20149_() + ("\"} 1")));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
				// Race 5.4 gets lime light wings.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"trinkets set chest cape 0 air");
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							(("give @s icarus:lime_light_wings{Enchantments:[{id:binding_curse,lvl:1},{id:vanishing_curse,lvl:1}],owner:\"") + entity.m_20149_() + ("\"} 1")));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
				// Race 5.5 gets orange light wings.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"trinkets set chest cape 0 air");
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							(("give @s icarus:orange_light_wings{Enchantments:[{id:binding_curse,lvl:1},{id:vanishing_curse,lvl:1}],owner:\"") + entity.m_20149_() + ("\"} 1")));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
				// Race 5.6 gets white light wings.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"trinkets set chest cape 0 air");
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							(("give @s icarus:white_light_wings{Enchantments:[{id:binding_curse,lvl:1},{id:vanishing_curse,lvl:1}],owner:\"") + entity.m_20149_() + ("\"} 1")));
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 4) {
				// Race 4 gets white feathered wings rather than a light wing item.
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"trinkets set chest cape 0 air");
				if ((!entity.f_19853_.m_5776_() && entity.m_20194_() != null))
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ml ? _ml : null, 4, entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							(("give @s icarus:white_feathered_wings{Enchantments:[{id:binding_curse,lvl:1},{id:vanishing_curse,lvl:1}],owner:\"") + entity.m_20149_() + ("\"} 1")));
			}
		}
		// When IsRace and IsRace2 differ, IsRace2 is treated as the value to restore. This runs
		// after every race branch above, so those branches acted on the IsRace value held before
		// the copy.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace2) {
			// Both chat messages go only to players whose level m_5776_ check is false.
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(Component.m_237113_("Something has gone wrong! The server/world was likely shut down incorrectly and some variables might be lost! Contact your server admin about this!"), (false));
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(Component.m_237113_("If the race restoration system didn't restore your race, try running the command \"/racerefresh\"."), (false));
			// Logs the restore at error level with the entity's display name, so it can be traced
			// on the server.
			CreracesMod.LOGGER.error("Something has gone wrong! The Race restoration system kicked in for " + entity.m_5446_().getString() + " as the server/world was likely shut down incorrectly and some variables might be lost!");
			{
				// Reads IsRace2 first, then overwrites IsRace with it and syncs; for example,
				// IsRace 0 and IsRace2 5.3 leave both at 5.3.
				final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace2;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		{
			// Mirrors the race into the entity's persistent data after any restore, so the tag
			// holds the reconciled value.
			final String _tagName = "isRace";
			final double _tagValue = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace;
			entity.getPersistentData().m_128347_(_tagName, _tagValue);
		}
		{
			// Copies the capability's raceTeam string into persistent data under raceTeam.
			final String _tagName = "raceTeam";
			final String _tagValue = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam;
			entity.getPersistentData().m_128359_(_tagName, _tagValue);
		}
		{
			// Overwrites any earlier source tag on each respawn.
			final String _tagName = "source";
			final String _tagValue = ("");
			entity.getPersistentData().m_128359_(_tagName, _tagValue);
		}
		{
			// Mana is refilled to 500 plus three times AP; for example, AP 20 gives 500 + 60 =
			// 560.
			final double _setval = 500 + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP * 3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Mana = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Clears the skill selection to 0 so that each respawn starts with no skill selected.
			final double _setval = 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SkillSelect = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
