@file:JvmName("RegistryManagerKt")

package uwu.serenity.kritter

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.RegistryManagerProvider

/**
 * Creates a new [RegistryManager] for the given [namespace]
 *
 * Note: the bus of a registry manager can be changed by setting its eventBus property.
 */
fun RegistryManager(namespace: String) =
    RegistryManagerProvider.createRegistryManager(namespace)

/**
 * Returns the sequence of registry entries registered through this manager
 */
val RegistryManager.entries: Sequence<RegistryEntry<*>>
    get() = registrars.asSequence().flatten()

/**
 * Returns the sequence of registry entries registered through this manager in the registry [key]
 */
fun <R> RegistryManager.entries(key: ResourceKey<Registry<R>>): Sequence<RegistryEntry<out R>> =
    registrars.asSequence().flatMap { if (it.registry == key) it as Registrar<R> else emptyList() }

/**
 * Alias for [Registrar.get]
 */
@Suppress("UNCHECKED_CAST")
operator fun <T> RegistryManager.get(key: ResourceKey<T>): RegistryEntry<out T>? =
    registrars.filter { it.registry.m_135782_() == key.m_211136_() }.firstNotNullOfOrNull { (it as Registrar<T>)[key] }

/**
 * Creates a registrar for the given [registry], configures it with [block] and registers it
 */
@Suppress("unused")
inline fun <R> RegistryManager.register(registry: ResourceKey<Registry<R>>, block: Registrar<R>.() -> Unit): Registrar<R> =
    registrar(registry).also(block).also { it.register() }
