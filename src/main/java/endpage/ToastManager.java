package endpage;

import activity.ActivityManager2;
import com.didi.gsui.orderflow.tripend.view.TripEndActivity;
import com.didi.gsui.orderflow.tripendv2.TripEndV2Activity;

/**
 * Whether the native trip-end page (either version) is open, that is in the activity stack.
 */
public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        ActivityManager2 activities = ActivityManager2.getInstance();
        return activities.findActivity(TripEndActivity.class) != null
                || activities.findActivity(TripEndV2Activity.class) != null;
    }
}
