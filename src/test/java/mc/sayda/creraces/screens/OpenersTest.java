/*
 * Opens the mod's screens the way a player does, by placing blocks or giving items and then using
 * them through the harness, and reads the open client screen's menu through clientMenu. The block
 * screens must carry the position of the block that was used. The equipment-manager case summons a
 * ghoul, selects it by interaction and checks the screen procedures against that selection. Each
 * screen is closed before the next one opens.
 */
package mc.sayda.creraces.screens;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.procedures.ShowGhoulProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnHelmetProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUIReturnMainProcedure;
import mc.sayda.creraces.world.inventory.CreracesMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class OpenersTest {
	/**
	 * Casts the client's current screen and its menu; this throws if no container screen is open
	 * or if its menu is not a CreracesMenu.
	 */
	static CreracesMenu clientMenu() {
		return (CreracesMenu) ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_6262_();
	}

	@Test
	void eachScreenBlockOpensItsScreenAtTheBlock() {
		Main m = Main.start("Dev");
		String[][] blocks = {{"item_shop", "ItemShopGUI"}, {"mortar_pestle", "MortarPestleGUI"}, {"village_harasser", "VillageHarasserGUI"},
				{"runic_altar", "RunicAltarGUI"}, {"runic_pillar", "RunicPillarGUI"}, {"runic_control_panel", "RunicControlPanelGUI"}};
		for (String[] block : blocks) {
			// Every block goes to the same position, replacing the previous one, so every menu
			// must report 3, 64, -2.
			m.run("/setblock 3 64 -2 creraces:" + block[0]);
			assertTrue(m.run("use 3 64 -2").contains("[screen] " + block[1] + "Screen"), block[0]);
			assertArrayEquals(new int[] {3, 64, -2}, new int[] {clientMenu().x, clientMenu().y, clientMenu().z});
			m.run("close");
		}
	}

	@Test
	void eachScreenItemOpensItsScreen() {
		Main m = Main.start("Dev");
		String[][] items = {{"golem_core", "GolemGUI"}, {"recipe_book", "RecipeBookGUI"}, {"dwarf_blueprint", "DwarfBlueprintGUI"}, {"mirror", "MirrorGUI"},
				{"item_storage", "ItemStorageGUI"}, {"special_race_access", "SpecialRaceAccessGUI"}, {"testing_menu", "TestingMenu"}, {"server_config_menu", "ServerConfigMenu"}};
		for (int i = 0; i < items.length; i++) {
			m.run("/give Dev creraces:" + items[i][0]);
			// The case relies on each /give landing in hotbar slot i, so the array order must
			// match the order of the gives.
			m.run("select " + i);
			assertTrue(m.run("use").contains("[screen] " + items[i][1] + "Screen"), items[i][0]);
			m.run("close");
		}
	}

	/** The equipment manager selects one of the player's summons, then shows that summon and its empty equipment slots. */
	@Test
	void equipmentManagerShowsTheSelectedSummon() {
		Main m = Main.start("Dev");
		// Sets race 1 and one passive stack, then sets the type and tier tags of the held essence
		// summon to 1 before the use that spawns the ghoul.
		m.run("/creraces setrace Dev 1");
		m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).PassiveStacks = 1;
		m.run("/give Dev creraces:essence_summon");
		m.player.m_21205_().m_41784_().m_128347_("type", 1);
		m.player.m_21205_().m_41784_().m_128347_("tier", 1);
		m.run("use");
		m.run("/give Dev creraces:equipment_manager");
		assertTrue(m.run("use").contains("[screen] UndeadSummonGUIScreen"));
		assertNull(ShowGhoulProcedure.execute(clientMenu().world, clientMenu().entity), "no summon is selected yet");
		m.run("close");
		GhoulEntity ghoul = null;
		for (Entity e : m.level.m_8583_())
			if (e instanceof GhoulEntity)
				ghoul = (GhoulEntity) e;
		// Puts an item in the ghoul's head slot so that the later slot checks see one filled slot
		// and one empty slot.
		ghoul.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42499_));
		// The entity id is the first space-separated token of the ghoul's line, and interacting
		// with that id reports the selection.
		for (String line : m.run("entities").split("\n"))
			if (line.contains("creraces:ghoul_1"))
				assertTrue(m.run("interact " + line.split(" ")[0]).contains("Selected: "));
		// Reopening the manager after the selection makes ShowGhoulProcedure return that same
		// ghoul object.
		m.run("use");
		assertSame(ghoul, ShowGhoulProcedure.execute(clientMenu().world, clientMenu().entity));
		// The head slot holds an item, so the helmet procedure gives false; the main hand is
		// empty, so the main-hand procedure gives true.
		assertFalse(UndeadSummonGUIReturnHelmetProcedure.execute(clientMenu().entity));
		assertTrue(UndeadSummonGUIReturnMainProcedure.execute(clientMenu().entity));
	}
}
