// Stand-in for the host class net.minecraft.world.entity.ai.attributes.DefaultAttributes (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/** Default attributes per entity type: the vanilla ones here, the mod's from EntityAttributeCreationEvent (put). */
public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	static {
		SUPPLIERS.put(EntityType.f_20532_, net.minecraft.world.entity.player.Player.m_36340_().m_22265_());
		SUPPLIERS.put(EntityType.f_20501_, net.minecraft.world.entity.monster.Zombie.m_34328_().m_22265_());
		SUPPLIERS.put(EntityType.f_20524_, net.minecraft.world.entity.monster.Skeleton.m_32166_().m_22265_());
		SUPPLIERS.put(EntityType.f_20510_, net.minecraft.world.entity.animal.Pig.m_29503_().m_22265_());
		SUPPLIERS.put(EntityType.f_20557_, net.minecraft.world.entity.animal.Cow.m_28307_().m_22265_());
		SUPPLIERS.put(EntityType.f_20499_, net.minecraft.world.entity.animal.Wolf.m_30425_().m_22265_());
		SUPPLIERS.put(EntityType.f_20492_, net.minecraft.world.entity.npc.Villager.m_35503_().m_22265_());
		SUPPLIERS.put(EntityType.f_20513_, net.minecraft.world.entity.monster.Pillager.m_33307_().m_22265_());
		SUPPLIERS.put(EntityType.f_20459_, net.minecraft.world.entity.monster.Illusioner.m_32930_().m_22265_());
	}

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier s = SUPPLIERS.get(type);
		// Unknown types get plain LivingEntity attributes here; Minecraft returns null instead.
		return s != null ? s : LivingEntity.m_21183_().m_22265_();
	}

	public static boolean m_22301_(EntityType<?> type) {
		return SUPPLIERS.containsKey(type);
	}

	public static void put(EntityType<?> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}
}
