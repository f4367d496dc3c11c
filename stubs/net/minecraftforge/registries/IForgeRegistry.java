// Stand-in for a Forge registry: entries keyed "modid:name", each name once.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(String name) {
        this.name = name;
    }

    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null)
            throw new IllegalStateException("Duplicate registration " + key + " in " + name);
    }

    public V getValue(ResourceLocation key) {
        // A missing key gives null here, while Forge's defaulted registries, such as items, return
        // their default entry.
        return entries.get(key);
    }

    public Map<ResourceLocation, V> getEntries() {
        return entries;
    }
}
