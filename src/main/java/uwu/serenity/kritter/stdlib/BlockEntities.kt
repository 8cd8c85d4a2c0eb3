/*
 * Adds a registrar extension that declares a block entity type. It creates a builder from the name
 * and factory, lets the caller configure it, then registers it and returns the registry entry.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState

import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.entry.RegistryEntry

inline fun <BE : BlockEntity> Registrar<BlockEntityType<*>>.blockEntity(
    name: String,
    noinline factory: (BlockEntityType<BE>, BlockPos, BlockState) -> BE,
    builder: BlockEntityBuilder<BE>.() -> Unit = { }
): RegistryEntry<BlockEntityType<BE>> {
    val entity = BlockEntityBuilder(name, this, this.getCallback(), factory)

    // All configuration happens here, before register is called.
    builder(entity)
    return entity.register()
}
