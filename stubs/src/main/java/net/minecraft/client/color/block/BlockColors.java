// Stand-in for the host (Minecraft): the block colours registered on the client.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    private final Map<Block, BlockColor> colors = new HashMap<>();

    public void m_92589_(BlockColor color, Block... blocks) {
        for (Block block : blocks) colors.put(block, color);
    }

    /** The registered colour, or -1 (no tint) for a block without one. */
    public int getColor(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) {
        BlockColor color = colors.get(state.block());
        return color == null ? -1 : color.getColor(state, level, pos, tintIndex);
    }
}
