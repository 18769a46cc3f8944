// Stand-in for the host class net.minecraft.nbt.NumericTag (Minecraft/Forge/Brigadier).
package net.minecraft.nbt;

public class NumericTag implements Tag {
	private final Number value;

	NumericTag(Number value) {
		this.value = value;
	}

	public Number m_8103_() {
		return value;
	}

	public Tag m_6426_() {
		return this;
	}

	/**
	 * This gives no SNBT type suffix, unlike the game's 1b or 2L.
	 */
	public String toString() {
		return String.valueOf(value);
	}
}
