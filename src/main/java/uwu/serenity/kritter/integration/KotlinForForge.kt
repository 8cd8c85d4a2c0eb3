/*
 * Supplies the mod event bus from the Kotlin for Forge loading context, marked as depending on
 * kotlinforforge.
 */
package uwu.serenity.kritter.integration

import net.minecraftforge.eventbus.api.IEventBus
import thedarkcolour.kotlinforforge.KotlinModLoadingContext
import uwu.serenity.kritter.ModBusProvider

@ModBusProvider(depends = ["kotlinforforge"])
fun kffBusProvider(context: KotlinModLoadingContext): IEventBus = context.kEventBus
