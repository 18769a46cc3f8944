// Stand-in for the host class com.mojang.brigadier.CommandDispatcher (Minecraft/Forge/Brigadier).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Brigadier, parsing here follows no redirects, and when every child fails it rethrows the
 * last child's error rather than a generic unknown-command error.
 */
public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	/** Parses the line against the registered tree (literals before arguments) and runs the command it ends on. */
	public int execute(String input, S source) throws CommandSyntaxException {
		Parse<S> parse = parseNodes(root, new StringReader(input), source, new LinkedHashMap<>());
		StringReader at = new StringReader(input);
		at.setCursor(parse.cursor);
		if (parse.cursor < input.length()) {
			if (parse.error != null)
				throw parse.error;
			throw new CommandSyntaxException(parse.node == root ? "Unknown command" : "Incorrect argument for command", at);
		}
		if (parse.node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error", at);
		return parse.node.getCommand().run(new CommandContext<>(source, input, parse.arguments));
	}

	private record Parse<S>(CommandNode<S> node, Map<String, Object> arguments, int cursor, CommandSyntaxException error) {
	}

	private Parse<S> parseNodes(CommandNode<S> node, StringReader original, S source, Map<String, Object> arguments) {
		Parse<S> best = null;
		CommandSyntaxException error = null;
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(source))
				continue;
			StringReader reader = new StringReader(original.getString());
			reader.setCursor(original.getCursor());
			Map<String, Object> args = new LinkedHashMap<>(arguments);
			try {
				child.parse(reader, args);
				if (reader.canRead() && reader.peek() != ' ')
					throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
			} catch (CommandSyntaxException e) {
				error = e;
				continue;
			}
			Parse<S> result;
			if (reader.getCursor() + 1 < reader.getString().length() && !child.getChildren().isEmpty()) {
				reader.skip();
				result = parseNodes(child, reader, source, args);
			} else {
				result = new Parse<>(child, args, reader.getCursor(), null);
			}
			if (best == null || result.cursor > best.cursor || (result.cursor == best.cursor && best.error != null && result.error == null))
				best = result;
		}
		return best != null ? best : new Parse<>(node, arguments, original.getCursor(), error);
	}
}
