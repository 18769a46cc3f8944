// Stand-in for the host class com.mojang.brigadier.arguments.IntegerArgumentType (Minecraft/Forge/Brigadier).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
	private final int min, max;

	private IntegerArgumentType(int min, int max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * This stub offers only the unbounded factory, without Brigadier's integer(min) and
	 * integer(min, max).
	 */
	public static IntegerArgumentType integer() {
		return new IntegerArgumentType(Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return context.getArgument(name, Integer.class);
	}

	@Override
	public Integer parse(StringReader reader) throws CommandSyntaxException {
		int value = reader.readInt();
		if (value < min)
			throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + value, reader);
		if (value > max)
			throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + value, reader);
		return value;
	}
}
