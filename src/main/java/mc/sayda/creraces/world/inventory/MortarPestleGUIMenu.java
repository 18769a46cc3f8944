/*
 * Builds a CreracesMenu of type MORTAR_PESTLE_GUI from the id, player inventory and extra buffer
 * it is given; the static guistate map is shared by every instance.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class MortarPestleGUIMenu extends CreracesMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public MortarPestleGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.MORTAR_PESTLE_GUI.get(), id, inv, extraData);
	}
}
