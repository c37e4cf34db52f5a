package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for Minecraft's Registry: maps identifiers to values and back.
 */
public class Registry<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new HashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }

    /** The value's identifier, or null for a value never registered. */
    public Identifier getKey(T value) {
        return keys.get(value);
    }

    public Optional<T> getOptional(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Optional<T> method_17966(class_2960 id) {
        return getOptional(id);
    }
}
