/*
 * Wraps a nested supplier and builds its value lazily on the first client-side read; elsewhere the
 * value reads as null.
 */
package uwu.serenity.kritter.utils

import uwu.serenity.kritter.platform.Environment
import uwu.serenity.kritter.platform.current

class ClientSafe<S>(
    supplier: () -> () -> S
) {

    private val _content: S by lazy { supplier()() }

    val value: S?
        get() {
            if (Environment.current == Environment.CLIENT) return _content
            return null
        }

}
