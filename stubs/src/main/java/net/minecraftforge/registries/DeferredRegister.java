// Stand-in for Forge's DeferredRegister (entries created when the host posts RegisterEvent for its registry).
package net.minecraftforge.registries;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Set<String> names = new HashSet<>();
    private boolean busRegistered;
    private boolean seenRegisterEvent;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /** Queues an entry named modid:name; a repeated name, or a name added after registration, is refused. */
    @SuppressWarnings("unchecked")
    public synchronized <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        }
        Objects.requireNonNull(sup);
        ResourceLocation id = new ResourceLocation(modid, name);
        if (!names.add(name)) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        RegistryObject<I> ro = new RegistryObject<>(id, (ResourceKey<I>) (ResourceKey<?>) ResourceKey.m_135785_(registryKey, id));
        entries.put((RegistryObject<T>) ro, sup);
        return ro;
    }

    /** Listens on the mod bus for this registry's RegisterEvent. */
    public void register(IEventBus bus) {
        if (busRegistered) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        busRegistered = true;
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::addEntries);
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (!registryKey.equals(event.getRegistryKey())) {
            return;
        }
        Map<RegistryObject<T>, Supplier<? extends T>> snapshot;
        synchronized (this) {
            seenRegisterEvent = true;
            snapshot = new LinkedHashMap<>(entries);
        }
        ForgeRegistry<T> registry = ForgeRegistry.forKey(registryKey);
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : snapshot.entrySet()) {
            T value = Objects.requireNonNull(e.getValue().get(), () -> "Supplier returned null for " + e.getKey().getId());
            registry.register(e.getKey().getId(), value);
            // The RegistryObject holds the supplied value itself. Forge's RegistryObject instead
            // looks its value up in the registry by name.
            e.getKey().bind(value);
        }
    }
}
