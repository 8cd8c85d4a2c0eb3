/*
 * Supplies a registry name, either as a fixed string or deferred to a delegated property: its
 * RegistryName value if present, else the property's name.
 */
package uwu.serenity.kritter.api.builders

import kotlin.reflect.KProperty
import kotlin.reflect.full.findAnnotation

public sealed interface NameProvider {
    public fun get(property: KProperty<*>? = null): String

    public data class Literal(val string: String) : NameProvider {
        override fun get(property: KProperty<*>?): String = string
    }

    public data object Deferred : NameProvider {
        /**
         * With the default null property, the `!!` here throws.
         */
        override fun get(property: KProperty<*>?): String {
            return property!!.findAnnotation<RegistryName>()?.value ?: property.name
        }
    }
}
