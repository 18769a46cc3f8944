/*
 * Drives the mod's GUI buttons end to end through a game harness. Each test starts its own session
 * with Main.start, opens a menu from the server with open, and presses widgets by id through run.
 * It then checks either the "[screen]" line in run's output or the player and world variables read
 * through vars and MapVariables. Values such as Coins, IsRace or SkillPoints are set directly on
 * the capability to reach a state without playing up to it.
 */
package mc.sayda.creraces.buttons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.network.SpecialRaceAccessGUIButtonMessage;
import mc.sayda.creraces.procedures.RatDenCenterOpenGUIProcedure;
import mc.sayda.creraces.procedures.Skill1LevelValueProcedure;
import mc.sayda.creraces.world.inventory.AncientKeyShopGUIMenu;
import mc.sayda.creraces.world.inventory.DayFairyInfoGUIMenu;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.MareSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;
import mc.sayda.creraces.world.inventory.RunicControlPanelGUIMenu;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

import org.junit.jupiter.api.Test;

public class ButtonsTest {
	// Opens a menu's screen from the server, as the mod's openers do.
	static void open(Main m, IContainerFactory<?> menu) {
		BlockPos pos = BlockPos.m_274561_(0, 64, 0);
		NetworkHooks.openScreen(m.player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("test");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
	}

	/**
	 * Returns null when the player has no variables capability, so a missing attachment shows up
	 * as a NullPointerException in the asserting line rather than as a failed assertion.
	 */
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Counts inventory stacks matching the item through a predicate, so tests can check that
	 * exactly one item was given or kept.
	 */
	static int count(Main m, Item item) {
		return m.player.m_150109_().m_36022_(stack -> stack.m_150930_(item), 0, m.player.f_36095_.m_39730_());
	}

	@Test
	public void raceArrowsPageThroughTheThreePages() {
		Main m = Main.start("Dev");
		open(m, Race1GUIMenu::new);
		assertTrue(m.run("press imagebutton_big_arrow_right").contains("[screen] Race2GUIScreen"));
		assertTrue(m.run("press imagebutton_big_arrow_right").contains("[screen] Race3GUIScreen"));
		assertTrue(m.run("press imagebutton_big_arrow_right").contains("[screen] Race1GUIScreen"));
		assertTrue(m.run("press imagebutton_big_arrow_left").contains("[screen] Race3GUIScreen"));
		assertTrue(m.run("press imagebutton_big_arrow_left").contains("[screen] Race2GUIScreen"));
	}

	@Test
	public void tileOpensTheRaceAndSelectSetsItOnce() {
		Main m = Main.start("Dev");
		open(m, Race1GUIMenu::new);
		// Race tiles open an info screen, and the arrows step between races from there; only
		// info_button actually selects and closes the screen.
		assertTrue(m.run("press imagebutton_selection_icon1").contains("[screen] RaceUndeadGUIScreen"));
		assertTrue(m.run("press imagebutton_big_arrow_right").contains("[screen] RaceDragonbornGUIScreen"));
		assertTrue(m.run("press imagebutton_big_arrow_left").contains("[screen] RaceUndeadGUIScreen"));
		assertTrue(m.run("press imagebutton_info_button").contains("[screen] closed"));
		assertEquals(1, vars(m).IsRace);
		assertEquals(1, vars(m).IsRace2);
		assertTrue(vars(m).HasChoosenRace);
		assertEquals(4, vars(m).dy, "an undead starts with the summon cap in free slots");
		assertEquals(1, CreracesModVariables.MapVariables.get(m.level).Race1);
		// a chosen race can't be picked again
		open(m, Race1GUIMenu::new);
		m.run("press imagebutton_selection_icon3");
		m.run("press imagebutton_info_button");
		assertEquals(1, vars(m).IsRace);
		assertEquals(0, CreracesModVariables.MapVariables.get(m.level).Race3);
	}

	@Test
	public void fairyIsPickedInTwoSteps() {
		Main m = Main.start("Dev");
		open(m, Race1GUIMenu::new);
		// For the fairy, info_button only records IsRace 5 and moves to the fairy info screen;
		// HasChoosenRace stays false until the night fairy selector's select button sets 5.2.
		m.run("press imagebutton_selection_icon5");
		assertTrue(m.run("press imagebutton_info_button").contains("[screen] DayFairyInfoGUIScreen"));
		assertEquals(5, vars(m).IsRace);
		assertFalse(vars(m).HasChoosenRace);
		assertTrue(m.run("press button_empty").contains("[screen] NightFairyInfoGUIScreen"));
		assertTrue(m.run("press button_back").contains("[screen] NightFairySelectorGUIScreen"));
		m.run("press button_select");
		assertEquals(5.2, vars(m).IsRace);
		assertTrue(vars(m).HasChoosenRace);
	}

	@Test
	public void fairyPagesWalkARoundThatHoldsTheAutumnFairy() {
		Main m = Main.start("Dev");
		open(m, Race1GUIMenu::new);
		m.run("press imagebutton_selection_icon5");
		m.run("press imagebutton_info_button");
		assertTrue(m.run("press button_empty").contains("[screen] NightFairyInfoGUIScreen"));
		// button_empty1 reaches the autumn fairy from the night page, and the reopened day page
		// reaches it too; selecting there gives IsRace 5.5.
		assertTrue(m.run("press button_empty1").contains("[screen] RaceAutumnFairyGUIScreen"));
		open(m, DayFairyInfoGUIMenu::new);
		assertTrue(m.run("press button_empty1").contains("[screen] RaceAutumnFairyGUIScreen"));
		m.run("press imagebutton_info_button");
		assertEquals(5.5, vars(m).IsRace);
		assertTrue(vars(m).HasChoosenRace);
	}

	@Test
	public void buyTakesTheCostOnlyWhenThereAreEnoughCoins() {
		Main m = Main.start("Dev");
		vars(m).Coins = 700;
		open(m, AncientKeyShopGUIMenu::new);
		// 700 coins less one key leaves 100, so a key costs 600. The second buy, with 100 coins,
		// must leave both the coins and the key count unchanged.
		m.run("press button_buy");
		assertEquals(100, vars(m).Coins);
		assertEquals(1, count(m, CreracesModItems.ANCIENT_KEY.get()));
		m.run("press button_buy");
		assertEquals(100, vars(m).Coins);
		assertEquals(1, count(m, CreracesModItems.ANCIENT_KEY.get()));
		assertTrue(m.run("press button_next").contains("[screen] AncientShardShopGUIScreen"));
		assertTrue(m.run("press button_prev").contains("[screen] AncientKeyShopGUIScreen"));
	}

	@Test
	public void numpadCodeThenOkOpensMareInfo() {
		Main m = Main.start("Dev");
		open(m, HumanSelectorGUIMenu::new);
		// This button turns on SecretNumpad. The ten presses that follow each add one to
		// numNumpad, reaching 10, and OK then opens the mare info screen and resets the count to
		// 0.
		m.run("press button_empty2");
		assertTrue(vars(m).SecretNumpad);
		for (String key : new String[]{"empty5", "empty5", "v", "v", "empty7", "empty6", "empty7", "empty6", "b", "a"})
			m.run("press button_" + key);
		assertEquals(10, vars(m).numNumpad);
		assertTrue(m.run("press button_ok").contains("[screen] MareInfoGUIScreen"));
		assertEquals(0, vars(m).numNumpad);
		// a wrong key starts the code over
		open(m, HumanSelectorGUIMenu::new);
		m.run("press button_empty5");
		// After one correct key the count is 1, and a wrong key drops it back to 0 instead of just
		// not counting.
		m.run("press button_a");
		assertEquals(0, vars(m).numNumpad);
	}

	@Test
	public void specialRaceCodeOpensTheMareSelector() {
		Main m = Main.start("Dev");
		open(m, SpecialRaceAccessGUIMenu::new);
		EditBox code = (EditBox) SpecialRaceAccessGUIMenu.guistate.get("text:code");
		code.m_94144_("1234");
		// A wrong code produces no screen line in the output at all.
		assertFalse(m.run("press button_validate").contains("[screen]"));
		code.m_94144_("7711");
		FriendlyByteBuf sent = new FriendlyByteBuf(Unpooled.buffer());
		// The message is built while the code box still holds the right code, because the four-int
		// constructor reads the code from guistate at that moment.
		SpecialRaceAccessGUIButtonMessage.buffer(new SpecialRaceAccessGUIButtonMessage(1, 0, 64, 0), sent);
		// a dedicated server never holds the client's screen and its code box
		SpecialRaceAccessGUIMenu.guistate.clear();
		// Decoding from the written buffer and handling with a server-bound context proves the
		// code travels inside the packet, since guistate is empty by then.
		SpecialRaceAccessGUIButtonMessage.handler(new SpecialRaceAccessGUIButtonMessage(sent), () -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, m.player));
		assertTrue(m.player.f_36096_ instanceof MareSelectorGUIMenu);
	}

