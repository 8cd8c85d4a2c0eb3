/*
 * The test mod whose construction, through TestContent, sets up every entry the other tests check.
 * TestContent builds one manager and a registrar per registry, and fills them with items, creative
 * tabs, a custom Thing registry with callbacks and a flag. It adds blocks with copied properties
 * and items, entities, block entities and sounds, and sets client extensions on several of them.
 * The init block adds the tab modifiers and the clientOnly hook, then calls register() on each
 * registrar it created by hand; the block entity registrar is registered by manager.register.
 * Callbacks log to calls so that tests can check the order.
 */
package uwu.serenity.kritter.test

import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.levelgen.Heightmap
import net.minecraftforge.fml.common.Mod
import uwu.serenity.kritter.RegistryManager
import uwu.serenity.kritter.api.Registrar
import uwu.serenity.kritter.api.RegistrarImpl
import uwu.serenity.kritter.api.creative.TabPlacement
import uwu.serenity.kritter.api.creative.modify
import uwu.serenity.kritter.api.entry
import uwu.serenity.kritter.api.entry.EntryFlag
import uwu.serenity.kritter.client.stdlib.clientOnly
import uwu.serenity.kritter.client.stdlib.color
import uwu.serenity.kritter.client.stdlib.renderType
import uwu.serenity.kritter.client.stdlib.renderer
import uwu.serenity.kritter.internal.ExperimentalKritterAPI
import uwu.serenity.kritter.register
import uwu.serenity.kritter.stdlib.BlockBuilder
import uwu.serenity.kritter.stdlib.attributes
import uwu.serenity.kritter.stdlib.block
import uwu.serenity.kritter.stdlib.blockEntity
import uwu.serenity.kritter.stdlib.creativeTab
import uwu.serenity.kritter.stdlib.entity
import uwu.serenity.kritter.stdlib.item
import uwu.serenity.kritter.stdlib.not
import uwu.serenity.kritter.stdlib.sound
import uwu.serenity.kritter.stdlib.spawnEgg
import uwu.serenity.kritter.stdlib.spawnPlacement
import uwu.serenity.kritter.stdlib.tabKey

/** The test mod (javafml): the library finds its bus through defaultBusProvider. */
@Mod("kritter_test")
class TestMod {
    init {
        // Referring to the object runs its initializer, which makes and registers all the content
        // while the mod is constructed.
        TestContent
    }
}

class Thing(val n: Int)
class Critter(type: EntityType<Critter>, level: Level) : Mob(type, level)
class Box(type: BlockEntityType<Box>, pos: BlockPos, state: BlockState) : BlockEntity(type, pos, state)

/**
 * Key of a registry the library creates for Thing; tests look up one and two in it.
 */
val THINGS: ResourceKey<Registry<Thing>> = ResourceKey.createRegistryKey(ResourceLocation("kritter_test", "things"))
val FLAG = EntryFlag.of(ResourceLocation("kritter_test", "flag"))
/**
 * The attribute used both to give critter its health of 10 and to read that value back.
 */
val HEALTH = Attribute("generic.max_health")

/** Everything the test mod registers while Forge constructs it, and what its callbacks saw. */
@OptIn(ExperimentalKritterAPI::class)
object TestContent {
    val manager = RegistryManager("kritter_test")
    /**
     * Filled by the register and setup callbacks on things; tests check its order and size.
     */
    val calls = mutableListOf<String>()
    var clientOnlyRan = false

    // Made before the block registrar, whose sibling then registers the block items.
    val items = manager.registrar(Registries.f_256913_)
    val tabs = manager.registrar(Registries.CREATIVE_MODE_TAB)
    /**
     * Registrar-wide callbacks run for each Thing, after the entry's own callback for the same
     * entry.
     */
    val things: Registrar<Thing> = manager.registrar(THINGS)
        .onRegisterAll { calls += "registerAll ${it.n}" }
        .onSetupAll { calls += "setupAll ${it.n}" }

    /**
     * Reading one yields the Thing itself; its own callbacks log with its number, and FLAG is
     * attached to its entry.
     */
    val one: Thing by things.entry("one", { Thing(1) }) {
        onRegister { calls += "register ${it.n}" }
        onSetup { calls += "setup ${it.n}" }
        flags(FLAG)
    }
    /**
     * two is kept as the entry itself, so tests read it through value rather than through a
     * delegate.
     */
    val two = (things as RegistrarImpl).entry("two", { Thing(2) })
    val notDelegated = Thing(0)

