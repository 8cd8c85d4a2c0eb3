/*
 * Predicate object whose checks are constant false. The state predicate ignores the state, getter
 * and position, and withArgument builds a typed argument predicate that also returns false for any
 * of its four arguments.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.core.BlockPos
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState

public object Never : BlockBehaviour.StatePredicate {
    public override fun m_61035_(
        blockState: BlockState,
        blockGetter: BlockGetter,
        blockPos: BlockPos
    ): Boolean = false

    public fun <T> withArgument(): BlockBehaviour.StateArgumentPredicate<T> =
        BlockBehaviour.StateArgumentPredicate<T> { _, _, _, _ -> false }
}
