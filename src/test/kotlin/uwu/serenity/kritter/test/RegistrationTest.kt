/*
 * Starts the game once per test instance and checks how entries are registered. It covers where
 * entries are stored and in what order callbacks run, and how the event bus is found for javafml
 * and kotlinforforge mods. Some tests build their own managers with a bus set by hand, which shows
 * when entries are queued and when they are registered at once. Others look entries up through the
 * manager, the registrar, the builder and delegated properties, and check that a duplicate name
 * fails and that flags are shared.
 */
package uwu.serenity.kritter.test

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.registries.RegisterEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.entry
import uwu.serenity.kritter.api.entry.EntryFlag
import uwu.serenity.kritter.api.entry.entry
import uwu.serenity.kritter.api.entry.entryOrThrow
import uwu.serenity.kritter.entries
import uwu.serenity.kritter.eventBus
import uwu.serenity.kritter.get
import uwu.serenity.kritter.test.TestContent.manager
import uwu.serenity.kritter.test.TestContent.things

class RegistrationTest {
    private val lines = startGame()
    private fun id(path: String) = ResourceLocation("kritter_test", path)

    /**
     * Implements the manager interface by delegation to a plain manager for kritter_manual, so the
     * bus setter must also work through a delegating wrapper.
     */
    class Delegating : RegistryManager by RegistryManager("kritter_manual")

    @Test
    fun `entries are stored under ns name on RegisterEvent, with callbacks once`() {
        // First finds the things registry in BuiltInRegistries.f_257047_ by THINGS' location, then
        // entry one in it; the delegated property gives the same instance.
        val stored = BuiltInRegistries.f_257047_.m_7745_(THINGS.m_135782_())!!.m_7745_(id("one"))
        assertSame(TestContent.one, stored)
        assertSame(TestContent.two.value, BuiltInRegistries.f_257047_.m_7745_(THINGS.m_135782_())!!.m_7745_(id("two")))
        assertTrue("kritter_test:things kritter_test:one" in lines)
        // sortedBy is stable and puts false before true, so the register lines keep their order:
        // the entry's own onRegister runs before the registrar-wide onRegisterAll for the same
        // entry.
        assertEquals(
            listOf("register 1", "registerAll 1", "registerAll 2", "setup 1", "setupAll 1", "setupAll 2"),
            TestContent.calls.sortedBy { it.startsWith("setup") })
        assertEquals(6, TestContent.calls.size)
        // Setup callbacks come only after every register callback of the registrar has run.
        assertTrue(TestContent.calls.indexOf("setup 1") > TestContent.calls.indexOf("registerAll 2"))
    }

    @Test
    fun `a kotlinforforge mod gets its bus through kffBusProvider`() {
        // KffMod's item can only have been registered if its bus was found.
        assertTrue("minecraft:item kritter_kff:kff_gem" in lines)
    }

    @Test
    fun `a bus set by hand on a delegating manager, register and registerImmediately`() {
        val manager = Delegating()
        val bus = IEventBus.create()
        manager.eventBus = bus
        val items = manager.registrar(Registries.f_256913_)
        // This registrar has its register() call below, so its entry waits in the queue until the
        // bus sees a RegisterEvent.
        val queued = items.entry("queued", { Item(Item.Properties()) }).register()
        // Each use of .. gives a separate registrar for the registry; with registerImmediately
        // set, its entry goes straight into the registry and no event is needed.
        val immediate = (manager..Registries.f_256913_).apply { registerImmediately = true }
            .entry("immediate", { Item(Item.Properties()) }).register()
        // register() is never called on this registrar, so its entry stays absent even after the
        // event.
        val never = (manager..Registries.f_256913_).entry("never", { Item(Item.Properties()) }).register()
        items.register()

        val error = assertThrows<NoSuchElementException> { queued.value }
        // The message names the registry and then the full id, ns:name.
        assertEquals("Entry not present in registry [minecraft:item]: kritter_manual:queued", error.message)
        assertNull(queued.optional)
        // Posting the event on the bus set by hand runs the queued registration.
        bus.post(RegisterEvent(BuiltInRegistries.f_257033_))
        assertSame(queued.value, BuiltInRegistries.f_257033_.m_7745_(ResourceLocation("kritter_manual", "queued")))
        assertNotNull(immediate.optional)
        assertNull(never.optional)
    }

    @Test
    fun `a context without a bus provider or a bus set fails`() {
        // An extension with no bus provider, and no bus set on the manager, leaves the registrar
        // with no bus to use when it registers.
        ModLoadingContext.get().setExtension("no provider")
        try {
            assertThrows<IllegalStateException> {
                RegistryManager("kritter_none").registrar(Registries.f_256913_).apply {
                    entry("x", { Item(Item.Properties()) }).register()
                    register()
                }
            }
        } finally {
            // Put back in finally so that later tests see the context with no extension set.
            ModLoadingContext.get().setExtension(null)
        }
    }

    @Test
    fun `lookups through the manager, the registrar, the builder and the property`() {
        val oneKey = ResourceKey.m_135785_(THINGS, id("one"))
        val oneEntry = TestContent::one.entryOrThrow
        // entries(THINGS) keeps the order of declaration: one, then two.
        assertEquals(listOf(TestContent.one, TestContent.two.value), manager.entries(THINGS).map { it.value }.toList())
        // The manager's entry list is the sum of the entry lists of its registrars.
        assertEquals(manager.registrars.sumOf { it.allEntries.size }, manager.entries.count())
        assertSame(oneEntry, manager[oneKey])
        assertSame(oneEntry, things[oneKey])
        assertSame(oneEntry, things.get(id("one")))
        assertSame(oneEntry, things.get("one"))
        // Iterating a registrar yields the same entries as allEntries.
        assertEquals(things.allEntries.toList(), things.toList())
        // notDelegated is an ordinary property, so no entry is behind it: entry gives null and
        // entryOrThrow throws IllegalArgumentException.
        assertNull(TestContent::notDelegated.entry)
        assertThrows<IllegalArgumentException> { TestContent::notDelegated.entryOrThrow }

        val builder = things.entry("three", { Thing(3) })
        // result stays null until register() runs, then holds the very entry register() returned.
        assertNull(builder.result)
        assertSame(builder.register(), builder.result)
    }

    @Test
    fun `manager get finds a key in a later registrar of the same registry`() {
        // copy_item was added by a sibling item registrar that the block registrar made, not by
        // items, and the manager's lookup still finds it.
        assertNotNull(manager[ResourceKey.m_135785_(Registries.f_256913_, id("copy_item"))])
    }

    @Test
    fun `a name twice in one registrar fails, and flags are kept once per id`() {
        val registrar = RegistryManager("kritter_dup").registrar(THINGS)
        registrar.entry("one", { Thing(1) }).register()
        // Registering the same name twice in one registrar throws IllegalStateException.
        assertThrows<IllegalStateException> { registrar.entry("one", { Thing(1) }).register() }
        assertTrue(TestContent::one.entryOrThrow has FLAG)
        assertFalse(TestContent.two has FLAG)
        // of returns one instance per id, so the flag made here is the one on entry one.
        assertSame(FLAG, EntryFlag.of(id("flag")))
    }
}
