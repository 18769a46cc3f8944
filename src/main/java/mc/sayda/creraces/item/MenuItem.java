/*
 * Each instance carries a menu name and a menu factory fixed at construction, and every use hands
 * both to OpenMenuProcedure, so one class serves any number of menu items.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.OpenMenuProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.IContainerFactory;

/**
 * An item whose use opens its menu at the player's position.
 */
public class MenuItem extends Item {
	/**
	 * Passed to OpenMenuProcedure together with the factory, the way the shop buttons in this
	 * document pair them, such as "ItemShopGUI" with ItemShopGUIMenu::new.
	 */
	private final String name;
	private final IContainerFactory<?> menu;

	public MenuItem(String name, IContainerFactory<?> menu) {
		super(new Item.Properties().m_41487_(1));
		this.name = name;
		this.menu = menu;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The coordinates are the player's exact double position at the moment of use, not a block
		// position.
		OpenMenuProcedure.execute(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), name, menu);
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
