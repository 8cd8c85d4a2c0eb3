/*
 * Starts the game as a client, as a dedicated server and as a client data-generation run, and
 * reads back what the client extensions in TestContent registered. clientRegistrations gathers the
 * colours, render types, renderer providers and clientOnly flag into one list, so a whole run can
 * be compared in a single assertion. On the server and in data generation the list must match
 * nothingRegistered.
 */
package uwu.serenity.kritter.test

import java.nio.file.Path
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers
import net.minecraft.client.renderer.entity.EntityRenderers
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import uwu.serenity.kritter.client.stdlib.renderType
import uwu.serenity.kritter.platform.CONFIG_DIRECTORY
import uwu.serenity.kritter.platform.Environment
import uwu.serenity.kritter.platform.GAME_DIRECTORY
import uwu.serenity.kritter.platform.current
import uwu.serenity.kritter.platform.isDevEnvironment
import uwu.serenity.kritter.platform.isModLoaded
import uwu.serenity.kritter.utils.clientSafe

/** What the client extensions registered, read back from the stand-in client. */
private fun clientRegistrations(): List<Any?> {
    // The copy block's state, which has both a colour handler and a cutout render type.
    val state = TestContent.copy.value.m_49966_()
    return listOf(
        Minecraft.m_91087_().m_91298_().getColor(state, null, null, 1),
        Minecraft.m_91087_().itemColors.getColor(ItemStack(TestContent.gem), 2),
        ItemBlockRenderTypes.m_109284_(state, false),
        ItemBlockRenderTypes.m_109284_(TestContent.plain.value.m_49966_(), false),
        TestContent.entities.map { it.value in EntityRenderers.PROVIDERS },
        TestContent.blockEntities.map { it.value in BlockEntityRenderers.PROVIDERS },
        TestContent.clientOnlyRan
    )
}

class ClientTest {
    init {
        startGame("client")
    }

    @Test
    fun `client extensions register with the client during setup`() {
        val cutout = RenderType.cutout()
        // plain set its render type with the deprecated function form and copy with the property,
        // and both give cutout. Each entity and each block entity has a renderer, whether set by
        // call or by assignment.
        assertEquals(listOf(0x201, 0x102, cutout, cutout, listOf(true, true), listOf(true, true), true), clientRegistrations())
        // Once the game has set up, the builder kept from TestContent reports the same render
        // type.
        assertEquals(cutout, TestContent.copyBuilder.renderType())
    }

    @Test
    fun `platform information on the client`() {
        // Directories are derived from target/game: config sits directly under the game directory.
        assertEquals(Path.of("target/game").toAbsolutePath(), GAME_DIRECTORY)
        assertEquals(GAME_DIRECTORY.resolve("config"), CONFIG_DIRECTORY)
        assertTrue(isModLoaded("kritter_test") && isModLoaded("kotlinforforge"))
        assertFalse(isModLoaded("absent"))
        assertTrue(isDevEnvironment)
        assertEquals(Environment.CLIENT, Environment.current)
        assertTrue(Environment.isClient && !Environment.isServer)
        // On the client, clientSafe runs its block and holds the result.
        assertEquals(42, clientSafe { 42 }.value)
    }
}

/**
 * What the reads return when no client extension was registered: the two colours read -1, both
 * render types are solid, no renderer providers are present, and clientOnly has not run.
 */
private val nothingRegistered = listOf(-1, -1, RenderType.solid(), RenderType.solid(), listOf(false, false), listOf(false, false), false)

class ServerTest {
    init {
        startGame("dedicated_server")
    }

    @Test
    fun `on a dedicated server the client extensions register nothing and clientSafe gives null`() {
        assertEquals(nothingRegistered, clientRegistrations())
        assertTrue(Environment.isServer && !Environment.isClient)
        // On a server the block is not run at all, and value is null.
        assertNull(clientSafe<Int> { error("must not run on a server") }.value)
    }
}

class DatagenTest {
    init {
        // The run is a client, yet with datagen set no client extension registers.
        startGame("client", datagen = true)
    }

    @Test
    fun `a data-generation run registers no client extension`() {
        assertEquals(nothingRegistered, clientRegistrations())
    }
}
