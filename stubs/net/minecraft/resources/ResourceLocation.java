// Stand-in for the host class net.minecraft.resources.ResourceLocation (Minecraft/Forge/Brigadier).
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace, path;

	/**
	 * There is no check of the allowed characters here, where the game throws
	 * ResourceLocationException for an invalid namespace or path.
	 */
	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
	}

	public String m_135827_() {
		return namespace;
	}

	public String m_135815_() {
		return path;
	}

	public String toString() {
		return namespace + ":" + path;
	}

	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
	}

	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	public int compareTo(ResourceLocation o) {
		return toString().compareTo(o.toString());
	}
}
