/*
 * Runs one of two active skills, picked by SkillSelect 0 or 1, and only for a caster whose
 * capability IsRace equals 9.4. Selection 0 plays a wing sound and launches the caster along its
 * look direction, with horizontal speed scaled by AP. Selection 1 applies an effect to opponents
 * within 8 blocks and damages them, then 20 ticks later drives them downward. Each branch stores
 * its configured base cooldown in A1CD first and then derives UltimateCooldown from it.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class AuraiUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double dy = 0;
		double dx = 0;
		double dz = 0;
		// IsRace is a double compared with ==, so only a stored value of exactly 9.4 matches.
		if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.4) {
			if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
				double Cooldown = (double) NymphCommonConfiguration.AURAIA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = Cooldown;
					capability.syncPlayerVariables(entity);
				});
				// On the server the sound is sent with a null player, so nearby clients including
				// the caster hear it; on a client it plays locally only.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:wings_short")), SoundSource.PLAYERS, 1,
								1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:wings_short")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// The horizontal part is the yaw unit vector scaled by 1 + AP/100, so AP 50 gives
				// length 1.5. The vertical part is sin(-pitch), which is 1 when looking straight
				// up (pitch -90) and -1 straight down, and AP does not scale it.
				entity.m_20256_(new Vec3(
						(Math.sin(Math.toRadians(entity.m_146908_() + 180))) * (1 + (((CreracesModVariables.PlayerVariables) entity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).AP) * 0.01),
						(Math.sin(Math.toRadians(0 - entity.m_146909_()))),
						(Math.cos(Math.toRadians(entity.m_146908_()))) * (1 + (((CreracesModVariables.PlayerVariables) entity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).AP) * 0.01)));
				// With A1CD 10 and AH 20 this gives 10 * (1 - 0.2) = 8.
				double Cooldown2 = (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).A1CD)
						* (1 - (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).AH) / 100);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = Cooldown2;
					capability.syncPlayerVariables(entity);
				});
			} else if (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
				double Cooldown = (double) NymphCommonConfiguration.AURAIA3.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = Cooldown;
					capability.syncPlayerVariables(entity);
				});
				{
					// The box is grown by 8 around x, y, z, giving a 16-block cube, and hits are
					// ordered nearest first.
					Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8.0), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					// Same team filter as the other Aurai skill: opponents and pets with an
					// opposing owner pass, while the caster, teammates and ownerless tamed pets
					// are skipped.
					for (Entity entityiterator : _entfound) {
						// never the caster; hits other-team entities and pets whose owner is on another team
						if (!(("" + entity).equals("" + entityiterator))
								&& (!(entityiterator instanceof TamableAnimal _tamIsTame && _tamIsTame.m_21824_()
										|| entityiterator.getPersistentData().m_128461_("raceTeam")
												.equals(entity.getPersistentData().m_128461_("raceTeam")))
										^ (entityiterator instanceof TamableAnimal _tamGetOwner && _tamGetOwner.m_21824_()
												&& _tamGetOwner.m_269323_() != null
												&& !_tamGetOwner.m_269323_().getPersistentData().m_128461_("raceTeam")
														.equals(entity.getPersistentData().m_128461_("raceTeam"))))) {
							// Only living entities on the server get the effect, for 20 ticks at
							// amplifier 14, with both the ambient and visible flags false.
							if (entityiterator instanceof LivingEntity _entity) {
								if (!_entity.f_19853_.m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 14, (false), (false)));
							}
							// The downward push of 4 is queued 20 ticks ahead, matching the
							// effect's 20-tick length, and reaches non-living targets too; the
							// lambda holds this entity reference until then.
							CreracesMod.queueServerWork(20, () -> {
								entityiterator.m_20256_(new Vec3((0 + 0), (0 - 4), (0 + 0)));
							});
							// Damage lands immediately, before the queued push, with the caster as
							// the source entity. The amount is 2 + AP/100, so AP 0 deals 2 and AP
							// 100 deals 3.
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
									.m_246971_(DamageTypes.f_268671_), entity),
									(float) (2 + (((CreracesModVariables.PlayerVariables) entity.getCapability(
											CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()))
											.AP) * 0.01));
						}
					}
				}
				// Same AH reduction, applied to the AURAIA3 value just stored in A1CD.
				double Cooldown2 = (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).A1CD)
						* (1 - (((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).AH) / 100);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = Cooldown2;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
