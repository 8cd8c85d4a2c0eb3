/*
 * Exposes platform facts as top-level values. The directories and the dev flag are read once, when
 * this file's values are first initialised. isModLoaded and Environment.current ask the platform
 * again on each call.
 */
package uwu.serenity.kritter.platform

import java.nio.file.Path

import uwu.serenity.kritter.internal.Platform

val GAME_DIRECTORY: Path = Platform.gameDirectory

val CONFIG_DIRECTORY: Path = Platform.configDirectory

fun isModLoaded(modid: String): Boolean = Platform.isModLoaded(modid)

val isDevEnvironment: Boolean = Platform.devEnvironment

val Environment.Companion.current: Environment
    get() = Platform.currentEnvironment
