package nightmode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.nightmode.sdk.NightModeState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's day/night state, set by the map settings and the navigation pages, and the listeners
 * that follow it. Listeners are told on the main thread, once per change.
 */
public final class NightModeManager {

    private static volatile NightModeManager instance;

    private final List<NavSkinListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile NightModeState state = NightModeState.DAY;

    private NightModeManager() {
    }

    public static NightModeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NightModeManager.class) {
                if (instance == null) {
                    instance = new NightModeManager();
                }
            }
        }
        return instance;
    }

    public NightModeState getNightModeState() {
        return state;
    }

    public void setNightModeState(NightModeState newState) {
        if (newState == null || newState == state) {
            return;
        }
        state = newState;
        for (NavSkinListener l : listeners) {
            notify(l, newState);
        }
    }

    public void setNightMode(boolean night) {
        setNightModeState(night ? NightModeState.NIGHT : NightModeState.DAY);
    }

    /** With {@code notifyNow}, the listener is also told the current state right away. */
    public void addListener(NavSkinListener listener, boolean notifyNow) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (notifyNow) {
            notify(listener, state);
        }
    }

    public void addListener(NavSkinListener listener) {
        addListener(listener, false);
    }

    public void register(NavSkinListener listener, boolean notifyNow) {
        addListener(listener, notifyNow);
    }

    public void removeListener(NavSkinListener listener) {
        listeners.remove(listener);
    }

    public void unregister(NavSkinListener listener) {
        removeListener(listener);
    }

    public void unregisterListener(NavSkinListener listener) {
        removeListener(listener);
    }

    private void notify(NavSkinListener listener, NightModeState value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onNightModeStateChange(value);
        } else {
            main.post(() -> listener.onNightModeStateChange(value));
        }
    }
}
