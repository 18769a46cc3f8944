// Stand-in for the host class net.minecraft.commands.arguments.EntityArgument (Minecraft/Forge/Brigadier): a player name, a UUID, @s, @p, @a or @e.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
	private final boolean single, playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument m_91449_() {
		return new EntityArgument(true, false);
	}

	public static EntityArgument m_91466_() {
		return new EntityArgument(true, true);
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<Entity> found = context.getArgument(name, Selector.class).find(context.getSource());
		if (found.isEmpty())
			throw error("No entity was found");
		return found.get(0);
	}

	private static CommandSyntaxException error(String message) {
		return new CommandSyntaxException(Component.m_237113_(message));
	}

	@Override
	public Selector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		// This reads one unquoted word, so bracketed selector arguments are not parsed here,
		// unlike the game's selector parser, which reads arguments such as type, distance and
		// limit.
		String token = reader.readUnquotedString();
		if (token.isEmpty() || token.startsWith("@") && !List.of("@s", "@p", "@a", "@e").contains(token)) {
			reader.setCursor(start);
			throw new CommandSyntaxException("Invalid entity selector " + token, reader);
		}
		if (single && (token.equals("@a") || token.equals("@e")))
			throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one", reader);
		if (playersOnly && token.equals("@e"))
			throw new CommandSyntaxException("Only players may be affected by this command, but the provided selector includes entities", reader);
		return new Selector(token, playersOnly);
	}

	/** The parsed target, resolved against the command's source when it runs; @e may be limited as @e[distance=..N]. */
	public record Selector(String token, boolean playersOnly) {
		public List<Entity> find(CommandSourceStack source) throws CommandSyntaxException {
			List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();
			List<Entity> found = new ArrayList<>();
			// Besides the four bare selectors, only the exact form @e[distance=..N] is understood
			// here: @e[distance=..5] gives range 5, and an entity matches when its squared
			// distance is at most 25. The game resolves any selector argument.
			boolean limited = token.startsWith("@e[distance=..");
			double range = limited ? Double.parseDouble(token.substring(14, token.length() - 1)) : Double.MAX_VALUE;
			switch (limited ? "@e" : token) {
				case "@s" -> {
					if (source.m_81373_() != null)
						found.add(source.m_81373_());
				}
				case "@p" -> players.stream().min(Comparator.comparingDouble(p -> p.m_20238_(source.m_81371_()))).ifPresent(found::add);
				case "@a" -> found.addAll(players);
				case "@e" -> source.m_81372_().m_8583_().forEach(e -> {
					if (e.m_20238_(source.m_81371_()) <= range * range)
						found.add(e);
				});
				default -> {
					ServerPlayer byName = source.m_81377_().m_6846_().m_11255_(token);
					if (byName != null) {
						found.add(byName);
					} else {
						try {
							Entity byId = source.m_81372_().m_8791_(UUID.fromString(token));
							if (byId != null)
								found.add(byId);
						} catch (IllegalArgumentException notUuid) {
						}
					}
				}
			}
			if (playersOnly && found.stream().anyMatch(e -> !(e instanceof ServerPlayer)))
				throw error("Only players may be affected by this command, but the provided selector includes entities");
			if (playersOnly && found.isEmpty())
				throw error("No player was found");
			return found;
		}
	}
}
