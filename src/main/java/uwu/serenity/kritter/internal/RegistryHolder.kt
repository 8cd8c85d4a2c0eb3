/*
 * Wraps a registry key and looks up the matching registry in BuiltInRegistries lazily on first
 * access, keeping the cast result afterwards.
 */
package uwu.serenity.kritter.internal

import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey

@InternalKritterAPI
class RegistryHolder<T>(val key: ResourceKey<out Registry<T>>) {

    val registry: Registry<T> by lazy {
        @Suppress("UNCHECKED_CAST")
        BuiltInRegistries.f_257047_.m_7745_(key.m_135782_()) as Registry<T>
    }
}
