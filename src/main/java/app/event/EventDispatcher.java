/*
 * Keeps a list of script-engine listeners per event name, calls them in insertion order on
 * dispatch, and releases each listener as it is removed. The map exists only after onCreate, so
 * every other method must wait for that call. onDestroy releases all listeners and empties the map
 * but keeps it allocated, so later calls find nothing instead of failing.
 */
package app.event;

import com.didi.hummer.render.event.base.Event;

import app.jsbridge.JsEngineHost;
import app.lifecycle.EventListenerSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EventDispatcher implements EventListenerSource {
    public HashMap<String, List<JsEngineHost>> listenersByEvent;

    /**
     * Duplicates are detected by equals and ignored, so one listener receives each event once.
     */
    public void addListener(String eventName, JsEngineHost listener) {
        if (this.listenersByEvent.containsKey(eventName)) {
            List<JsEngineHost> eventListeners = this.listenersByEvent.get(eventName);
            if (eventListeners.contains(listener)) {
                return;
            }
            eventListeners.add(listener);
            return;
        }
        List<JsEngineHost> newListener = new ArrayList();
        newListener.add(listener);
        this.listenersByEvent.put(eventName, newListener);
    }

    /**
     * The event's key stays in the map, now holding an empty list.
     */
    public void removeAllListeners(String eventName) {
        if (this.listenersByEvent.containsKey(eventName)) {
            for (JsEngineHost listener : this.listenersByEvent.get(eventName)) {
                if (listener != null) {
                    listener.release();
                }
            }
            this.listenersByEvent.get(eventName).clear();
        }
    }

    /**
     * Adding or removing listeners of the same event from inside a listener call breaks this
     * loop's list iterator.
     */
    public void dispatch(String eventName, Event event) {
        if (this.listenersByEvent.containsKey(eventName)) {
            for (JsEngineHost eventListener : this.listenersByEvent.get(eventName)) {
                eventListener.call(event);
            }
        }
    }

    /**
     * Only the first equal entry is released and removed; a null listener or an unknown event does
     * nothing.
     */
    public void removeListener(String eventName, JsEngineHost listener) {
        if (this.listenersByEvent.containsKey(eventName) && listener != null) {
            List<JsEngineHost> eventListeners = this.listenersByEvent.get(eventName);
            JsEngineHost targetListener = null;
            Iterator iterator = eventListeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                JsEngineHost candidate = (JsEngineHost) iterator.next();
                if (candidate != null && candidate.equals(listener)) {
                    targetListener = candidate;
                    break;
                }
            }
            if (targetListener != null) {
                targetListener.release();
                eventListeners.remove(targetListener);
            }
        }
    }

    @Override
    public void onCreate() {
        this.listenersByEvent = new HashMap();
    }

    @Override
    public void onDestroy() {
        // A null map here means onCreate never ran, so there is nothing to release.
        HashMap<String, List<JsEngineHost>> hashMap = this.listenersByEvent;
        if (hashMap != null) {
            for (List<JsEngineHost> listeners : hashMap.values()) {
                if (listeners != null) {
                    for (JsEngineHost listener : listeners) {
                        if (listener != null) {
                            listener.release();
                        }
                    }
                    listeners.clear();
                }
            }
            this.listenersByEvent.clear();
        }
    }

    /**
     * Checks the key only, so an event whose list was emptied still reports true.
     */
    public boolean hasListeners(String eventName) {
        return this.listenersByEvent.containsKey(eventName);
    }
}
