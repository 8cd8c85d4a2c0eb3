/*
 * Adds a block registrar extension that wraps the factory in a BlockBuilder, runs the caller's
 * configuration, then registers it and returns the entry.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour

import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.RegistryEntry

inline fun <B: Block> Registrar<Block>.block(
    name: String,
    noinline factory: (BlockBehaviour.Properties) -> B,
    builder: BlockBuilder<B>.() -> Unit = { }
): RegistryEntry<B> {
    val block = BlockBuilder(name, this, this.getCallback(), factory)

    builder(block)
    return block.register()
}
