// Stand-in for the host class net.minecraft.tags.TagLoader (Minecraft/Forge/Brigadier).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/** Reads tags from data/<ns>/tags/<kind>/<path>.json on the classpath ("values", with "#ns:tag" references), plus the few vanilla/forge tags the stand-in knows. */
public class TagLoader {
	private static final Map<String, List<String>> BUILTIN = Map.of(
			"blocks/minecraft:dirt", List.of("minecraft:dirt", "minecraft:grass_block", "minecraft:podzol", "minecraft:coarse_dirt", "minecraft:mycelium", "minecraft:rooted_dirt", "minecraft:moss_block", "minecraft:mud", "minecraft:muddy_mangrove_roots"),
			"blocks/forge:dirt", List.of("#minecraft:dirt"));
	private static final Map<String, Set<ResourceLocation>> CACHE = new HashMap<>();

	public static boolean contains(TagKey<?> tag, ResourceLocation id) {
		return id != null && resolve(kind(tag), tag.location(), new HashSet<>()).contains(id);
	}

	private static String kind(TagKey<?> tag) {
		return switch (tag.registry().m_135782_().m_135815_()) {
			case "entity_type" -> "entity_types";
			case "item" -> "items";
			case "block" -> "blocks";
			default -> tag.registry().m_135782_().m_135815_();
		};
	}

	private static synchronized Set<ResourceLocation> resolve(String kind, ResourceLocation tag, Set<String> seen) {
		String key = kind + "/" + tag;
		Set<ResourceLocation> cached = CACHE.get(key);
		if (cached != null)
			return cached;
		Set<ResourceLocation> out = new HashSet<>();
		if (!seen.add(key))
			return out;
		for (String v : values(kind, tag, key)) {
			if (v.startsWith("#"))
				out.addAll(resolve(kind, new ResourceLocation(v.substring(1)), seen));
			else
				out.add(new ResourceLocation(v));
		}
		CACHE.put(key, out);
		return out;
	}

	private static List<String> values(String kind, ResourceLocation tag, String key) {
		List<String> out = new java.util.ArrayList<>(BUILTIN.getOrDefault(key, List.of()));
		String path = "data/" + tag.m_135827_() + "/tags/" + kind + "/" + tag.m_135815_() + ".json";
		// Reads only the first matching file on the classpath, while Minecraft merges a tag's
		// files from every data pack unless one sets replace.
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
			if (in != null) {
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				for (JsonElement e : json.getAsJsonArray("values"))
					out.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
			}
		} catch (Exception e) {
			throw new RuntimeException("Bad tag file " + path, e);
		}
		return out;
	}
}
