// Stand-in for the host class net.minecraft.world.level.material.Material (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.material;

public final class Material {
	public static final Material AIR = new Material(true, false);
	public static final Material STRUCTURAL_AIR = new Material(true, false);
	public static final Material WATER = new Material(true, false);
	public static final Material PLANT = new Material(false, false);
	public static final Material REPLACEABLE_PLANT = new Material(true, false);
	public static final Material DECORATION = new Material(false, false);
	public static final Material STONE = new Material(false, true);
	public static final Material METAL = new Material(false, true);
	public static final Material WOOD = new Material(false, true);
	public static final Material LEAVES = new Material(false, true);
	public static final Material DIRT = new Material(false, true);
	public static final Material EXPLOSIVE = new Material(false, true);

	/**
	 * Both arguments are ignored here; the game's material stores such flags and reports them.
	 */
	public Material(boolean replaceable, boolean solid) {
	}
}
