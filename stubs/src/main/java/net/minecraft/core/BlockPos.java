// Stand-in for the host (Minecraft): a block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
