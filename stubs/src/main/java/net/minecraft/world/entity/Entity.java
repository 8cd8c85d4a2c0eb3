// Stand-in for the host (Minecraft): an entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public final EntityType<?> type;
    public final Level level;

    public Entity(EntityType<? extends Entity> type, Level level) {
        this.type = type;
        this.level = level;
    }
}
