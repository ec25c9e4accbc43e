/*
 * A process-wide singleton that holds the latest text, notifies listeners of non-empty updates,
 * and keeps a small Long-to-String cache.
 */
package app.state2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateCache {
    private List<StateListener> listeners = new ArrayList<>();
    private String text;
    private Map<Long, String> cache = new HashMap<>();

    public interface StateListener {
        void onTextChanged(String text);
    }

    public static StateCache getInstance() {
        if (instance == null) {
            instance = new StateCache();
        }
        return instance;
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public void setText(String text) {
        this.text = text;
        // Null or empty text is still stored but not announced to listeners.
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < listeners.size(); i++) {
                StateListener listener = listeners.get(i);
                listener.onTextChanged(text);
            }
        }

    }

    public String getText() {
        return text;
    }

    public void putCached(Long k, String v) {
        // With 10 entries present, the next put clears everything first, so an 11th key leaves
        // only itself; this happens even when the key is already present.
        if (cache.size() >= 10) {
            cache.clear();
        }
        cache.put(k, v);
    }

    public String getCached(Long k) {
        return cache.get(k);
    }

    private static StateCache instance;

    private StateCache() {
    }
}
