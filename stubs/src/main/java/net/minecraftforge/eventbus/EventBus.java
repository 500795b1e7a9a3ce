// Stand-in for Forge's event bus implementation (plain, synchronous, in priority order).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> start = isClass ? (Class<?>) target : target.getClass();
        for (Class<?> c = start; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) {
                    continue;
                }
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
                }
                m.setAccessible(true);
                Object owner = isClass ? null : target;
                Consumer<Event> call = e -> invoke(m, owner, e);
                add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0],
                        genericFilter(m.getGenericParameterTypes()[0]), call, false));
            }
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    /**
     * The type of a method-reference consumer is not readable by reflection, so it is probed: each new
     * event class is tried once, and a ClassCastException thrown by the lambda's own cast marks it as
     * not accepted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        // Forge resolves the consumer's event type when the consumer is added and delivers only
        // that type. This stub instead registers the consumer for every Event and learns its type
        // by trial, so the consumer is called with the first event of each class it has not yet
        // seen.
        add(new Listener(priority, false, Event.class, null, (Consumer<Event>) consumer, true));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, null, (Consumer<Event>) consumer, false));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            if (l.accepts(event)) {
                l.dispatch(event);
            }
        }
        return event.isCanceled();
    }

    private void add(Listener l) {
        synchronized (listeners) {
            int i = listeners.size();
            while (i > 0 && listeners.get(i - 1).priority.ordinal() > l.priority.ordinal()) {
                i--;
            }
            listeners.add(i, l);
        }
    }

    /** For a parameter like AttachCapabilitiesEvent<Entity>, the type argument (Entity); else null. */
    private static Type genericFilter(Type param) {
        if (param instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom((Class<?>) p.getRawType())) {
            Type arg = p.getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType ap) {
                return ap.getRawType();
            }
            return arg instanceof Class<?> ? arg : null;
        }
        return null;
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> type;
        final Type generic;
        final Consumer<Event> consumer;
        final boolean probe;
        final Set<Class<?>> accepted = ConcurrentHashMap.newKeySet();
        final Set<Class<?>> refused = ConcurrentHashMap.newKeySet();

        Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> consumer, boolean probe) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.type = type;
            this.generic = generic;
            this.consumer = consumer;
            this.probe = probe;
        }

        boolean accepts(Event event) {
            if (!type.isInstance(event)) {
                return false;
            }
            if (generic != null) {
                return event instanceof GenericEvent<?> g && generic.equals(g.getGenericType());
            }
            return !refused.contains(event.getClass());
        }

        void dispatch(Event event) {
            if (!probe || accepted.contains(event.getClass())) {
                consumer.accept(event);
                return;
            }
            try {
                consumer.accept(event);
            } catch (ClassCastException ex) {
                // A ClassCastException thrown deeper inside the consumer is rethrown rather than
                // taken as a refusal. A cast that fails in the lambda's own frame refuses that
                // event class for good, a step Forge never takes because it filters by type before
                // calling.
                if (!atLambdaBoundary(ex)) {
                    throw ex;
                }
                refused.add(event.getClass());
                return;
            }
            accepted.add(event.getClass());
        }

        /** True if the cast failed in the lambda's own bridge (its frame is hidden, or it is the top frame). */
        private boolean atLambdaBoundary(ClassCastException ex) {
            StackTraceElement[] st = ex.getStackTrace();
            if (st.length == 0) {
                return true;
            }
            String top = st[0].getClassName();
            return top.equals(Listener.class.getName()) || top.equals(consumer.getClass().getName());
        }
    }
}
