/*
 * Creates the menu of type RACE_1_GUI through CreracesMenu; guistate is one static map shared by
 * every instance, and by MenuGUIMenu, which declares no map of its own.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

import java.util.HashMap;

public class Race1GUIMenu extends CreracesMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public Race1GUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(CreracesModMenus.RACE_1_GUI.get(), id, inv, extraData);
	}

	/**
	 * Lets a subclass such as MenuGUIMenu keep this class under its own menu type; the public
	 * constructor routes through here with RACE_1_GUI.
	 */
	protected Race1GUIMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id, inv, extraData);
	}
}
