/*
 * Binds the BATTLE_AXE_SHOP_GUI menu type to CreracesMenu's player, level and position handling,
 * adding no slots.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import java.util.HashMap;

public class BattleAxeShopGUIMenu extends CreracesMenu {
	/**
	 * Static, so one map is shared by every instance of this menu.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public BattleAxeShopGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.BATTLE_AXE_SHOP_GUI.get(), id, inv, extraData);
	}
}
