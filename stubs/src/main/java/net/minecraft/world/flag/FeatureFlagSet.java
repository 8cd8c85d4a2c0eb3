// Stand-in for the host (Minecraft): the enabled feature flags.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
