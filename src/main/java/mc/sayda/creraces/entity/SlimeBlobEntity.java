/*
 * A PathfinderMob that uses its m_6518_ override to run SlimeBlobDespawnProcedure with the level
 * accessor and itself. That override receives the level accessor, difficulty, spawn reason and
 * optional spawn data. Otherwise the class only supplies attribute values.
 */
package mc.sayda.creraces.entity;

import javax.annotation.Nullable;

import mc.sayda.creraces.procedures.SlimeBlobDespawnProcedure;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class SlimeBlobEntity extends PathfinderMob {
	public SlimeBlobEntity(EntityType<SlimeBlobEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	/**
	 * The parent implementation runs first, and its SpawnGroupData is returned unchanged. The
	 * procedure runs between the two, whatever the MobSpawnType reason and whether livingdata or
	 * tag is null.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		SlimeBlobDespawnProcedure.execute(world, this);
		return retval;
	}

	/**
	 * Sets 0.3, 4, 0 and 0, the same four values as RollingBarrelEntity.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 4);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		return builder;
	}
}
