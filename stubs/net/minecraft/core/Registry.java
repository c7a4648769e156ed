// Stand-in for Minecraft's Registry: values by location.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<?> key;
    private final Map<ResourceLocation, T> values = new HashMap<>();

    public Registry(ResourceKey<?> key) {
        this.key = key;
    }

    public void register(ResourceLocation location, T value) {
        values.put(location, value);
    }

    public Optional<ResourceKey<T>> m_7854_(T value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).findFirst()
                .map(e -> new ResourceKey<>(key.m_135782_(), e.getKey()));
    }

    // null when nothing is registered there
    public T m_7745_(ResourceLocation location) {
        return values.get(location);
    }
}
