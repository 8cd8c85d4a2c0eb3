// Stand-in for the host (Minecraft, with Forge's setter): the render layer of each block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPE_BY_BLOCK = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        TYPE_BY_BLOCK.put(block, type);
    }

    /** The block's layer; solid when none was set. */
    public static RenderType m_109284_(BlockState state, boolean fancyLeaves) {
        return TYPE_BY_BLOCK.getOrDefault(state.block(), RenderType.solid());
    }
}
