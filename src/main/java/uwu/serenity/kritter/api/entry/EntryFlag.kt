package uwu.serenity.kritter.api.entry

import com.google.common.collect.MapMaker
import net.minecraft.resources.ResourceLocation

class EntryFlag private constructor(
    val id: ResourceLocation
) {

    companion object {
        /**
         * Weak values let unused flags be collected, while live flags with one id stay a single
         * instance, so identity comparison holds.
         */
        private val FLAG_INTERN_MAP: MutableMap<ResourceLocation, EntryFlag> = MapMaker().weakValues().makeMap<ResourceLocation, EntryFlag>()

        fun of(id: ResourceLocation): EntryFlag {
            // getOrPut here is not atomic; two threads may briefly create separate flags for the
            // same id.
            return FLAG_INTERN_MAP.getOrPut(id) { EntryFlag(id) }
        }
    }

}
