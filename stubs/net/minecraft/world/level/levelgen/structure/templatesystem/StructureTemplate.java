// Stand-in for the host class net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

/** The stand-in has no structure files: every template is empty and placing it places nothing. */
public class StructureTemplate {
	public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		return false;
	}
}
