/*
 * Defines three fairy timing values, one per season key, in the fairy section of
 * creraces_fairy.toml, each 1200.0 ticks by default.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class FairyCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> AUTUMNFAIRYA1;
	public static final ForgeConfigSpec.ConfigValue<Double> SPRINGFAIRYA1;
	public static final ForgeConfigSpec.ConfigValue<Double> SUMMERFAIRYA1;

	static {
		BUILDER.push("fairy");
		// The three keys share one default but are stored and read separately.
		AUTUMNFAIRYA1 = BUILDER.comment("Autumn fairy ultimate cooldown (ticks)").define("AUTUMNFAIRYA1", 1200.0);
		SPRINGFAIRYA1 = BUILDER.comment("Spring fairy ultimate cooldown (ticks)").define("SPRINGFAIRYA1", 1200.0);
		SUMMERFAIRYA1 = BUILDER.comment("Summer fairy ultimate cooldown (ticks)").define("SUMMERFAIRYA1", 1200.0);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
