package uwu.serenity.kritter.stdlib

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback

/**
 * Builder for block entity types. The type makes its block entities with the factory, which is
 * handed the type itself.
 */
class BlockEntityBuilder<BE : BlockEntity>(
    name: String,
    owner: Registrar<BlockEntityType<*>>,
    callback: BuilderCallback<BlockEntityType<*>, BlockEntityType<BE>>,
    private val factory: (BlockEntityType<BE>, BlockPos, BlockState) -> BE
) : Builder<BlockEntityType<*>, BlockEntityType<BE>>(name, owner, callback) {
    /**
     * The factory must be handed the type it belongs to, which exists only once the builder call
     * returns.
     */
    override fun createEntry(): BlockEntityType<BE> {
        // The lambda reads this lateinit only when a block entity is made, so by then it is set. A
        // call during construction would throw instead.
        lateinit var type: BlockEntityType<BE>
        type = BlockEntityType.Builder.m_155273_<BE>({ pos, state -> factory(type, pos, state) }).m_58966_(null)
        return type
    }
}
