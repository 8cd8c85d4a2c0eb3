package uwu.serenity.kritter

import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import uwu.serenity.kritter.forge.RegistryManagerImpl

/**
 * A manager that is not itself a RegistryManagerImpl is unwrapped through its delegate field; if
 * that is not a RegistryManagerImpl either, the cast throws.
 */
var RegistryManager.eventBus: IEventBus?
    get() = (this as? RegistryManagerImpl)?.eventBus
        ?: (this.unwrapInterfaceDelegate() as RegistryManagerImpl).eventBus
    set(value) {
        ((this as? RegistryManagerImpl) ?: this.unwrapInterfaceDelegate() as RegistryManagerImpl).eventBus = value
    }

/**
 * Returns the object this one delegates [I] to, found as a declared field of type [I], or this object itself
 */
private inline fun <reified I : Any> I.unwrapInterfaceDelegate(): I =
    javaClass.declaredFields.firstOrNull { it.type == I::class.java }
        ?.apply { isAccessible = true }
        ?.get(this) as? I ?: this

/**
 * Empty depends; supplies the loading context's mod event bus as the default.
 */
@ModBusProvider
fun defaultBusProvider(context: FMLJavaModLoadingContext): IEventBus = context.modEventBus
