/*
 * Applies per-call effects for entities whose stored IsRace equals 9.2. When the integrations are
 * enabled, it grants ice resistance and clears two other mods' effects by server command. It keeps
 * one long effect in place, adds short effects in the m_20071_ and m_20072_ states, and toggles
 * m_20242_ with m_20072_. Away from biomes tagged forge:is_water or forge:is_wet, and without
 * CALL_NAIAD, three 100-tick effects are applied on the server. The capability is only read, to
 * pick the race; nothing is written back.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class IfNaiadProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean loadstate = false;
		double cooldown = 0;
		// IsRace is a double compared with ==, so only a stored value exactly equal to 9.2
		// matches.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.2) {
			if ((CreracesCommonConfiguration.COLDSWEAT.get().booleanValue()) && world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("effect give " + entity.m_20149_() + " cold_sweat:ice_resistance 1000000 9 true"));
			if ((CreracesCommonConfiguration.VAMPIRISM.get().booleanValue())) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("effect clear " + entity.m_20149_() + " werewolves:lupus_sanguinem"));
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("effect clear " + entity.m_20149_() + " vampirism:sanguinare"));
			}
			cooldown = 840;
			// Checking first means the 1000000-tick effect is granted once and not refreshed while
			// it lasts.
			if (!(entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MobEffects.f_19595_))) {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19595_, (int) 1000000, (int) 0, (false), (false)));
			}
			if (entity.m_20071_()) {
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) 2, (int) 0, (false), (false)));
			}
			// On each call in this state, air is set to 300 and a 2-tick effect is renewed. The
			// effect lapses two ticks after the last such call.
			if (entity.m_20072_()) {
				entity.m_20242_(true);
				entity.m_20301_(300);
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19592_, (int) 2, (int) 0, (false), (false)));
			} else {
				if (!entity.m_20072_()) {
					entity.m_20242_(false);
				}
			}
			// away from watery biomes without the call effect
			if (!((entity instanceof LivingEntity _livEnt20 && _livEnt20.m_21023_(CreracesModMobEffects.CALL_NAIAD.get()))
					|| ((new Object() {
						// Looks up the biome holder at the position and tests it against a biome
						// tag built from the given name. The same helper is declared twice, once
						// for each tag.
						public boolean checkTag(LevelAccessor levelAccessor, BlockPos pos, String tag) {
							return levelAccessor.m_204166_(pos).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(tag)));
						}
					}.checkTag(world, BlockPos.m_274561_(x, y, z), "forge:is_water"))) || ((new Object() {
						public boolean checkTag(LevelAccessor levelAccessor, BlockPos pos, String tag) {
							return levelAccessor.m_204166_(pos).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(tag)));
						}
					}.checkTag(world, BlockPos.m_274561_(x, y, z), "forge:is_wet")))
					|| (world.m_5776_()))) {
				// Client side counts as exempt above, so these apply only on the server. Each call
				// resets their 100 ticks, and amplifier 254 makes f_19613_ level 255. Unlike the
				// other effects here, they use the constructor's default visibility.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) 100, (int) 1));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) 100, (int) 254));
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, (int) 100, (int) 0));
			}
		}
	}
}
