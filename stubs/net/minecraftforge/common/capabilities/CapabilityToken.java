// Stand-in for the host class net.minecraftforge.common.capabilities.CapabilityToken (Minecraft/Forge/Brigadier).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
	/** The type argument of the anonymous subclass, e.g. new CapabilityToken<PlayerVariables>() {}. */
	String getType() {
		Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return t instanceof Class<?> c ? c.getName() : t.getTypeName();
	}
}
