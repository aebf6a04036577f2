// Stand-in for NeoForge's IEventBus.
package net.neoforged.bus.api;

import java.util.function.*;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods; an object, its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener);

    void unregister(Object target);

    <T extends Event> T post(T event);
}
