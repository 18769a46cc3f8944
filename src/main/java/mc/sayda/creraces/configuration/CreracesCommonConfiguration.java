/*
 * Defines the creraces section of creraces_common.toml: seven boolean switches, each defaulting to
 * true, whose description strings are written into the file above their keys.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CreracesCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> EXPERIMENTAL;
	public static final ForgeConfigSpec.ConfigValue<Boolean> POPUPS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> WINGS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> ICARUS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> SAGWINGS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> COLDSWEAT;
	public static final ForgeConfigSpec.ConfigValue<Boolean> VAMPIRISM;

	static {
		BUILDER.push("creraces");
		EXPERIMENTAL = BUILDER.comment("Enables the experimental abilities").define("EXPERIMENTAL", true);
		POPUPS = BUILDER.comment("Shows the community invite on login").define("POPUPS", true);
		// WINGS and ICARUS are separate keys, so both can be on at once.
		WINGS = BUILDER.comment("Gives wing races the wings of the Wings mod when it is loaded").define("WINGS", true);
		ICARUS = BUILDER.comment("Gives wing races the wings of the Icarus mod when it is loaded").define("ICARUS", true);
		SAGWINGS = BUILDER.comment("Fairies can only fly while not wet").define("SAGWINGS", true);
		COLDSWEAT = BUILDER.comment("Cold Sweat compatibility for water races").define("COLDSWEAT", true);
		// The key and its description are independent. Renaming a key orphans values users already
		// set, because the file is matched by key.
		VAMPIRISM = BUILDER.comment("Werewolves compatibility for water races").define("VAMPIRISM", true);
		BUILDER.pop();

		// Built after pop() so that every switch sits inside the creraces section.
		SPEC = BUILDER.build();
	}
}
