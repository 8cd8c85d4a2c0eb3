/*
 * Collects every method annotated with ModBusProvider from all mods' scan data when the object is
 * first used, and turns each into an EventBusFactory keyed by its single parameter class. A
 * provider is skipped if a mod in its depends list is not loaded, if its descriptor is not one
 * parameter returning IEventBus, or if reflection fails; each of these is logged. currentEventBus
 * then takes the current mod loading context's extension, finds the factory for its runtime class
 * and calls it to get that mod's bus.
 */
package uwu.serenity.kritter.forge

import java.lang.invoke.LambdaMetafactory
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.ModList
import net.minecraftforge.fml.ModLoadingContext
import org.objectweb.asm.Type
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import uwu.serenity.kritter.ModBusProvider

internal object EventBusHandler : Logger by LoggerFactory.getLogger(EventBusHandler::class.java) {
    /**
     * Keys are exact classes, and currentEventBus looks up the extension's concrete runtime class,
     * so an extension that only subclasses a registered parameter type finds no entry and gets the
     * exception.
     */
    internal val busProviders: MutableMap<Class<*>, EventBusFactory> = mutableMapOf()

    val currentEventBus: IEventBus
        get() {
            val extension = ModLoadingContext.get().extension<Any>()
            return busProviders[extension::class.java]?.create(extension!!)
                ?: throw IllegalStateException("Extension ${extension::class.qualifiedName} not supported, create a mod bus provider or register the mod bus manually")
        }

    init {
        val annotationType = Type.getType(ModBusProvider::class.java)
        val eventBusType = Type.getType(IEventBus::class.java)

        val allMods = ModList.get()

        for (modFileInfo in allMods.allScanData) {
            val annotations = modFileInfo.annotations

            for (annotation in annotations) {
                if (annotation.annotationType() == annotationType) {
                    // Skip providers whose required mods are not loaded
                    val depends = annotation.annotationData()["depends"] as? List<String> ?: emptyList()
                    // An empty or absent depends list never skips the provider.
                    if (depends.isNotEmpty() && depends.any { !allMods.isLoaded(it) }) continue
                    // memberName holds name plus descriptor, e.g.
                    // "bus(Lfoo/Ext;)Lnet/minecraftforge/eventbus/api/IEventBus;" gives methodName
                    // "bus" and the method type "(Lfoo/Ext;)L...IEventBus;".
                    val methodDesc = annotation.memberName()!!
                    val methodName = methodDesc.substringBefore('(')

                    val methodType = Type.getMethodType(methodDesc.substringAfter(methodName))
                    if (methodType.argumentTypes.size != 1) {
                        error("Event bus provider method must have exactly 1 parameter: $methodDesc")
                        continue
                    }
                    if (methodType.returnType != eventBusType) {
                        error("Event bus provider method must return IEventBus: $methodDesc")
                        continue
                    }
                    val paramType = methodType.argumentTypes[0]
                    try {
                        val paramClass = Class.forName(paramType.className)
                        // The first provider found for a parameter class wins; later ones for the
                        // same class are logged and dropped.
                        if (busProviders.containsKey(paramClass)) {
                            error("Event bus provider for type ${paramClass.name} already exists")
                            continue
                        }
                        val ownerClass = Class.forName(annotation.clazz().className)
                        val lookup = MethodHandles.lookup()
                        val method = ownerClass.getDeclaredMethod(methodName, paramClass)
                        // getDeclaredMethod finds only methods declared on the owner class itself
                        // with exactly this parameter class; making it accessible lets unreflect
                        // produce a handle for a private method.
                        method.isAccessible = true
                        // Bind the provider method to an EventBusFactory implementation
                        busProviders[paramClass] = LambdaMetafactory.metafactory(
                            lookup,
                            "create",
                            MethodType.methodType(EventBusFactory::class.java),
                            MethodType.methodType(IEventBus::class.java, Any::class.java),
                            lookup.unreflect(method),
                            MethodType.methodType(IEventBus::class.java, method.parameterTypes[0])
                        ).target.invokeExact() as EventBusFactory
                        debug("Loaded bus provider: {}", methodDesc)
                    } catch (e: ReflectiveOperationException) {
                        error("Could not create bus provider for method ${annotation.clazz().className}#${methodName}", e)
                    }
                }
            }
        }
    }

    /**
     * create takes Any so one map can hold factories for different extension types; the generated
     * implementation casts the argument to the provider's parameter class.
     */
    fun interface EventBusFactory {
        fun create(extension: Any): IEventBus
    }
}
