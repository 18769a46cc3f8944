// Stand-in for the host class net.minecraft.client.gui.components.EditBox (Minecraft/Forge/Brigadier): the text, cursor and hint behave as in the game; nothing is drawn.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void m_94120_() {
	}

	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		m_94192_(value.length());
	}

	public String m_94155_() {
		return value;
	}

	/** Inserts at the cursor, cut to the room that the maximum length leaves. */
	public void m_94164_(String text) {
		int room = maxLength - value.length();
		String s = text.length() > room ? text.substring(0, Math.max(0, room)) : text;
		value = value.substring(0, cursorPos) + s + value.substring(cursorPos);
		cursorPos += s.length();
	}

	public void m_94192_(int pos) {
		cursorPos = Math.max(0, Math.min(pos, value.length()));
	}

	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length)
			value = value.substring(0, length);
	}

	/**
	 * Drops the suggestion; the game's EditBox keeps and shows it.
	 */
	public void m_94167_(String suggestion) {
	}
}
