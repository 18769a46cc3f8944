// Stand-in for the host class net.minecraft.server.ServerAdvancementManager (Minecraft/Forge/Brigadier): reads data/<ns>/advancements/<path>.json from the classpath.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	/** The advancement with its criteria (names) and requirements, or null when no such file exists. */
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.computeIfAbsent(id, ServerAdvancementManager::load);
	}

	private static Advancement load(ResourceLocation id) {
		String path = "data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
		try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return null;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			Map<String, Criterion> criteria = new LinkedHashMap<>();
			// Only criterion names are kept; triggers, conditions, parent, display and rewards are
			// not read, unlike Minecraft's advancements.
			for (String name : json.getAsJsonObject("criteria").keySet())
				criteria.put(name, new Criterion());
			List<String[]> requirements = new ArrayList<>();
			if (json.has("requirements")) {
				for (JsonElement group : json.getAsJsonArray("requirements")) {
					JsonArray names = group.getAsJsonArray();
					String[] any = new String[names.size()];
					for (int i = 0; i < any.length; i++)
						any[i] = names.get(i).getAsString();
					requirements.add(any);
				}
			} else {
				for (String name : criteria.keySet())
					requirements.add(new String[] { name });
			}
			return new Advancement(id, criteria, requirements.toArray(new String[0][]));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}
}
