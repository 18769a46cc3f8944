// Stand-in for the host class net.minecraft.nbt.CompoundTag (Minecraft/Forge/Brigadier).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public int m_128440_() {
		return tags.size();
	}

	public boolean m_128456_() {
		return tags.isEmpty();
	}

	public Tag m_128365_(String key, Tag value) {
		return tags.put(key, value);
	}

	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	private Number num(String key) {
		return tags.get(key) instanceof NumericTag n ? n.m_8103_() : 0;
	}

	public void m_128379_(String key, boolean v) {
		tags.put(key, new NumericTag((byte) (v ? 1 : 0)));
	}

	public void m_128344_(String key, byte v) {
		tags.put(key, new NumericTag(v));
	}

	public void m_128405_(String key, int v) {
		tags.put(key, new NumericTag(v));
	}

	public void m_128356_(String key, long v) {
		tags.put(key, new NumericTag(v));
	}

	public void m_128350_(String key, float v) {
		tags.put(key, new NumericTag(v));
	}

	public void m_128347_(String key, double v) {
		tags.put(key, new NumericTag(v));
	}

	public void m_128359_(String key, String v) {
		tags.put(key, StringTag.m_129297_(v));
	}

	public boolean m_128471_(String key) {
		return num(key).byteValue() != 0;
	}

	public double m_128459_(String key) {
		return num(key).doubleValue();
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
	}

	public CompoundTag m_6426_() {
		CompoundTag t = new CompoundTag();
		tags.forEach((k, v) -> t.tags.put(k, v.m_6426_()));
		return t;
	}

	/**
	 * Numeric and string entries compare by identity here, because those stub tags have no equals.
	 * Two tags built separately from the same values therefore differ, while the game compares tag
	 * values.
	 */
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	public int hashCode() {
		return tags.hashCode();
	}

	/**
	 * This is the map's own text, not the game's SNBT form.
	 */
	public String toString() {
		return tags.toString();
	}
}
