/*
 * Extension helper that configures a GenericBuilder for any registrar and returns the builder
 * itself, without registering it.
 */
@file:JvmName("RegistrarKt")

package uwu.serenity.kritter.api

import uwu.serenity.kritter.api.builders.GenericBuilder

inline fun <T : Any, V : T> Registrar<T>.entry(
    name: String, noinline factory: () -> V,
    func: GenericBuilder<T, V>.() -> Unit = {},
) = GenericBuilder(name, this, getCallback(), factory)
    .apply(func)
