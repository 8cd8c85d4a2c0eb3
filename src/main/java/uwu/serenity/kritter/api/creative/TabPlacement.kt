package uwu.serenity.kritter.api.creative

import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike

/**
 * Where an item should go in a creative tab
 */
sealed interface TabPlacement {

    /**
     * Places the item first in the tab
     */
    data object START : TabPlacement

    /**
     * Places the item last in the tab
     */
    data object END : TabPlacement

    /**
     * Places the item before the target
     */
    data class BEFORE(val predicate: (ItemStack) -> Boolean) : TabPlacement {

        /**
         * Matches only a stack equal to this one under ItemStack.equals.
         */
        constructor(stack: ItemStack) : this(predicate = { item: ItemStack -> item == stack })
        /**
         * Resolving the item is lazy, so the target may be built before its registry entry is
         * filled; it matches any stack of that item, whatever the count or components.
         */
        constructor(item: ItemLike) : this(predicate = lazy { item.m_5456_() }.let { { stack: ItemStack -> stack.m_150930_(it.value) } })
        /**
         * The supplier runs at most once, on the first match, and the result is kept for later
         * comparisons.
         */
        constructor(supplier: () -> ItemStack) : this(predicate = lazy(supplier).let { { stack: ItemStack -> stack == it.value } })

    }

    /**
     * Places the item after the target
     */
    data class AFTER(val predicate: (ItemStack) -> Boolean) : TabPlacement {

        constructor(stack: ItemStack) : this(predicate = { item: ItemStack -> item == stack })
        /**
         * Same as BEFORE: the lazy item lookup defers registry access until the tab is built.
         */
        constructor(item: ItemLike) : this(predicate = lazy { item.m_5456_() }.let { { stack: ItemStack -> stack.m_150930_(it.value) } })
        constructor(supplier: () -> ItemStack) : this(predicate = lazy(supplier).let { { stack: ItemStack -> stack == it.value } })

    }

}
