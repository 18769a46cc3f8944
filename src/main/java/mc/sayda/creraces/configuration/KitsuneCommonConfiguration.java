/*
 * Defines KITSUNEA2, the only kitsune value, in creraces_kitsune.toml, with a default of 600.0
 * ticks.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class KitsuneCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEA2;

	static {
		BUILDER.push("kitsune");
		// 600.0 ticks is 30 seconds at 20 ticks per second.
		KITSUNEA2 = BUILDER.comment("Kitsune ability cooldown (ticks)").define("KITSUNEA2", 600.0);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
