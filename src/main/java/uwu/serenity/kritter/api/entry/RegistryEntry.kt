/*
 * Pairs a registry key and a flag set with a Delegate holding the registered value; value throws
 * NoSuchElementException while that delegate is still empty.
 */
package uwu.serenity.kritter.api.entry

import java.util.NoSuchElementException
import kotlin.reflect.KProperty
import net.minecraft.resources.ResourceKey

open class RegistryEntry<V>(
    val key: ResourceKey<in V>,
    protected val holder: Delegate<V>,
    val flags: Set<EntryFlag>
) {

    val value
        get() = holder.getOrThrow {
            NoSuchElementException("Entry not present in registry [${key.m_211136_()}]: ${key.m_135782_()}")
        }
    val optional get() = holder.optional

    infix fun has(flag: EntryFlag): Boolean {
        return flags.contains(flag)
    }

    /**
     * Lets an entry back a `by` property, so reading that property before the value is set throws.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }
}
