package uwu.serenity.kritter.api.creative

import net.minecraft.world.flag.FeatureFlagSet
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * What a creative tab modifier is given while the tab's contents are built: the display
 * parameters, and a way to place stacks among the contents so far.
 */
interface CreativeTabContext {
    /**
     * Given while the tab's contents are built, before the tab is shown.
     */
    val parameters: CreativeModeTab.ItemDisplayParameters
    val enabledFeatures: FeatureFlagSet

    /**
     * Placements act on the contents so far. With a and b listed, START [c, d], END e, BEFORE b f
     * and AFTER a [g, h] give c d a g h f b e.
     */
    fun accept(
        placement: TabPlacement,
        stack: ItemStack,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    )

    /**
     * Places the stacks together, in the collection's order.
     */
    fun accept(
        placement: TabPlacement,
        stacks: Collection<ItemStack>,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    )

    /**
     * Places one stack of the item.
     */
    fun accept(
        placement: TabPlacement,
        item: ItemLike,
        visibility: CreativeModeTab.TabVisibility = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
    ) = accept(placement, ItemStack(item), visibility)
}
