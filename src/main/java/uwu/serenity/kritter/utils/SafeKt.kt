/*
 * Adapts a plain function to the nested supplier form ClientSafe expects.
 */
package uwu.serenity.kritter.utils

inline fun <R> clientSafe(crossinline func: () -> R): ClientSafe<R> = ClientSafe { { func() } }
