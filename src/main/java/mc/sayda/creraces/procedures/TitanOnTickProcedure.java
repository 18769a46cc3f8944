/*
 * Per-call logic for an owned entity that keeps its persistent data in step with its owner's
 * player variables and periodically turns nearby mobs toward it. The owner's raceTeam is copied
 * into the entity's raceTeam tag. If the owner's dz no longer matches the entity's session tag,
 * the entity may drop an essence item and then has m_6074_ called on it. A timer tag counts calls,
 * and every 200th call scans nearby entities and directs each qualifying Mob at this entity.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TitanOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack essence = ItemStack.f_41583_;
		if ((entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.m_269323_() : null) != null) {
			// The tag is written only on a mismatch, so it follows later team changes of the
			// owner.
			if (!((entity instanceof TamableAnimal _tamGetOwr ? _tamGetOwr.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam
					.equals(entity.getPersistentData().m_128461_("raceTeam"))) {
				entity.getPersistentData().m_128359_("raceTeam", ((entity instanceof TamableAnimal _tamGetOwr ? _tamGetOwr.m_269323_() : null)
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
			}
		}
		if ((entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.m_269323_() : null) != null) {
			// The drop path runs only when the owner's dz differs from the stored session value
			// and m_6084_ returns true.
			if ((((entity instanceof TamableAnimal _tamGetOwr ? _tamGetOwr.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz != entity
					.getPersistentData().m_128459_("session"))
					&& entity.m_6084_()) {
				// Only a tier above 0 yields an essence. Its tag records type 4 plus the entity's
				// maxhealth and tier, so the item carries them. Outside a ServerLevel the stack is
				// built but never spawned.
				if ((entity.getPersistentData().m_128459_("tier")) > 0) {
					essence = new ItemStack(CreracesModItems.ESSENCE_SUMMON.get());
					essence.m_41784_().m_128347_("type", 4);
					essence.m_41784_().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
					essence.m_41784_().m_128347_("tier", (entity.getPersistentData().m_128459_("tier")));
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), essence);
						entityToSpawn.m_32010_(10);
						entityToSpawn.m_149678_();
						_level.m_7967_(entityToSpawn);
					}
				}
				entity.m_6074_();
			}
		}
		// The timer grows by 1 per call. Reaching 200 runs the scan and resets it to 0, so one
		// scan follows every 200 calls.
		entity.getPersistentData().m_128347_("timer", ((entity.getPersistentData().m_128459_("timer")) + 1));
		if ((entity.getPersistentData().m_128459_("timer")) >= 200) {
			final Vec3 _center = new Vec3(x, y, z);
			// Candidates come from a box grown by 8 around x, y, z and are ordered by m_20238_ to
			// that point, smallest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// The entity itself is skipped by comparing string forms.
				if (!(("" + entity).equals("" + entityiterator))) {
					// The left side holds when m_21824_ is false and the raceTeam tags differ. The
					// right side needs m_21824_ true and an owner whose raceTeam differs from this
					// entity's tag. The two sides can never both hold, so the XOR acts as an OR;
					// for example, a candidate with m_21824_ false and another team is picked.
					if ((!((entityiterator instanceof TamableAnimal _tamIsSit && _tamIsSit.m_21824_()) || entityiterator.getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam"))))
							^ ((entityiterator instanceof TamableAnimal _tamIsSit && _tamIsSit.m_21824_()) && (entityiterator instanceof TamableAnimal _tamGetOwr ? _tamGetOwr.m_269323_() : null) != null
									&& !(((entityiterator instanceof TamableAnimal _tamGetOwr ? _tamGetOwr.m_269323_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam
											.equals(entity.getPersistentData().m_128461_("raceTeam"))))) {
						// m_6710_ is called with this entity only when the candidate is a Mob and
						// this entity is a LivingEntity.
						if (entityiterator instanceof Mob _entity && entity instanceof LivingEntity _ent)
							_entity.m_6710_(_ent);
					}
				}
			}
			entity.getPersistentData().m_128347_("timer", 0);
		}
	}
}
