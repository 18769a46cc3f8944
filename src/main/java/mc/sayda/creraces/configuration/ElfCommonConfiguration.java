/*
 * Defines four elf timing values in the elf section of creraces_elf.toml, each 1200.0 ticks by
 * default.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ElfCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> ELFA1;
	public static final ForgeConfigSpec.ConfigValue<Double> ELFA2;
	public static final ForgeConfigSpec.ConfigValue<Double> ELFA3;
	public static final ForgeConfigSpec.ConfigValue<Double> ELFA4;

	static {
		BUILDER.push("elf");
		// 1200.0 ticks is one minute at 20 ticks per second. The keys ELFA1 to ELFA4 must stay
		// unique within the section.
		ELFA1 = BUILDER.comment("Elf fire ultimate cooldown (ticks)").define("ELFA1", 1200.0);
		ELFA2 = BUILDER.comment("Elf water ultimate cooldown (ticks)").define("ELFA2", 1200.0);
		ELFA3 = BUILDER.comment("Elf earth ultimate cooldown (ticks)").define("ELFA3", 1200.0);
		ELFA4 = BUILDER.comment("Elf air ultimate cooldown (ticks)").define("ELFA4", 1200.0);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
