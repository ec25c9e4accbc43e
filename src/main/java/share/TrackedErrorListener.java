/*
 * Wraps a ShareErrorListener so each share result is first reported through ShareTracker and then
 * passed on unchanged. Each callback tracks "cancel", "success" or "fail" with the platform name
 * and the stored event parameters, but only when the platform is non-null. Forwarding happens
 * whenever the delegate is non-null, even for a null platform.
 */
package share;

import com.didi.onekeyshare.entity.SharePlatform;

import java.util.Map;

import sharetracking.ShareTracker;

public class TrackedErrorListener implements ShareCallbacks.ShareErrorListener {

    private Map<String, String> eventParams;
    private ShareCallbacks.ShareErrorListener delegate;

    public TrackedErrorListener(ShareCallbacks.ShareErrorListener delegate, Map<String, String> eventParams) {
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

    /**
     * The error code is passed only to the delegate. Tracking records "fail", just like the
     * deprecated single-argument overload.
     */
    @Override
    public void onError(SharePlatform platform, int errorCode) {
        if (platform != null) {
            ShareTracker.trackResult(platform.platformName(), eventParams, "fail");
        }
        if (delegate != null) {
            delegate.onError(platform, errorCode);
        }
    }
}
