package uwu.serenity.kritter.internal

import java.util.ServiceLoader

// Returns the first implementation of S found by the ServiceLoader
inline fun <reified S : Any> loadService(): S = ServiceLoader.load(S::class.java).first()
