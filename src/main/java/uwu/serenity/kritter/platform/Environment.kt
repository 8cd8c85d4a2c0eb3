/*
 * Names the two game sides, and both flags compare against the current side that the platform
 * layer supplies.
 */
package uwu.serenity.kritter.platform

enum class Environment {
    CLIENT, SERVER;

    companion object {
        val isClient: Boolean
            get() = this.current == CLIENT

        val isServer: Boolean
            get() = this.current == SERVER
    }
}
