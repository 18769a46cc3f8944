// Stand-in for the host class net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final DirectionProperty f_61372_ = DirectionProperty.m_61546_("facing", Direction.values());
	public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", d -> d.m_122434_() != Direction.Axis.Y);
	public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class);
	public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
	public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
	public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
	public static final DirectionProperty FACING = f_61372_;
	public static final DirectionProperty HORIZONTAL_FACING = f_61374_;
	public static final EnumProperty<Direction.Axis> AXIS = f_61365_;
	public static final BooleanProperty WATERLOGGED = f_61362_;
	public static final BooleanProperty LIT = f_61443_;
	public static final BooleanProperty POWERED = f_61448_;
}
