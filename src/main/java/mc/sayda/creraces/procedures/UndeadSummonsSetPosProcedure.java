/*
 * Lets a player whose race variable equals 1 steer their owned undead summons with the held item.
 * A 32-block ray from the eyes picks a target block, a marker particle is drawn on it, and
 * matching summons walk to it. When the item's "mode" value is above zero, the summons also get an
 * attack target chosen from hostile entities beside that block; otherwise their targets are
 * cleared. Sneaking without a staff or lantern in the main hand instead toggles the mode between
 * move and attack, and players of any other race only get a failure message.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModParticleTypes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UndeadSummonsSetPosProcedure {
	/**
	 * x, y, z is the centre of the summon search. The itemstack carries the "mode" number that is
	 * read and written here, while every held-item check looks separately at the entity's
	 * main-hand item.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Attack target picked near the aimed block. It stays null when nothing qualifies, and
		// then attack mode only clears the summons' targets.
		Entity ex = null;
		// When the capability is absent, a fresh default PlayerVariables is read, so the race
		// check then rests on that default value.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// The command path runs only when not sneaking and the main hand is not
			// ESSENCE_SUMMON. Holding ESSENCE_SUMMON without sneaking falls to the else branch,
			// where nothing happens.
			if (!entity.m_6144_() && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != CreracesModItems.ESSENCE_SUMMON.get()) {
				// getOrCreateTag adds an empty tag when none exists, and a missing "mode" reads as
				// 0, so a fresh item starts in move mode.
				if (itemstack.m_41784_().m_128459_("mode") > 0) {
					// The marker sits on the top centre of the block hit by a 32-block eye-line
					// ray that stops at solid colliders and at any fluid. For example, a hit block
					// (10, 64, -3) gives a particle at (10.5, 65.2, -2.5).
					world.m_7106_((SimpleParticleType) (CreracesModParticleTypes.MARKER_ATTACK.get()),
							Math.round((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_())) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_())
									+ (1.2),
							Math.round((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_())) + 0.5,
							0, 0, 0);
				} else {
					// Same placement as the attack marker, using the move marker for a mode of 0
					// or below.
					world.m_7106_((SimpleParticleType) (CreracesModParticleTypes.MARKER_MOVE.get()),
							Math.round((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_())) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_())
									+ (1.2),
							Math.round((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_())) + 0.5,
							0, 0, 0);
				}
				{
					// The centre is the hit block's integer corner, not its middle. For block (10,
					// 64, -3), the 1.5 inflation gives a box from (8.5, 62.5, -4.5) to (11.5,
					// 65.5, -1.5).
					Vec3 _center = new Vec3((entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_()),
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_()),
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_()));
					// Results are sorted by squared distance to that corner, nearest first.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
					// Each qualifying entity overwrites ex, so the last one in sorted order, the
					// farthest qualifying entity, ends up as the attack target.
					for (Entity entityiterator : _entfound) {
						// Skips the user by comparing the string forms of the two entities.
						if (("" + entity).equals("" + entityiterator) != true) {
							// The left side is 1 for an untamed entity on a different raceTeam.
							// The right side is 1 for a tamed entity whose owner exists and has a
							// different raceTeam. Being tamed forces the left side to 0, so the
							// XOR selects untamed foes and pets of foreign-team owners. It rejects
							// pets of same-team owners, tamed animals without an owner, and
							// untamed entities on the same team.
							if ((((entityiterator instanceof TamableAnimal _tamIsTmd ? _tamIsTmd.m_21824_() : false)
									|| entityiterator.getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam")) ? 0 : 1) ^ ((entityiterator instanceof TamableAnimal
											&& (entityiterator instanceof TamableAnimal _tamOwn ? _tamOwn.m_21824_() : false))
													&& (entityiterator instanceof TamableAnimal _tamIsOHN ? _tamIsOHN.m_269323_() : null) != null
													&& !(entityiterator instanceof TamableAnimal _thisO ? _thisO.m_269323_() : null).getPersistentData().m_128461_("raceTeam")
															.equals(entity.getPersistentData().m_128461_("raceTeam"))
															? 1
															: 0)) != 0) {
								ex = entityiterator;
							}
						}
					}
				}
				// Second search around (x, y, z): inflating by 32 gives a 64-block cube, again
				// ordered nearest first.
				Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					// A summon must be tamable, owned by the user and in the undead_summon entity
					// tag. Summons whose own persistent "mode" is 2 are left alone.
					if (entityiterator instanceof TamableAnimal _tamIsTm && entity instanceof LivingEntity _livOwn && _tamIsTm.m_21830_(_livOwn)
							&& entityiterator.m_6095_().m_204039_(
									TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon")))
							&& entityiterator.getPersistentData().m_128459_("mode") != 2) {
						// The powder in the main hand narrows which summons obey: base, ranger,
						// rogue and titan powder select the ghoul, ranger, rogue and titan tags.
						// Any other item commands every matching summon.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:base_powder")))) {
							if (entityiterator.m_6095_().m_204039_(
									TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_ghoul")))) {
								if (entityiterator instanceof Mob _mobSetAttackTarget) {
									// The summon paths to the hit block's corner coordinates at
									// speed factor 1, with the raycast recomputed for each axis.
									_mobSetAttackTarget.m_21573_().m_26519_(
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_(),
											1);
								}
								// In attack mode the target is cleared first. When ex is null or
								// not a LivingEntity, the summon therefore ends with no target
								// rather than keeping its old one.
								if (itemstack.m_41784_().m_128459_("mode") > 0) {
									if (entityiterator instanceof Mob _entity) {
										try {
											// Clearing is wrapped in try, so an exception from one
											// summon is printed and the loop goes on to the rest.
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									if (entityiterator instanceof Mob _entity && ex instanceof LivingEntity _ent)
										_entity.m_6710_(_ent);
								} else {
									// Move mode only clears the target, so the summon stops
									// fighting and follows the navigation set above.
									if (entityiterator instanceof Mob _entity) {
										try {
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
						} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:ranger_powder")))) {
							// Ranger powder commands only summons in the ranger subtype tag, with
							// the same move and target steps as ghouls.
							if (entityiterator.m_6095_().m_204039_(
									TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_ranger")))) {
								if (entityiterator instanceof Mob _mobSetAttackTarget) {
									_mobSetAttackTarget.m_21573_().m_26519_(
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_(),
											1);
								}
								if (itemstack.m_41784_().m_128459_("mode") > 0) {
									if (entityiterator instanceof Mob _entity) {
										try {
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									if (entityiterator instanceof Mob _entity && ex instanceof LivingEntity _ent)
										_entity.m_6710_(_ent);
								} else {
									if (entityiterator instanceof Mob _entity) {
										try {
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
						} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:rogue_powder")))) {
							// Rogue powder works the same way for the rogue subtype tag.
							if (entityiterator.m_6095_().m_204039_(
									TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_rogue")))) {
								if (entityiterator instanceof Mob _mobSetAttackTarget) {
									_mobSetAttackTarget.m_21573_().m_26519_(
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_(),
											1);
								}
								if (itemstack.m_41784_().m_128459_("mode") > 0) {
									if (entityiterator instanceof Mob _entity) {
										try {
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									if (entityiterator instanceof Mob _entity && ex instanceof LivingEntity _ent)
										_entity.m_6710_(_ent);
								} else {
									if (entityiterator instanceof Mob _entity) {
										try {
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
						} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:titan_powder")))) {
							// Titan powder works the same way for the titan subtype tag.
							if (entityiterator.m_6095_().m_204039_(
									TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_titan")))) {
								if (entityiterator instanceof Mob _mobSetAttackTarget) {
									_mobSetAttackTarget.m_21573_().m_26519_(
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_(),
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_(),
											1);
								}
								if (itemstack.m_41784_().m_128459_("mode") > 0) {
									if (entityiterator instanceof Mob _entity) {
										try {
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									if (entityiterator instanceof Mob _entity && ex instanceof LivingEntity _ent)
										_entity.m_6710_(_ent);
								} else {
									if (entityiterator instanceof Mob _entity) {
										try {
											_entity.m_6710_(null);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
						} else {
							// Without a recognised powder, each owned summon gets the same move
							// and target handling regardless of subtype.
							if (entityiterator instanceof Mob _mobSetAttackTarget) {
								_mobSetAttackTarget.m_21573_().m_26519_(
										entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.ANY, entity)).m_82425_().m_123341_(),
										entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.ANY, entity)).m_82425_().m_123342_(),
										entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(32)), ClipContext.Block.COLLIDER,
												ClipContext.Fluid.ANY, entity)).m_82425_().m_123343_(),
										1);
							}
							if (itemstack.m_41784_().m_128459_("mode") > 0) {
								if (entityiterator instanceof Mob _entity) {
									try {
										_entity.m_6710_(null);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								if (entityiterator instanceof Mob _entity && ex instanceof LivingEntity _ent)
									_entity.m_6710_(_ent);
							} else {
								if (entityiterator instanceof Mob _entity) {
									try {
										_entity.m_6710_(null);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				}
			} else {
				// Mode toggling happens only when sneaking and the main hand holds neither
				// SUMMONING_STAFF nor ESSENCE_LANTERN.
				if (entity.m_6144_() && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != CreracesModItems.SUMMONING_STAFF.get()
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != CreracesModItems.ESSENCE_LANTERN.get()) {
					// Any non-zero mode, for example 2, resets to 0 (move), and only 0 becomes 1
					// (attack). The stored mode therefore always leaves this toggle as 0 or 1.
					if (itemstack.m_41784_().m_128459_("mode") != 0) {
						itemstack.m_41784_().m_128347_("mode", 0);
						// The message goes to the action bar and is sent only from the server
						// side.
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("Mode: \u00A7aMove"), (true));
					} else {
						itemstack.m_41784_().m_128347_("mode", 1);
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("Mode: \u00A7cAttack"), (true));
					}
				}
			}
		} else {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 1) {
				// Other races get an action-bar hint instead of any effect.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You can't seem figure out how to use it..."), (true));
			}
		}
	}
}
