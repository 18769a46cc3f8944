/*
 * Handles a Player acting on a TamableAnimal. If m_21824_ already holds for the animal, the player
 * gets a text naming the m_269323_ result. Otherwise m_21828_ is called with the player and the
 * player is sent "Claimed Big Bertha".
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class BigBerthaTameProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity instanceof TamableAnimal _tamIsTamed && _tamIsTamed.m_21824_()) {
			// The non-null check on m_269323_ guards the next line, which calls m_5446_ on that
			// result directly.
			if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_() && _tamIsTamed.m_269323_() != null)
				_player.m_5661_(Component.m_237113_("Owner: "
						+ ((entity instanceof TamableAnimal _tamOwn ? _tamOwn.m_269323_() : null).m_5446_().getString())), true);
		} else {
			if (entity instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
				_toTame.m_21828_(_owner);
			// This check is independent of the one above, so the claim text is also sent when
			// entity is not a TamableAnimal at all.
			if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Claimed Big Bertha"), true);
		}
	}
}
