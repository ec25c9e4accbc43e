package statusnotify;

import android.app.Activity;

import com.didiglobal.driver.R;
import com.didiglobal.driver.core.support.util.NotificationHelper;

/**
 * Tells the driver once, by a notification, that the serving order is now on its way to the
 * passenger (status 1); clear() forgets it when the order leaves that status, so the next time
 * it enters it is told again.
 */
public class OrderStatusNotifier {

    private boolean notified;

    public void notifyWith(Activity activity) {
        if (notified || activity == null) {
            return;
        }
        notified = true;
        NotificationHelper.getInstance().sendMessage(activity.getString(R.string.order_status_on_the_way));
    }

    public void clear() {
        notified = false;
    }
}
