// Stand-in for the host class net.minecraft.world.level.block.SoundType (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType WOOD = new SoundType(), GRAVEL = new SoundType(), GRASS = new SoundType(), STONE = new SoundType(), METAL = new SoundType(), GLASS = new SoundType(), WOOL = new SoundType(), SAND = new SoundType(), SNOW = new SoundType(), LADDER = new SoundType(), ANVIL = new SoundType(), SLIME_BLOCK = new SoundType(), CROP = new SoundType(), ROOTS = new SoundType(), AZALEA_LEAVES = new SoundType(), MOSS = new SoundType(), AMETHYST = new SoundType(), BONE_BLOCK = new SoundType();
}
