/*
 * Wraps a ShareResultListener so each result is reported through ShareTracker before the delegate
 * sees it. Cancel maps to "cancel", complete to "success" and error to "fail", tagged with the
 * platform name and the constructor's event parameters. A null platform skips the report but not
 * the forwarding, and a null delegate makes the wrapper report-only.
 */
package share;

import com.didi.onekeyshare.entity.SharePlatform;

import java.util.Map;

import sharetracking.ShareTracker;

public class TrackedShareListener implements ShareCallbacks.ShareResultListener {

    private Map<String, String> eventParams;
    private ShareCallbacks.ShareResultListener delegate;

    public TrackedShareListener(ShareCallbacks.ShareResultListener delegate, Map<String, String> eventParams) {
        this.delegate = delegate;
        this.eventParams = eventParams;
    }

    @Override
    public void onCancel(SharePlatform platform) {
        if (platform != null) {
            ShareTracker.trackResult(platform.platformName(), eventParams, "cancel");
        }
        if (delegate != null) {
            delegate.onCancel(platform);
        }
    }

    @Override
    public void onComplete(SharePlatform platform) {
        if (platform != null) {
            ShareTracker.trackResult(platform.platformName(), eventParams, "success");
        }
        if (delegate != null) {
            delegate.onComplete(platform);
        }
    }

    @Override
    public void onError(SharePlatform platform) {
        if (platform != null) {
            ShareTracker.trackResult(platform.platformName(), eventParams, "fail");
        }
        if (delegate != null) {
            delegate.onError(platform);
        }
    }
}
