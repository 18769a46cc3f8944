/*
 * Base for the mod's menus: it stores the opening player, its level and an optional block position
 * from the extra data. It exposes a map of custom slots through Supplier.get, so procedures can
 * fetch slot 0 from whatever menu is open without knowing its class.
 */
package mc.sayda.creraces.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.function.Supplier;
import java.util.Map;
import java.util.HashMap;

/**
 * What every menu of the mod holds: the player, its level and the position the menu was opened at.
 */
public abstract class CreracesMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final Level world;
	public final Player entity;
	/**
	 * Stay 0 when the menu is built without extra data.
	 */
	public int x, y, z;
	protected final Map<Integer, Slot> customSlots = new HashMap<>();

	protected CreracesMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		// A null buffer skips the position read, leaving x, y and z at 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	/**
	 * Returns true for any player, so this check never closes the menu.
	 */
	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * Returns the empty stack for every index, so this method moves no slot contents.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	/**
	 * Subclasses register slots here by key; GolemGUIMenu stores its core slot under key 0, which
	 * the skill-level procedures read.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
