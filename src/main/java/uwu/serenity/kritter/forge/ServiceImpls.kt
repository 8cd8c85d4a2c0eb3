/*
 * Holds attribute builders per living entity type in a concurrent map, so entries can be put from
 * several threads.
 */
package uwu.serenity.kritter.forge

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import java.util.concurrent.ConcurrentHashMap

val ENTITY_ATTRIBUTES: MutableMap<EntityType<out LivingEntity>, AttributeSupplier.Builder> = ConcurrentHashMap()