	@Test
	public void removeDenOnlyForTheRatKing() {
		Main m = Main.start("Dev");
		BlockPos pos = BlockPos.m_274561_(3, 64, 3);
		m.level.m_7731_(pos, CreracesModBlocks.RAT_DEN_CENTER.get().m_49966_(), 3);
		vars(m).IsRace = 18;
		// Opens the den menu the way the block does. With IsRace 18 but no RatKing recorded, the
		// remove button only writes the refusal into the label and the block stays.
		RatDenCenterOpenGUIProcedure.execute(m.level, 3, 64, 3, m.player);
		m.run("press button_remove_den");
		assertEquals("You're not the Rat King!", ((EditBox) RatDenMenuMenu.guistate.get("text:label")).m_94155_());
		assertTrue(m.level.m_8055_(pos).m_60734_() == CreracesModBlocks.RAT_DEN_CENTER.get());
		// Recording this player's id as RatKing is what lets the same press remove the block.
		CreracesModVariables.MapVariables.get(m.level).RatKing = m.player.m_20149_();
		assertTrue(m.run("press button_remove_den").contains("Removed"));
		assertFalse(m.level.m_8055_(pos).m_60734_() == CreracesModBlocks.RAT_DEN_CENTER.get());
	}

	@Test
	public void runicKeysTypeIntoTheTextField() {
		Main m = Main.start("Dev");
		open(m, RunicControlPanelGUIMenu::new);
		// Each key appends its digit to the text box, so 1 then 9 gives "19"; clear empties it.
		m.run("press button_1");
		m.run("press button_9");
		EditBox text = (EditBox) RunicControlPanelGUIMenu.guistate.get("text:textbox");
		assertEquals("19", text.m_94155_());
		m.run("press button_clear");
		assertEquals("", text.m_94155_());
	}

