package uwu.serenity.kritter.utils.composition

/**
 * Returns the function that runs [other] first and this one on its result.
 */
infix fun <A, B, C> ((B) -> C).compose(other: (A) -> B): (A) -> C = { this(other(it)) }
