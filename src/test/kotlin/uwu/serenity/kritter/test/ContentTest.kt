/*
 * Brings the game up once per test instance with startGame() and checks what TestContent
 * registered: block and item properties, creative tab contents and settings, entity settings,
 * block entity factories and sounds. Tab contents come back as lines of the form "tab ns:name: id,
 * id", which tabLine picks out by prefix. The other checks read values from the registries or from
 * the registered objects.
 */
package uwu.serenity.kritter.test

import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.level.Level
import net.minecraftforge.common.ForgeSpawnEggItem
import net.minecraftforge.fml.loading.StandInLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import uwu.serenity.kritter.stdlib.asStack
import uwu.serenity.kritter.stdlib.getTabKey
import uwu.serenity.kritter.stdlib.newStack
import uwu.serenity.kritter.stdlib.tabKey
import uwu.serenity.kritter.test.TestContent.copy

class ContentTest {
    private val lines = startGame()
    /**
     * Reads the entry with id kritter_test:path from BuiltInRegistries.f_257033_; the tests cast
     * the result to the item class they expect.
     */
    private fun item(path: String) = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation("kritter_test", path))
    /**
     * single() throws if no line or more than one line starts with the prefix, so a tab that shows
     * up twice in the log fails the test.
     */
    private fun tabLine(name: String) = lines.single { it.startsWith("tab kritter_test:$name:") }

    @Test
    fun `blocks take copied properties first, then each properties block in order, and register their items`() {
        // copyProperties takes strength 3 and the tool requirement from source, then the two
        // properties blocks set strength 4 and then 5; the last one applied wins, so destroyTime
        // is 5 and requiresCorrectToolForDrops is still true.
        assertEquals(5f, copy.value.properties.destroyTime)
        assertTrue(copy.value.properties.requiresCorrectToolForDrops)
        val copyItem = item("copy_item") as BlockItem
        assertSame(copy.value, copyItem.block)
        // Eight comes from stacksTo(8) in the copy_item item block, not from the block's own
        // settings.
        assertEquals(8, copyItem.maxStackSize)
        assertSame(TestContent.plain.value, (item("plain") as BlockItem).block)
        assertTrue("minecraft:block kritter_test:copy" in lines)
    }

    @Test
    fun `items take their properties, go to a creative tab and make stacks`() {
        val gem = TestContent.gem
        assertEquals(16, gem.maxStackSize)
        // The tab's own displayItems adds a first, and gem is added after it through
        // creativeTab(TestContent::mainTab).
        assertEquals("tab kritter_test:main: kritter_test:a, kritter_test:gem", tabLine("main"))
        // The grid tab gets gem from the items registrar and copy_item from the copy block's item,
        // in that order.
        assertEquals("tab kritter_test:grid: kritter_test:gem, kritter_test:copy_item", tabLine("grid"))
        assertSame(gem, gem.newStack().m_41720_())
        // asStack works on the property reference; the item that m_41720_ returns is the same gem
        // instance either way.
        assertSame(gem, TestContent::gem.asStack().m_41720_())
    }

    @Test
    fun `creative tabs are built from their builder and keys`() {
        val tab = TestContent.mainTab
        // The title was set with !"tab.kritter_test", which gives the same component as m_237115_.
        assertEquals(Component.m_237115_("tab.kritter_test"), tab.displayName)
        assertEquals("main.png", tab.backgroundSuffix)
        // The icon supplier returns the lazy stack of letter a, so its item is the value of the
        // entry for a.
        assertEquals(TestContent.letters['a']!!.value, tab.iconGenerator.get().m_41720_())
        // alignedRight(), hideTitle() and noScrollBar() each set one of these three flags.
        assertTrue(tab.alignedRight && !tab.showTitle && !tab.canScroll)
        assertEquals(CreativeModeTab.Row.BOTTOM, TestContent.gridTab.value.row)
        assertEquals(3, TestContent.gridTab.value.column)
        assertEquals(TestContent::mainTab.getTabKey(), TestContent.tabs.get("main")!!.key)
        assertEquals("kritter_test:order", TestContent.orderTab.tabKey.m_135782_().toString())
    }

    @Test
    fun `tab modifiers place stacks at start, end, before and after the first match, keeping order`() {
        val expected = "cdaghfbe".map { "kritter_test:$it" }.joinToString(", ")
        // Traced with order: the tab gives a b; START adds c d to give c d a b; END adds e to give
        // c d a b e; BEFORE(b) adds f to give c d a f b e; AFTER(a) adds g h to give c d a g h f b
        // e.
        assertEquals("tab kritter_test:order: $expected", tabLine("order"))
    }

    @Test
    fun `entities get their settings, attributes, spawn placement and spawn egg`() {
        val type = TestContent.critter.value
        assertEquals("kritter_test:critter", type.id)
        assertEquals(1f, type.width)
        // create gives the new entity the type it was made from.
        assertSame(type, type.create(Level()).type)
        assertEquals(10.0, StandInLoader.ATTRIBUTES[type]!!.getBaseValue(HEALTH))
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.DATA_BY_TYPE[type]!!.placement)
        val egg = item("critter_spawn_egg") as ForgeSpawnEggItem
        assertSame(type, egg.defaultType)
        // Index 0 gives the first colour passed to spawnEgg and index 1 the second.
        assertEquals(0xFF0000, egg.getColor(0))
        assertEquals(0x00FF00, egg.getColor(1))
    }

    @Test
    fun `block entity types make block entities with the factory, handed the type`() {
        val type = TestContent.box.value
        val box = type.create(BlockPos(1, 2, 3), copy.value.m_49966_())
        assertTrue(box is Box)
        // The factory is handed the type being built, so each block entity reports that same type.
        assertSame(type, box.type)
    }

    @Test
    fun `sounds have a fixed or a variable range, and the delegate names them in snake case`() {
        assertEquals(32f, TestContent.ping.value.getRange(1f))
        // pong has no fixed range, yet at volume 2 its range is also 32, the value ping gives at
        // volume 1.
        assertEquals(32f, TestContent.pong.value.getRange(2f))
        assertEquals(ResourceLocation("kritter_test", "foo_bar"), TestContent.fooBar.location)
        // The delegated fooBar must be registered only as foo_bar, never as foobar.
        assertFalse("minecraft:sound_event kritter_test:foobar" in lines)
    }
}
