// Stand-in for the host class net.minecraft.util.StringRepresentable (Minecraft/Forge/Brigadier).
package net.minecraft.util;

/**
 * Lacks the game's getSerializedName.
 */
public interface StringRepresentable {
}
