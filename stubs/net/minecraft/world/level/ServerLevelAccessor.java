// Stand-in for the host class net.minecraft.world.level.ServerLevelAccessor (Minecraft/Forge/Brigadier).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
