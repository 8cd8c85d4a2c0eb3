// Stand-in for the host (Forge): an event bus that delivers each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    /** Listens to the event type that the consumer takes, resolved from its class as Forge's bus does. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Listens with each static @SubscribeEvent method of the class, to the type of its parameter. */
    void register(Object target);

    void post(Event event);

    static IEventBus create() {
        record Listener(Class<?> type, Consumer<Object> consumer) {
        }
        List<Listener> listeners = new ArrayList<>();
        return new IEventBus() {
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> consumer) {
                Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
                if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve the event type of " + consumer);
                listeners.add(new Listener(type, event -> consumer.accept((T) event)));
            }

            // Only a Class is taken here, unlike Forge, which also takes an object and registers
            // its non-static methods.
            public void register(Object target) {
                for (Method method : ((Class<?>) target).getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                        listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                            try {
                                method.invoke(null, event);
                            } catch (ReflectiveOperationException e) {
                                throw new RuntimeException(e);
                            }
                        }));
                    }
                }
            }

            // Returns nothing here, unlike Forge, whose post returns whether the event was
            // cancelled.
            public void post(Event event) {
                for (Listener listener : List.copyOf(listeners)) {
                    if (listener.type.isInstance(event)) listener.consumer.accept(event);
                }
            }
        };
    }
}
