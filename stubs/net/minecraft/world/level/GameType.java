// Stand-in for the host class net.minecraft.world.level.GameType (Minecraft/Forge/Brigadier).
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public int m_46392_() {
		return ordinal();
	}

	public String m_46405_() {
		return name().toLowerCase();
	}

	public void m_46398_(Abilities abilities) {
		abilities.f_35936_ = this == CREATIVE || this == SPECTATOR;
		abilities.f_35937_ = this == CREATIVE;
		abilities.f_35934_ = this == CREATIVE || this == SPECTATOR;
		abilities.f_35935_ = this == SPECTATOR || (this == CREATIVE && abilities.f_35935_);
		abilities.f_35938_ = this == SURVIVAL || this == CREATIVE;
	}

	public boolean m_46408_() {
		return this == CREATIVE;
	}
}
