// Stand-in for the host class net.minecraft.world.entity.SpawnGroupData (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
