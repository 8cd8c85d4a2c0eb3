/*
 * Declares the client registration calls that the builder extensions need. Its companion object
 * passes every call to one implementation found by ServiceLoader, so callers write
 * LibClientPlatform.registerX without holding an instance.
 */
package uwu.serenity.kritter.client.internal

import java.util.ServiceLoader
import net.minecraft.client.color.block.BlockColor
import net.minecraft.client.color.item.ItemColor
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

interface LibClientPlatform {
    fun registerRenderType(block: Block, renderType: () -> RenderType)

    fun registerBlockColor(block: Block, color: BlockColor)

    fun registerItemColor(item: Item, color: ItemColor)

    fun <T: Entity> registerEntityRenderer(
        type: EntityType<T>,
        provider: (EntityRendererProvider.Context) -> EntityRenderer<in T>
    )

    /**
     * The lookup runs once, when the companion is first used. If no implementation is registered,
     * first() throws and every use fails. If several are registered, ServiceLoader's iteration
     * order decides which one is used.
     */
    companion object : LibClientPlatform by ServiceLoader.load(LibClientPlatform::class.java).first()
}
