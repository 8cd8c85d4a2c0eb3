package uwu.serenity.kritter.stdlib

import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback
import uwu.serenity.kritter.api.creative.TabPlacement
import uwu.serenity.kritter.api.creative.modify
import uwu.serenity.kritter.api.entry.entryOrThrow
import uwu.serenity.kritter.utils.plus
import kotlin.reflect.KProperty0

/** A builder for items. */
public class ItemBuilder<I : Item>(
    name: String,
    owner: Registrar<Item>,
    callback: BuilderCallback<Item, I>,
    private val factory: (Item.Properties) -> I
) : Builder<Item, I>(name, owner, callback) {
    /**
     * Stays null until properties() is called. createEntry then keeps the default Item.Properties.
     */
    private var _properties: (Item.Properties.() -> Unit)? = null

    /**
     * Configure the properties of the item.
     *
     * Subsequent calls to this function will configure on top of previous configurations.
     */
    public fun properties(props: Item.Properties.() -> Unit) {
        // Composes with any earlier block. Blocks run in call order, so later calls can override
        // earlier settings.
        _properties += props
    }

    /**
     * Add the item to a creative mode tab.
     */
    public fun creativeTab(
        tab: ResourceKey<CreativeModeTab>,
        placement: TabPlacement = TabPlacement.END,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    ) {
        // Deferred until registration, because the item instance does not exist before then.
        onRegister { item ->
            // Once the item is registered, add it to the tab's contents
            tab modify {
                accept(placement, item, visibility)
            }
        }
    }

    /**
     * Add the item to a creative mode tab. This accepts a reference to a property backed by a [RegistryEntry].
     */
    public fun creativeTab(
        tab: KProperty0<out CreativeModeTab>,
        placement: TabPlacement = TabPlacement.END,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    ) {
        val key = tab.entryOrThrow.key as ResourceKey<CreativeModeTab>
        creativeTab(key, placement, visibility)
    }

    override fun createEntry(): I {
        // A fresh Properties object is built on every call, so configuration never leaks between
        // created items.
        val properties = Item.Properties()
        _properties?.invoke(properties)
        return factory(properties)
    }
}
