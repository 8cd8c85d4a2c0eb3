/*
 * A block sound type whose five sounds come from suppliers resolved on first request rather than
 * at construction, so the sound events can exist later than this object.
 */
package uwu.serenity.kritter.utils

import net.minecraft.sounds.SoundEvent
import net.minecraft.world.level.block.SoundType

class LazySoundType(
    volume: Float,
    pitch: Float,
    breakSound: () -> SoundEvent,
    stepSound: () -> SoundEvent,
    placeSound: () -> SoundEvent,
    hitSound: () -> SoundEvent,
    fallSound: () -> SoundEvent
) : SoundType(volume, pitch, null, null, null, null, null) {

    /**
     * The superclass receives null for every sound; each override below returns its lazy value
     * instead, so each supplier runs on its first request and the result is cached after that.
     */
    private val breakSoundL by lazy(breakSound)
    private val stepSoundL by lazy(stepSound)
    private val placeSoundL by lazy(placeSound)
    private val hitSoundL by lazy(hitSound)
    private val fallSoundL by lazy(fallSound)

    override fun m_56775_(): SoundEvent {
        return breakSoundL
    }

    override fun m_56776_(): SoundEvent {
        return stepSoundL
    }

    override fun m_56777_(): SoundEvent {
        return placeSoundL
    }

    override fun m_56778_(): SoundEvent {
        return hitSoundL
    }

    override fun m_56779_(): SoundEvent {
        return fallSoundL
    }

}
