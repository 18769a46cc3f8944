/*
 * Defines one mermaid value, MERMAIDPASSIVE, in creraces_mermaid.toml.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class MermaidCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDPASSIVE;

	static {
		BUILDER.push("mermaid");
		// This is an interval, not a cooldown. With the default 100.0, one stack is lost every 5
		// seconds out of water at 20 ticks per second.
		MERMAIDPASSIVE = BUILDER.comment("Ticks between the passive stacks a mermaid loses out of water").define("MERMAIDPASSIVE", 100.0);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
