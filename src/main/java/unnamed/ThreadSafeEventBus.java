/*
 * Wraps an EventBus so events can be posted from any thread, with delivery on the main looper.
 * Register and unregister work directly on the wrapped bus's producer and handler maps.
 * Registering an object records its producer methods, one per event type, and its subscriber
 * handlers, then feeds producer results to matching handlers at once. Unregistering marks those
 * producers and handlers invalid before removing them, so dispatch loops that still hold them skip
 * them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ThreadSafeEventBus extends EventBus {
    public final EventBus bus;
    /**
     * Bound to the main looper, so DispatchTask runs on the main thread whatever thread posted it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThreadSafeEventBus(EventBus eventBus) {
        this.bus = eventBus;
    }

    @Override
    public final void post(Object event) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.bus.post(event);
            } else {
                this.mainHandler.post(new DispatchTask(this, event, 9, false));
            }
        } catch (RuntimeException unused) {
        }
    }

    public final void register(Object object) {
        EventBus eventBus = this.bus;
        ConcurrentHashMap producersByType = (ConcurrentHashMap) eventBus.producersByType;
        AnnotatedHandlerFinder annotatedHandlerFinder = (AnnotatedHandlerFinder) eventBus.finder;
        ConcurrentHashMap handlersByType = (ConcurrentHashMap) eventBus.handlersByType;
        if (object != null) {
            ContextKeys contextKeys = (ContextKeys) eventBus.enforcer;
            // The bus's enforcer check runs before any map is touched.
            contextKeys.enforce(eventBus);
            Map findAllProducers = annotatedHandlerFinder.findAllProducers(object);
            for (Class cls : (Set<Class>) findAllProducers.keySet()) {
                EventProducer eventProducer = (EventProducer) findAllProducers.get(cls);
                // Each event type allows one producer: putIfAbsent returns any existing one and
                // registration fails. An object with producer methods that is registered twice
                // therefore throws here, before it can reach the duplicate-subscriber warning.
                EventProducer eventProducer2 = (EventProducer) producersByType.putIfAbsent(cls, eventProducer);
                if (eventProducer2 != null) {
                    throw new IllegalArgumentException("Producer method for type " + cls + " found on type " + eventProducer.target.getClass() + ", but already registered by type " + eventProducer2.target.getClass() + ".");
                }
                Set<EventHandler> set = (Set) handlersByType.get(cls);
                if (set != null && !set.isEmpty()) {
                    for (EventHandler eventHandler : set) {
                        // Handlers already waiting for this type get the new producer's result
                        // right away.
                        EventBus.dispatchProducerResult(eventHandler, eventProducer);
                    }
                }
            }
            Map findAllSubscribers = annotatedHandlerFinder.findAllSubscribers(object);
            for (Class cls2 : (Set<Class>) findAllSubscribers.keySet()) {
                Set set2 = (Set) handlersByType.get(cls2);
                if (set2 == null) {
                    CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet();
                    // If another thread installed a set between get and putIfAbsent, that set wins
                    // and the new empty one is discarded.
                    set2 = (Set) handlersByType.putIfAbsent(cls2, copyOnWriteArraySet);
                    if (set2 == null) {
                        set2 = copyOnWriteArraySet;
                    }
                }
                // addAll is false only when every handler was already present. Returning here also
                // skips the producer dispatch below.
                if (!set2.addAll((Set) findAllSubscribers.get(cls2))) {
                    Internal.warn("Object already registered.");
                    return;
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) findAllSubscribers.entrySet()) {
                EventProducer eventProducer3 = (EventProducer) producersByType.get((Class) entry.getKey());
                if (eventProducer3 != null && eventProducer3.valid) {
                    for (EventHandler eventHandler2 : (Set<EventHandler>) entry.getValue()) {
                        // Rechecked for each handler, so dispatch stops if the producer is
                        // unregistered partway through the loop.
                        if (!eventProducer3.valid) {
                            break;
                        } else if (eventHandler2.valid) {
                            EventBus.dispatchProducerResult(eventHandler2, eventProducer3);
                        }
                    }
                }
            }
            return;
        }
        MultiFunctionHelper.throwNullPointer("Object to register must not be null.");
    }

    public final void unregister(Object object) {
        EventBus eventBus = this.bus;
        ConcurrentHashMap producersByType = (ConcurrentHashMap) eventBus.producersByType;
        AnnotatedHandlerFinder annotatedHandlerFinder = (AnnotatedHandlerFinder) eventBus.finder;
        ((ContextKeys) eventBus.enforcer).enforce(eventBus);
        for (Map.Entry entry : (Set<Map.Entry>) annotatedHandlerFinder.findAllProducers(object).entrySet()) {
            Class cls = (Class) entry.getKey();
            EventProducer eventProducer = (EventProducer) producersByType.get(cls);
            EventProducer eventProducer2 = (EventProducer) entry.getValue();
            // The stored producer must equal the one found on the object. Otherwise a report is
            // made and the method returns, and producers already removed in this loop stay
            // removed.
            if (eventProducer2 == null || !eventProducer2.equals(eventProducer)) {
                Diagnostics.report("Missing event producer for an annotated method. Is ", object.getClass(), " registered?");
                return;
            } else {
                ((EventProducer) producersByType.remove(cls)).valid = false;
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) annotatedHandlerFinder.findAllSubscribers(object).entrySet()) {
            Class cls2 = (Class) entry2.getKey();
            ConcurrentHashMap handlersByType = (ConcurrentHashMap) eventBus.handlersByType;
            Set set = (Set) handlersByType.get(cls2);
            Collection collection = (Collection) entry2.getValue();
            // Every handler of the object must be present for the type, or the method reports and
            // stops, as with producers.
            if (set == null || !set.containsAll(collection)) {
                Diagnostics.report("Missing event handler for an annotated method. Is ", object.getClass(), " registered?");
                return;
            }
            for (Object obj : set) {
                if (collection.contains((EventHandler) obj)) {
                    ((EventHandler) obj).valid = false;
                }
            }
            set.removeAll(collection);
        }
    }
}
