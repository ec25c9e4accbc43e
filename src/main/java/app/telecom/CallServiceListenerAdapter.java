/*
 * Implements CallingServiceListener so subclasses can override only the callbacks they need. Five
 * callbacks forward to the matching static methods of calling.CallingServiceDefaults, passing this
 * adapter and their arguments. The other three do nothing.
 */
package app.telecom;

import com.didichuxing.mlcp.drtc.interfaces.CallingServiceListener;

import org.jetbrains.annotations.Nullable;

public class CallServiceListenerAdapter implements CallingServiceListener {

    @Override
    public void onReconnecting(int code) {
        calling.CallingServiceDefaults.onReconnecting(this, code);
    }

    @Override
    public void onReconnected() {
        calling.CallingServiceDefaults.onReconnected(this);
    }

    /**
     * The plain remote-feed callbacks do nothing here; the variants with a count are the ones
     * forwarded to the defaults.
     */
    @Override
    public void onNewRemoteFeed(@Nullable String remoteId) {

    }

    @Override
    public void onRemoteFeedLeave(@Nullable String remoteId) {

    }

    @Override
    public void onNetworkQuality(int quality) {
        calling.CallingServiceDefaults.onNetworkQuality(this, quality);
    }

    /**
     * A missing camera permission is ignored unless a subclass overrides this.
     */
    @Override
    public void onCameraNoPermission() {

    }

    @Override
    public void onNewRemoteFeedWithCount(@Nullable String remoteId, int count) {
        calling.CallingServiceDefaults.onNewRemoteFeedWithCount(this, remoteId, count);
    }

    @Override
    public void onRemoteFeedLeaveWithCount(@Nullable String remoteId, int count) {
        calling.CallingServiceDefaults.onRemoteFeedLeaveWithCount(this, remoteId, count);
    }

}
