/*
 * Supplies block-state predicates that answer true for any input, in both the plain and the
 * extra-argument forms.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

/**
 * Implementation of [BlockBehaviour.StatePredicate] that always returns `true`.
 */
object Always : BlockBehaviour.StatePredicate {
    /**
     * Builds a new predicate on each call. T only fixes the type of the extra argument, which is
     * ignored along with the state, level and position.
     */
    fun <T> withArgument(): BlockBehaviour.StateArgumentPredicate<T> =
        BlockBehaviour.StateArgumentPredicate { _, _, _, _ -> true }

    override fun m_61035_(blockState: BlockState, blockGetter: BlockGetter, blockPos: BlockPos): Boolean = true
}
