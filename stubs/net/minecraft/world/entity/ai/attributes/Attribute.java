// Stand-in for the host class net.minecraft.world.entity.ai.attributes.Attribute (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double defaultValue;
	private final String descriptionId;

	protected Attribute(String descriptionId, double defaultValue) {
		this.defaultValue = defaultValue;
		this.descriptionId = descriptionId;
	}

	public double m_22082_() {
		return defaultValue;
	}

	/**
	 * The flag is ignored here; the real setSyncable stores it.
	 */
	public Attribute m_22084_(boolean syncable) {
		return this;
	}

	public double m_6740_(double value) {
		return value;
	}

	public String toString() {
		return descriptionId;
	}
}
