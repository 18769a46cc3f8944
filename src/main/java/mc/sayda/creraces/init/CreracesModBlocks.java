/*
 * Declares the mod's blocks on one deferred block register, and each entry is a supplier that
 * builds its block only when the register fires. Plain entries are bare Block objects given a
 * Material, others use their own block classes, and the menu blocks share MenuBlock with a screen
 * name and a menu constructor. CreracesModItems gives every one of these blocks an item through
 * its block helper, and CreracesModBlockEntities binds a block entity type to DRYAD_ROOT.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.block.DryadExpansionPanelBlock;
import mc.sayda.creraces.block.DryadLeavesFloweringBlock;
import mc.sayda.creraces.block.DryadRootBlock;
import mc.sayda.creraces.block.DryadSaplingBlock;
import mc.sayda.creraces.block.LandmineBlock;
import mc.sayda.creraces.block.MenuBlock;
import mc.sayda.creraces.block.RatDenCenterBlock;
import mc.sayda.creraces.world.inventory.ItemShopGUIMenu;
import mc.sayda.creraces.world.inventory.MortarPestleGUIMenu;
import mc.sayda.creraces.world.inventory.RunicAltarGUIMenu;
import mc.sayda.creraces.world.inventory.RunicControlPanelGUIMenu;
import mc.sayda.creraces.world.inventory.RunicPillarGUIMenu;
import mc.sayda.creraces.world.inventory.VillageHarasserGUIMenu;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModBlocks {
	/**
	 * REGISTRY must stay the first field: the initialisers below call REGISTRY.register during
	 * class initialisation, so declaring it later would leave it null there.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, CreracesMod.MODID);
	public static final RegistryObject<Block> DRYAD_LEAVES_FLOWERING = REGISTRY.register("dryad_leaves_flowering", () -> new DryadLeavesFloweringBlock());
	public static final RegistryObject<Block> DRYAD_LOG = REGISTRY.register("dryad_log", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.WOOD)));
	public static final RegistryObject<Block> DRYAD_LOG_CORE = REGISTRY.register("dryad_log_core", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.WOOD)));
	public static final RegistryObject<Block> DRYAD_PETRIFIED_WOOD = REGISTRY.register("dryad_petrified_wood", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.STONE)));
	/**
	 * CreracesModBlockEntities pairs this block with DryadRootBlockEntity, so removing or
	 * replacing it also means changing that registration.
	 */
	public static final RegistryObject<Block> DRYAD_ROOT = REGISTRY.register("dryad_root", () -> new DryadRootBlock());
	public static final RegistryObject<Block> DRYAD_SAPLING = REGISTRY.register("dryad_sapling", () -> new DryadSaplingBlock());
	public static final RegistryObject<Block> DRYAD_EXPANSION_PANEL = REGISTRY.register("dryad_expansion_panel", () -> new DryadExpansionPanelBlock());
	/**
	 * LANDMINE uses LandmineBlock, while LANDMINE_ACTIVE below is a plain Block made with
	 * Material.METAL and has no class of its own.
	 */
	public static final RegistryObject<Block> LANDMINE = REGISTRY.register("landmine", () -> new LandmineBlock());
	public static final RegistryObject<Block> LANDMINE_ACTIVE = REGISTRY.register("landmine_active", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.METAL)));
	public static final RegistryObject<Block> RAT_DEN_CENTER = REGISTRY.register("rat_den_center", () -> new RatDenCenterBlock());
	// blocks whose use opens the screen of their name at the block
	public static final RegistryObject<Block> ITEM_SHOP = REGISTRY.register("item_shop", () -> new MenuBlock("ItemShopGUI", ItemShopGUIMenu::new));
	/**
	 * The string and the menu constructor go in as a pair, so changing one without the other ties
	 * a screen name to a different menu.
	 */
	public static final RegistryObject<Block> MORTAR_PESTLE = REGISTRY.register("mortar_pestle", () -> new MenuBlock("MortarPestleGUI", MortarPestleGUIMenu::new));
	public static final RegistryObject<Block> VILLAGE_HARASSER = REGISTRY.register("village_harasser", () -> new MenuBlock("VillageHarasserGUI", VillageHarasserGUIMenu::new));
	public static final RegistryObject<Block> RUNIC_ALTAR = REGISTRY.register("runic_altar", () -> new MenuBlock("RunicAltarGUI", RunicAltarGUIMenu::new));
	public static final RegistryObject<Block> RUNIC_PILLAR = REGISTRY.register("runic_pillar", () -> new MenuBlock("RunicPillarGUI", RunicPillarGUIMenu::new));
	public static final RegistryObject<Block> RUNIC_CONTROL_PANEL = REGISTRY.register("runic_control_panel", () -> new MenuBlock("RunicControlPanelGUI", RunicControlPanelGUIMenu::new));
	/**
	 * The string in each register call is the block's registry name under the mod id, and
	 * CreracesModItems takes its block item's name from the same id, so changing it renames both.
	 */
	public static final RegistryObject<Block> SUMMONED_DIRT = REGISTRY.register("summoned_dirt", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.DIRT)));
}
