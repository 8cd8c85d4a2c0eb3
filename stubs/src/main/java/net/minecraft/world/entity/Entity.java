// Stand-in for the host (Minecraft): an entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public final EntityType<?> type;

    public Entity(EntityType<? extends Entity> type, Level level) {
        this.type = type;
    }
}
