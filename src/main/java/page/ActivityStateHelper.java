package page;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The state a page last set for itself (the settings page marks itself once it has bound its
 * switches); pages are held weakly, so a finished page drops out.
 */
public final class ActivityStateHelper {
    private static final Map<Activity, Boolean> STATES = new WeakHashMap<>();

    private ActivityStateHelper() {
    }

    public static synchronized void update(Activity activity, boolean state) {
        if (activity != null) {
            STATES.put(activity, state);
        }
    }
}