    /**
     * Maps each letter from a to h to an item entry named after it; the order tab draws on these.
     */
    val letters = "abcdefgh".associateWith { items.item("$it", ::Item) }
    /**
     * lazy keeps the item value from being read until the tab first asks for its icon or contents.
     */
    private val a by lazy { ItemStack(letters['a']!!.value) }
    val mainTab: CreativeModeTab by tabs.creativeTab("main") {
        title = !"tab.kritter_test"
        backgroundSuffix = "main.png"
        icon { a }
        // PARENT_TAB_ONLY keeps a in this tab alone; the contents still list it first, before gem.
        displayItems { output, _ -> output.accept(a, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) }
        alignedRight()
        hideTitle()
        noScrollBar()
    }
    /**
     * The tab's own contents are a then b; the modifiers in init arrange the other letters around
     * them.
     */
    val orderTab = tabs.creativeTab("order") {
        displayItems { output, _ ->
            output.accept(ItemStack(letters['a']!!.value), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)
            output.accept(ItemStack(letters['b']!!.value), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)
        }
    }
    /**
     * Row BOTTOM and column 3 are passed when the tab is made, and the entry is registered
     * straight away.
     */
    val gridTab = tabs.creativeTab("grid", CreativeModeTab.Row.BOTTOM, 3).register()
    val gem: Item by items.item("gem", ::Item) {
        properties { stacksTo(16) }
        creativeTab(TestContent::mainTab)
        creativeTab(gridTab.tabKey)
        // The colour is 0x100 plus the tint index, so tint 2 gives 0x102.
        color { _, tint -> 0x100 + tint }
    }

    val blocks = manager.registrar(Registries.BLOCK)
    val source = blocks.block("source", ::Block) { properties { it.strength(3f).requiresCorrectToolForDrops() } }
    /**
     * Set inside the builder so that the client test can ask the builder for its render type
     * later.
     */
    lateinit var copyBuilder: BlockBuilder<Block>
    val copy = blocks.block("copy", ::Block) {
        copyBuilder = this
        // Copied properties are applied first, then each properties block in order, so strength 5
        // is the one that stays.
        copyProperties { source.value }
        properties { it.strength(4f) }
        properties { it.strength(5f) }
        // The item gets its own name, copy_item, instead of the block's name.
        item(::BlockItem, "copy_item") {
            properties { stacksTo(8) }
            creativeTab(gridTab.tabKey)
        }
        // Tint 1 gives 0x201.
        color { _, _, _, tint -> 0x200 + tint }
        renderType = { RenderType.cutout() }
    }
    val plain = blocks.block("plain", ::Block) {
        simpleItem()
        @Suppress("DEPRECATION")
        renderType { RenderType.cutout() }
    }

    val entities = manager.registrar(Registries.ENTITY_TYPE)
    val critter = entities.entity("critter", MobCategory.CREATURE, ::Critter) {
        settings { sized(1f, 2f) }
        spawnPlacement(SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES) { _, _, _ -> true }
        attributes { Mob.createMobAttributes().add(HEALTH, 10.0) }
        spawnEgg(0xFF0000u, 0x00FF00u)
        renderer { object : EntityRenderer<Critter>(it) {} }
    }
    /**
     * The renderer is set by assigning the property, where critter calls renderer.
     */
    val beast = entities.entity("beast", MobCategory.MONSTER, ::Critter) { renderer = { object : EntityRenderer<Critter>(it) {} } }
    /**
     * register builds this registrar and registers it at once, returning it for the lookup below.
     */
    val blockEntities = manager.register(Registries.BLOCK_ENTITY_TYPE) {
        blockEntity("box", ::Box) { renderer { object : BlockEntityRenderer<Box> {} } }
        blockEntity("crate", ::Box) { renderer = { object : BlockEntityRenderer<Box> {} } }
    }
    /**
     * Finds the box entry by name in that registrar; !! throws if no entry of that name exists.
     */
    val box = blockEntities.get("box")!!

    val sounds = manager.registrar(Registries.SOUND_EVENT)
    /**
     * ping has a fixed range of 32; pong, with no range given, has a variable range.
     */
    val ping = sounds.sound("ping", 32f)
    val pong = sounds.sound("pong")
    /**
     * The delegate takes its name from the property, fooBar, and turns it into foo_bar.
     */
    val fooBar by sounds.sound

    init {
        clientOnly { clientOnlyRan = true }
        val order = orderTab.tabKey
        // Modifiers run in the order they are added: START puts c and d before a.
        order modify { accept(TabPlacement.START, listOf(ItemStack(letters['c']!!.value), ItemStack(letters['d']!!.value))) }
        order modify {
            accept(TabPlacement.END, letters['e']!!.value)
            // BEFORE and AFTER place the stacks next to the first matching item in the contents so
            // far.
            accept(TabPlacement.BEFORE(letters['b']!!.value), ItemStack(letters['f']!!.value))
            accept(TabPlacement.AFTER(letters['a']!!.value), listOf(ItemStack(letters['g']!!.value), ItemStack(letters['h']!!.value)))
        }
        // Each registrar made by hand is registered after all of its entries and the tab modifiers
        // are in place.
        listOf(items, tabs, things, blocks, entities, sounds).forEach { it.register() }
    }
}
