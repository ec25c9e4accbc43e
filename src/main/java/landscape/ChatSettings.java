package landscape;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import app.orientation.TabletLandscapeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tablet landscape layout: on a large screen (smallest width 600dp or more) held in
 * landscape, views that step aside for it are hidden; listeners hear each orientation change.
 */
public class ChatSettings {

    private static final ChatSettings INSTANCE = new ChatSettings();

    private final List<TabletLandscapeListeners.OrientationListener> listeners = new ArrayList<>();
    private Context appContext;
    private int orientation = Configuration.ORIENTATION_UNDEFINED;

    private final ComponentCallbacks configCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            if (newConfig.orientation == orientation) {
                return;
            }
            orientation = newConfig.orientation;
            for (TabletLandscapeListeners.OrientationListener listener : new ArrayList<>(listeners)) {
                listener.onOrientationChanged(shouldHide(listener.context));
            }
        }

        @Override
        public void onLowMemory() {
        }
    };

    public static ChatSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean shouldHide(Context context) {
        return isEnabled(context)
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The width that the home page's cards take on a large screen: the right pane in the landscape
     * layout, else the screen's width.
     */
    public int heightOf(Context context) {
        return shouldHide(context)
                ? TabletLandscapeManager.getRightPaneWidth(context)
                : TabletLandscapeManager.getScreenWidth(context);
    }

    /** The map's top margin on a large screen: the cards stand beside the map, so only an edge. */
    public int getTop(Context context) {
        return edge(context);
    }

    /** The map's bottom margin on a large screen, the same edge as {@link #getTop}. */
    public int getBottom(Context context) {
        return edge(context);
    }

    private static int edge(Context context) {
        return Math.round(16 * context.getResources().getDisplayMetrics().density);
    }

    /** Tells the callback at once whether the landscape layout is in effect for the context. */
    public void registerLandscapeCallback(Context context, java.util.function.Consumer<Boolean> callback) {
        if (context != null) {
            callback.accept(shouldHide(context));
        }
    }

    public void addListener(TabletLandscapeListeners.OrientationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (appContext == null) {
            appContext = listener.context.getApplicationContext();
            orientation = appContext.getResources().getConfiguration().orientation;
            appContext.registerComponentCallbacks(configCallbacks);
        }
    }

    public void removeListener(TabletLandscapeListeners.OrientationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && appContext != null) {
            appContext.unregisterComponentCallbacks(configCallbacks);
            appContext = null;
        }
    }
}
