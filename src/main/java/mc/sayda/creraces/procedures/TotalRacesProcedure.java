/*
 * Sends the calling player one chat line per stored race count, from Race0 through Race20, read
 * from the world's map variables. Each line has the form "RaceN: count", with the count rounded to
 * a whole number. Nothing is sent when the entity is not a Player or when its level's m_5776_ is
 * true, and each line calls MapVariables.get(world) afresh.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TotalRacesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every block repeats the same Player check, so a non-player gets none of the 21 lines.
		// m_5661_ receives false here, unlike the true passed for the Tigermen toggle messages.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 0 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race0))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 1 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race1))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 2 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race2))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 3 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race3))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 4 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race4))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 5 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race5))))), false);
		// Lines go out in ascending index order, so the player reads Race0 first and Race20 last.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 6 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race6))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 7 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race7))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 8 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race8))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 9 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race9))))), false);
		// From here on the index has two digits, as in "Race10: 7", so each label is one character
		// longer.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 10 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race10))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 11 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race11))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 12 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race12))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 13 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race13))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 14 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race14))))), false);
		// Each count is read at the moment its line is built, so a value changed elsewhere
		// mid-call shows its new figure in later lines.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 15 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race15))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 16 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race16))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 17 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race17))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 18 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race18))))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 19 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race19))))), false);
		// This last line brings the total to 21 messages per call, one for each index from 0 to
		// 20.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(Component.m_237113_(("Race" + 20 + ": " + (Math.round((CreracesModVariables.MapVariables.get(world).Race20))))), false);
	}
}
