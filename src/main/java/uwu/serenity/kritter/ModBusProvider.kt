/*
 * Declares a function annotation, visible at runtime, holding a vararg list of strings.
 */
package uwu.serenity.kritter

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModBusProvider(vararg val depends: String)
