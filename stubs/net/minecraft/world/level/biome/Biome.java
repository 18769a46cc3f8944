// Stand-in for the host class net.minecraft.world.level.biome.Biome (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.biome;

public class Biome {
}
