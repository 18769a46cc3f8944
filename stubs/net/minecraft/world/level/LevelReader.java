// Stand-in for the host class net.minecraft.world.level.LevelReader (Minecraft/Forge/Brigadier).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
	Holder<Biome> m_204166_(BlockPos pos);

	boolean m_46861_(BlockPos pos);

	boolean m_5776_();

	RegistryAccess m_9598_();
}
