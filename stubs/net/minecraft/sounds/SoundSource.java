// Stand-in for the host class net.minecraft.sounds.SoundSource (Minecraft/Forge/Brigadier).
package net.minecraft.sounds;

/**
 * Only two of the game's sound categories.
 */
public enum SoundSource {
	NEUTRAL, PLAYERS
}
