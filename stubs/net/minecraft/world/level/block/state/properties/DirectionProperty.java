// Stand-in for the host class net.minecraft.world.level.block.state.properties.DirectionProperty (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
	protected DirectionProperty(String name, Collection<Direction> values) {
		super(name, Direction.class, values);
	}
}
