/*
 * Holds assorted helpers. The tag membership operators look up the tag's registry in the root
 * built-in registry and test against that registry's named holder set. Each overload funnels into
 * the key-based one.
 */
package uwu.serenity.kritter.utils

import kotlin.reflect.KProperty0
import net.minecraft.core.HolderSet
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceKey
import net.minecraft.tags.TagKey
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.api.entry.entryOrThrow

/**
 * Composes two callbacks so the receiver runs before other; a null receiver yields other
 * unchanged.
 */
operator fun <T> ((T) -> Unit)?.plus(other: (T) -> Unit): (T) -> Unit {
    return if (this == null) other else { target ->
        this(target)
        other(target)
    }
}

/**
 * Lets Float[1f, 2f] build a FloatArray literal.
 */
operator fun Float.Companion.get(vararg values: Float): FloatArray = values

inline fun <T, R> withLazy(noinline supplier: () -> T, block: Lazy<T>.() -> R): R = block(lazy(supplier))

/**
 * Reruns block until it returns non-null, and never ends if block keeps returning null.
 */
inline fun <T> loop(block: () -> T?): T {
    var result: T? = null
    while (result == null) result = block()
    return result
}

operator fun <R : Any> TagKey<in R>.contains(value: R): Boolean {
    val registry = BuiltInRegistries.f_257047_.m_7745_(f_203867_().m_135782_()) as Registry<R>
    val key = registry.m_7854_(value).get()
    return this.contains(key)
}

operator fun <T : Any> TagKey<T>.contains(key: ResourceKey<out T>): Boolean {
    val registry = BuiltInRegistries.f_257047_.m_7745_(f_203867_().m_135782_()) as Registry<T>
    val holder = registry.m_203636_(key as ResourceKey<T>).get()
    return (registry.m_203431_(this).get() as HolderSet.Named<T>).m_203333_(holder)
}

operator fun <R : Any> TagKey<in R>.contains(entry: RegistryEntry<R>): Boolean =
    this.contains(entry.key as ResourceKey<R>)

operator fun <R : Any> TagKey<in R>.contains(entry: KProperty0<out R>): Boolean =
    entry.entryOrThrow in this

/**
 * Serves as the getter body for DSL properties that may only be assigned, so any read throws.
 */
fun writeOnly(): Nothing =
    throw IllegalArgumentException("Cannot read write-only DSL property")

fun String.camelToSnakeCase(): String {
    var serialized = lowercase()
    forEachIndexed { idx, char ->
        if (char.isUpperCase()) {
            val last = getOrNull(idx - 1)
            // An underscore goes only before an uppercase letter that follows a lowercase letter,
            // so "fooBar" becomes "foo_bar", while "URL" stays "url" and "a1B" becomes "a1b".
            if (last == null || !last.isLetter() || last.isUpperCase()) return@forEachIndexed
            // Shift the index by the underscores already inserted
            val absRef = idx + serialized.length - length
            serialized = StringBuilder(serialized)
                .insert(absRef, '_')
                .toString()
        }
    }
    return serialized
}
