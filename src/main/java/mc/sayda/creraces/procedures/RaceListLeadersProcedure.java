/*
 * Reports the world's RatKing map variable to the calling player. A set value is read as a UUID
 * string and looked up in a ServerLevel, then shown as "name / id", with "Unknown" as the name
 * when no entity comes back.
 */
package mc.sayda.creraces.procedures;

import java.util.Optional;
import java.util.UUID;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RaceListLeadersProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// "None" and the empty string both count as no king, and those values are printed as they
		// stand, e.g. "Rat King: None".
		if (!CreracesModVariables.MapVariables.get(world).RatKing.equals("None") && !CreracesModVariables.MapVariables.get(world).RatKing.equals("")) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_(("Rat King: " + Optional.ofNullable(new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						// Outside a ServerLevel, or when UUID.fromString throws on a malformed
						// value, null is returned, and Optional turns that into "Unknown".
						if (world instanceof ServerLevel _servLevel)
							try {
								return _servLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						return null;
					}
				}.getEntityByUUID(world, CreracesModVariables.MapVariables.get(world).RatKing)).map(_king -> _king.m_5446_().getString()).orElse("Unknown") + " / "
						+ CreracesModVariables.MapVariables.get(world).RatKing)), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_(("Rat King: " + CreracesModVariables.MapVariables.get(world).RatKing)), false);
		}
	}
}
