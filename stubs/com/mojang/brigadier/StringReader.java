// Stand-in for the host class com.mojang.brigadier.StringReader (Minecraft/Forge/Brigadier).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	/** Reads up to the next space. */
	public String readUnquotedString() {
		// This stops only at a space, while Brigadier also stops at any character other than
		// letters, digits, underscore, hyphen, dot or plus.
		int start = cursor;
		while (canRead() && peek() != ' ')
			cursor++;
		return string.substring(start, cursor);
	}

	/** A word, or a "quoted string" with backslash escapes. */
	public String readString() throws CommandSyntaxException {
		if (!canRead() || (peek() != '"' && peek() != '\''))
			return readUnquotedString();
		char quote = peek();
		skip();
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = peek();
			skip();
			// Any character may follow a backslash here; Brigadier accepts only the quote or a
			// backslash and throws otherwise.
			if (escaped) {
				result.append(c);
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == quote) {
				return result.toString();
			} else {
				result.append(c);
			}
		}
		throw new CommandSyntaxException("Unclosed quoted string", this);
	}

	public int readInt() throws CommandSyntaxException {
		String s = readUnquotedString();
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid integer '" + s + "'", this);
		}
	}

	public double readDouble() throws CommandSyntaxException {
		String s = readUnquotedString();
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid double '" + s + "'", this);
		}
	}
}
