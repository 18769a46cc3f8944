/*
 * Defines the single giant value, GIANTA1, in creraces_giant.toml, with a default of 1200.0 ticks.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class GiantCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> GIANTA1;

	static {
		BUILDER.push("giant");
		// It is stored as a double even though it counts ticks.
		GIANTA1 = BUILDER.comment("Giant ultimate cooldown (ticks)").define("GIANTA1", 1200.0);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
