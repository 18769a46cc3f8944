
/*
 *	MCreator note: This file will be REGENERATED on each build.
 */
package mc.sayda.creraces.init;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.api.distmarker.Dist;

import net.minecraft.client.gui.screens.MenuScreens;

import mc.sayda.creraces.client.gui.AncientKeyShopGUIScreen;
import mc.sayda.creraces.client.gui.AncientShardShopGUIScreen;
import mc.sayda.creraces.client.gui.BattleAxeShopGUIScreen;
import mc.sayda.creraces.client.gui.BrokenBladeShopGUIScreen;
import mc.sayda.creraces.client.gui.CR1SelectorGUIScreen;
import mc.sayda.creraces.client.gui.CR2SelectorGUIScreen;
import mc.sayda.creraces.client.gui.ConvertShopGUIScreen;
import mc.sayda.creraces.client.gui.CrystalRoseShopGUIScreen;
import mc.sayda.creraces.client.gui.CursedTomeShopGUIScreen;
import mc.sayda.creraces.client.gui.DayFairyInfoGUIScreen;
import mc.sayda.creraces.client.gui.DayFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.DebugMenuScreen;
import mc.sayda.creraces.client.gui.DevilTearShopGUIScreen;
import mc.sayda.creraces.client.gui.DwarfBlueprintGUIScreen;
import mc.sayda.creraces.client.gui.GolemGUIScreen;
import mc.sayda.creraces.client.gui.HellfireOrbShopGUIScreen;
import mc.sayda.creraces.client.gui.HumanSelectorGUIScreen;
import mc.sayda.creraces.client.gui.ItemShopGUIScreen;
import mc.sayda.creraces.client.gui.ItemStorageGUIScreen;
import mc.sayda.creraces.client.gui.MagmaRodShopGUIScreen;
import mc.sayda.creraces.client.gui.MareInfoGUIScreen;
import mc.sayda.creraces.client.gui.MareSelectorGUIScreen;
import mc.sayda.creraces.client.gui.MirrorGUIScreen;
import mc.sayda.creraces.client.gui.MortarPestleGUIScreen;
import mc.sayda.creraces.client.gui.MysteriousDeviceShopGUIScreen;
import mc.sayda.creraces.client.gui.NightFairyInfoGUIScreen;
import mc.sayda.creraces.client.gui.NightFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.PlasmaWandShopGUIScreen;
import mc.sayda.creraces.client.gui.Race1GUIScreen;
import mc.sayda.creraces.client.gui.Race2GUIScreen;
import mc.sayda.creraces.client.gui.Race3GUIScreen;
import mc.sayda.creraces.client.gui.RaceAutumnFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceBeastmenGUIScreen;
import mc.sayda.creraces.client.gui.RaceDragonbornGUIScreen;
import mc.sayda.creraces.client.gui.RaceDryadGUIScreen;
import mc.sayda.creraces.client.gui.RaceFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceGoblinGUIScreen;
import mc.sayda.creraces.client.gui.RaceHarpyGUIScreen;
import mc.sayda.creraces.client.gui.RaceNaiadGUIScreen;
import mc.sayda.creraces.client.gui.RaceOreadGUIScreen;
import mc.sayda.creraces.client.gui.RaceUndeadGUIScreen;
import mc.sayda.creraces.client.gui.RaceWolfmenGUIScreen;
import mc.sayda.creraces.client.gui.RatDenMenuScreen;
import mc.sayda.creraces.client.gui.RecipeBookGUIScreen;
import mc.sayda.creraces.client.gui.ReconvertShopGUIScreen;
import mc.sayda.creraces.client.gui.RohansCandleShopGUIScreen;
import mc.sayda.creraces.client.gui.RunicAltarGUIScreen;
import mc.sayda.creraces.client.gui.RunicAltarGuideScreen;
import mc.sayda.creraces.client.gui.RunicControlPanelGUIScreen;
import mc.sayda.creraces.client.gui.RunicPillarGUIScreen;
import mc.sayda.creraces.client.gui.RunicRitualGuideScreen;
import mc.sayda.creraces.client.gui.ScorpionChainShopGUIScreen;
import mc.sayda.creraces.client.gui.ServerConfigMenuScreen;
import mc.sayda.creraces.client.gui.SpecialRaceAccessGUIScreen;
import mc.sayda.creraces.client.gui.TestingMenuScreen;
import mc.sayda.creraces.client.gui.UndeadSummonGUIScreen;
import mc.sayda.creraces.client.gui.VillageHarasserGUIScreen;
import mc.sayda.creraces.client.gui.VoidTearShopGUIScreen;

