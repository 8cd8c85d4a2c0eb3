// Stand-in for the host (Minecraft): makes an entity renderer when the game builds renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<? super T> create(Context context);

    class Context {
    }
}
