// Stand-in for the host (Minecraft): the client, keeping the block and item colours registered with it.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public BlockColors m_91298_() {
        return blockColors;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }
}
