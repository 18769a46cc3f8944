/*
 * Binds the DAY_FAIRY_INFO_GUI menu type to CreracesMenu's player, level and position handling,
 * adding no slots.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class DayFairyInfoGUIMenu extends CreracesMenu {
	/**
	 * Static, so one map is shared by every instance of this menu.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public DayFairyInfoGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.DAY_FAIRY_INFO_GUI.get(), id, inv, extraData);
	}
}
