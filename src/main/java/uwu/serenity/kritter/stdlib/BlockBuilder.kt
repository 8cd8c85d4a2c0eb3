/*
 * Collects block settings and builds the block when createEntry is called. Properties are set up
 * in two stages: a base object comes from initialProperties or the library's default factory, then
 * the lambdas passed to properties run on it before the factory receives it. item registers a
 * block item in the item registrar, and that item's factory dereferences this builder's result
 * with !!. Creating the item before the block has a result therefore throws.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.core.registries.Registries
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback
import uwu.serenity.kritter.utils.plus

class BlockBuilder<B: Block>(
    name: String, owner: Registrar<Block>,
    callback: BuilderCallback<Block, B>,
    private val factory: (BlockBehaviour.Properties) -> B
) : Builder<Block, B>(name, owner, callback) {
    private var _properties: ((BlockBehaviour.Properties) -> Unit)? = null

    var initialProperties: (() -> BlockBehaviour.Properties)? = null

    fun copyProperties(block: () -> Block) {
        // The source block is read inside the lambda, so it only has to exist once createEntry
        // runs.
        this.initialProperties = { BlockBehaviour.Properties.m_60926_(block()) }
    }

    fun properties(props: (BlockBehaviour.Properties) -> Unit) {
        // Combines props with any earlier lambdas through the utils plus operator instead of
        // replacing the field outright.
        this._properties = this._properties + props
    }

    inline fun <I : BlockItem> item(noinline factory: (Block, Item.Properties) -> I, name: String = this.name, builder: ItemBuilder<I>.() -> Unit = { }) {
        // The item goes to the item-registry sibling of this block's registrar and uses that
        // registrar's callback. By default it takes the block's own name.
        val owner = owner.sibling(Registries.f_256913_)

        val item = ItemBuilder(name, owner, owner.getCallback()) { props ->
            factory(this.result!!.value, props)
        }

        builder(item)
        item.register()
    }

    /**
     * Registers a plain BlockItem under the block's name, with no extra item settings.
     */
    fun simpleItem() = item(::BlockItem)

    override fun createEntry(): B {
        // When initialProperties is unset, this starts from fresh default properties.
        val properties = initialProperties?.invoke() ?: BlockBehaviour.Properties.m_284310_()
        _properties?.invoke(properties)

        return factory(properties)
    }
}
