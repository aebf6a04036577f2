// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> lines = new ConcurrentHashMap<>();
    private final Set<String> loadedNamespaces = ConcurrentHashMap.newKeySet();

    public static Language getInstance() { return INSTANCE; }

    /** The namespace of a key is one of its dot-separated parts ("item.calveno.x", "calveno.x.y"). */
    public String getOrDefault(String key) {
        load("minecraft");
        for (String part : key.split("\\.")) {
            if (part.matches("[a-z0-9_-]+")) load(part);
        }
        return lines.getOrDefault(key, key);
    }

    private void load(String namespace) {
        if (!loadedNamespaces.add(namespace)) return;
        try {
            Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        lines.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read lang files of " + namespace, e);
        }
    }
}
