// Stand-in for the host (Forge): the event on which mods give their entity types attributes.
package net.minecraftforge.event.entity;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> attributes;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> attributes) {
        this.attributes = attributes;
    }

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        // The duplicate has already replaced the first supplier when this throws, unlike Forge,
        // which checks before storing.
        if (attributes.put(type, supplier) != null) throw new IllegalStateException("Duplicate attributes for " + type.id);
    }
}
