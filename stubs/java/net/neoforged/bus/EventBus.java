// Stand-in for NeoForge's EventBus.
package net.neoforged.bus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.neoforged.bus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
            method.setAccessible(true);
            Object receiver = statics ? null : target;
            // Takes the first parameter type unchecked; NeoForge's bus rejects methods that don't
            // take exactly one event parameter.
            add(new Listener(target, subscribe.priority(), subscribe.receiveCanceled(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    if (e.getCause() instanceof Error err) throw err;
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        addListener(EventPriority.NORMAL, false, eventType, listener);
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener) {
        add(new Listener(listener, priority, receiveCanceled, eventType, event -> listener.accept((T) event)));
    }

    /** Kept in priority order, registration order within a priority, so posting need not sort. */
    private void add(Listener listener) {
        int at = listeners.size();
        while (at > 0 && listeners.get(at - 1).priority().compareTo(listener.priority()) > 0) at--;
        listeners.add(at, listener);
    }

    @Override public void unregister(Object target) { listeners.removeIf(l -> l.owner() == target); }

    @Override public <T extends Event> T post(T event) {
        for (Listener listener : listeners) {
            if (!listener.type().isInstance(event)) continue;
            if (event instanceof ICancellableEvent c && c.isCanceled() && !listener.receiveCanceled()) continue;
            listener.call().accept(event);
        }
        return event;
    }
}
