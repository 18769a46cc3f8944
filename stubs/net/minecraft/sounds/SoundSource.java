// Stand-in for the host class net.minecraft.sounds.SoundSource (Minecraft/Forge/Brigadier).
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
