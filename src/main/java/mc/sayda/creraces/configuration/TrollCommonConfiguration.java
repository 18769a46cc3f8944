/*
 * Declares one cooldown option inside a "troll" section of a Forge config spec and builds that
 * spec once, when the class is first loaded.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class TrollCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> TROLLA1;

	static {
		BUILDER.push("troll");
		// At 20 ticks per second, the 1200.0 default is 60 seconds.
		TROLLA1 = BUILDER.comment("Troll ultimate cooldown (ticks)").define("TROLLA1", 1200.0);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
