/*
 * Creates a RegistryManager per namespace; the companion delegates to the first ServiceLoader
 * implementation found.
 */
package uwu.serenity.kritter.internal

import uwu.serenity.kritter.RegistryManager

interface RegistryManagerProvider {

    fun createRegistryManager(namespace: String): RegistryManager

    companion object : RegistryManagerProvider by loadService<RegistryManagerProvider>()
}
