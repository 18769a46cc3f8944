package mc.sayda.creraces.block.entity;

import mc.sayda.creraces.init.CreracesModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the root's "raceTeam" and "source" (the owner's UUID) in its persistent data.
 */
public class DryadRootBlockEntity extends BlockEntity {
	public DryadRootBlockEntity(BlockPos position, BlockState state) {
		// DRYAD_ROOT must be registered before any root is placed, since its get is called here.
		super(CreracesModBlockEntities.DRYAD_ROOT.get(), position, state);
	}
}