/**
 * Bus.MOD is needed because FMLClientSetupEvent fires on the mod event bus, and value =
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, where the client-only
 * screen classes it references cannot be loaded.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreracesModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Client setup handlers can run in parallel with other mods, so the registrations are
		// deferred with enqueueWork to the main thread, where the shared MenuScreens map is
		// written one entry at a time.
		event.enqueueWork(() -> {
			// Each line pairs one menu type from CreracesModMenus with the screen constructor the
			// client calls when a menu of that type is opened; for ANCIENT_KEY_SHOP_GUI the client
			// builds AncientKeyShopGUIScreen from the menu, the player inventory and the title.
			// The get() calls succeed here because menu types are registered before client setup
			// runs.
			MenuScreens.m_96206_(CreracesModMenus.ANCIENT_KEY_SHOP_GUI.get(), AncientKeyShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ANCIENT_SHARD_SHOP_GUI.get(), AncientShardShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.BATTLE_AXE_SHOP_GUI.get(), BattleAxeShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.BROKEN_BLADE_SHOP_GUI.get(), BrokenBladeShopGUIScreen::new);
			// The screen constructor must take the menu class that the menu type produces; a pair
			// whose menu classes do not fit fails to compile because of the generic bounds of the
			// call.
			MenuScreens.m_96206_(CreracesModMenus.CR_1_SELECTOR_GUI.get(), CR1SelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CR_2_SELECTOR_GUI.get(), CR2SelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CONVERT_SHOP_GUI.get(), ConvertShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CRYSTAL_ROSE_SHOP_GUI.get(), CrystalRoseShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CURSED_TOME_SHOP_GUI.get(), CursedTomeShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DAY_FAIRY_INFO_GUI.get(), DayFairyInfoGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DAY_FAIRY_SELECTOR_GUI.get(), DayFairySelectorGUIScreen::new);
			// A menu type without a line here can still be opened by the server, but the client
			// then has no screen to show for it, so each new menu type needs its own entry.
			MenuScreens.m_96206_(CreracesModMenus.DEBUG_MENU.get(), DebugMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DEVIL_TEAR_SHOP_GUI.get(), DevilTearShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DWARF_BLUEPRINT_GUI.get(), DwarfBlueprintGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.GOLEM_GUI.get(), GolemGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.HELLFIRE_ORB_SHOP_GUI.get(), HellfireOrbShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.HUMAN_SELECTOR_GUI.get(), HumanSelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ITEM_SHOP_GUI.get(), ItemShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ITEM_STORAGE_GUI.get(), ItemStorageGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MAGMA_ROD_SHOP_GUI.get(), MagmaRodShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MARE_INFO_GUI.get(), MareInfoGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MARE_SELECTOR_GUI.get(), MareSelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MIRROR_GUI.get(), MirrorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MORTAR_PESTLE_GUI.get(), MortarPestleGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MYSTERIOUS_DEVICE_SHOP_GUI.get(), MysteriousDeviceShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.NIGHT_FAIRY_INFO_GUI.get(), NightFairyInfoGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.NIGHT_FAIRY_SELECTOR_GUI.get(), NightFairySelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.PLASMA_WAND_SHOP_GUI.get(), PlasmaWandShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_1_GUI.get(), Race1GUIScreen::new);
			// MENU_GUI has no screen class of its own and reuses Race1GUIScreen, so RACE_1_GUI and
			// MENU_GUI open the same screen, and that constructor must accept the menu class of
			// both types.
			MenuScreens.m_96206_(CreracesModMenus.MENU_GUI.get(), Race1GUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_2_GUI.get(), Race2GUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_3_GUI.get(), Race3GUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_AUTUMN_FAIRY_GUI.get(), RaceAutumnFairyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_BEASTMEN_GUI.get(), RaceBeastmenGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_DRAGONBORN_GUI.get(), RaceDragonbornGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_DRYAD_GUI.get(), RaceDryadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_FAIRY_GUI.get(), RaceFairyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_GOBLIN_GUI.get(), RaceGoblinGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_HARPY_GUI.get(), RaceHarpyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_NAIAD_GUI.get(), RaceNaiadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_OREAD_GUI.get(), RaceOreadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_UNDEAD_GUI.get(), RaceUndeadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_WOLFMEN_GUI.get(), RaceWolfmenGUIScreen::new);
			// The entries are independent keys in one map, so their order does not matter, but the
			// same menu type may appear only once: a second registration makes MenuScreens throw
			// an IllegalStateException during setup.
			MenuScreens.m_96206_(CreracesModMenus.RAT_DEN_MENU.get(), RatDenMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RECIPE_BOOK_GUI.get(), RecipeBookGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RECONVERT_SHOP_GUI.get(), ReconvertShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ROHANS_CANDLE_SHOP_GUI.get(), RohansCandleShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RUNIC_ALTAR_GUI.get(), RunicAltarGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RUNIC_ALTAR_GUIDE.get(), RunicAltarGuideScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RUNIC_CONTROL_PANEL_GUI.get(), RunicControlPanelGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RUNIC_PILLAR_GUI.get(), RunicPillarGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RUNIC_RITUAL_GUIDE.get(), RunicRitualGuideScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.SCORPION_CHAIN_SHOP_GUI.get(), ScorpionChainShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.SERVER_CONFIG_MENU.get(), ServerConfigMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.SPECIAL_RACE_ACCESS_GUI.get(), SpecialRaceAccessGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.TESTING_MENU.get(), TestingMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.UNDEAD_SUMMON_GUI.get(), UndeadSummonGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.VILLAGE_HARASSER_GUI.get(), VillageHarasserGUIScreen::new);
			// New entries belong inside this lambda; code placed after it would run on the
			// parallel setup thread rather than in the queued main-thread work.
			MenuScreens.m_96206_(CreracesModMenus.VOID_TEAR_SHOP_GUI.get(), VoidTearShopGUIScreen::new);
		});
	}
}
