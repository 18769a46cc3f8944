// Stand-in for the host class net.minecraft.world.level.material.Material (Minecraft/Forge/Brigadier).
package net.minecraft.world.level.material;

public final class Material {
	public static final Material AIR = new Material(true, false);
	public static final Material STRUCTURAL_AIR = new Material(true, false);
	public static final Material WATER = new Material(true, false);
	public static final Material LAVA = new Material(true, false);
	public static final Material PLANT = new Material(false, false);
	public static final Material REPLACEABLE_PLANT = new Material(true, false);
	public static final Material DECORATION = new Material(false, false);
	public static final Material STONE = new Material(false, true);
	public static final Material METAL = new Material(false, true);
	public static final Material HEAVY_METAL = new Material(false, true);
	public static final Material WOOD = new Material(false, true);
	public static final Material NETHER_WOOD = new Material(false, true);
	public static final Material LEAVES = new Material(false, true);
	public static final Material DIRT = new Material(false, true);
	public static final Material GRASS = new Material(false, true);
	public static final Material SAND = new Material(false, true);
	public static final Material CLAY = new Material(false, true);
	public static final Material GLASS = new Material(false, true);
	public static final Material BUILDABLE_GLASS = new Material(false, true);
	public static final Material WOOL = new Material(false, true);
	public static final Material ICE = new Material(false, true);
	public static final Material SNOW = new Material(true, false);
	public static final Material EXPLOSIVE = new Material(false, true);
	public static final Material VEGETABLE = new Material(false, true);
	public static final Material MOSS = new Material(false, true);
	public static final Material SCULK = new Material(false, true);
	private final boolean replaceable, solid;

	public Material(boolean replaceable, boolean solid) {
		this.replaceable = replaceable;
		this.solid = solid;
	}

	public boolean m_76336_() {
		return replaceable;
	}

	public boolean m_76333_() {
		return solid;
	}
}
