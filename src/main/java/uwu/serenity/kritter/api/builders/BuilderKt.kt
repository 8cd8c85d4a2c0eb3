/*
 * Runs a configuration block on a builder and returns that same builder.
 */
@file:JvmName("BuilderKt")

package uwu.serenity.kritter.api.builders

public inline infix operator fun <R : Any, T : R, reified B : Builder<R, T>> B.invoke(transformer: B.() -> Unit): B {
    transformer()
    return this
}
