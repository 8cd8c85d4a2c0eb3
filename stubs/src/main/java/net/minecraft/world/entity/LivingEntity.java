// Stand-in for the host (Minecraft): an entity with attributes.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }
}
