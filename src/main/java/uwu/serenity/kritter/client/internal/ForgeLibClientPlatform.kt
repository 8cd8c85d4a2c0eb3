/*
 * Implements LibClientPlatform by passing each registration straight to the game's client
 * registries. The AutoService annotation makes this class the implementation that
 * LibClientPlatform's companion object looks up, so calls made through the companion end up here.
 */
package uwu.serenity.kritter.client.internal

import com.google.auto.service.AutoService
import net.minecraft.client.Minecraft
import net.minecraft.client.color.block.BlockColor
import net.minecraft.client.color.item.ItemColor
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.EntityRenderers
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * AutoService writes the service entry that ServiceLoader reads; without it the companion's
 * first() call in LibClientPlatform finds no implementation.
 */
@AutoService(LibClientPlatform::class)
class ForgeLibClientPlatform : LibClientPlatform {
    /**
     * The renderType supplier is called right away, so the caller's lambda runs when this
     * registration runs, not later.
     */
    override fun registerRenderType(
        block: Block,
        renderType: () -> RenderType
    ) = ItemBlockRenderTypes.setRenderLayer(block, renderType())

    override fun registerBlockColor(
        block: Block,
        color: BlockColor
    ) = Minecraft.m_91087_().m_91298_().m_92589_(color, block)

    override fun registerItemColor(
        item: Item,
        color: ItemColor
    ) = Minecraft.m_91087_().itemColors.m_92689_(color, item)

    /**
     * The lambda is wrapped into the provider type that EntityRenderers expects, and the wrapper
     * passes the same context on to provider.
     */
    override fun <T : Entity> registerEntityRenderer(
        type: EntityType<T>,
        provider: (EntityRendererProvider.Context) -> EntityRenderer<in T>
    ) = EntityRenderers.m_174036_(type) { provider(it) }
}
