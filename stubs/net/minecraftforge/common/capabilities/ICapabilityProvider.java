// Stand-in for the host class net.minecraftforge.common.capabilities.ICapabilityProvider (Minecraft/Forge/Brigadier).
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
	<T> LazyOptional<T> getCapability(Capability<T> cap, Direction side);
}
