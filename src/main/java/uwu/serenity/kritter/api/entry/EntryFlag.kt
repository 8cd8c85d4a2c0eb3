package uwu.serenity.kritter.api.entry

import com.google.common.collect.MapMaker
import net.minecraft.resources.ResourceLocation
import java.util.concurrent.ConcurrentMap

class EntryFlag private constructor(
    val id: ResourceLocation
) {

    companion object {
        /**
         * Weak values let unused flags be collected, while live flags with one id stay a single
         * instance, so identity comparison holds.
         */
        private val FLAG_INTERN_MAP: ConcurrentMap<ResourceLocation, EntryFlag> = MapMaker().weakValues().makeMap<ResourceLocation, EntryFlag>()

        fun of(id: ResourceLocation): EntryFlag {
            // computeIfAbsent is atomic, so two threads asking for one id get the same flag.
            return FLAG_INTERN_MAP.computeIfAbsent(id) { EntryFlag(id) }
        }
    }

}
