// Stand-in for the host class net.minecraftforge.common.ForgeConfigSpec (Minecraft/Forge/Brigadier): values start at their defaults, set changes them for the run.
package net.minecraftforge.common;

/**
 * Builder ignores comment, push and pop, which Forge records as the config's layout; each value
 * just holds its default.
 */
public class ForgeConfigSpec {
	public static class Builder {
		public Builder comment(String... comment) {
			return this;
		}

		public Builder push(String name) {
			return this;
		}

		public Builder pop() {
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return new ConfigValue<>(defaultValue);
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return new BooleanValue(defaultValue);
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T> {
		private T value;

		ConfigValue(T defaultValue) {
			this.value = defaultValue;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(Boolean defaultValue) {
			super(defaultValue);
		}
	}
}
