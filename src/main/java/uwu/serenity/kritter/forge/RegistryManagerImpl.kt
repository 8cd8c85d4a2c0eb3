/*
 * Collects one namespace's registry entries and callbacks and passes them to Forge through mod-bus
 * listeners. The first register or createRegistry call attaches these listeners, and only once.
 * Registrations wait in a multimap grouped by registry key until the RegisterEvent for that
 * registry. There each factory runs, the value is stored in its holder and any register callback
 * for its key fires once. On common setup, each setup callback gets its value from the built-in
 * registries and runs in enqueued work, and then pending registrations are cleared.
 */
package uwu.serenity.kritter.forge

import com.google.common.collect.Multimap
import com.google.common.collect.MultimapBuilder
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.registries.NewRegistryEvent
import net.minecraftforge.registries.RegisterEvent
import net.minecraftforge.registries.RegistryBuilder
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.internal.Registration
import uwu.serenity.kritter.utils.plus

class RegistryManagerImpl(override val namespace: String) : RegistryManager {
    override val registrars: MutableList<Registrar<*>> = mutableListOf()

    private val registerCallbacks = mutableMapOf<ResourceKey<*>, (Any) -> Unit>()
    private val setupCallbacks = mutableMapOf<ResourceKey<*>, (Any) -> Unit>()

    /**
     * Linked keys and array-list values keep registries and entries in the order they were added,
     * and duplicate registrations are kept rather than merged.
     */
    private val registrations: Multimap<ResourceKey<out Registry<*>>, Registration<*, *>> =
        MultimapBuilder.linkedHashKeys().arrayListValues().build()

    /**
     * This can be set before the first register call; otherwise it is taken from EventBusHandler
     * when the listeners are attached.
     */
    internal var eventBus: IEventBus? = null

    private var eventsInitialized = false

    override fun <R, T : R> addRegisterCallback(key: ResourceKey<R>, callback: (T) -> Unit) {
        // TODO put once?
        registerCallbacks[key] += callback as ((Any) -> Unit)
    }

    override fun <R, T : R> addSetupCallback(key: ResourceKey<R>, callback: (T) -> Unit) {
        // TODO put once?
        setupCallbacks[key] += callback as ((Any) -> Unit)
    }

    override fun <R, T : R> register(registration: Registration<R, T>) {
        if (!eventsInitialized) {
            initializeForgeEvents()
        }
        registrations.put(registration.registry.key, registration)
    }

    override fun <R> createRegistry(key: ResourceKey<out Registry<R>>) {
        if (!eventsInitialized) {
            initializeForgeEvents()
        }
        // Forge creates a mod's own registry on NewRegistryEvent, named by the key's location; it
        // then gets its RegisterEvent like any other registry.
        eventBus!!.addListener<NewRegistryEvent> { event ->
            event.create(RegistryBuilder<R>().setName(key.m_135782_()))
        }
    }

    private fun initializeForgeEvents() {
        if (eventBus == null) {
            eventBus = EventBusHandler.currentEventBus
        }
        requireNotNull(eventBus) {
            "Failed to automatically get mod event bus, you need to set it manually"
        }.apply {
            // Guava returns an empty collection for a registry key with no registrations, so
            // unrelated registries pass through without work.
            this.addListener<RegisterEvent> { event ->
                for (r in registrations[event.registryKey]) {
                    @Suppress("UNCHECKED_CAST")
                    r as Registration<Any, Any>
                    event.register(r.registry.key) { helper ->
                        val value = r.factory()
                        helper.register(r.key, value)
                        r.holder.set(value)
                        registerCallbacks[r.key]?.invoke(value)
                        // Removing the entry means a key's register callback fires at most once.
                        registerCallbacks.remove(r.key)
                    }
                }
            }

            this.addListener<FMLCommonSetupEvent> { event ->
                val iter = setupCallbacks.iterator()
                while (iter.hasNext()) {
                    val (key, callback) = iter.next()
                    @Suppress("UNCHECKED_CAST")
                    val registry = BuiltInRegistries.f_257047_.m_7745_(key.m_211136_())!! as Registry<Any>
                    val value = registry.m_7745_(key.m_135782_())!!
                    // The value is looked up now, during the event; only the callback itself is
                    // deferred to the enqueued work.
                    event.enqueueWork { callback(value) }
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // leaves the map empty after setup.
                    iter.remove()
                }
                registrations.clear()
            }
        }
        eventsInitialized = true
    }
}
