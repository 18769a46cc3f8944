/*
 * Hands menu type TESTING_MENU, the id, the inventory and the extra buffer straight to
 * CreracesMenu; guistate is a static map shared by every instance of this class.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class TestingMenuMenu extends CreracesMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public TestingMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.TESTING_MENU.get(), id, inv, extraData);
	}
}
