// Stand-in for the host class com.mojang.brigadier.exceptions.CommandSyntaxException (Minecraft/Forge/Brigadier).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(Message message) {
		// Stack traces are off, unlike Brigadier's default.
		super(message.getString(), null, false, false);
	}

	public CommandSyntaxException(String message, StringReader reader) {
		super(message, null, false, false);
	}
}
