/*
 * Holds a value that stays null until set is called; optional returns it as-is, and getOrThrow
 * throws while it is still null.
 */
package uwu.serenity.kritter.api.entry

import java.util.NoSuchElementException

/**
 * Simple holder of a value
 */
class Delegate<T> {

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads.
     */
    @Volatile
    var value: T? = null
        private set

    val optional: T? get() = value

    fun set(newValue: T) {
        value = newValue
    }

    inline fun <X : Exception> getOrThrow(exceptionSupplier: () -> X): T {
        return value ?: throw exceptionSupplier()
    }

    fun getOrThrow(): T {
        return getOrThrow { NoSuchElementException("Delegate empty") }
    }

}
