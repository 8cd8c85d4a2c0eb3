package uwu.serenity.kritter.stdlib

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.RegistryEntry
import kotlin.reflect.KProperty0

/** Create a new `ItemStack` of this item. */
public fun KProperty0<out ItemLike>.asStack(): ItemStack = get().newStack()

/** Create a new `ItemStack` of this item. */
public fun ItemLike.newStack(): ItemStack = ItemStack(this)

/** A helper method for registering [Item]s. */
public inline fun <I : Item> Registrar<Item>.item(
    name: String,
    noinline factory: (Item.Properties) -> I,
    builder: ItemBuilder<I>.() -> Unit = {}
): RegistryEntry<I> =
    ItemBuilder(name, this, getCallback(), factory).also(builder).register()
