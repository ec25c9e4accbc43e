/*
 * Holds page components by long id and passes page lifecycle events on to them. onPause, onResume,
 * onStart and onStop forward to each entry that implements PageLifecycle. onDestroy empties the
 * store and calls onDestroy on entries that implement EventListenerSource. Entries that implement
 * neither are only stored and retrieved.
 */
package lifecycle.cache;

import app.lifecycle.EventListenerSource;
import app.lifecycle.PageLifecycle;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentCache implements ObjectStore, PageLifecycle {

    /**
     * ConcurrentHashMap rejects null values and lets entries change while the lifecycle loops
     * iterate, without ConcurrentModificationException.
     */
    private ConcurrentHashMap<Long, Object> entries = new ConcurrentHashMap();

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        Iterator<Map.Entry<Long, Object>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Object component = iterator.next().getValue();
            // Each entry is removed before its onDestroy runs, so a get for that id during the
            // callback returns null.
            iterator.remove();
            if (component instanceof EventListenerSource) {
                ((EventListenerSource) component).onDestroy();
            }
        }
    }

    @Override
    public void onPause() {
        for (Map.Entry<Long, Object> entry : entries.entrySet()) {
            Object component = entry.getValue();
            if (component instanceof PageLifecycle) {
                ((PageLifecycle) component).onPause();
            }
        }
    }

    @Override
    public void onResume() {
        for (Map.Entry<Long, Object> entry : entries.entrySet()) {
            Object component = entry.getValue();
            if (component instanceof PageLifecycle) {
                ((PageLifecycle) component).onResume();
            }
        }
    }

    @Override
    public void onStart() {
        for (Map.Entry<Long, Object> entry : entries.entrySet()) {
            Object component = entry.getValue();
            if (component instanceof PageLifecycle) {
                ((PageLifecycle) component).onStart();
            }
        }
    }

    @Override
    public void onStop() {
        for (Map.Entry<Long, Object> entry : entries.entrySet()) {
            Object component = entry.getValue();
            if (component instanceof PageLifecycle) {
                ((PageLifecycle) component).onStop();
            }
        }
    }

    @Override
    public <T> T remove(long id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) entries.remove(id);
    }

    @Override
    public void put(long id, Object object) {
        // Null objects are dropped here because the map would throw on them; an existing id is
        // replaced.
        if (object == null) {
            return;
        }
        entries.put(id, object);
    }

    @Override
    public <T> T get(long id) {
        return (T) entries.get(id);
    }
}
