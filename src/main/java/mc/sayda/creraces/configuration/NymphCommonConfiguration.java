/*
 * Defines the nymph section of creraces_nymph.toml: four Aurai timings in ticks, plus
 * DRYADPOCKETLIMIT, which is a count rather than a time.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class NymphCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA1;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA2;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA3;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA4;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADPOCKETLIMIT;

	static {
		BUILDER.push("nymph");
		// Ultimates default to 1200.0 ticks and abilities to 600.0, the same split the other race
		// files use.
		AURAIA1 = BUILDER.comment("Aurai ultimate cooldown (ticks)").define("AURAIA1", 1200.0);
		AURAIA2 = BUILDER.comment("Aurai ability cooldown (ticks)").define("AURAIA2", 600.0);
		AURAIA3 = BUILDER.comment("Aurai second ultimate cooldown (ticks)").define("AURAIA3", 1200.0);
		AURAIA4 = BUILDER.comment("Aurai second ability cooldown (ticks)").define("AURAIA4", 600.0);
		// A purchase limit held as a double; 5.0 means at most five expansions.
		DRYADPOCKETLIMIT = BUILDER.comment("Most pocket expansions a dryad can buy").define("DRYADPOCKETLIMIT", 5.0);
		BUILDER.pop();

		// Built once, after every nymph value is defined and the section is popped.
		SPEC = BUILDER.build();
	}
}
