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

	public byte m_7060_() {
		return (byte) (value instanceof Double ? 6 : value instanceof Float ? 5 : value instanceof Long ? 4 : value instanceof Byte ? 1 : 3);
	}

	public String toString() {
		return String.valueOf(value);
	}
}
