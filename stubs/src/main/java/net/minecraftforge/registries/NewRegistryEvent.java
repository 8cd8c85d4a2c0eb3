// Stand-in for the host (Forge): the event on which mods create their own registries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class NewRegistryEvent extends Event {
    /** Creates the registry under the builder's name and puts it into BuiltInRegistries.REGISTRY. */
    public <T> void create(RegistryBuilder<T> builder) {
        // Returns nothing and adds the registry at once here, unlike Forge, whose create returns a
        // supplier that is filled after the event.
        BuiltInRegistries.add(ResourceKey.<T>createRegistryKey(builder.name));
    }
}
