// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();

    public T register(Identifier id, Supplier<T> value) {
        // Duplicate ids return the first value; Minecraft throws.
        return values.computeIfAbsent(id, key -> value.get());
    }

    public Identifier getKey(T value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
