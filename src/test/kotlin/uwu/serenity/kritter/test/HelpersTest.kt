/*
 * Checks the library's small helpers one at a time, without starting a game. PaletteTest covers
 * palette types built by hand and from enums. HelpersTest covers tag membership, components, key
 * parts, name providers, state predicates, LazySoundType and the function and DSL utilities. Each
 * registration these tests need is made inside the test.
 */
package uwu.serenity.kritter.test

import net.minecraft.core.BlockPos
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraft.tags.TagKey
import net.minecraft.util.StringRepresentable
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.item.Item
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uwu.serenity.kritter.api.builders.NameProvider
import uwu.serenity.kritter.api.builders.RegistryName
import uwu.serenity.kritter.api.entry.Delegate
import uwu.serenity.kritter.api.entry.RegistryEntry
import uwu.serenity.kritter.api.pallette.PaletteType
import uwu.serenity.kritter.stdlib.Always
import uwu.serenity.kritter.stdlib.Never
import uwu.serenity.kritter.stdlib.location
import uwu.serenity.kritter.stdlib.not
import uwu.serenity.kritter.stdlib.registry
import uwu.serenity.kritter.stdlib.toLiteralComponent
import uwu.serenity.kritter.stdlib.toTranslatableComponent
import uwu.serenity.kritter.utils.LazySoundType
import uwu.serenity.kritter.utils.camelToSnakeCase
import uwu.serenity.kritter.utils.contains
import uwu.serenity.kritter.utils.get
import uwu.serenity.kritter.utils.loop
import uwu.serenity.kritter.utils.plus
import uwu.serenity.kritter.utils.withLazy
import uwu.serenity.kritter.utils.writeOnly

/**
 * The serialized name m_7912_ returns differs from the constant's name LIGHT_GRAY, so the palette
 * test can tell which one fromEnum uses to format a StringRepresentable.
 */
enum class Shade : StringRepresentable {
    LIGHT_GRAY;

    override fun m_7912_() = "light"
}

class PaletteTest {
    @Test
    fun `palette types keep their values in order with their formatter`() {
        // value adds one entry and values adds several; toList keeps the order of the calls.
        val colours = PaletteType.create<String>("colours") {
            value("red")
            values("green", "blue")
            formatter { it.uppercase() }
        }
        assertEquals(listOf("red", "green", "blue"), colours.toList())
        assertEquals("RED", colours.formatter("red"))
        // fromEnum keeps the enum's declaration order.
        assertEquals(MobCategory.entries, PaletteType.fromEnum<MobCategory>("categories").toList())
        // MobCategory is formatted by its constant name, MONSTER.
        assertEquals("MONSTER", PaletteType.fromEnum<MobCategory>("categories").formatter(MobCategory.MONSTER))
        assertEquals("light", PaletteType.fromEnum<Shade>("shades").formatter(Shade.LIGHT_GRAY))
        // A builder given values but no formatter throws UninitializedPropertyAccessException on
        // build.
        assertThrows<UninitializedPropertyAccessException> { PaletteType.Builder<String>("none").value("x").build() }
    }
}

class HelpersTest {
    /**
     * Builds keys in Registries.f_256913_ under the helpers namespace, so every item the tests
     * register stays apart from the test mod's.
     */
    private fun key(path: String) = ResourceKey.m_135785_(Registries.f_256913_, ResourceLocation("helpers", path))
    private val taggedKey = key("tagged")
    /**
     * Delegating the property to a RegistryEntry lets the property reference this::tagged be
     * checked against a tag.
     */
    val tagged: Item by RegistryEntry(taggedKey, Delegate(), emptySet())

    /**
     * NameProvider.Deferred takes the name from this annotation, so the property's own name is
     * ignored.
     */
    @RegistryName("custom")
    val annotated = 0
    /**
     * With no annotation, Deferred falls back to the property name as written, plainName.
     */
    val plainName = 0

