// Stand-in for the host class net.minecraft.world.level.GameRules (Minecraft/Forge/Brigadier).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Game rules: keys registered statically; each GameRules makes a value from the key's type (its default) when first asked. */
public class GameRules {
	private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new HashMap<>();
	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	public static <T extends Value<T>> Key<T> m_46189_(String id, Category category, Type<T> type) {
		Key<T> key = new Key<>(id, category);
		if (GAME_RULE_TYPES.put(key, type) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + id);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> GAME_RULE_TYPES.get(k).createRule());
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public static final class Key<T extends Value<T>> {
		final String id;

		/**
		 * The category is dropped here, unlike Minecraft, where the key keeps it.
		 */
		public Key(String id, Category category) {
			this.id = id;
		}

		public String toString() {
			return id;
		}

		public boolean equals(Object o) {
			return o instanceof Key<?> k && k.id.equals(id);
		}

		public int hashCode() {
			return id.hashCode();
		}
	}

	public static class Type<T extends Value<T>> {
		private final Function<Type<T>, T> constructor;

		Type(Function<Type<T>, T> constructor) {
			this.constructor = constructor;
		}

		public T createRule() {
			return constructor.apply(this);
		}
	}

	public abstract static class Value<T extends Value<T>> {

		/**
		 * The rule type is not kept here, unlike Minecraft.
		 */
		public Value(Type<T> type) {
		}

		public abstract String m_5831_();

		public String toString() {
			return m_5831_();
		}
	}

	/**
	 * No setter exists here, unlike Minecraft, so a value stays at the default its type gave it.
	 */
	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public BooleanValue(Type<BooleanValue> type, boolean value) {
			super(type);
			this.value = value;
		}

		public static Type<BooleanValue> m_46250_(boolean defaultValue) {
			return new Type<>(t -> new BooleanValue(t, defaultValue));
		}

		public boolean m_46223_() {
			return value;
		}

		public String m_5831_() {
			return Boolean.toString(value);
		}
	}

	public enum Category {
		PLAYER
	}
}
