/*
 * Abstract TamableAnimal base for the undead summons. Each m_8119_ call runs TitanOnTickProcedure
 * after the parent's logic, each player interaction runs SummonChangeModeProcedure, and m_142606_
 * gives no AgeableMob. The subclasses shown here add only createAttributes, so all three overrides
 * apply to each of them.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.procedures.SummonChangeModeProcedure;
import mc.sayda.creraces.procedures.TitanOnTickProcedure;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class UndeadSummonEntity extends TamableAnimal {
	protected UndeadSummonEntity(EntityType<? extends UndeadSummonEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	/**
	 * Runs for every subclass shown, not only the titan classes, because none of them override
	 * m_8119_. The parent's logic runs before the procedure.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		TitanOnTickProcedure.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * The hand is ignored, and SUCCESS is returned whatever the procedure did.
	 */
	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		SummonChangeModeProcedure.execute(this, sourceentity);
		return InteractionResult.SUCCESS;
	}
}
