// Stand-in for the host class net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiersById = new LinkedHashMap<>();
	private final Set<AttributeModifier> permanentModifiers = new LinkedHashSet<>();
	private final Consumer<AttributeInstance> onDirty;
	private double baseValue;

	public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
		this.attribute = attribute;
		this.onDirty = onDirty;
		this.baseValue = attribute.m_22082_();
	}

	public void m_22100_(double value) {
		if (value != baseValue) {
			baseValue = value;
			onDirty.accept(this);
		}
	}

	public AttributeModifier m_22111_(UUID id) {
		return modifiersById.get(id);
	}

	public boolean m_22109_(AttributeModifier modifier) {
		return modifiersById.get(modifier.m_22209_()) != null;
	}

	public void m_22118_(AttributeModifier modifier) {
		if (modifiersById.putIfAbsent(modifier.m_22209_(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		onDirty.accept(this);
	}

	public void m_22125_(AttributeModifier modifier) {
		m_22118_(modifier);
		permanentModifiers.add(modifier);
	}

	public void m_22120_(UUID id) {
		AttributeModifier m = modifiersById.remove(id);
		if (m != null) {
			permanentModifiers.remove(m);
			onDirty.accept(this);
		}
	}

	public boolean m_22127_(UUID id) {
		AttributeModifier m = modifiersById.remove(id);
		if (m == null)
			return false;
		permanentModifiers.remove(m);
		onDirty.accept(this);
		return true;
	}

	/**
	 * Computed afresh on each call, where the real getValue caches the result until a change marks
	 * it dirty; the sum is the same.
	 */
	public double m_22135_() {
		double base = baseValue;
		for (AttributeModifier m : modifiersById.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
				base += m.m_22218_();
		double value = base;
		for (AttributeModifier m : modifiersById.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				value += base * m.m_22218_();
		for (AttributeModifier m : modifiersById.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1.0 + m.m_22218_();
		return attribute.m_6740_(value);
	}
}
