// Stand-in for the host class net.minecraft.world.entity.LivingEntity (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health, absorptionAmount;
	protected boolean f_20890_;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
	private ItemStack useItem = ItemStack.f_41583_;
	private int useItemRemaining;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
	}

	// ---- attributes
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	// ---- health, hurt and death
	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	/**
	 * No LivingHealEvent is posted here; in Forge its listeners can change the amount or cancel
	 * the heal.
	 */
	public void m_5634_(float amount) {
		if (health > 0)
			m_21153_(health + amount);
	}

	public float m_6103_() {
		return absorptionAmount;
	}

	public void m_7911_(float amount) {
		this.absorptionAmount = Math.max(0, amount);
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	public boolean m_6084_() {
		return !m_213877_() && health > 0;
	}

	private static boolean bypassesArmor(DamageSource source) {
		return source.m_276093_(DamageTypes.OUT_OF_WORLD) || source.m_276093_(DamageTypes.MAGIC) || source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268752_);
	}

	/** LivingAttackEvent (cancellable), then LivingHurtEvent; armour and resistance reduce the damage; at 0 health the entity dies. */
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		boolean outOfWorld = source.m_276093_(DamageTypes.OUT_OF_WORLD);
		if (m_20147_() && !outOfWorld)
			return false;
		if (f_19853_.m_5776_() || m_21224_() || m_213877_())
			return false;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt))
			return false;
		amount = hurt.getAmount();
		// Unlike the game, this stub has no hurt-invulnerability ticks, shield blocking,
		// knockback, fire-resistance immunity, protection enchantments or LivingDamageEvent.
		if (!bypassesArmor(source)) {
			float armor = (float) m_21133_(Attributes.f_22284_), toughness = (float) m_21133_(Attributes.f_22285_);
			float f = 2.0F + toughness / 4.0F;
			float g = Math.max(0, Math.min(armor - amount / f, 20.0F));
			amount = amount * (1.0F - Math.max(armor / 5.0F, g) / 25.0F);
		}
		if (!outOfWorld && m_21023_(MobEffects.f_19606_))
			amount = Math.max(amount * (25 - (m_21124_(MobEffects.f_19606_).m_19564_() + 1) * 5) / 25.0F, 0.0F);
		float absorbed = Math.min(amount, absorptionAmount);
		absorptionAmount -= absorbed;
		amount -= absorbed;
		if (amount <= 0)
			return true;
		m_21153_(health - amount);
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	public void m_6074_() {
		m_6469_(m_269291_().outOfWorld(), Float.MAX_VALUE);
	}

	/** LivingDeathEvent; unless cancelled the entity is marked dead and then removed (onDeathRemoved). */
	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		if (m_213877_() || f_20890_)
			return;
		// The game keeps the body for 20 ticks before removing it and drops loot and experience;
		// here removal is immediate with no drops.
		f_20890_ = true;
		onDeathRemoved();
	}

	protected void onDeathRemoved() {
		m_142687_(RemovalReason.KILLED);
	}

	// ---- effects
	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_7292_(MobEffectInstance instance) {
		return m_147207_(instance, null);
	}

	public boolean m_147207_(MobEffectInstance instance, Entity source) {
		MobEffectInstance old = activeEffects.get(instance.m_19544_());
		if (old == null) {
			activeEffects.put(instance.m_19544_(), instance);
			if (!f_19853_.m_5776_())
				instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
			return true;
		}
		int oldAmplifier = old.m_19564_();
		// The stub strips modifiers at the old amplifier; the game strips and re-adds both at the
		// updated one, and Forge posts effect events.
		if (old.m_19558_(instance)) {
			if (!f_19853_.m_5776_()) {
				old.m_19544_().m_6386_(this, attributes, oldAmplifier);
				old.m_19544_().m_6385_(this, attributes, old.m_19564_());
			}
			return true;
		}
		return false;
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		if (!f_19853_.m_5776_())
			effect.m_6386_(this, attributes, removed.m_19564_());
		return true;
	}

	protected void m_21217_() {
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
			MobEffectInstance inst = activeEffects.get(effect);
			if (inst != null && !inst.m_19552_(this, () -> {
			}) && activeEffects.get(effect) == inst)
				m_21195_(effect);
		}
	}

	public void m_8119_() {
		super.m_8119_();
		if (m_6084_()) {
			m_21217_();
			tickUsingItem();
		}
	}

	// ---- equipment and hands
	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public InteractionHand m_7655_() {
		return usedItemHand;
	}

	/** Starts using the held item; it finishes (finishUsingItem) after its use duration in ticks. */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_6117_())
			return;
		this.usedItemHand = hand;
		this.useItem = stack;
		this.useItemRemaining = stack.m_41779_();
	}

	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	protected void m_8095_() {
		if (!m_6117_())
			return;
		ItemStack result = useItem.m_41720_().m_5922_(useItem, f_19853_, this);
		InteractionHand hand = usedItemHand;
		m_5810_();
		m_21008_(hand, result);
	}

	private void tickUsingItem() {
		if (!m_6117_())
			return;
		if (m_21120_(usedItemHand) != useItem) {
			m_5810_();
			return;
		}
		// The game also calls the item's per-tick use hook and Forge's use events, and doesn't
		// finish items used on release.
		if (--useItemRemaining <= 0 && !f_19853_.m_5776_())
			m_8095_();
	}

	public ItemStack m_5584_(net.minecraft.world.level.Level level, ItemStack stack) {
		// Only shrinks edible stacks; the game also plays the eating sound, applies food effects
		// and spares creative players' stacks.
		if (stack.m_41720_().m_41472_())
			stack.m_41774_(1);
		return stack;
	}

	/**
	 * Head and body yaw are dropped; the game stores both.
	 */
	public void m_5616_(float yHeadRot) {
	}

	public void m_5618_(float yBodyRot) {
	}
}
