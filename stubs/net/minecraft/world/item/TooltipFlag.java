// Stand-in for the host class net.minecraft.world.item.TooltipFlag (Minecraft/Forge/Brigadier).
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag f_256752_ = () -> false;

	boolean m_7050_();
}
