package app.screen;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen engine behind ScreenHelper: the landscape (big screen) and multi-window states of the
 * display, its heights, the split of a landscape screen into a left and a right pane, and the
 * listeners that hear when the configuration changes.
 */
public final class CameraHelper {
    /** Share of the width of the left pane of a landscape screen; the right pane takes the rest. */
    private static final float LEFT_PANE_SHARE = 0.6f;

    private static final CameraHelper INSTANCE = new CameraHelper();

    private final List<EngineCallback> listeners = new ArrayList<>();
    private Context appContext;
    private WeakReference<Context> attachedContext;

    private final ComponentCallbacks configCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            Context context = attachedContext != null ? attachedContext.get() : null;
            if (context == null) {
                context = appContext;
            }
            boolean landscape = isFeatureAvailable(context);
            boolean multiWindow = isEnabled(context);
            for (EngineCallback callback : new ArrayList<>(listeners)) {
                callback.onChanged(landscape, multiWindow);
            }
        }

        @Override
        public void onLowMemory() {
        }
    };

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    /** Full height of the display, bars included. */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /** Height that the app's window has. */
    public int getFreeScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public float getScaleFactor() {
        return LEFT_PANE_SHARE;
    }

    public float getOffset() {
        return 1f - LEFT_PANE_SHARE;
    }

    /** Whether the screen shows as a big (landscape) screen: landscape and not in multi-window. */
    public boolean isFeatureAvailable(Context context) {
        return !isEnabled(context)
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether the activity runs in multi-window mode. */
    public boolean isEnabled(Context context) {
        return context instanceof Activity && ((Activity) context).isInMultiWindowMode();
    }

    /** A multi-window window that is shorter than the screen. */
    public boolean isCompactMode(Context context) {
        return isEnabled(context) && getFreeScreenHeight(context) < getScreenHeight(context);
    }

    /** Registers the callback and tells it the present state. */
    public void attach(Context context, EngineCallback callback) {
        setListener(callback);
        attachedContext = new WeakReference<>(context);
        if (appContext == null) {
            appContext = context.getApplicationContext();
            appContext.registerComponentCallbacks(configCallbacks);
        }
        callback.onChanged(isFeatureAvailable(context), isEnabled(context));
    }

    public void setListener(EngineCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void detach(EngineCallback callback) {
        listeners.remove(callback);
    }
}
