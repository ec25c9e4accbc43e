/*
 * Holds a copy of a collection and runs a callback once removals leave it empty.
 */
package pendingset;

import java.util.Collection;
import java.util.HashSet;

public class PendingTaskSet<T> {

    private HashSet items;
    private final Runnable onEmpty;

    public PendingTaskSet(Collection<? extends T> collection, Runnable runnable) {
        items = new HashSet(collection);
        onEmpty = runnable;
    }

    public void remove(T t) {
        // Removes only the first equal element, then breaks so the loop stops iterating over the
        // changed set.
        for (Object o : items) {
            if (t.equals(o)) {
                items.remove(o);
                break;
            }
        }
        // This check runs on every call, so a remove on an already empty set runs onEmpty again.
        if (items.size() == 0 && onEmpty != null) {
            onEmpty.run();
        }
    }

    public int size() {
        return items.size();
    }
}
