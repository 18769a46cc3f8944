// Stand-in for the host class net.minecraft.world.level.block.Blocks (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these eleven blocks exist here, registered as the class loads; the game's class holds every
 * vanilla block and has no ALL list.
 */
public class Blocks {
	public static final List<Block> ALL = new ArrayList<>();
	public static final Block f_50016_ = register("air", Material.AIR);
	public static final Block f_50626_ = register("cave_air", Material.AIR);
	public static final Block f_50627_ = register("void_air", Material.AIR);
	public static final Block f_50069_ = register("stone", Material.STONE);
	public static final Block f_50493_ = register("dirt", Material.DIRT);
	public static final Block f_49990_ = register("water", Material.WATER);
	public static final Block f_50077_ = register("tnt", Material.EXPLOSIVE);
	public static final Block f_50034_ = register("block_50034", Material.REPLACEABLE_PLANT);
	public static final Block f_50359_ = register("block_50359", Material.DECORATION);
	public static final Block f_50546_ = register("block_50546", Material.STONE);
	public static final Block f_50112_ = register("block_50112", Material.STONE);

	private static Block register(String id, Material material) {
		Block block = new Block(BlockBehaviour.Properties.m_60939_(material));
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
		ALL.add(block);
		return block;
	}
}
