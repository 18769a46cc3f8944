// Stand-in for the host class net.minecraft.nbt.ListTag (Minecraft/Forge/Brigadier).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed tag types are accepted here; the game's ListTag rejects a tag whose type differs from its
 * elements.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	public Tag m_6426_() {
		ListTag t = new ListTag();
		for (Tag e : this)
			t.add(e.m_6426_());
		return t;
	}
}
