// Stand-in for the host class net.minecraft.world.damagesource.DamageType (Minecraft/Forge/Brigadier).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
