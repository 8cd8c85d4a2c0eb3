/*
 * Wraps the game's creative tab builder in a registry builder. Setters and methods forward
 * directly to one underlying builder, which is created at construction with the given row and
 * column. createEntry builds the tab from whatever has been applied to that builder by then.
 */
package uwu.serenity.kritter.stdlib

import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.builders.Builder
import uwu.serenity.kritter.api.builders.BuilderCallback

class CreativeTabBuilder(
    name: String, owner: Registrar<CreativeModeTab>,
    callback: BuilderCallback<CreativeModeTab, CreativeModeTab>,
    row: CreativeModeTab.Row? = null, column: Int = 0
) : Builder<CreativeModeTab, CreativeModeTab>(name, owner, callback) {
    private val theBuilder: CreativeModeTab.Builder = CreativeModeTab.m_257815_(row, column)

    /**
     * Starts as an empty component, and that initial value is never forwarded. Only assigned
     * values reach the underlying builder.
     */
    var title: Component = Component.m_237119_()
        set(value) {
            field = value
            theBuilder.m_257941_(value)
        }

    /**
     * Follows the same pattern as title: the empty default is not forwarded, only assigned values
     * are.
     */
    var backgroundSuffix: String = ""
        set(value) {
            field = value
            theBuilder.m_257609_(value)
        }

    fun icon(value: () -> ItemStack) {
        // Wraps value in the builder's own supplier type, so value is not called here.
        theBuilder.m_257737_ { value() }
    }

    fun displayItems(generator: (CreativeModeTab.Output, CreativeModeTab.ItemDisplayParameters) -> Unit) {
        // The underlying callback passes the parameters first and the output second. The lambda
        // swaps them to match generator's order.
        theBuilder.m_257501_ { params, output ->
            generator(output, params)
        }
    }

    fun alignedRight() {
        theBuilder.m_257826_()
    }

    fun hideTitle() {
        theBuilder.m_257809_()
    }

    fun noScrollBar() {
        theBuilder.m_257794_()
    }

    override fun createEntry(): CreativeModeTab {
        return theBuilder.m_257652_()
    }
}
