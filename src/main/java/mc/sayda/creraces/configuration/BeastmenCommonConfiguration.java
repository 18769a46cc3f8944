/*
 * Builds the beastmen section of creraces_beastmen.toml: three tigermen timing values in ticks,
 * each with a double default. The spec is built once in the static block, after the section is
 * popped.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class BeastmenCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> TIGERMENA1;
	public static final ForgeConfigSpec.ConfigValue<Double> TIGERMENA2;
	public static final ForgeConfigSpec.ConfigValue<Double> TIGERMENA4;

	static {
		BUILDER.push("beastmen");
		// The defaults are doubles, so stored values keep a decimal point. 1200.0 ticks is 60
		// seconds at 20 ticks per second.
		TIGERMENA1 = BUILDER.comment("Tigermen ultimate cooldown (ticks)").define("TIGERMENA1", 1200.0);
		TIGERMENA2 = BUILDER.comment("Tigermen ability cooldown (ticks)").define("TIGERMENA2", 600.0);
		TIGERMENA4 = BUILDER.comment("Tigermen second ability cooldown (ticks)").define("TIGERMENA4", 600.0);
		BUILDER.pop();

		// Every value must be defined before build(), which fixes the spec.
		SPEC = BUILDER.build();
	}
}
