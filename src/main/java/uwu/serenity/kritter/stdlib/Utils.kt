/*
 * Extension helpers for resource keys and strings. The two key properties forward to ResourceKey
 * accessors, and strings become chat components. The unary ! operator and toTranslatableComponent
 * call the same Component factory.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation

public inline val ResourceKey<*>.registry: ResourceLocation
    get() = this.m_211136_()

public inline val ResourceKey<*>.location: ResourceLocation
    get() = this.m_135782_()

public operator fun String.not(): Component = Component.m_237115_(this)

public fun String.toTranslatableComponent(): Component = Component.m_237115_(this)

public fun String.toLiteralComponent(): Component = Component.m_237113_(this)
