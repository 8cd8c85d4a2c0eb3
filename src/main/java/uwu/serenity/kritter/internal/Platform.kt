/*
 * Queries loaded mods, environment and game directories, with the companion delegating every
 * member to the first ServiceLoader implementation found.
 */
package uwu.serenity.kritter.internal

import java.nio.file.Path
import uwu.serenity.kritter.platform.Environment

interface Platform {
    fun isModLoaded(modid: String): Boolean

    fun isLoading(environment: Environment): Boolean

    val configDirectory: Path

    val gameDirectory: Path

    val devEnvironment: Boolean

    val currentEnvironment: Environment

    companion object : Platform by loadService<Platform>()
}
