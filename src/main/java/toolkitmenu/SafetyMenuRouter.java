package toolkitmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.safetoolkit.business.toolkit.model.SfViewMonitorMenuModel;
import com.didi.safetoolkit.business.toolkit.model.SfViewRecordMenuModel;
import com.didiglobal.safetyToolkit.share.SFShareChannelActivity;

/**
 * Opens the safety toolkit card's pages. The share setup is the share channel and trusted
 * contacts page; the trip recording and trip monitor pages are not in the first commit, so their
 * calls open nothing.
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

    /** The trip recording page is not in the first commit. */
    public void openRecordMenu(Context context, String orderId, SfViewRecordMenuModel model) {
    }

    /** The trip monitor page is not in the first commit. */
    public void openMonitorMenu(Activity activity, SfViewMonitorMenuModel model) {
    }

    private static final class InstanceHolder {
        static final SafetyMenuRouter INSTANCE = new SafetyMenuRouter();
    }
}
