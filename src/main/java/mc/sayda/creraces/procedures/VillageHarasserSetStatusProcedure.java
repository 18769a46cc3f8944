package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class VillageHarasserSetStatusProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// The status is the "status" text stored on the harasser block; a block without one is idle.
		String status = new Object() {
			// This reads the tag as text from the block entity's persistent data.
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				// With no block entity at the position, the result is the idle text.
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), "status");
		// Any stored status that is not empty is shown word for word.
		return "Status: " + (status.isEmpty() ? "Idle" : status);
	}
}
