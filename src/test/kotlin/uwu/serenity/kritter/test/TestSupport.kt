package uwu.serenity.kritter.test

import net.minecraftforge.fml.loading.StandInLoader

private var lines: List<String>? = null

/**
 * Starts the stand-in host once in this JVM (each test class has its own) on the given side, and
 * returns what it printed.
 */
fun startGame(dist: String = "dedicated_server", datagen: Boolean = false): List<String> = lines ?: run {
    // Only the first call starts the game; later calls get the same output whatever side or
    // datagen flag they pass.
    System.setProperty("fml.dist", dist)
    System.setProperty("fml.datagen", "$datagen")
    System.setProperty("fml.gameDir", "target/game")
    StandInLoader.load().also { lines = it }
}
