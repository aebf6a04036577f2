// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.*;
import net.minecraft.core.*;

public interface Component {
    Style getStyle();

    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0], Style.EMPTY); }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args, Style.EMPTY);
    }

    class Serializer {
        private Serializer() {}

        public static String toJson(Component component, HolderLookup.Provider registries) {
            return json(component).toString();
        }

        public static MutableComponent fromJson(String json, HolderLookup.Provider registries) {
            return parse(JsonParser.parseString(json));
        }

        /**
         * Style is not written, so it is lost on a round trip; Minecraft's serializer also writes
         * colour, italics and font.
         */
        private static JsonElement json(Component component) {
            MutableComponent c = (MutableComponent) component;
            JsonObject json = new JsonObject();
            if (c.key() == null) {
                json.addProperty("text", c.text());
            } else {
                json.addProperty("translate", c.key());
                JsonArray with = new JsonArray();
                for (Object arg : c.args()) with.add(arg instanceof Component a ? json(a) : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
                if (!with.isEmpty()) json.add("with", with);
            }
            return json;
        }

        private static MutableComponent parse(JsonElement element) {
            if (element.isJsonPrimitive()) return Component.literal(element.getAsString());
            JsonObject json = element.getAsJsonObject();
            MutableComponent c;
            if (json.has("translate")) {
                JsonArray with = json.has("with") ? json.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = with.get(i).isJsonPrimitive() ? with.get(i).getAsString() : parse(with.get(i));
                }
                c = Component.translatable(json.get("translate").getAsString(), args);
            } else {
                c = Component.literal(json.get("text").getAsString());
            }
            return c;
        }
    }
}
