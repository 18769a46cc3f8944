/*
 * Shows the skill4Level number on the item in the open menu's slot 0 as whole-number text.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Skill4LevelValueProcedure {
	/**
	 * Non-players or menus lacking slot 0 fall back to the empty stack; fractions round half-even,
	 * so 1.6 shows as "2".
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Read from the tablet in slot 0 of the open menu, as GolemAttributesProcedure does.
		return new java.text.DecimalFormat("##").format((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier<?> _current && _current.get() instanceof Map<?, ?> _m && _m.get(0) instanceof Slot _s
				? _s.m_7993_()
				: ItemStack.f_41583_).m_41784_().m_128459_("skill4Level"));
	}
}
