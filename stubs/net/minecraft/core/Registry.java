/* Stand-in for Minecraft: see README. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Entries of one kind by id. */
public class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // Duplicates replace; Minecraft's registry throws.
        registry.byId.put(key.identifier(), value);
        return value;
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }
}
