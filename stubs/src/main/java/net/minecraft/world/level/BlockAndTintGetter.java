// Stand-in for the host (Minecraft): read access to blocks and their tints.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
