/*
 * A single-method contract that turns a key, an optional builder, an object factory and an entry
 * wrapper into a RegistryEntry.
 */
package uwu.serenity.kritter.api.builders

import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.api.entry.RegistryEntry

public fun interface BuilderCallback<R, T : R> {
    public fun invoke(key: ResourceKey<R>, builder: Builder<R, T>?, factory: () -> T, entryFactory: (Delegate<T>) -> RegistryEntry<T>): RegistryEntry<T>
}
