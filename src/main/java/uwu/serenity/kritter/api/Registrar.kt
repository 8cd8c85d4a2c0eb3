/*
 * Declares the contract for a registrar tied to one manager and one registry key. A registrar
 * hands out entries by key and can branch into sibling registrars for other registries. Lookups by
 * name or by location all narrow down to the key-based get.
 */
package uwu.serenity.kritter.api

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.builders.BuilderCallback
import uwu.serenity.kritter.api.entry.RegistryEntry

sealed interface Registrar<T> : Iterable<RegistryEntry<out T>> {

    val manager: RegistryManager

    val registry: ResourceKey<out Registry<T>>

    val allEntries: Collection<RegistryEntry<out T>>

    var registerImmediately: Boolean

    /**
     * Names are placed in the manager's namespace, so "ore" under namespace "mymod" becomes
     * mymod:ore within this registry.
     */
    fun createResourceKey(name: String): ResourceKey<T> = ResourceKey.m_135785_(
        registry,
        ResourceLocation(manager.namespace, name)
    )

    fun <V> sibling(registry: ResourceKey<Registry<V>>): Registrar<V>

    fun <V : T> getCallback(): BuilderCallback<T, V>

    fun onRegisterAll(callback: (T) -> Unit): Registrar<T>

    fun onSetupAll(callback: (T) -> Unit): Registrar<T>

    operator fun get(key: ResourceKey<T>): RegistryEntry<out T>?

    fun get(id: ResourceLocation): RegistryEntry<out T>? = get(ResourceKey.m_135785_(registry, id))

    fun get(name: String): RegistryEntry<out T>? = get(createResourceKey(name))

    fun register()
}