	@Test
	public void configAndDebugButtons() {
		Main m = Main.start("Dev");
		open(m, ServerConfigMenuMenu::new);
		boolean a1 = CreracesModVariables.MapVariables.get(m.level).AllowA1;
		// The allowa1 button toggles, so the test compares against the value read beforehand
		// instead of assuming a default.
		m.run("press button_allowa1");
		assertEquals(!a1, CreracesModVariables.MapVariables.get(m.level).AllowA1);
		m.run("press button_custom_races");
		assertTrue(CreracesModVariables.MapVariables.get(m.level).UseCustomRaces);
		open(m, Race1GUIMenu::new);
		// With custom races on, page 3's third tile opens the first custom race selector.
		m.run("press imagebutton_big_arrow_left");
		assertTrue(m.run("press imagebutton_selection_icon3").contains("[screen] CR1SelectorGUIScreen"));
		// the debug options act for creative players only
		vars(m).A1CD = 50;
		open(m, DebugMenuMenu::new);
		// In survival the reset leaves A1CD at 50. After /gamemode creative it goes to 0, and the
		// points button sets SkillPoints to 1000.
		m.run("press button_cdreset");
		assertEquals(50, vars(m).A1CD);
		m.run("/gamemode creative");
		m.run("press button_cdreset");
		m.run("press button_points");
		assertEquals(0, vars(m).A1CD);
		assertEquals(1000, vars(m).SkillPoints);
	}

	@Test
	public void golemSkillPointsBuyLevels() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 8;
		vars(m).SkillPoints = 600;
		m.run("/give Dev creraces:golem_core");
		// Using the golem core opens its menu; slot 0 then places the core so the strength buttons
		// act.
		m.run("use");
		m.run("slot 0");
		m.run("press button_strength");
		m.run("press button_strength");
		// From 600 points, the first two presses cost 250 each and leave 100, so the third press,
		// costing 500, is refused.
		m.run("press button_strength");
		// levels 1 and 2 cost 250 each, level 3 costs 500; the screen draws the level from the client's menu
		assertEquals("2", Skill1LevelValueProcedure.execute(Minecraft.m_91087_().f_91074_));
		assertEquals(100, vars(m).SkillPoints);
		// GolemAttributesProcedure put on the attack bonus
		assertTrue(m.player.m_21051_(Attributes.f_22281_).m_22111_(UUID.fromString("f3e8d695-6587-412d-bf5f-8ca50030d811")) != null);
		// closed with a full inventory, the core is dropped instead of lost
		m.run("/give Dev minecraft:stone 2304");
		m.run("close");
		m.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		m.run("tick 40");
		m.run("pickup 1");
		assertEquals(1, count(m, CreracesModItems.GOLEM_CORE.get()));
	}
}
