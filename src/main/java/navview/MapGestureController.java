package navview;

import com.didi.common.map.CommonMap;

import java.util.ArrayList;
import java.util.List;

import map.gesture.GestureAdapter;

/**
 * Tells its listeners when a gesture on the map starts (a finger goes down) and ends (the last
 * finger goes up), and whether the map was dragged or flung in between. It listens to the map only
 * while it has listeners.
 */
public class MapGestureController {

    public interface Listener {
        void onGestureStart();

        void onGestureEnd(boolean scrolled, boolean flung);
    }

    private final CommonMap map;
    private final List<Listener> listeners = new ArrayList<>();
    private boolean scrolled;
    private boolean flung;

    private final GestureAdapter gestureListener = new GestureAdapter() {
        @Override
        public boolean onDown(float x, float y) {
            scrolled = false;
            flung = false;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onGestureStart();
            }
            return false;
        }

        @Override
        public boolean onScroll(float x, float y) {
            scrolled = true;
            return false;
        }

        @Override
        public boolean onFling(float x, float y) {
            flung = true;
            return false;
        }

        @Override
        public boolean onUp(float x, float y) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onGestureEnd(scrolled, flung);
            }
            return false;
        }
    };

    public MapGestureController(CommonMap map) {
        this.map = map;
    }

    public void addListener(Listener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        if (listeners.isEmpty()) {
            map.addGestureListener(gestureListener);
        }
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            map.removeGestureListener(gestureListener);
        }
    }
}
