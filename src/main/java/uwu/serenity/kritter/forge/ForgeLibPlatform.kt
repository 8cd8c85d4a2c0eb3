/*
 * Forge implementation of LibPlatform, exposed for service loading through AutoService. Attribute
 * and creative-tab requests are not applied here but stored in ENTITY_ATTRIBUTES and tabCallbacks,
 * which the mod-bus handlers in KritterForgeEvents read when Forge fires the matching events.
 */
package uwu.serenity.kritter.forge

import com.google.auto.service.AutoService
import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.SpawnEggItem
import net.minecraftforge.common.ForgeSpawnEggItem
import uwu.serenity.kritter.api.creative.CreativeTabContext
import uwu.serenity.kritter.internal.LibPlatform
import uwu.serenity.kritter.utils.plus

@AutoService(LibPlatform::class)
class ForgeLibPlatform : LibPlatform {
    override fun registerEntityAttributes(
        type: EntityType<out LivingEntity>,
        builder: AttributeSupplier.Builder
    ) {
        ENTITY_ATTRIBUTES[type] = builder
    }

    override fun spawnEgg(
        entityTypeSupplier: () -> EntityType<out Mob>,
        properties: Item.Properties,
        primaryColor: Int,
        secondaryColor: Int
    ): SpawnEggItem {
        // The supplier is passed on uncalled, so the entity type is only resolved when the egg
        // needs it, not at item construction.
        return ForgeSpawnEggItem(entityTypeSupplier::invoke, primaryColor, secondaryColor, properties)
    }

    override fun modifyCreativeTab(key: ResourceKey<CreativeModeTab>, modifier: (CreativeTabContext) -> Unit) {
        // Stores under the key the result of the utils plus on the current callback, null if none,
        // and the new modifier, so each call rewrites the key's single stored entry.
        tabCallbacks += key to (tabCallbacks[key] + modifier)
    }
}
