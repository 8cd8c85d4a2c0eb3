/*
 * Overrides the property-derived name that NameProvider.Deferred would otherwise use.
 */
package uwu.serenity.kritter.api.builders

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target

@Target(AnnotationTarget.PROPERTY)
public annotation class RegistryName(val value: String)
