/*
 * Defines three goblin values in creraces_goblin.toml: two timings of 600.0 ticks and GOBLINA3,
 * whose description gives it as a coin cost.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class GoblinCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINA2;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINA3;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINA4;

	static {
		BUILDER.push("goblin");
		GOBLINA2 = BUILDER.comment("Goblin ability cooldown (ticks)").define("GOBLINA2", 600.0);
		// This is not a tick count: 10.0 is an amount of coins, so it must not be treated as a
		// timing.
		GOBLINA3 = BUILDER.comment("Goblin ultimate coin cost").define("GOBLINA3", 10.0);
		GOBLINA4 = BUILDER.comment("Goblin second ability cooldown (ticks)").define("GOBLINA4", 600.0);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
