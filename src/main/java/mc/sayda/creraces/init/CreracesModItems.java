/*
 * Declares every item the mod adds on one deferred item register: plain Item entries, items with
 * their own classes, MenuItem entries that carry a screen name and a menu constructor, and one
 * item per block from CreracesModBlocks. Block items go through the private block helper, which
 * names each item after its block and builds it from the registered block only when the register
 * fires. Because the block fields are read at class load, loading this class also initialises
 * CreracesModBlocks, but no block object is built until its own register runs.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.item.BlindingDartItem;
import mc.sayda.creraces.item.DaggerItem;
import mc.sayda.creraces.item.DryadSapItem;
import mc.sayda.creraces.item.DryadTreeRemoverItem;
import mc.sayda.creraces.item.EssenceLanternItem;
import mc.sayda.creraces.item.EssenceSummonItem;
import mc.sayda.creraces.item.GoblinTurretCrateItem;
import mc.sayda.creraces.item.MenuItem;
import mc.sayda.creraces.item.RatSceptreItem;
import mc.sayda.creraces.world.inventory.DwarfBlueprintGUIMenu;
import mc.sayda.creraces.world.inventory.GolemGUIMenu;
import mc.sayda.creraces.world.inventory.ItemStorageGUIMenu;
import mc.sayda.creraces.world.inventory.MirrorGUIMenu;
import mc.sayda.creraces.world.inventory.RecipeBookGUIMenu;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;
import mc.sayda.creraces.world.inventory.TestingMenuMenu;
import mc.sayda.creraces.world.inventory.UndeadSummonGUIMenu;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModItems {
	/**
	 * REGISTRY must be the first field, because every initialiser below, including those that go
	 * through block, calls REGISTRY.register while the class is being initialised.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, CreracesMod.MODID);
	/**
	 * Plain items are built with a fresh Item.Properties left unchanged, while several items below
	 * pass theirs through m_41487_(1) first.
	 */
	public static final RegistryObject<Item> DRYAD_APPLE = REGISTRY.register("dryad_apple", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> DRYAD_SAP = REGISTRY.register("dryad_sap", () -> new DryadSapItem());
	public static final RegistryObject<Item> DRYAD_TREE_REMOVER = REGISTRY.register("dryad_tree_remover", () -> new DryadTreeRemoverItem());
	/**
	 * EQUIPMENT_MANAGER is a MenuItem given the UndeadSummonGUI name and the UndeadSummonGUIMenu
	 * constructor, following the same pairing as the MenuItem group further down.
	 */
	public static final RegistryObject<Item> EQUIPMENT_MANAGER = REGISTRY.register("equipment_manager", () -> new MenuItem("UndeadSummonGUI", UndeadSummonGUIMenu::new));
	public static final RegistryObject<Item> ESSENCE_DEATH = REGISTRY.register("essence_death", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ESSENCE_LANTERN = REGISTRY.register("essence_lantern", () -> new EssenceLanternItem());
	public static final RegistryObject<Item> ESSENCE_SUMMON = REGISTRY.register("essence_summon", () -> new EssenceSummonItem());
	public static final RegistryObject<Item> GOBLIN_TURRET_CRATE = REGISTRY.register("goblin_turret_crate", () -> new GoblinTurretCrateItem());
	public static final RegistryObject<Item> MACHINE_UPGRADE_1 = REGISTRY.register("machine_upgrade_1", () -> new Item(new Item.Properties()));
	/**
	 * Among the items above, only SPECIAL_RACE_ARMOR_BOOTS calls m_41487_(1); SUMMONING_STAFF
	 * below does the same, as does every item in the shop group.
	 */
	public static final RegistryObject<Item> SPECIAL_RACE_ARMOR_BOOTS = REGISTRY.register("special_race_armor_boots", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> SUMMONING_POWDER = REGISTRY.register("summoning_powder", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_BROWN = REGISTRY.register("summoning_powder_brown", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_GREEN = REGISTRY.register("summoning_powder_green", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_POWDER_PURPLE = REGISTRY.register("summoning_powder_purple", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SUMMONING_STAFF = REGISTRY.register("summoning_staff", () -> new Item(new Item.Properties().m_41487_(1)));
	/**
	 * RAT_SCEPTRE, DAGGER and BLINDING_DART each use their own item class, so their behaviour
	 * lives there rather than in properties set here.
	 */
	public static final RegistryObject<Item> RAT_SCEPTRE = REGISTRY.register("rat_sceptre", () -> new RatSceptreItem());
	public static final RegistryObject<Item> DAGGER = REGISTRY.register("dagger", () -> new DaggerItem());
	public static final RegistryObject<Item> BLINDING_DART = REGISTRY.register("blinding_dart", () -> new BlindingDartItem());
	// items whose use opens the screen of their name
	public static final RegistryObject<Item> GOLEM_CORE = REGISTRY.register("golem_core", () -> new MenuItem("GolemGUI", GolemGUIMenu::new));
	public static final RegistryObject<Item> RECIPE_BOOK = REGISTRY.register("recipe_book", () -> new MenuItem("RecipeBookGUI", RecipeBookGUIMenu::new));
	public static final RegistryObject<Item> DWARF_BLUEPRINT = REGISTRY.register("dwarf_blueprint", () -> new MenuItem("DwarfBlueprintGUI", DwarfBlueprintGUIMenu::new));
	public static final RegistryObject<Item> MIRROR = REGISTRY.register("mirror", () -> new MenuItem("MirrorGUI", MirrorGUIMenu::new));
	public static final RegistryObject<Item> ITEM_STORAGE = REGISTRY.register("item_storage", () -> new MenuItem("ItemStorageGUI", ItemStorageGUIMenu::new));
	public static final RegistryObject<Item> SPECIAL_RACE_ACCESS = REGISTRY.register("special_race_access", () -> new MenuItem("SpecialRaceAccessGUI", SpecialRaceAccessGUIMenu::new));
	/**
	 * TESTING_MENU and SERVER_CONFIG_MENU do not follow the GUI suffix of the names above; each
	 * string is passed exactly as written.
	 */
	public static final RegistryObject<Item> TESTING_MENU = REGISTRY.register("testing_menu", () -> new MenuItem("TestingMenu", TestingMenuMenu::new));
	public static final RegistryObject<Item> SERVER_CONFIG_MENU = REGISTRY.register("server_config_menu", () -> new MenuItem("ServerConfigMenu", ServerConfigMenuMenu::new));
	// sold in the item shop screens
	public static final RegistryObject<Item> ANCIENT_KEY = REGISTRY.register("ancient_key", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> ANCIENT_SHARD = REGISTRY.register("ancient_shard", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> BATTLE_AXE = REGISTRY.register("battle_axe", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> BROKEN_BLADE = REGISTRY.register("broken_blade", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> CRYSTAL_ROSE = REGISTRY.register("crystal_rose", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> CURSED_TOME = REGISTRY.register("cursed_tome", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> DEVIL_TEAR = REGISTRY.register("devil_tear", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> HELLFIRE_ORB = REGISTRY.register("hellfire_orb", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> MAGMA_ROD = REGISTRY.register("magma_rod", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> MYSTERIOUS_DEVICE = REGISTRY.register("mysterious_device", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> PLASMA_WAND = REGISTRY.register("plasma_wand", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> ROHANS_CANDLE = REGISTRY.register("rohans_candle", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> SCORPION_CHAIN = REGISTRY.register("scorpion_chain", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> VOID_TEAR = REGISTRY.register("void_tear", () -> new Item(new Item.Properties().m_41487_(1)));
	/**
	 * There is one block item per block in CreracesModBlocks, in that class's order, and all
	 * seventeen blocks are covered, so a new block needs a line here too.
	 */
	public static final RegistryObject<Item> DRYAD_LEAVES_FLOWERING = block(CreracesModBlocks.DRYAD_LEAVES_FLOWERING);
	public static final RegistryObject<Item> DRYAD_LOG = block(CreracesModBlocks.DRYAD_LOG);
	public static final RegistryObject<Item> DRYAD_LOG_CORE = block(CreracesModBlocks.DRYAD_LOG_CORE);
	public static final RegistryObject<Item> DRYAD_PETRIFIED_WOOD = block(CreracesModBlocks.DRYAD_PETRIFIED_WOOD);
	public static final RegistryObject<Item> DRYAD_ROOT = block(CreracesModBlocks.DRYAD_ROOT);
	public static final RegistryObject<Item> DRYAD_SAPLING = block(CreracesModBlocks.DRYAD_SAPLING);
	public static final RegistryObject<Item> DRYAD_EXPANSION_PANEL = block(CreracesModBlocks.DRYAD_EXPANSION_PANEL);
	public static final RegistryObject<Item> LANDMINE = block(CreracesModBlocks.LANDMINE);
	/**
	 * LANDMINE_ACTIVE gets an item like every other block, even though it is a plain Block with no
	 * class of its own.
	 */
	public static final RegistryObject<Item> LANDMINE_ACTIVE = block(CreracesModBlocks.LANDMINE_ACTIVE);
	public static final RegistryObject<Item> RAT_DEN_CENTER = block(CreracesModBlocks.RAT_DEN_CENTER);
	public static final RegistryObject<Item> ITEM_SHOP = block(CreracesModBlocks.ITEM_SHOP);
	public static final RegistryObject<Item> MORTAR_PESTLE = block(CreracesModBlocks.MORTAR_PESTLE);
	public static final RegistryObject<Item> VILLAGE_HARASSER = block(CreracesModBlocks.VILLAGE_HARASSER);
	public static final RegistryObject<Item> RUNIC_ALTAR = block(CreracesModBlocks.RUNIC_ALTAR);
	public static final RegistryObject<Item> RUNIC_PILLAR = block(CreracesModBlocks.RUNIC_PILLAR);
	public static final RegistryObject<Item> RUNIC_CONTROL_PANEL = block(CreracesModBlocks.RUNIC_CONTROL_PANEL);
	/**
	 * SUMMONED_DIRT's item is built with the same plain Item.Properties as every other block item,
	 * since block passes no other settings.
	 */
	public static final RegistryObject<Item> SUMMONED_DIRT = block(CreracesModBlocks.SUMMONED_DIRT);

	/**
	 * Registers a BlockItem for the given block. The name comes from the block's getId(), which a
	 * RegistryObject knows before its block exists, so these fields can run at class load.
	 * block.get() stays inside the supplier, and Forge fills the block register before the item
	 * register, so the block is ready when the item is built. For example,
	 * block(CreracesModBlocks.DRYAD_ROOT) adds an item named dryad_root that places the DRYAD_ROOT
	 * block.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
