// Stand-in for the host class net.minecraft.nbt.StringTag (Minecraft/Forge/Brigadier).
package net.minecraft.nbt;

public class StringTag implements Tag {
	private final String value;

	private StringTag(String value) {
		this.value = value;
	}

	public static StringTag m_129297_(String value) {
		return new StringTag(value);
	}

	public String m_7916_() {
		return value;
	}

	public Tag m_6426_() {
		return this;
	}

	public String toString() {
		// The value is quoted without escaping, unlike the game's SNBT output.
		return '"' + value + '"';
	}
}
