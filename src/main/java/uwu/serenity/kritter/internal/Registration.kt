package uwu.serenity.kritter.internal

import net.minecraft.resources.ResourceKey
import uwu.serenity.kritter.api.entry.Delegate

/**
 * Pending registry entry: created by [factory] and bound to [holder] once registered.
 */
@InternalKritterAPI
data class Registration<R, V : R>(val registry: RegistryHolder<R>, val key: ResourceKey<R>, val holder: Delegate<V>, val factory: () -> V)
