/*
 * Top-level handlers on the kritter mod event bus that pass data collected by ForgeLibPlatform to
 * Forge when it asks for entity attributes and creative tab contents.
 */
@file:Mod.EventBusSubscriber(modid = "kritter", bus = Mod.EventBusSubscriber.Bus.MOD)

package uwu.serenity.kritter.forge

import java.util.concurrent.ConcurrentHashMap
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.CreativeModeTab
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import uwu.serenity.kritter.api.creative.CreativeTabContext

/**
 * Holds one callback per tab key, which modifyCreativeTab rebuilds on each call.
 */
internal val tabCallbacks: MutableMap<ResourceKey<CreativeModeTab>, (CreativeTabContext) -> Unit> = ConcurrentHashMap()

@Suppress("unused")
@SubscribeEvent
fun onEntityAttributeCreation(event: EntityAttributeCreationEvent) {
    // Calls m_22265_ on every stored builder and registers the result for its entity type.
    ENTITY_ATTRIBUTES.forEach { (type, supplier) -> event.put(type, supplier.m_22265_()) }
}

@Suppress("unused")
@SubscribeEvent
fun onBuildCreativeTabContents(event: BuildCreativeModeTabContentsEvent) {
    // Tabs with no stored callback are left untouched.
    tabCallbacks[event.tabKey]?.invoke(CreativeTabContextImpl(event))
}
