/*
 * Adds builder extensions for client-only registrations: colors, render types and renderers. Each
 * one checks Platform.isLoading(Environment.CLIENT) when it is called. Only on the client does it
 * queue an onSetup callback, which gets the built object and registers it. Block entity renderers
 * go straight to BlockEntityRenderers, and everything else goes through LibClientPlatform. In
 * other environments nothing is queued, so the passed lambdas are never called.
 */
package uwu.serenity.kritter.client.stdlib

import net.minecraft.client.color.block.BlockColor
import net.minecraft.client.color.item.ItemColor
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockAndTintGetter
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState
import uwu.serenity.kritter.client.internal.LibClientPlatform
import uwu.serenity.kritter.internal.ExperimentalKritterAPI
import uwu.serenity.kritter.internal.Platform
import uwu.serenity.kritter.platform.Environment
import uwu.serenity.kritter.stdlib.BlockBuilder
import uwu.serenity.kritter.stdlib.BlockEntityBuilder
import uwu.serenity.kritter.stdlib.EntityBuilder
import uwu.serenity.kritter.stdlib.ItemBuilder

/**
 * The provider becomes an ItemColor through SAM conversion, and registration waits until onSetup
 * hands over the finished item.
 */
fun ItemBuilder<*>.color(provider: (stack: ItemStack, tintIndex: Int) -> Int) {
    if (Platform.isLoading(Environment.CLIENT))
        onSetup { item ->
            LibClientPlatform.registerItemColor(item, ItemColor(provider))
        }
}

@Deprecated("Deprecated, use property version instead", ReplaceWith("renderType"))
inline fun BlockBuilder<*>.renderType(noinline renderType: () -> RenderType) {
    if (Platform.isLoading(Environment.CLIENT))
        onSetup { block ->
            LibClientPlatform.registerRenderType(block, renderType)
        }
}

/**
 * The getter returns a lambda that reads result!!.value only when it is called. Calling it before
 * the builder has a result throws a NullPointerException.
 */
inline var BlockBuilder<*>.renderType: () -> RenderType
    get() = {
        ItemBlockRenderTypes.m_109284_(
            result!!.value.m_49966_(),
            false
        )
    }
    set(noinline value) {
        // value is captured by the onSetup closure, which is why the setter parameter is noinline.
        if (Platform.isLoading(Environment.CLIENT))
            onSetup { block ->
                LibClientPlatform.registerRenderType(block, value)
            }
    }

/**
 * world and pos are nullable in the provider, so color code must cope with being asked without a
 * world or position.
 */
fun BlockBuilder<*>.color(provider: (state: BlockState, world: BlockAndTintGetter?, pos: BlockPos?, tintIndex: Int) -> Int) {
    if (Platform.isLoading(Environment.CLIENT))
        onSetup { block ->
            LibClientPlatform.registerBlockColor(block, BlockColor(provider))
        }
}

/**
 * factory is crossinline because it runs inside the onSetup and renderer lambdas, where a
 * non-local return is not allowed.
 */
inline fun <BE : BlockEntity> BlockEntityBuilder<BE>.renderer(crossinline factory: (BlockEntityRendererProvider.Context) -> BlockEntityRenderer<in BE>) {
    if (Platform.isLoading(Environment.CLIENT))
        onSetup {
            // The outer it is the built block entity type, and the inner it shadows it as the
            // renderer context passed to factory.
            BlockEntityRenderers.m_173590_(it) {
                factory(it)
            }
        }
}

@ExperimentalKritterAPI
inline var <BE : BlockEntity> BlockEntityBuilder<BE>.renderer: (BlockEntityRendererProvider.Context) -> BlockEntityRenderer<in BE>
    get() = error("Getting block entity renderer factory might be implemented in the future")
    set(crossinline value) {
        if (Platform.isLoading(Environment.CLIENT))
            onSetup {
                BlockEntityRenderers.m_173590_(it) {
                    value(it)
                }
            }
    }

inline fun <E : Entity> EntityBuilder<E>.renderer(crossinline factory: (EntityRendererProvider.Context) -> EntityRenderer<in E>) {
    if (Platform.isLoading(Environment.CLIENT))
        onSetup {
            LibClientPlatform.registerEntityRenderer(it) {
                factory(it)
            }
        }
}

@ExperimentalKritterAPI
inline var <E : Entity> EntityBuilder<E>.renderer: (EntityRendererProvider.Context) -> EntityRenderer<in E>
    get() = error("Getting entity renderer factory might be implemented in the future")
    set(crossinline value) {
        if (Platform.isLoading(Environment.CLIENT))
            onSetup {
                LibClientPlatform.registerEntityRenderer(it) {
                    value(it)
                }
            }
    }

/**
 * Generic method to be used in other builder-related methods to mark provided logic clientonly
 */
inline fun clientOnly(block: () -> Unit) {
    // Unlike the builder extensions, block runs immediately instead of being deferred to setup.
    // Because the function is inline, block may return from the caller.
    if (Platform.isLoading(Environment.CLIENT))
        block()
}
