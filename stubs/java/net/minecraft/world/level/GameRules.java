// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.*;

public class GameRules {
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>("keepInventory", false);
    public static final Key<BooleanValue> RULE_SHOWDEATHMESSAGES = new Key<>("showDeathMessages", true);

    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) {
        // Created on first read from the key's default, not up front as in Minecraft.
        return (T) rules.computeIfAbsent(key, k -> new BooleanValue(key.defaultValue));
    }

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public static final class Key<T extends Value<T>> {
        private final String id;
        private final boolean defaultValue;

        Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public boolean get() { return value; }

        /**
         * Ignores the server, unlike Minecraft, which runs the rule's change callback.
         */
        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
