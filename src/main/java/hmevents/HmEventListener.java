package hmevents;

import android.content.Context;

import app.core.log.DriverLogger;
import app.hummer.load.HummerLoadTracker;

import com.didi.mait.sdk.bean.BundleResult;

/**
 * The load and render events of a Hummer page in its host (an activity, or a fragment's
 * container): tracked as every Hummer load is, and a failure is logged with the host's name.
 */
public class HmEventListener extends HummerLoadTracker {
    private static final String TAG = "HmEventListener";

    private final String host;

    public HmEventListener(Context context) {
        host = context == null ? "" : context.getClass().getSimpleName();
    }

    @Override
    public void onLoadFailed(String url, Exception exception) {
        super.onLoadFailed(url, exception);
        DriverLogger.getInstance().logWithTag(TAG, host + " load failed: " + url + " " + exception);
    }

    @Override
    public void onRenderFailed(Exception exception, BundleResult result) {
        super.onRenderFailed(exception, result);
        DriverLogger.getInstance().logWithTag(TAG, host + " render failed: " + exception);
    }
}
