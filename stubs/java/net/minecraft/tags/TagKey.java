// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Whether the registry entry with this id is in the tag, nested tags included. */
    public boolean contains(ResourceLocation id) {
        // Minecraft's TagKey has no such method; this one reads tag files from the classpath.
        return members(registry.location().getPath(), location, new HashSet<>()).contains(id);
    }

    private static Set<ResourceLocation> members(String folder, ResourceLocation tag, Set<ResourceLocation> seen) {
        String file = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
        Set<ResourceLocation> cached = CACHE.get(file);
        if (cached != null) return cached;
        Set<ResourceLocation> values = new HashSet<>();
        if (!seen.add(tag)) return values;
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                    for (JsonElement entry : json.getAsJsonArray("values")) {
                        // The required flag is ignored; Minecraft skips missing optional entries.
                        String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                        if (id.startsWith("#")) values.addAll(members(folder, ResourceLocation.parse(id.substring(1)), seen));
                        else values.add(ResourceLocation.parse(id));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        CACHE.put(file, values);
        return values;
    }
}
