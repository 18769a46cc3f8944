package mc.sayda.creraces.screens;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.world.inventory.CreracesMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class OpenersTest {
	static CreracesMenu clientMenu() {
		return (CreracesMenu) ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_6262_();
	}

	@Test
	void eachScreenBlockOpensItsScreenAtTheBlock() {
		Main m = Main.start("Dev");
		String[][] blocks = {{"item_shop", "ItemShopGUI"}, {"mortar_pestle", "MortarPestleGUI"}, {"village_harasser", "VillageHarasserGUI"},
				{"runic_altar", "RunicAltarGUI"}, {"runic_pillar", "RunicPillarGUI"}, {"runic_control_panel", "RunicControlPanelGUI"}};
		for (String[] block : blocks) {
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
			m.run("select " + i);
			assertTrue(m.run("use").contains("[screen] " + items[i][1] + "Screen"), items[i][0]);
			m.run("close");
		}
	}

}
