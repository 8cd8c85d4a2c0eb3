// Stand-in for the host (Minecraft): a mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        // Starts empty here; the game's builder already holds the living-entity attributes plus
        // follow range.
        return new AttributeSupplier.Builder();
    }
}
