/*
 * Registers four particle types under the mod's id through a Forge deferred register; each is
 * built with false passed to SimpleParticleType, and the RegistryObject fields hand out the
 * registered types once the register has run.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModParticleTypes {
	/**
	 * Entries take effect only after REGISTRY is registered on the mod event bus, and calling
	 * get() on the fields below before the registry event has fired throws.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, CreracesMod.MODID);
	public static final RegistryObject<SimpleParticleType> MARKER_ATTACK = REGISTRY.register("marker_attack", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> MARKER_MOVE = REGISTRY.register("marker_move", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> NIGHT_FAIRY_PARTICLES = REGISTRY.register("night_fairy_particles", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WINTER_FAIRY_PARTICLES = REGISTRY.register("winter_fairy_particles", () -> new SimpleParticleType(false));
}
