/*
 * Supplies the Forge RegistryManagerImpl for a namespace, discovered through AutoService.
 */
package uwu.serenity.kritter.forge

import com.google.auto.service.AutoService
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.internal.RegistryManagerProvider

@AutoService(RegistryManagerProvider::class)
class ForgeRegistryManagerProvider : RegistryManagerProvider {
    override fun createRegistryManager(namespace: String): RegistryManager {
        // Each call builds a new manager; nothing is cached per namespace.
        return RegistryManagerImpl(namespace)
    }
}
