// Stand-in for the host class net.minecraft.nbt.Tag (Minecraft/Forge/Brigadier).
package net.minecraft.nbt;

public interface Tag {
	Tag m_6426_();
}