    @Test
    fun `tag membership by value, key, entry and property`() {
        val tagged = BuiltInRegistries.f_257033_.register(taggedKey, Item(Item.Properties()))
        val other = BuiltInRegistries.f_257033_.register(key("other"), Item(Item.Properties()))
        val tag = TagKey.create(Registries.f_256913_, ResourceLocation("helpers", "tag"))
        // Only taggedKey is bound to the tag, so every lookup of other must come out false.
        BuiltInRegistries.f_257033_.bindTag(tag, listOf(taggedKey))
        // Membership works the same whether asked by value, by key or by a RegistryEntry for that
        // key.
        assertTrue(tagged in tag && taggedKey in tag && RegistryEntry(taggedKey, Delegate<Item>(), emptySet()) in tag)
        assertTrue(this::tagged in tag)
        assertFalse(other in tag || key("other") in tag)
        // An item that was never registered has no key to look up, and the check throws
        // NoSuchElementException.
        assertThrows<NoSuchElementException> { Item(Item.Properties()) in tag }
    }

    @Test
    fun `components, keys, names and state predicates`() {
        // Prefix ! makes a translatable component, and toTranslatableComponent gives the same one;
        // a literal with the same text is not equal.
        assertEquals(Component.m_237115_("a.b"), !"a.b")
        assertEquals(!"a.b", "a.b".toTranslatableComponent())
        assertNotEquals("a.b".toTranslatableComponent(), "a.b".toLiteralComponent())
        assertEquals(ResourceLocation("minecraft", "item"), taggedKey.registry)
        assertEquals(ResourceLocation("helpers", "tagged"), taggedKey.location)
        assertEquals("x", NameProvider.Literal("x").get())
        assertEquals("custom", NameProvider.Deferred.get(this::annotated))
        assertEquals("plainName", NameProvider.Deferred.get(this::plainName))
        val state = BlockState(Block(BlockBehaviour.Properties.m_284310_()))
        val pos = BlockPos(0, 0, 0)
        // Always holds and Never fails for any state, level and position, with or without the
        // extra argument.
        assertTrue(Always.m_61035_(state, Level(), pos) && Always.withArgument<Int>().test(state, Level(), pos, 1))
        assertFalse(Never.m_61035_(state, Level(), pos) || Never.withArgument<Int>().test(state, Level(), pos, 1))
    }

    @Test
    fun `lazy sounds resolve each sound once, on first use`() {
        val resolved = mutableListOf<String>()
        // Each supplier logs its name when it is called, so the list shows which sounds were
        // resolved and in what order.
        fun sound(name: String) = { resolved += name; SoundEvent.m_262824_(ResourceLocation("helpers", name)) }
        val type = LazySoundType(1f, 1f, sound("break"), sound("step"), sound("place"), sound("hit"), sound("fall"))
        // Building the type calls none of the suppliers.
        assertEquals(emptyList<String>(), resolved)
        // Calling the same getter twice still leaves one "break" in the final list, so each sound
        // is resolved only on its first use.
        assertEquals(type.m_56775_(), type.m_56775_())
        assertEquals("step", type.m_56776_().location.m_135815_())
        listOf(type.m_56777_(), type.m_56778_(), type.m_56779_())
        assertEquals(listOf("break", "step", "place", "hit", "fall"), resolved)
    }

    @Test
    fun `function and DSL helpers`() {
        val calls = mutableListOf<Int>()
        val none: ((Int) -> Unit)? = null
        (none + { calls += it } + { calls += it * 10 })(1)
        assertEquals(listOf(1, 10), calls)
        // If the block never reads value, the lazy initializer never runs, so error is never
        // reached.
        assertFalse(withLazy({ error("not read") }) { isInitialized() })
        assertEquals(6, withLazy({ 5 }) { value + 1 })
        var n = 0
        // loop repeats the block until it returns non-null: n goes 1, 2, 3 and the third pass
        // returns 3.
        assertEquals(3, loop { if (++n == 3) n else null })
        // Float[...] builds a FloatArray from its arguments.
        assertArrayEquals(floatArrayOf(1f, 2f), Float[1f, 2f])
        assertThrows<IllegalArgumentException> { writeOnly() }
        // Each upper-case letter becomes an underscore followed by the lower-case letter; a word
        // with no capitals stays as it is.
        assertEquals(listOf("foo_bar", "foo_bar_baz", "foo"), listOf("fooBar", "fooBarBaz", "foo").map { it.camelToSnakeCase() })
    }
}
