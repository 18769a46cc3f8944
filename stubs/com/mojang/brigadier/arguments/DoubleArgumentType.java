// Stand-in for the host class com.mojang.brigadier.arguments.DoubleArgumentType (Minecraft/Forge/Brigadier).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	private final double min, max;

	private DoubleArgumentType(double min, double max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * This stub offers only the unbounded factory, without Brigadier's doubleArg(min) and
	 * doubleArg(min, max).
	 */
	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType(-Double.MAX_VALUE, Double.MAX_VALUE);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		double value = reader.readDouble();
		if (value < min)
			throw new CommandSyntaxException("Double must not be less than " + min + ", found " + value, reader);
		if (value > max)
			throw new CommandSyntaxException("Double must not be more than " + max + ", found " + value, reader);
		return value;
	}
}
