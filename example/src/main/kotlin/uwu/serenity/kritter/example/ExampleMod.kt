package uwu.serenity.kritter.example

import net.minecraft.core.registries.Registries
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.fml.common.Mod
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.stdlib.block
import uwu.serenity.kritter.stdlib.creativeTab
import uwu.serenity.kritter.stdlib.item
import uwu.serenity.kritter.stdlib.not
import uwu.serenity.kritter.stdlib.tabKey

/**
 * A short mod using the library: a manager for its namespace, a block with its item, and an item
 * in a creative tab of its own. Forge constructs it; the library does the rest on the loading events.
 */
@Mod("kritter_example")
class ExampleMod {
    /**
     * Each registrar must be registered itself; entries of a registrar that is never registered
     * are never stored.
     */
    init {
        val manager = RegistryManager("kritter_example")

        val tabs = manager.registrar(Registries.CREATIVE_MODE_TAB)
        // Only the tab's key is kept, and the block item and the gem below name the tab by it.
        val tab = tabs.creativeTab("example") { title = !"itemGroup.kritter_example" }.tabKey
        tabs.register()

        val blocks = manager.registrar(Registries.BLOCK)
        // The block item is declared inside the block's builder, so it is made from this block.
        blocks.block("rock", ::Block) {
            properties { it.strength(1.5f) }
            item(::BlockItem) { creativeTab(tab) }
        }
        blocks.register()

        // The registry key is used as it stands, the same one the test mods pass for items.
        val items = manager.registrar(Registries.f_256913_)
        items.item("gem", ::Item) { creativeTab(tab) }
        items.register()
    }
}
