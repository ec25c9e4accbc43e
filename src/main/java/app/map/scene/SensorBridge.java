/*
 * Adapts ChatSettings to the GenericNaviController interface. The level, support, enabled,
 * sensitivity, threshold and active queries forward straight to the ChatSettings singleton. Each
 * registered EngineCallback is wrapped in a ChangeListenerAdapter and kept in a map keyed by that
 * callback, so unregistering can find the same adapter and detach it. State changes reach the
 * callback as an enabled and an active flag, and active also requires multi-window group 1.
 */
package app.map.scene;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import registry.AutoRegistered;
import app.landscape.ChatSettings;
import app.landscape.TabletLandscapeListeners;
import app.multiwindow.MultiWindowConfig;
import app.screen.EngineCallback;
import app.screen.GenericNaviController;

@AutoRegistered
public class SensorBridge implements GenericNaviController {

    /**
     * Registering the same callback again replaces its map entry with the new adapter.
     */
    private Map<EngineCallback, ChangeListenerAdapter> listeners = new HashMap<>();

    @Override
    public void unregisterListener(EngineCallback listener) {
        // Unregistering detaches the adapter from ChatSettings and removes the map entry.
        if (listener != null) {
            ChangeListenerAdapter adapter = listeners.remove(listener);
            if (adapter != null) {
                ChatSettings.getInstance().removeListener(adapter);
            }
        }
    }

    @Override
    public void registerListener(Context context, EngineCallback listener) {
        // A null context or null callback is ignored, and nothing is registered.
        if (context != null && listener != null) {
            ChangeListenerAdapter adapter = new ChangeListenerAdapter(context, listener);
            listeners.put(listener, adapter);
            ChatSettings.getInstance().addListener(adapter);
        }
    }

    @Override
    public int getMinLevel(@NonNull Context context) {
        return ChatSettings.getInstance().getMinLevel(context);
    }

    @Override
    public int getMaxLevel(@NonNull Context context) {
        return ChatSettings.getInstance().getMaxLevel(context);
    }

    @Override
    public boolean isSupported(@NonNull Context context) {
        return ChatSettings.getInstance().isSupported(context);
    }

    @Override
    public boolean isEnabled(Context context) {
        // A null context reports disabled instead of reaching ChatSettings.
        if (context != null) {
            return ChatSettings.getInstance().isEnabled(context);
        }
        return false;
    }

    @Override
    public float getSensitivity() {
        return ChatSettings.getInstance().getSensitivity();
    }

    @Override
    public float getThreshold() {
        return ChatSettings.getInstance().getThreshold();
    }

    @Override
    public boolean isActive(Context context) {
        return ChatSettings.getInstance().isActive(context);
    }


    /**
     * Turns the orientation listener's single enabled flag into the two-flag
     * EngineCallback.onChanged call. The context it reads is inherited from OrientationListener,
     * which receives it through super(context).
     */
    static class ChangeListenerAdapter extends TabletLandscapeListeners.OrientationListener {

        private final EngineCallback listener;


        public ChangeListenerAdapter(@NonNull Context context, @NonNull EngineCallback listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void onStateChanged(boolean isEnabled) {
            if (listener != null) {
                // only reported as active while the multi-window group is 1
                boolean isActive = MultiWindowConfig.getMultiWindowGroup() == 1 &&
                        ChatSettings.getInstance().isActive(context);

                listener.onChanged(isEnabled, isActive);
            }
        }
    }

}
