/*
 * Opens every screen whose source file is found in the mod's gui folder, using a menu built by
 * reflection, and draws each one once. open builds the named menu from a buffer holding position 0
 * 64 0, opens it through NetworkHooks and asserts that the client's current screen has the
 * matching class. The other cases check the item shop's coin text and which Race1GUI tiles open
 * their race screens, closing each screen before the next open.
 */
package mc.sayda.creraces.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.procedures.ShowDragonbornProcedure;
import mc.sayda.creraces.procedures.ShowFairiesProcedure;
import mc.sayda.creraces.procedures.ShowHarpyProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.procedures.ShowUndeadProcedure;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

import org.junit.jupiter.api.Test;

public class ScreensTest {
	// Opens the screen of menu "<name>Menu" the way the mod's own openers do (RatDenCenterOpenGUIProcedure).
	static Screen open(Main m, String name) throws Exception {
		// The menu class must declare an (int, Inventory, FriendlyByteBuf) constructor; otherwise
		// getConstructor throws before anything opens.
		Constructor<?> menu = Class.forName("mc.sayda.creraces.world.inventory." + name + "Menu").getConstructor(int.class, Inventory.class, FriendlyByteBuf.class);
		BlockPos pos = BlockPos.m_274561_(0, 64, 0);
		NetworkHooks.openScreen(m.player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_(name);
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				try {
					// The extra data is a fresh buffer holding only the position, the same one
					// that is passed to openScreen.
					return (AbstractContainerMenu) menu.newInstance(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				} catch (ReflectiveOperationException e) {
					// m_7208_ cannot declare checked exceptions, so reflection failures are
					// rethrown unchecked.
					throw new RuntimeException(e);
				}
			}
		}, pos);
		Screen screen = Minecraft.m_91087_().f_91080_;
		// Comparing class names lets a missing screen fail with a message instead of a
		// NullPointerException; the screen must sit in client.gui under the same base name.
		assertEquals("mc.sayda.creraces.client.gui." + name + "Screen", screen == null ? null : screen.getClass().getName());
		return screen;
	}

	@Test
	public void everyScreenOpensAndDraws() throws Exception {
		Main m = Main.start("Dev");
		// The folder path is relative to the working directory; if it is not a directory, list
		// returns null and the sort throws.
		String[] screens = new File("src/main/java/mc/sayda/creraces/client/gui").list((d, f) -> f.endsWith("Screen.java"));
		Arrays.sort(screens);
		// The count is fixed at 58, so adding or removing a screen file fails this case until the
		// number is updated.
		assertEquals(58, screens.length);
		for (String file : screens) {
			// Removing the suffix gives the base name shared by the menu and screen classes, for
			// example ItemShopGUIScreen.java becomes ItemShopGUI; the screen is drawn with
			// all-zero arguments.
			open(m, file.replace("Screen.java", "")).m_86412_(new PoseStack(), 0, 0, 0);
			m.run("close");
		}
		// MenuGUIMenu has no screen: the reset opens it on the server side.
		m.run("/creraces reset Dev");
		assertTrue(m.player.f_36096_ instanceof MenuGUIMenu);
	}

	@Test
	public void shopShowsThePlayersCoins() throws Exception {
		Main m = Main.start("Dev");
		String before = null;
		// Each value must appear in the text and differ from the previous text, so a label stuck
		// at its first value fails on the second round.
		for (double coins : new double[]{7, 1234}) {
			m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(c -> {
				c.Coins = coins;
				// Syncs after the change so the client-side player read below gets the new value,
				// not only the server's copy.
				c.syncPlayerVariables(m.player);
			});
			// What ItemShopGUIScreen draws: CoinsValueProcedure of the screen's (client) player.
			Player shown = ((ItemShopGUIMenu) ((AbstractContainerScreen<?>) open(m, "ItemShopGUI")).m_6262_()).entity;
			String text = CoinsValueProcedure.execute(shown);
			// The cast drops the decimal part, so 1234.0 is matched as 1234.
			assertTrue(text.contains(String.valueOf((int) coins)), text);
			assertNotEquals(before, text);
			before = text;
			m.run("close");
		}
	}

	@Test
	public void race1TilesFollowTheirShowProcedures() throws Exception {
		Main m = Main.start("Dev");
		// Each row holds a button name, the show procedure for that tile, and the screen that a
		// visible tile opens.
		Object[][] tiles = {{"imagebutton_selection_icon", (BooleanSupplier) ShowHumanProcedure::execute, "HumanSelectorGUIScreen"},
				{"imagebutton_selection_icon1", (BooleanSupplier) ShowUndeadProcedure::execute, "RaceUndeadGUIScreen"},
				{"imagebutton_selection_icon3", (BooleanSupplier) ShowDragonbornProcedure::execute, "RaceDragonbornGUIScreen"},
				{"imagebutton_selection_icon4", (BooleanSupplier) ShowHarpyProcedure::execute, "RaceHarpyGUIScreen"},
				{"imagebutton_selection_icon5", (BooleanSupplier) ShowFairiesProcedure::execute, "RaceFairyGUIScreen"}};
		for (Object[] tile : tiles) {
			// Race1GUI is reopened for every tile because a working press leaves the race screen
			// open in its place.
			open(m, "Race1GUI");
			m.run("press " + tile[0]);
			// a shown tile opens its race's screen, a hidden one does nothing
			assertEquals(((BooleanSupplier) tile[1]).getAsBoolean(), Minecraft.m_91087_().f_91080_.getClass().getSimpleName().equals(tile[2]), (String) tile[0]);
			m.run("close");
		}
	}
}
