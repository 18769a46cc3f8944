// Stand-in for the host class net.minecraft.nbt.ListTag (Minecraft/Forge/Brigadier).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	public Tag m_6426_() {
		ListTag t = new ListTag();
		for (Tag e : this)
			t.add(e.m_6426_());
		return t;
	}

	public byte m_7060_() {
		return 9;
	}

	public CompoundTag m_128728_(int i) {
		return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public String m_128778_(int i) {
		return i < size() && get(i) instanceof StringTag s ? s.m_7916_() : "";
	}
}
