/*
 * Declares loader-specific hooks for entity attributes, spawn eggs and creative tab changes. The
 * companion object implements the same interface by forwarding each call to one implementation
 * found through loadService. Callers can therefore call LibPlatform directly without holding an
 * instance.
 */
package uwu.serenity.kritter.internal

import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.SpawnEggItem
import uwu.serenity.kritter.api.creative.CreativeTabContext

interface LibPlatform {
    /**
     * Registers entity attributes to be applied upon entity registration
     *
     * TODO add modified attributes?
     */
    fun registerEntityAttributes(type: EntityType<out LivingEntity>, builder: AttributeSupplier.Builder)

    /**
     * Creates a spawn egg item for the given entity type
     */
    fun spawnEgg(
        entityTypeSupplier: () -> EntityType<out Mob>,
        properties: Item.Properties,
        primaryColor: Int,
        secondaryColor: Int
    ): SpawnEggItem

    /**
     * The modifier is a lambda with CreativeTabContext as its receiver, and the tab is chosen by
     * its registry key.
     */
    fun modifyCreativeTab(key: ResourceKey<CreativeModeTab>, modifier: CreativeTabContext.() -> Unit)

    companion object : LibPlatform {
        // This is resolved when the companion is initialized; if no implementation is registered,
        // first() throws NoSuchElementException and that initialization fails.
        private val delegate = loadService<LibPlatform>()

        override fun registerEntityAttributes(type: EntityType<out LivingEntity>, builder: AttributeSupplier.Builder) = delegate.registerEntityAttributes(type, builder)

        override fun spawnEgg(entityTypeSupplier: () -> EntityType<out Mob>, properties: Item.Properties, primaryColor: Int, secondaryColor: Int): SpawnEggItem {
            return delegate.spawnEgg(entityTypeSupplier, properties, primaryColor, secondaryColor)
        }

        override fun modifyCreativeTab(key: ResourceKey<CreativeModeTab>, modifier: CreativeTabContext.() -> Unit) {
            delegate.modifyCreativeTab(key, modifier)
        }
    }
}
