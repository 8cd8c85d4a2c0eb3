// Stand-in for the host (Minecraft): makes a block entity renderer when the game builds renderers.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<? super T> create(Context context);

    class Context {
    }
}
