// Stand-in for the host class net.minecraft.client.KeyMapping (Minecraft/Forge/Brigadier).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	/** Every mapping registered through RegisterKeyMappingsEvent. */
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private boolean isDown;
	private int clickCount;

	/**
	 * Ignores key and category and, unlike Minecraft, does not add itself to ALL.
	 */
	public KeyMapping(String name, int key, String category) {
		this.name = name;
	}

	/** The registered mapping whose name, or the part of it after the last '.', equals name (ignoring case). */
	public static KeyMapping find(String name) {
		for (KeyMapping k : ALL)
			if (k.name.equalsIgnoreCase(name) || k.name.substring(k.name.lastIndexOf('.') + 1).equalsIgnoreCase(name))
				return k;
		return null;
	}

	/** Pressing (up to down) also counts one click, as the keyboard handler does. */
	public void m_7249_(boolean down) {
		if (down && !isDown)
			clickCount++;
		isDown = down;
	}
}
