package uwu.serenity.kritter.forge

import net.minecraft.world.flag.FeatureFlagSet
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.util.MutableHashedLinkedMap
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent
import uwu.serenity.kritter.api.creative.CreativeTabContext
import uwu.serenity.kritter.api.creative.TabPlacement

class CreativeTabContextImpl(event: BuildCreativeModeTabContentsEvent) : CreativeTabContext {
    private val entries: MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> = event.entries

    override val parameters: CreativeModeTab.ItemDisplayParameters = event.parameters
    override val enabledFeatures: FeatureFlagSet = event.flags

    override fun accept(placement: TabPlacement, stack: ItemStack, visibility: CreativeModeTab.TabVisibility) {
        when (placement) {
            TabPlacement.START -> entries.putFirst(stack, visibility)
            TabPlacement.END -> entries.put(stack, visibility)

            is TabPlacement.BEFORE -> {
                val key = findStack(placement.predicate)
                entries.putBefore(key, stack, visibility)
            }

            is TabPlacement.AFTER -> {
                val key = findStack(placement.predicate)
                entries.putAfter(key, stack, visibility)
            }
        }
    }

    override fun accept(
        placement: TabPlacement,
        stacks: Collection<ItemStack>,
        visibility: CreativeModeTab.TabVisibility
    ) {
        when (placement) {
            // Each stack is moved to the front in turn, so they go last first to keep the
            // collection's order: [a, b] gives a, b at the start.
            TabPlacement.START -> stacks.reversed().forEach { entries.putFirst(it, visibility) }
            TabPlacement.END -> stacks.forEach { entries.put(it, visibility) }

            is TabPlacement.BEFORE -> {
                // The anchor is looked up once, so stacks added here cannot become the match.
                val key = findStack(placement.predicate)
                // Each stack goes directly before the same key and so after the previous one,
                // which keeps the collection's order.
                stacks.forEach { entries.putBefore(key, it, visibility) }
            }

            is TabPlacement.AFTER -> {
                val key = findStack(placement.predicate)
                // Each stack goes directly after the same key, ahead of those placed before it, so
                // they go last first to keep the collection's order after the match.
                stacks.reversed().forEach { entries.putAfter(key, it, visibility) }
            }
        }
    }

    // First stack in the tab matching the predicate, or the empty stack if none matches.
    private fun findStack(predicate: (ItemStack) -> Boolean): ItemStack {
        return entries.firstOrNull { predicate(it.key) }?.key ?: ItemStack.f_41583_
    }
}
