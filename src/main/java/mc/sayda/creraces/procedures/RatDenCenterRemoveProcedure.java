/*
 * Clears the rat den when the entity's m_20149_() value equals the world's RatKing. The block at
 * the given position goes to m_46961_, ratdenX, ratdenY and ratdenZ are reset to 0 with a sync
 * after each, and a Player then gets m_6915_. Anyone else sees "You're not the Rat King!" in
 * guistate's "text:label" EditBox until queued work clears it.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatDenCenterRemoveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		if (entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
			world.m_46961_(BlockPos.m_274561_(x, y, z), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Rat den center block §cRemoved§f!"), false);
			// All three coordinates at 0 is the "no den" state that RatSceptreSetCenterProcedure
			// checks before it allows a new center.
			CreracesModVariables.MapVariables.get(world).ratdenX = 0;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			CreracesModVariables.MapVariables.get(world).ratdenY = 0;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			CreracesModVariables.MapVariables.get(world).ratdenZ = 0;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			if (guistate.get("text:label") instanceof EditBox _tf)
				_tf.m_94144_("You're not the Rat King!");
			// The label is emptied through queueServerWork after a wait of 60; the box is looked
			// up again then, in case it is gone.
			CreracesMod.queueServerWork(60, () -> {
				if (guistate.get("text:label") instanceof EditBox _tf)
					_tf.m_94144_("");
			});
		}
	}
}
