/*
 * Answers environment, path and mod-presence queries for shared code by reading FML state.
 */
package uwu.serenity.kritter.forge

import com.google.auto.service.AutoService
import java.nio.file.Path
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.data.loading.DatagenModLoader
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.loading.FMLEnvironment
import net.minecraftforge.fml.loading.FMLPaths
import uwu.serenity.kritter.internal.Platform
import uwu.serenity.kritter.platform.Environment

@AutoService(Platform::class)
class ForgePlatform : Platform {
    /**
     * Computed once when the instance is built; the when covers both Dist values, and a null dist
     * throws.
     */
    override val currentEnvironment: Environment = when (FMLEnvironment.dist!!) {
        Dist.CLIENT -> Environment.CLIENT
        Dist.DEDICATED_SERVER -> Environment.SERVER
    }
    override val configDirectory: Path
        get() = FMLPaths.CONFIGDIR.get()

    override val gameDirectory: Path
        get() = FMLPaths.GAMEDIR.get()

    override fun isModLoaded(modid: String): Boolean = ModList.get().isLoaded(modid)

    override val devEnvironment: Boolean
        get() = !FMLEnvironment.production

    /**
     * True only for the side actually running; e.g. asking for CLIENT on a client during data
     * generation gives false, while SERVER on a dedicated server always gives true.
     */
    override fun isLoading(environment: Environment): Boolean {
        return environment == currentEnvironment
                && when (currentEnvironment) {
                Environment.CLIENT -> !DatagenModLoader.isRunningDataGen()
                Environment.SERVER -> true
            }
    }
}
