// Stand-in for the host class net.minecraft.world.level.block.DirectionalBlock (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class DirectionalBlock extends Block {
	public static final DirectionProperty f_52588_ = BlockStateProperties.f_61372_;
	public static final DirectionProperty FACING = f_52588_;

	protected DirectionalBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
