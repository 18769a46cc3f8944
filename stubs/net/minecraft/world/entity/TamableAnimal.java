// Stand-in for the host class net.minecraft.world.entity.TamableAnimal (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private UUID ownerUUID;
	private boolean tame;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public void m_21816_(UUID ownerUUID) {
		this.ownerUUID = ownerUUID;
	}

	public void m_21828_(Player player) {
		m_7105_(true);
		m_21816_(player.m_20148_());
	}

	/** The owner is looked up by UUID among the level's players, then among its entities. */
	public LivingEntity m_269323_() {
		if (ownerUUID == null)
			return null;
		Player player = f_19853_.m_46003_(ownerUUID);
		if (player != null)
			return player;
		return f_19853_ instanceof ServerLevel server && server.m_8791_(ownerUUID) instanceof LivingEntity living ? living : null;
	}

	/**
	 * A null entity gives false even without an owner, where the real isOwnedBy, comparing with ==
	 * alone, gives true.
	 */
	public boolean m_21830_(LivingEntity entity) {
		return entity != null && entity == m_269323_();
	}
}
