/*
 * Defines a namespaced registry manager. The registrar method and its rangeTo alias build a
 * RegistrarImpl bound to this manager and append it to the shared registrars list. Implementers
 * supply callbacks, registration and registry creation.
 */
package uwu.serenity.kritter

import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.RegistrarImpl
import uwu.serenity.kritter.internal.InternalKritterAPI
import uwu.serenity.kritter.internal.Registration

interface RegistryManager {

    val namespace: String
    /**
     * Every call to registrar or rangeTo appends a new entry here, even for the same key, so one
     * key can own several registrars.
     */
    val registrars: MutableList<Registrar<*>>

    /**
     * Creates and returns a new registrar for entries of the registry [key]
     */
    fun <T> registrar(key: ResourceKey<out Registry<T>>): Registrar<T> =
        RegistrarImpl(this, key).also {
            registrars.add(it)
        }

    /**
     * Alias for [registrar]
     */
    operator fun <T> rangeTo(key: ResourceKey<out Registry<T>>): Registrar<T> =
        registrar(key)

    fun <R, T: R> addRegisterCallback(key: ResourceKey<R>, callback: T.() -> Unit)
    fun <R, T: R> addSetupCallback(key: ResourceKey<R>, callback: T.() -> Unit)

    @InternalKritterAPI
    fun <R, T: R> register(registration: Registration<R, T>)

    @InternalKritterAPI
    fun <R> createRegistry(key: ResourceKey<out Registry<R>>)

}
