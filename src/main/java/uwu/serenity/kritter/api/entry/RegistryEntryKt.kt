/*
 * Finds the RegistryEntry behind a property reference: entry gives null otherwise, and
 * entryOrThrow throws IllegalArgumentException.
 */
@file:JvmName("RegistryEntryKt")

package uwu.serenity.kritter.api.entry

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

/**
 * isAccessible is set so getDelegate can read a private delegate.
 */
val <T: Any> KProperty0<T?>.entry: RegistryEntry<T>? get() = this.apply { isAccessible = true }.getDelegate() as? RegistryEntry<T>
val <T: Any> KProperty0<T?>.entryOrThrow: RegistryEntry<T> get() = requireNotNull(entry) { "Not a registry entry" }
