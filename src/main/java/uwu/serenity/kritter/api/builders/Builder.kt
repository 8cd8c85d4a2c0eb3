/*
 * Collects a name, owning registrar, flags and lifecycle callbacks for one registry entry, then
 * hands creation to a BuilderCallback. The key is derived from the name once, at construction.
 * Both register() and Kotlin property delegation pass the key, this builder and its createEntry
 * and wrapEntry methods to that callback, and return the RegistryEntry it produces.
 */
package uwu.serenity.kritter.api.builders

import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty
import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.api.entry.EntryFlag
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.NotUsableInBuilder

public abstract class Builder<R, T : R>(
    public val name: String,
    public val owner: Registrar<R>,
    protected val callback: BuilderCallback<R, T>
) : PropertyDelegateProvider<Any?, RegistryEntry<T>> {
    public val key: ResourceKey<R> = owner.createResourceKey(name)
    @JvmField
    protected val flags: MutableSet<EntryFlag> = mutableSetOf()

    /**
     * Reads back whatever the owner holds under this builder's key, with an unchecked cast to
     * RegistryEntry<T>.
     */
    @NotUsableInBuilder
    public val result: RegistryEntry<T>?
        get() = owner[key] as RegistryEntry<T>?

    public fun onRegister(callback: (T) -> Unit) {
        owner.manager.addRegisterCallback(key, callback)
    }

    public fun onSetup(callback: (T) -> Unit) {
        owner.manager.addSetupCallback(key, callback)
    }

    public fun flags(vararg flags: EntryFlag) {
        this.flags += flags
    }

    public fun register(): RegistryEntry<T> {
        return callback.invoke(key, this, this::createEntry, this::wrapEntry)
    }

    public open fun wrapEntry(delegate: Delegate<T>): RegistryEntry<T> = RegistryEntry(key, delegate, flags)

    protected abstract fun createEntry(): T

    /**
     * Takes the same path as register(), so `val x by builder` registers at the point of
     * declaration.
     */
    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): RegistryEntry<T> {
        return callback.invoke(key, this, this::createEntry, this::wrapEntry)
    }
}
