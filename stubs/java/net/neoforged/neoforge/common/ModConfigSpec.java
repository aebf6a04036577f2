// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.*;

public class ModConfigSpec implements IConfigSpec {
    private boolean loaded;

    public boolean isLoaded() { return loaded; }

    /**
     * Sets only the loaded flag and reads no file, so each value keeps its default or what set
     * gave it; NeoForge fills values from the config.
     */
    @Override public void acceptConfig() { loaded = true; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String section) { path.add(section); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Drops the lines; NeoForge's builder writes them as comments in the config file.
         */
        public Builder comment(String... lines) { return this; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return full;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) { return add(new ConfigValue<>(path(name), defaultValue, v -> true)); }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, v -> v >= min && v <= max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, v -> v >= min && v <= max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return add(new EnumValue<>(path(name), defaultValue)); }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec();
            for (ConfigValue<?> value : values) value.spec = spec;
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<T> valid;
        private ModConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<T> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
            this.value = defaultValue;
        }

        public List<String> getPath() { return path; }

        /** The value; one outside its range reads as the default, as a corrected config file would. */
        @Override public T get() {
            if (spec == null || !spec.isLoaded()) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return valid.test(value) ? value : defaultValue;
        }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, v -> true); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, Predicate<Integer> valid) { super(path, defaultValue, valid); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, Predicate<Double> valid) { super(path, defaultValue, valid); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue) { super(path, defaultValue, v -> v != null); }
    }
}
