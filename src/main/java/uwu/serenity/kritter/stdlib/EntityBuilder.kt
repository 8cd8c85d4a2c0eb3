/*
 * Builds an entity type from a mob category, an entity factory and any added settings, as the
 * entry for its Builder base. Settings lambdas build up before creation and are applied in one
 * pass inside createEntry.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.level.Level
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback
import uwu.serenity.kritter.utils.plus

public class EntityBuilder<E : Entity>(
    name: String,
    owner: Registrar<EntityType<*>>,
    callback: BuilderCallback<EntityType<*>, EntityType<E>>,
    private val category: MobCategory,
    private val factory: (type: EntityType<E>, level: Level) -> E
) : Builder<EntityType<*>, EntityType<E>>(name, owner, callback) {

    /**
     * Stays null until settings is first called. Each call combines the new lambda with the stored
     * one.
     */
    private var _settings: (EntityType.Builder<E>.() -> Unit)? = null

    /**
     * Adds settings applied to the entity type builder, after any previously added ones.
     */
    public fun settings(settings: EntityType.Builder<E>.() -> Unit) {
        _settings = _settings + settings
    }

    override fun createEntry(): EntityType<E> {
        // Applies the stored settings to the type builder, if there are any, and then finishes it
        // with the id namespace:name. For example, namespace mymod and name frog give mymod:frog.
        return EntityType.Builder.m_20704_(factory, category)
            .apply { _settings?.invoke(this) }
            .m_20712_("${owner.manager.namespace}:$name")
    }
}
