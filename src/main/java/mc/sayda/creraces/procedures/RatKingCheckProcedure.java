/*
 * Decides the Rat King role for an entity whose IsRace equals 18, using the world's RatKing
 * string, where "" and "None" mean the role is vacant. With a king set, it only reports whether
 * this entity is that king. When vacant, an entity whose m_6144_() is true claims the role:
 * RatKing is set to its m_20149_() and synced, while others get a prompt. Other races get a
 * confused text and nothing changes.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatKingCheckProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18.0) {
			if (!CreracesModVariables.MapVariables.get(world).RatKing.equals("") && !CreracesModVariables.MapVariables.get(world).RatKing.equals("None")) {
				if (entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("You are the Rat King!"), true);
				} else if (!entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("You're not the Rat King, take them down to claim their crown!"), true);
				}
			} else {
				if (!entity.m_6144_()) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("Do you want to become the Rat King? (Sneak + right-click to claim the crown)"), true);
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_("You are now the Rat King!"), true);
					CreracesModVariables.MapVariables.get(world).RatKing = entity.m_20149_();
					CreracesModVariables.MapVariables.get(world).syncData(world);
				}
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("You can't seem figure out how to use it..."), true);
		}
	}
}
