// Stand-in for Forge's RegistryObject (a registered value, present once its RegisterEvent ran).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<T> key;
    private T value;

    RegistryObject(ResourceLocation id, ResourceKey<T> key) {
        this.id = id;
        this.key = key;
    }

    /** Throws IllegalStateException before the registry event filled it. */
    @Override
    public T get() {
        T v = value;
        if (v == null) {
            throw new IllegalStateException("Registry Object not present: " + id);
        }
        return v;
    }

    public boolean isPresent() {
        return value != null;
    }

    public ResourceLocation getId() {
        return id;
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    void bind(T value) {
        this.value = value;
    }
}
