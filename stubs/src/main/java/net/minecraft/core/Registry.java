// Stand-in for the host (Minecraft): a registry that stores values under keys, with holders and tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** Stores a value; an id or a value registered twice is refused, as the game does. */
    public T register(ResourceKey<T> entry, T value) {
        // Registration is never frozen in this stub; the game refuses new entries once its
        // registries are frozen.
        if (byLocation.containsKey(entry.m_135782_()) || byValue.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration in " + key.m_135782_() + ": " + entry.m_135782_());
        }
        byLocation.put(entry.m_135782_(), value);
        byValue.put(value, entry.m_135782_());
        return value;
    }

    public boolean m_7804_(ResourceLocation location) {
        return byLocation.containsKey(location);
    }

    public T m_7745_(ResourceLocation location) {
        // An unknown location gives null here in every registry; the game's defaulted ones, such
        // as items, give their default entry.
        return byLocation.get(location);
    }

    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    public Optional<ResourceKey<T>> m_7854_(T value) {
        return Optional.ofNullable(byValue.get(value)).map(location -> ResourceKey.m_135785_(key, location));
    }

    public Optional<Holder<T>> m_203636_(ResourceKey<T> entry) {
        return Optional.ofNullable(byLocation.get(entry.m_135782_())).map(value -> new Holder<>(entry, value));
    }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    /** Binds a tag to the given entries, as the game's tag loading does. */
    public void bindTag(TagKey<T> tag, List<ResourceKey<T>> entries) {
        List<Holder<T>> holders = new ArrayList<>();
        entries.forEach(entry -> holders.add(m_203636_(entry).orElseThrow()));
        tags.put(tag, new HolderSet.Named<>(tag, holders));
    }

    public Map<ResourceLocation, T> entries() {
        return byLocation;
    }
}
