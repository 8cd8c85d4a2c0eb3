package kff

import net.minecraft.core.registries.Registries
import net.minecraft.world.item.Item
import net.minecraftforge.fml.common.Mod
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.register
import uwu.serenity.kritter.stdlib.item

/** A kotlinforforge test mod (its own mod file, kff/ on the test class path): its bus comes from kffBusProvider. */
@Mod("kritter_kff")
class KffMod {
    init {
        // This form also registers the registrar, so no separate register() call is needed.
        RegistryManager("kritter_kff").register(Registries.f_256913_) { item("kff_gem", ::Item) }
    }
}
