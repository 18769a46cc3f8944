/*
 * Registers six custom RangedAttributes through a Forge DeferredRegister. On the mod event bus, it
 * attaches each of them to EntityType.f_20532_ when EntityAttributeModificationEvent fires. The
 * attribute objects are built lazily by the supplier lambdas, so they exist only after
 * registration has run. addAttributes reads them through RegistryObject.get and therefore depends
 * on that order.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModAttributes {
	/**
	 * Entries are created only once REGISTRY is registered with an event bus, and until then each
	 * RegistryObject below is empty.
	 */
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, CreracesMod.MODID);
	/**
	 * The arguments are description key, default, minimum and maximum. RangedAttribute clamps
	 * values to its range, so a computed defense of 1500 becomes 1024 and -5 becomes 0.
	 */
	public static final RegistryObject<Attribute> DEFENSE = REGISTRY.register("defense", () -> (new RangedAttribute("attribute." + CreracesMod.MODID + ".defense", 0, 0, 1024)).m_22084_(true));
	/**
	 * FALLSPEED, JUMPHEIGHT and MININGSPEED allow values down to -1024, unlike DEFENSE, and all
	 * default to 0.
	 */
	public static final RegistryObject<Attribute> FALLSPEED = REGISTRY.register("fallspeed", () -> (new RangedAttribute("attribute." + CreracesMod.MODID + ".fallspeed", 0, -1024, 1024)).m_22084_(true));
	/**
	 * HEIGHT and WIDTH default to 1 rather than 0, with the range 0 to 1024.
	 */
	public static final RegistryObject<Attribute> HEIGHT = REGISTRY.register("height", () -> (new RangedAttribute("attribute." + CreracesMod.MODID + ".height", 1, 0, 1024)).m_22084_(true));
	public static final RegistryObject<Attribute> JUMPHEIGHT = REGISTRY.register("jumpheight", () -> (new RangedAttribute("attribute." + CreracesMod.MODID + ".jumpheight", 0, -1024, 1024)).m_22084_(true));
	public static final RegistryObject<Attribute> MININGSPEED = REGISTRY.register("miningspeed", () -> (new RangedAttribute("attribute." + CreracesMod.MODID + ".miningspeed", 0, -1024, 1024)).m_22084_(true));
	public static final RegistryObject<Attribute> WIDTH = REGISTRY.register("width", () -> (new RangedAttribute("attribute." + CreracesMod.MODID + ".width", 1, 0, 1024)).m_22084_(true));

	/**
	 * event.add without a value uses each attribute's default, so every entity of that type starts
	 * at 1 for HEIGHT and WIDTH and at 0 for the other four.
	 */
	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		event.add(EntityType.f_20532_, DEFENSE.get());
		event.add(EntityType.f_20532_, FALLSPEED.get());
		event.add(EntityType.f_20532_, HEIGHT.get());
		event.add(EntityType.f_20532_, JUMPHEIGHT.get());
		event.add(EntityType.f_20532_, MININGSPEED.get());
		event.add(EntityType.f_20532_, WIDTH.get());
	}
}
