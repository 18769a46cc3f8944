package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ShowDebugOptionsProcedure {
	public static boolean execute(Entity entity) {
		// With no entity the debug options stay hidden, and non-players never see them either.
		if (entity == null)
			return false;
		// The debug actions change cooldowns, ranks and points, so only creative players get them.
		return entity instanceof Player _plr && _plr.m_7500_();
	}
}
