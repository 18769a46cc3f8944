// Stand-in for the host class net.minecraft.sounds.SoundEvent (Minecraft/Forge/Brigadier).
package net.minecraft.sounds;

public class SoundEvent {
}
