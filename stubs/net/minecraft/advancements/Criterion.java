// Stand-in for the host class net.minecraft.advancements.Criterion (Minecraft/Forge/Brigadier).
package net.minecraft.advancements;

public class Criterion {
}
