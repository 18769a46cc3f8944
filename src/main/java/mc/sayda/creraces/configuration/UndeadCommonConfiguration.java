/*
 * Builds a Forge config spec whose "undead" section holds four Double options: two per-session
 * caps and two ability cooldowns. All four are created in one static block, and SPEC is built
 * last.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class UndeadCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> REMAINSCAP;
	public static final ForgeConfigSpec.ConfigValue<Double> SUMMONCAP;
	public static final ForgeConfigSpec.ConfigValue<Double> UNDEADA2;
	public static final ForgeConfigSpec.ConfigValue<Double> UNDEADA4;

	static {
		BUILDER.push("undead");
		REMAINSCAP = BUILDER.comment("Undead remains cap: remains an undead's kills leave per summoning session (below 1: remains always spawn)").define("REMAINSCAP", 0.0);
		SUMMONCAP = BUILDER.comment("Undead summon cap: summon slots per summoning session (a tier-3 summon takes 4)").define("SUMMONCAP", 4.0);
		// The 600.0 default is 30 seconds at 20 ticks per second, and UNDEADA4 uses the same
		// default.
		UNDEADA2 = BUILDER.comment("Undead ability cooldown (ticks)").define("UNDEADA2", 600.0);
		UNDEADA4 = BUILDER.comment("Undead second ability cooldown (ticks)").define("UNDEADA4", 600.0);
		BUILDER.pop();

		// Must stay after pop and after every define, because options defined after build would
		// not be part of SPEC.
		SPEC = BUILDER.build();
	}
}
