/*
 * Creates the menu of type RUNIC_RITUAL_GUIDE by passing that type, the id, the inventory and the
 * extra buffer to CreracesMenu; guistate is one static map shared by all instances.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class RunicRitualGuideMenu extends CreracesMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public RunicRitualGuideMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.RUNIC_RITUAL_GUIDE.get(), id, inv, extraData);
	}
}
