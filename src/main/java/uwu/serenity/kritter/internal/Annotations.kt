package uwu.serenity.kritter.internal

/**
 * Marks parts meant for the library's own use, not for mods that call it.
 */
@MustBeDocumented
annotation class InternalKritterAPI

/**
 * Marks an API whose shape may still change; callers opt in to use it.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
annotation class ExperimentalKritterAPI

/**
 * Marks a builder member that only gives a result once the entry is registered, so it cannot be
 * read while the builder is still being configured.
 */
@MustBeDocumented
annotation class NotUsableInBuilder
