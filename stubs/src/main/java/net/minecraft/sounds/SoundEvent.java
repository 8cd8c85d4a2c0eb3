// Stand-in for the host (Minecraft): a sound event with a fixed or a variable range.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, Float fixedRange) {
    public static SoundEvent m_262856_(ResourceLocation location, float range) {
        return new SoundEvent(location, range);
    }

    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location, null);
    }

    /** How far the sound is heard at the given volume. */
    public float getRange(float volume) {
        return fixedRange != null ? fixedRange : volume > 1 ? 16 * volume : 16;
    }
}
