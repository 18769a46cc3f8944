/*
 * Handles a player's right-click on an entity and acts on the item in the main hand, but only for
 * players whose race capability value is 1. With a summoning staff and not sneaking, the staff's
 * own tag works as a two-step selection. The first valid click stores one owned summon's UUID
 * under target1, and the second stores a summon of the same entity type under target2. The pair is
 * then removed after particles, a sound and a call to SummoningStaffSummonProcedure, and both keys
 * return to "None". An essence lantern writes a value into an owned summon's persistent data, and
 * one vanilla item turns a RemainsEntity into a dropped essence item; stored targets are always
 * found again by UUID through the server level, so the held stack's tag is the only state kept
 * between clicks.
 */
package mc.sayda.creraces.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers the static handler on the Forge event bus, so onRightClickEntity runs
 * for each entity interaction without manual registration.
 */
@Mod.EventBusSubscriber
public class SummoningStaffFuseProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Entity interaction events fire once per hand; comparing with the hand the player reports
		// as in use lets only one through, so a single right-click does not run the logic twice.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// The clicked entity becomes entity and the interacting player becomes sourceentity.
		execute(event, event.getLevel(), event.getTarget(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	/**
	 * The main-hand stack is fetched again from sourceentity at every step, so all tag reads and
	 * writes land on whatever stack is held at that moment.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// A null target or source ends the call before any capability or tag access.
		if (entity == null || sourceentity == null)
			return;
		Entity target1 = null;
		Entity target2 = null;
		// A missing capability falls back to a freshly built PlayerVariables, so the gate then
		// reads that new object's IsRace; only a value of exactly 1 continues.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// A non-living source yields the empty stack, which matches none of the three items.
			// Sneaking skips this branch and the lantern branch, and the last branch needs a
			// different item, so a sneaking click with the staff or lantern does nothing.
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.SUMMONING_STAFF.get() && !sourceentity.m_6144_()) {
				// Remains are never selectable for fusion; clicking one with the staff does
				// nothing, not even a message.
				if (!(entity instanceof RemainsEntity)) {
					// An exact "None" in target1 means no first pick is held, so this click tries
					// to become the first pick.
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1").equals("None")) {
						// The target must carry the undead_summon entity-type tag, be tamable and
						// be owned by this player. An untagged mob or someone else's pet gets
						// "Invalid target!" and the stored picks stay unchanged.
						if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon"))) && entity instanceof TamableAnimal _toTame && sourceentity instanceof LivingEntity _owner && _toTame.m_21830_(_owner)) {
							// Types also tagged undead_summon_3 are refused as fusion inputs even
							// when owned.
							if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon_3")))) {
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", entity.m_20149_());
								// The message is sent only where the level is not client-side, so
								// the player sees it once in the action bar.
								if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Selected " + entity.m_5446_().getString() + " for fusion"), true);
							} else {
								if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(Component.m_237113_("Invalid target!"), true);
							}
						} else {
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("Invalid target!"), true);
						}
					} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2").equals("None") && !entity.m_20149_().equals((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")) && new Object() {
						// Resolves a UUID string through the server level. On a non-server level
						// null comes back, and a string that UUID.fromString rejects has its
						// exception swallowed, also giving null. Every lookup below repeats this
						// same helper.
						public Entity getEntity(LevelAccessor world, String uuid) {
							Entity _ent = null;
							if (world instanceof ServerLevel _serverLevel) {
								try {
									_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
								} catch (Exception e) {
								}
							}
							return _ent;
						}
					}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")) != null) {
						// Beyond the ownership rules of the first pick, the clicked entity must
						// have the same registry id as the first. For example, two owned summons
						// of one type pass, while a mixed pair resets both picks.
						if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon"))) && entity instanceof TamableAnimal _toTame && sourceentity instanceof LivingEntity _owner && _toTame.m_21830_(_owner)
								&& ForgeRegistries.ENTITY_TYPES.getKey(new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).m_6095_())
										.toString().equals(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString())) {
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", entity.m_20149_());
							// Names for the message are read while both entities still exist,
							// since each is looked up live by its stored UUID.
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("Fusing: " + new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).m_5446_().getString() + " & " + new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_5446_().getString()), true);
							// Twenty-five particles spawn at the first pick's position with 0.1
							// spread on each axis and 0.1 speed; they are sent only when the level
							// is a server level.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123771_, new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).m_20185_(), new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).m_20186_(), new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).m_20189_(), 25, 0.1, 0.1, 0.1, 0.1);
							// The summon procedure receives the second pick (the clicked entity)
							// and the player, and it is called while both picks are still in the
							// world.
							SummoningStaffSummonProcedure.execute(world, entity, sourceentity);
							if (world instanceof Level _level) {
								// A server plays the sound for nearby players at the block
								// containing the second pick; a client level plays it locally
								// instead. Both use volume 0.6 and pitch 1 in the players' sound
								// category.
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(new Object() {
										public Entity getEntity(LevelAccessor world, String uuid) {
											Entity _ent = null;
											if (world instanceof ServerLevel _serverLevel) {
												try {
													_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
												} catch (Exception e) {
												}
											}
											return _ent;
										}
									}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(), new Object() {
										public Entity getEntity(LevelAccessor world, String uuid) {
											Entity _ent = null;
											if (world instanceof ServerLevel _serverLevel) {
												try {
													_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
												} catch (Exception e) {
												}
											}
											return _ent;
										}
									}
											.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20186_(), new Object() {
										public Entity getEntity(LevelAccessor world, String uuid) {
											Entity _ent = null;
											if (world instanceof ServerLevel _serverLevel) {
												try {
													_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
												} catch (Exception e) {
												}
											}
											return _ent;
										}
									}
											.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20189_()),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:magical-sound")), SoundSource.PLAYERS, (float) 0.6, 1);
								} else {
									_level.m_7785_(new Object() {
										public Entity getEntity(LevelAccessor world, String uuid) {
											Entity _ent = null;
											if (world instanceof ServerLevel _serverLevel) {
												try {
													_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
												} catch (Exception e) {
												}
											}
											return _ent;
										}
									}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(), new Object() {
										public Entity getEntity(LevelAccessor world, String uuid) {
											Entity _ent = null;
											if (world instanceof ServerLevel _serverLevel) {
												try {
													_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
												} catch (Exception e) {
												}
											}
											return _ent;
										}
									}
											.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20186_(), new Object() {
										public Entity getEntity(LevelAccessor world, String uuid) {
											Entity _ent = null;
											if (world instanceof ServerLevel _serverLevel) {
												try {
													_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
												} catch (Exception e) {
												}
											}
											return _ent;
										}
									}
											.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20189_(),
											(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:magical-sound")), SoundSource.PLAYERS, (float) 0.6, 1, false);
								}
							}
							// Each pick is removed only from a non-client level. These lookups run
							// after the summon call, so both UUIDs must still resolve at this
							// point.
							if (!new Object() {
								public Entity getEntity(LevelAccessor world, String uuid) {
									Entity _ent = null;
									if (world instanceof ServerLevel _serverLevel) {
										try {
											_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
										} catch (Exception e) {
										}
									}
									return _ent;
								}
							}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).f_19853_.m_5776_()) {
								new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).m_146870_();
							}
							// Once the second pick is removed, both keys are set back to "None",
							// so the next click starts a fresh first pick.
							if (!new Object() {
								public Entity getEntity(LevelAccessor world, String uuid) {
									Entity _ent = null;
									if (world instanceof ServerLevel _serverLevel) {
										try {
											_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
										} catch (Exception e) {
										}
									}
									return _ent;
								}
							}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).f_19853_.m_5776_()) {
								new Object() {
									public Entity getEntity(LevelAccessor world, String uuid) {
										Entity _ent = null;
										if (world instanceof ServerLevel _serverLevel) {
											try {
												_ent = _serverLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
										}
										return _ent;
									}
								}.getEntity(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_146870_();
							}
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", "None");
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", "None");
						} else {
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", "None");
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", "None");
							// A failed type or ownership check on the second pick clears both
							// keys, so the player must choose the first entity again.
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("Invalid target! (Resetting Targets)"), true);
						}
					} else {
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", "None");
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", "None");
						// Reached when target1 holds something other than "None" but target2 is
						// not "None", the clicked entity is target1 itself, or target1 no longer
						// resolves. Each case starts over with both keys cleared.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("Invalid target! (Resetting Targets)"), true);
					}
				}
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.ESSENCE_LANTERN.get() && !sourceentity.m_6144_()) {
				// Same ownership and undead_summon checks as the staff, but without the
				// undead_summon_3 exclusion and with no effect on stored picks.
				if (!(entity instanceof RemainsEntity) && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("creraces:undead_summon"))) && entity instanceof TamableAnimal _toTame && sourceentity instanceof LivingEntity _owner && _toTame.m_21830_(_owner)) {
					// Writes 1000 as a double under "session" in the entity's persistent data,
					// overwriting any earlier value; the lantern itself is not used up.
					entity.getPersistentData().m_128347_("session", 1000);
				} else {
					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("Invalid target!"), true);
				}
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42590_) {
				// This branch has no sneak check, and clicking any entity other than remains with
				// that item does nothing.
				if (entity instanceof RemainsEntity) {
					if (world instanceof ServerLevel _level) {
						// One essence item is dropped at the player's position, not at the
						// remains.
						ItemEntity entityToSpawn = new ItemEntity(_level, sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), new ItemStack(CreracesModItems.ESSENCE_DEATH.get()));
						// A pickup delay of zero lets the drop be collected right away.
						entityToSpawn.m_32010_(0);
						_level.m_7967_(entityToSpawn);
					}
					if (sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Items.f_42590_);
						// Removes one matching item from the player's inventory, also searching
						// the crafting grid passed in. A non-player source still gets the drop but
						// loses nothing.
						_player.m_150109_().m_36022_(_stkprov -> _stktoremove.m_41720_() == _stkprov.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
					// The remains are removed only on the server side, after the reward has been
					// spawned.
					if (!entity.f_19853_.m_5776_())
						entity.m_146870_();
				}
			}
		}
	}
}
