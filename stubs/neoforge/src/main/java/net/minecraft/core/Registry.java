// Stand-in for Minecraft's Registry: entries by id, each id once.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Never frozen, unlike Minecraft's registries, which reject registration once frozen.
 */
public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public T register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return value;
    }

    public T getValue(ResourceLocation id) { return entries.get(id); }
}
