/*
 * Places the rat den center block for the current Rat King, one block above the given position,
 * and records its coordinates in the world's map variables. Any entity that is not IsRace 18, is
 * not the king, or finds no king set is handed to RatKingCheckProcedure. The same use can
 * therefore claim a vacant crown or show the matching text.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatSceptreSetCenterProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
			if (!CreracesModVariables.MapVariables.get(world).RatKing.equals("") && !CreracesModVariables.MapVariables.get(world).RatKing.equals("None")) {
				if (entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					// A den counts as absent only when ratdenX, ratdenY and ratdenZ are all 0, the
					// values RatDenCenterRemoveProcedure writes back; any other stored coordinates
					// block placement.
					if (CreracesModVariables.MapVariables.get(world).ratdenX == 0 && CreracesModVariables.MapVariables.get(world).ratdenY == 0 && CreracesModVariables.MapVariables.get(world).ratdenZ == 0) {
						if (!entity.m_6144_()) {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("Do you want to set this location as the Rat den? (Sneak + right-click to set)"), true);
						} else {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(Component.m_237113_("Rat den center block §aPlaced§f!"), false);
							// The block goes one above the clicked spot, and ratdenY stores y + 1
							// to match. For example, x 10, y 64, z -5 places it at 10, 65, -5 and
							// records those three values.
							world.m_7731_(BlockPos.m_274561_(x, y + 1, z), CreracesModBlocks.RAT_DEN_CENTER.get().m_49966_(), 3);
							CreracesModVariables.MapVariables.get(world).ratdenX = x;
							CreracesModVariables.MapVariables.get(world).syncData(world);
							CreracesModVariables.MapVariables.get(world).ratdenY = y + 1;
							CreracesModVariables.MapVariables.get(world).syncData(world);
							CreracesModVariables.MapVariables.get(world).ratdenZ = z;
							CreracesModVariables.MapVariables.get(world).syncData(world);
						}
					} else {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(Component.m_237113_("A Rat den already exists, remove that one first!"), true);
					}
				} else if (!entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					RatKingCheckProcedure.execute(world, entity);
				}
			} else {
				// With no king set, RatKingCheckProcedure lets a race-18 entity with m_6144_()
				// true claim the crown; a later use then reaches the placement branch.
				RatKingCheckProcedure.execute(world, entity);
			}
		} else {
			RatKingCheckProcedure.execute(world, entity);
		}
	}
}
