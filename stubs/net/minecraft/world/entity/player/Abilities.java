// Stand-in for the host class net.minecraft.world.entity.player.Abilities (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_, f_35935_, f_35936_, f_35937_;
}
