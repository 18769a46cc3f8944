/*
 * Declares the mod's eighteen status effects on one deferred mob effect register. Each entry is a
 * supplier that builds an instance of its own MobEffect class when the register fires. The effect
 * logic lives in those classes; this class only names the effects and holds the RegistryObject
 * handles that are read with get().
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.potion.AirElementEffectMobEffect;
import mc.sayda.creraces.potion.BleedingMobEffect;
import mc.sayda.creraces.potion.BlindedMobEffect;
import mc.sayda.creraces.potion.BurnoutMobEffect;
import mc.sayda.creraces.potion.CallAuraiMobEffect;
import mc.sayda.creraces.potion.CallDryadMobEffect;
import mc.sayda.creraces.potion.CallNaiadMobEffect;
import mc.sayda.creraces.potion.CallOreadMobEffect;
import mc.sayda.creraces.potion.DizzinessMobEffect;
import mc.sayda.creraces.potion.EarthElementEffectMobEffect;
import mc.sayda.creraces.potion.FireElementEffectMobEffect;
import mc.sayda.creraces.potion.LifeDrainMobEffect;
import mc.sayda.creraces.potion.OverheatingEffectMobEffect;
import mc.sayda.creraces.potion.SunProtectionMobEffect;
import mc.sayda.creraces.potion.WaterElementEffectMobEffect;
import mc.sayda.creraces.potion.WaterResistanceMobEffect;
import mc.sayda.creraces.potion.CamouflageMobEffect;
import mc.sayda.creraces.potion.TrueInvisibilityMobEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModMobEffects {
	/**
	 * REGISTRY has to be declared before the entries, whose initialisers call it, and it adds
	 * nothing to the game until it is registered with an event bus.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CreracesMod.MODID);
	/**
	 * Calling get() on any handle here before the effect registry event has run fails, because the
	 * supplier has not yet built the effect.
	 */
	public static final RegistryObject<MobEffect> AIR_ELEMENT_EFFECT = REGISTRY.register("air_element_effect", () -> new AirElementEffectMobEffect());
	public static final RegistryObject<MobEffect> BLEEDING = REGISTRY.register("bleeding", () -> new BleedingMobEffect());
	public static final RegistryObject<MobEffect> BLINDED = REGISTRY.register("blinded", () -> new BlindedMobEffect());
	public static final RegistryObject<MobEffect> BURNOUT = REGISTRY.register("burnout", () -> new BurnoutMobEffect());
	/**
	 * The four CALL_ entries are separate effects with separate classes, registered as call_aurai,
	 * call_dryad, call_naiad and call_oread.
	 */
	public static final RegistryObject<MobEffect> CALL_AURAI = REGISTRY.register("call_aurai", () -> new CallAuraiMobEffect());
	public static final RegistryObject<MobEffect> CALL_DRYAD = REGISTRY.register("call_dryad", () -> new CallDryadMobEffect());
	public static final RegistryObject<MobEffect> CALL_NAIAD = REGISTRY.register("call_naiad", () -> new CallNaiadMobEffect());
	public static final RegistryObject<MobEffect> CALL_OREAD = REGISTRY.register("call_oread", () -> new CallOreadMobEffect());
	public static final RegistryObject<MobEffect> DIZZINESS = REGISTRY.register("dizziness", () -> new DizzinessMobEffect());
	public static final RegistryObject<MobEffect> EARTH_ELEMENT_EFFECT = REGISTRY.register("earth_element_effect", () -> new EarthElementEffectMobEffect());
	public static final RegistryObject<MobEffect> FIRE_ELEMENT_EFFECT = REGISTRY.register("fire_element_effect", () -> new FireElementEffectMobEffect());
	/**
	 * The string passed with each effect becomes its id under the mod id, so renaming one changes
	 * the id that commands and saved effects refer to.
	 */
	public static final RegistryObject<MobEffect> LIFE_DRAIN = REGISTRY.register("life_drain", () -> new LifeDrainMobEffect());
	public static final RegistryObject<MobEffect> OVERHEATING_EFFECT = REGISTRY.register("overheating_effect", () -> new OverheatingEffectMobEffect());
	public static final RegistryObject<MobEffect> SUN_PROTECTION = REGISTRY.register("sun_protection", () -> new SunProtectionMobEffect());
	public static final RegistryObject<MobEffect> WATER_ELEMENT_EFFECT = REGISTRY.register("water_element_effect", () -> new WaterElementEffectMobEffect());
	public static final RegistryObject<MobEffect> WATER_RESISTANCE = REGISTRY.register("water_resistance", () -> new WaterResistanceMobEffect());
	/**
	 * CAMOUFLAGE and TRUE_INVISIBILITY come after the alphabetical run above instead of inside it.
	 */
	public static final RegistryObject<MobEffect> CAMOUFLAGE = REGISTRY.register("camouflage", () -> new CamouflageMobEffect());
	public static final RegistryObject<MobEffect> TRUE_INVISIBILITY = REGISTRY.register("true_invisibility", () -> new TrueInvisibilityMobEffect());
}
