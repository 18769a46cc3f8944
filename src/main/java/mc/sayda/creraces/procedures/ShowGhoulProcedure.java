package mc.sayda.creraces.procedures;

import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.init.CreracesModEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ShowGhoulProcedure {
	public static Entity execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return null;
		// A ghoul that is never added to the world, only drawn as the summon preview.
		return world instanceof Level _level ? new GhoulEntity(CreracesModEntities.GHOUL_1.get(), _level) : null;
	}
}
