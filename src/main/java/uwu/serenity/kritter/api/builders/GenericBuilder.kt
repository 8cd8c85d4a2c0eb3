/*
 * A Builder whose createEntry just calls the supplied factory, so each call yields whatever that
 * lambda returns.
 */
package uwu.serenity.kritter.api.builders

import uwu.serenity.kritter.api.Registrar

public class GenericBuilder<R, T : R>(
    name: String,
    owner: Registrar<R>,
    callback: BuilderCallback<R, T>,
    private val factory: () -> T
) : Builder<R, T>(name, owner, callback) {
    override fun createEntry(): T {
        return factory()
    }
}
