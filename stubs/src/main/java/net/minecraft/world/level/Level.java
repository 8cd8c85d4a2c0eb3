// Stand-in for the host (Minecraft): a world.
package net.minecraft.world.level;

public class Level implements BlockAndTintGetter {
}
