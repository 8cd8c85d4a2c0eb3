/*
 * Implements a registrar that stores built entries by key and turns each one into a Registration.
 * That Registration goes to the manager at once or waits until register(). Builders reach this
 * class through the callback from getCallback, which routes to onBuild. register() creates the
 * registry if it is custom, passes on the held registrations and then cascades to every cached
 * sibling.
 */
package uwu.serenity.kritter.api

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback
import uwu.serenity.kritter.api.builders.GenericBuilder
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.Registration
import uwu.serenity.kritter.internal.RegistryHolder
import uwu.serenity.kritter.utils.plus
import java.util.concurrent.ConcurrentHashMap

class RegistrarImpl<T>(
    override val manager: RegistryManager,
    registry: ResourceKey<out Registry<T>>,
) : Registrar<T> {
    private val registryHolder: RegistryHolder<T> = RegistryHolder(registry)
    /**
     * Starts as the negation of a BuiltInRegistries check on this registry's location; register()
     * clears it after creating the registry, so creation happens at most once per registrar.
     */
    private var isCustomRegistry = !BuiltInRegistries.f_257047_.m_7804_(this.registry.m_135782_())

    private val entries: MutableMap<ResourceKey<T>, RegistryEntry<out T>> = ConcurrentHashMap()
    private val siblings = Object2ObjectOpenHashMap<ResourceKey<*>, Registrar<*>>()

    /**
     * Holds registrations while registerImmediately is false; register() hands each one to the
     * manager in build order.
     */
    private val prepared = mutableListOf<Registration<*, *>>()

    private var registerCallback: ((T) -> Unit)? = null
    private var setupCallback: ((T) -> Unit)? = null

    override var registerImmediately: Boolean = false

    override val registry: ResourceKey<out Registry<T>>
        get() = registryHolder.key

    override val allEntries: Collection<RegistryEntry<out T>>
        get() = entries.values

    override fun createResourceKey(name: String): ResourceKey<T> = ResourceKey.m_135785_(
        registry,
        ResourceLocation(manager.namespace, name)
    )

    /**
     * A sibling is created through the manager on the first request for its key and is reused
     * after that; the cast is unchecked and relies on the key's registry type.
     */
    override fun <V> sibling(registry: ResourceKey<Registry<V>>): Registrar<V> = siblings.getOrPut(registry) {
        manager.rangeTo(registry)
    } as Registrar<V>

    override fun <V : T> getCallback(): BuilderCallback<T, V> = BuilderCallback(::onBuild)

    override fun onRegisterAll(callback: (T) -> Unit): Registrar<T> {
        // Only entries built after this call get the combined callback, because onBuild passes the
        // value current at build time to the manager for each key.
        registerCallback += callback
        return this
    }

    override fun onSetupAll(callback: (T) -> Unit): Registrar<T> {
        setupCallback += callback
        return this
    }

    override fun get(key: ResourceKey<T>): RegistryEntry<out T>? = entries.get(key)

    internal fun <V : T, E : RegistryEntry<V>> onBuild(
        key: ResourceKey<T>,
        builder: Builder<T, V>?,
        factory: () -> V,
        entryFactory: (Delegate<V>) -> E
    ): E {
        registerCallback?.let { manager.addRegisterCallback(key, it) }
        setupCallback?.let { manager.addSetupCallback(key, it) }

        val delegate = Delegate<V>()
        // The entry and the Registration below share this one Delegate instance.
        val entry = entryFactory.invoke(delegate)
        // Each key may be built only once per registrar; building a second time under the same key
        // throws.
        if (entries.put(key, entry) != null) {
            throw IllegalStateException("Builder cannot return the same entry twice!")
        }

        val it = Registration(registryHolder, key, delegate, factory)
        if (registerImmediately) manager.register(it)
        else prepared.add(it)

        return entry
    }

    override fun register() {
        if (isCustomRegistry) {
            manager.createRegistry(registryHolder.key)
            isCustomRegistry = false
        }

        prepared.forEach { manager.register(it) }
        siblings.forEach { it.value.register() }
    }

    override fun iterator(): Iterator<RegistryEntry<out T>> = entries.values.iterator()

    inline fun <V : T> entry(
        name: String, noinline factory: () -> V,
        func: GenericBuilder<T, V>.() -> Unit = {},
    ): RegistryEntry<V> = GenericBuilder(name, this, getCallback(), factory)
        .apply(func)
        .register()
}
