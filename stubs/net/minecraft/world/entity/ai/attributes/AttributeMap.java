// Stand-in for the host class net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/** The attributes of one living entity; an instance is made on demand (base from the supplier, else the attribute's default). */
public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	public AttributeInstance m_22146_(Attribute attribute) {
		// Never null here; Minecraft returns null for unsupplied attributes.
		return attributes.computeIfAbsent(attribute, a -> {
			AttributeInstance inst = new AttributeInstance(a, i -> {
			});
			inst.m_22100_(supplier.m_22245_(a));
			return inst;
		});
	}

	public double m_22181_(Attribute attribute) {
		return m_22146_(attribute).m_22135_();
	}
}
