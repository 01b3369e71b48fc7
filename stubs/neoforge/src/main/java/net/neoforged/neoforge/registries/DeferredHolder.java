// Stand-in for NeoForge's DeferredHolder: the value of a deferred entry, readable once bound.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Gets its value only from an explicit bind call, where NeoForge's looks it up in the registry.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private R value;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + id);
        }
        return (T) value;
    }

    public ResourceLocation getId() { return id; }

    void bind(R value) { this.value = value; }
}
