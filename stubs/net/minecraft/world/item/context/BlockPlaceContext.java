// Stand-in for the host class net.minecraft.world.item.context.BlockPlaceContext (Minecraft/Forge/Brigadier).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Placing against the clicked face: the block goes into the neighbouring position. */
public class BlockPlaceContext extends UseOnContext {
	private final BlockPos relativePos;

	public BlockPlaceContext(UseOnContext context) {
		super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
		// Always the neighbour here; Minecraft places into the clicked block itself when it can be
		// replaced.
		this.relativePos = context.m_8083_().m_121945_(context.m_43719_());
	}

	public BlockPos m_8083_() {
		return relativePos;
	}

	public boolean m_7059_() {
		return m_43725_().m_8055_(relativePos).m_60795_();
	}
}
