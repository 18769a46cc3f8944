package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The race menu that the reset and the respawn open: it shows the first race page.
 */
public class MenuGUIMenu extends Race1GUIMenu {
	/**
	 * Uses the protected parent constructor so this menu carries MENU_GUI instead of RACE_1_GUI.
	 */
	public MenuGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.MENU_GUI.get(), id, inv, extraData);
	}
}
