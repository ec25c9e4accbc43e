package toolkitmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.safetoolkit.business.toolkit.model.SfViewMonitorMenuModel;
import com.didi.safetoolkit.business.toolkit.model.SfViewRecordMenuModel;
import com.didiglobal.safetyToolkit.share.SFShareChannelActivity;

/**
 * Opens the safety toolkit's pages (also named trippage.TripPageRouter). The share setup and the
 * contact page are the share channel and trusted contacts page; the trip recording and trip
 * monitor pages are not in the first commit, so their calls open nothing.
 */
public final class SafetyMenuRouter {

    private SafetyMenuRouter() {
    }

    public static SafetyMenuRouter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void openShareSetup(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, SFShareChannelActivity.class));
        }
    }

    /**
     * The trusted contacts, on the share channel page (trippage.TripPageRouter's name); from a
     * context that is no activity it opens in a new task.
     */
    public void openContactPage(Context context) {
        Intent intent = new Intent(context, SFShareChannelActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The trip recording page is not in the first commit. */
    public void openRecordMenu(Context context, String orderId, SfViewRecordMenuModel model) {
    }

    /** The trip monitor page (TripPageRouter's openTripMonitor) is not in the first commit. */
    public void openMonitorMenu(Context context, SfViewMonitorMenuModel model) {
    }

    private static final class InstanceHolder {
        static final SafetyMenuRouter INSTANCE = new SafetyMenuRouter();
    }
}
