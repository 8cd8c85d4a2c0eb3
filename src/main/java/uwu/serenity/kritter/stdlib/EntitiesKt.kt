/*
 * Extension helpers that build entity types and related content through EntityBuilder. The public
 * helpers either run a configuration lambda and then register, or add onRegister hooks to an
 * existing builder, so that spawn placement and attribute setup happen when those hooks run. The
 * spawn egg helper registers a separate item through a sibling registrar. That item reads the
 * entity entry lazily.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.item.SpawnEggItem
import net.minecraft.world.level.Level
import net.minecraft.world.level.levelgen.Heightmap
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.creative.TabPlacement
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.internal.LibPlatform

/**
 * Runs the caller's builder lambda before register, so settings and onRegister hooks added inside
 * it are already in place when the entry is created.
 */
public inline fun <E : Entity> Registrar<EntityType<*>>.entity(
    name: String,
    category: MobCategory,
    noinline factory: (type: EntityType<E>, level: Level) -> E,
    builder: EntityBuilder<E>.() -> Unit
): RegistryEntry<EntityType<E>> = EntityBuilder(name, this, getCallback(), category, factory).run {
    builder()
    register()
}

private const val ALPHABET = "abcdefghijklmnopqrstuvwxyz"

// Places the spawn egg after every item whose id starts at or past the entity name's first letter
private fun spawnEggPlacement(name: String): TabPlacement {
    val index = ALPHABET.lastIndexOf(name[0])
    return TabPlacement.AFTER { stack ->
        ALPHABET.lastIndexOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).m_135815_()[0]) >= index
    }
}

public fun <E : Mob> EntityBuilder<E>.spawnPlacement(
    decorator: SpawnPlacements.Type,
    heightmap: Heightmap.Types,
    predicate: SpawnPlacements.SpawnPredicate<E>
) {
    // The placement is stored in a hook, not applied now, and uses the value passed to that hook.
    onRegister {
        SpawnPlacements.m_21754_(it, decorator, heightmap, predicate)
    }
}

public fun EntityBuilder<out LivingEntity>.attributes(
    supplier: () -> AttributeSupplier.Builder
) {
    // supplier is called inside the hook, so the attribute builder is made only when the hook
    // runs, not when attributes is called.
    onRegister {
        LibPlatform.registerEntityAttributes(it, supplier())
    }
}

public inline fun EntityBuilder<out Mob>.spawnEgg(
    backgroundColor: UInt,
    dotColor: UInt,
    builder: ItemBuilder<SpawnEggItem>.() -> Unit = {}
) {
    // This local owner shadows the entity builder's owner, so the egg item is built and registered
    // through the sibling registrar.
    val owner = owner.sibling(Registries.f_256913_)
    // result!!.value is read only when the item factory runs, so the entity entry must be set by
    // then or this throws. Colors keep their bits when converted, so 0xFFFFFFFFu becomes -1.
    ItemBuilder<SpawnEggItem>(
        "${name}_spawn_egg",
        owner,
        owner.getCallback(),
        { LibPlatform.spawnEgg({ result!!.value }, it, backgroundColor.toInt(), dotColor.toInt()) }
    ).run {
        builder()
        register()
    }
}
