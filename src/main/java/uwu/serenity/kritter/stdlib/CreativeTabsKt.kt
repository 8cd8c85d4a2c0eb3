package uwu.serenity.kritter.stdlib

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.CreativeModeTab
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.api.entry.entryOrThrow
import kotlin.reflect.KProperty0

/**
 * Gets the registered creative tab's key. Will throw if the [CreativeModeTab] is not registered.
 */
public inline fun KProperty0<CreativeModeTab>.getTabKey(): ResourceKey<CreativeModeTab> {
    // The cast is unchecked, so a key of another registry type is only caught when its value is
    // used as a creative tab key.
    return entryOrThrow.key as ResourceKey<CreativeModeTab>
}

/**
 * Gets the registered creative tab's key.
 */
public inline val RegistryEntry<CreativeModeTab>.tabKey: ResourceKey<CreativeModeTab>
    get() = this.key as ResourceKey<CreativeModeTab>

/**
 * Builds and registers a new creative tab.
 */
public inline fun Registrar<CreativeModeTab>.creativeTab(
    name: String,
    builder: CreativeTabBuilder.() -> Unit = {}
): RegistryEntry<CreativeModeTab> =
    CreativeTabBuilder(name, this, getCallback()).run {
        // The builder block runs before register, so settings it makes are in place when the tab
        // is created.
        builder()
        register()
    }

/**
 * Builds a new creative tab placed at the given [row] and [column]. The returned builder is not registered here.
 */
public inline fun Registrar<CreativeModeTab>.creativeTab(
    name: String,
    row: CreativeModeTab.Row,
    column: Int = 0,
    builder: CreativeTabBuilder.() -> Unit = {}
): CreativeTabBuilder =
    CreativeTabBuilder(name, this, getCallback(), row, column).apply(builder)
