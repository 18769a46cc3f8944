/*
 * Toggles a kitsune companion form for players whose race value is 17. Each call first reloads the
 * A2CD cooldown from config, then reads RaceAbilityKeep to choose a direction. When the flag is 0,
 * the code plays a bell and summons a kitsune entity matching RaceStyle, tagged with the player's
 * m_20149_ string. It then runs Pehkui scale commands that hide the player's model and shrink its
 * hitbox, and sets the flag to 1. When the flag is 1, it kills the tagged entity of the chosen
 * type by command, resets scale, sets RaceUpdate and sets the flag back to 0. All of this state
 * lives in the player variables capability, which is synced after every write.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;
import mc.sayda.creraces.entity.KitsuneBlackEntity;
import mc.sayda.creraces.entity.KitsuneBlueEntity;
import mc.sayda.creraces.entity.KitsuneGoldenEntity;
import mc.sayda.creraces.entity.KitsuneOrangeEntity;
import mc.sayda.creraces.entity.KitsunePurpleEntity;
import mc.sayda.creraces.entity.KitsuneRedEntity;
import mc.sayda.creraces.entity.KitsuneWhiteEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class KitsuneAbilityProcedure {
	/**
	 * Entry point: x, y, z are the position used for the sounds, the spawn and the commands, and
	 * entity is the player whose capability drives every decision. Capability reads fall back to a
	 * fresh PlayerVariables through orElse, so a missing capability reads as defaults while the
	 * ifPresent writes do nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Entity type id of the companion for this RaceStyle, used only in the dismiss branch's
		// command selector; it stays empty for styles outside 0 to 6.
		String type = "";
		// Everything below is gated on race 17; any other race returns with nothing changed.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 17) {
			{
				// The cooldown is reloaded from KITSUNEA2 on every call, whether summoning or
				// dismissing, but it is copied into UltimateCooldown2 only after a summon.
				final double _setval = ((Number) KitsuneCommonConfiguration.KITSUNEA2.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Styles 0 to 6 map to the orange, golden, white, black, red, blue and purple ids; for
			// example, RaceStyle 4 gives "creraces:kitsune_red".
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 0) {
				type = "creraces:kitsune_orange";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 1) {
				type = "creraces:kitsune_golden";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 2) {
				type = "creraces:kitsune_white";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 3) {
				type = "creraces:kitsune_black";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 4) {
				type = "creraces:kitsune_red";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 5) {
				type = "creraces:kitsune_blue";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 6) {
				type = "creraces:kitsune_purple";
			}
			// RaceAbilityKeep acts as an on/off flag: 0 means no companion is out, so this branch
			// summons one and ends by setting the flag to 1.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep == 0) {
				// The bell uses one call when m_5776_ is false and a different call when it is
				// true, so the cue plays on whichever side runs this code.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// The spawn chain tests styles 1 to 6 explicitly; style 0 and any unexpected value
				// fall through to the final else and summon an orange kitsune.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 1) {
					if (world instanceof ServerLevel _level) {
						// Every style branch repeats the same steps: create in the server level,
						// place at x, y, z with the level random value times 360F as facing, and
						// finalize as MOB_SUMMONED if it is a Mob. It then stores the owner tag,
						// calls m_20331_(true), copies the player's name and adds the entity to
						// the level.
						Entity entityToSpawn = new KitsuneGoldenEntity(CreracesModEntities.KITSUNE_GOLDEN.get(), _level);
						entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						// The "uuid" persistent tag holds the player's m_20149_ string, and the
						// dismiss branch selects on this same value, so the key and value here
						// must stay in step with those selectors.
						entityToSpawn.getPersistentData().m_128359_("uuid", entity.m_20149_());
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(Component.m_237113_(entity.m_5446_().getString()));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 2) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new KitsuneWhiteEntity(CreracesModEntities.KITSUNE_WHITE.get(), _level);
						entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", entity.m_20149_());
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(Component.m_237113_(entity.m_5446_().getString()));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 3) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new KitsuneBlackEntity(CreracesModEntities.KITSUNE_BLACK.get(), _level);
						entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", entity.m_20149_());
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(Component.m_237113_(entity.m_5446_().getString()));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 4) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new KitsuneRedEntity(CreracesModEntities.KITSUNE_RED.get(), _level);
						entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", entity.m_20149_());
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(Component.m_237113_(entity.m_5446_().getString()));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 5) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new KitsuneBlueEntity(CreracesModEntities.KITSUNE_BLUE.get(), _level);
						entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", entity.m_20149_());
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(Component.m_237113_(entity.m_5446_().getString()));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 6) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new KitsunePurpleEntity(CreracesModEntities.KITSUNE_PURPLE.get(), _level);
						entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", entity.m_20149_());
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(Component.m_237113_(entity.m_5446_().getString()));
						_level.m_7967_(entityToSpawn);
					}
				} else {
					if (world instanceof ServerLevel _level) {
						// Reached for RaceStyle 0 and for any style value not handled above.
						Entity entityToSpawn = new KitsuneOrangeEntity(CreracesModEntities.KITSUNE_ORANGE.get(), _level);
						entityToSpawn.m_7678_(x, y, z, world.m_213780_().m_188501_() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", entity.m_20149_());
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(Component.m_237113_(entity.m_5446_().getString()));
						_level.m_7967_(entityToSpawn);
					}
				}
				// Five Pehkui scale commands run at permission level 4 against the player's
				// m_20149_ string. They set model height and width to 0, hitbox width to 1.2, and
				// hitbox height and eye height to 0.5. Each runs only when the world is a
				// ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"scale set pehkui:model_height 0 " + entity.m_20149_());
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"scale set pehkui:model_width 0 " + entity.m_20149_());
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"scale set pehkui:hitbox_width 1.2 " + entity.m_20149_());
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"scale set pehkui:hitbox_height 0.5 " + entity.m_20149_());
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"scale set pehkui:eye_height 0.5 " + entity.m_20149_());
				// Applied only when m_5776_ is false: a 2-tick instance at amplifier 0 with both
				// boolean flags false.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2, 0, false, false));
				{
					// Marks the companion as out, so the next call takes the dismiss branch.
					final double _setval = 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityKeep = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Starts UltimateCooldown2 at the A2CD value that was just reloaded from
					// config at the top of this method.
					final double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep == 1) {
				// Persistent data sits under ForgeData when the mod list reports "forge" as
				// loaded, and under NeoForgeData otherwise, so the selector must name the matching
				// root key to find the tagged entity.
				if (ModList.get().isLoaded("forge")) {
					// Both commands target entities of the type chosen above whose tag equals this
					// player's string. DeathTime is set to 19 before Health goes to 0, so little
					// of the death countdown remains once the entity dies.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[nbt={ForgeData:{uuid:\"" + entity.m_20149_() + "\"}},type=" + type + "] run data merge entity @s {DeathTime:19}");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[nbt={ForgeData:{uuid:\"" + entity.m_20149_() + "\"}},type=" + type + "] run data merge entity @s {Health:0}");
				} else {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[nbt={NeoForgeData:{uuid:\"" + entity.m_20149_() + "\"}},type=" + type + "] run data merge entity @s {DeathTime:19}");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"execute as @e[nbt={NeoForgeData:{uuid:\"" + entity.m_20149_() + "\"}},type=" + type + "] run data merge entity @s {Health:0}");
				}
				// Clears every Pehkui scale applied at summon, returning the player to normal
				// size.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"scale reset " + entity.m_20149_());
				{
					// RaceUpdate is set and synced before the ability flag is cleared.
					final boolean _setval = true;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceUpdate = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// A bass note marks the dismissal, played on either side the same way as the bell.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					// Returns the flag to 0 so the next call summons again; no cooldown is written
					// on this path.
					final double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityKeep = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
