// Stand-in for Minecraft's Registry: ids to values; a loader may fill a missing key
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Function<class_2960, T> loader;

    public class_2378(Function<class_2960, T> loader) {
        this.loader = loader;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        // A missing key is filled by the loader on first lookup here, whereas Minecraft's
        // registries hold only registered entries.
        T value = entries.computeIfAbsent(key.value(), loader);
        if (value == null) throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.value());
        return new class_6880.class_6883<>(key, value);
    }
}
