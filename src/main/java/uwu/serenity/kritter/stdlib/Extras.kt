/*
 * Registers sound events through a SoundEvent registrar. The sound function wraps a GenericBuilder
 * whose factory builds the event id from the registrar manager's namespace and the given name. It
 * then applies the caller's block to the builder and registers it. The delegate form takes the
 * name from the Kotlin property instead.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.GenericBuilder
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.ExperimentalKritterAPI
import uwu.serenity.kritter.utils.camelToSnakeCase
import kotlin.properties.PropertyDelegateProvider

public inline fun Registrar<SoundEvent>.sound(
    name: String,
    range: Float? = null,
    builder: GenericBuilder<SoundEvent, SoundEvent>.() -> Unit = {}
): RegistryEntry<SoundEvent> {
    val sound = GenericBuilder(name, this, getCallback()) {
        val id = ResourceLocation(manager.namespace, name)
        // A given range uses the fixed-range event, otherwise the variable-range one
        range?.let { SoundEvent.m_262856_(id, it) } ?: SoundEvent.m_262824_(id)
    }
    sound.builder()
    return sound.register()
}

/**
 * For example, val fooBar by registrar.sound registers an event named foo_bar with no range and an
 * empty builder block.
 */
@ExperimentalKritterAPI
public val Registrar<SoundEvent>.sound: PropertyDelegateProvider<Any?, RegistryEntry<SoundEvent>>
    get() = PropertyDelegateProvider { _, property ->
        sound(property.name.camelToSnakeCase()) {}
    }
