package channel.handler;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Map;

import app.orientation.TabletLandscapeManager;
import map.bridge.NativeMapBridge;

/**
 * Answers the Flutter pages' orientation channel (map.bridge.OrientationChannelRegistrar): the
 * tablet landscape switch, the right pane's share of a landscape window and the multi-window mode
 * come from TabletLandscapeManager; the meter's trace spans are tracked as analytics events. The
 * taxi meter is a Bluetooth device that is not rebuilt here: this stands in for it as no meter
 * connected (not enabled, no state, no fee), and the order and payment calls meant for it do
 * nothing.
 */
public class ChannelHandler implements NativeMapBridge {

    private Context context() {
        return DriverApplication.getInstance();
    }

    /** getTabletLandscapeEnable. */
    @Override
    public boolean isEnabled() {
        return TabletLandscapeManager.isLandscapeSupported(context());
    }

    /** getWindowRightScale: the right pane's share of a landscape window, 0 in portrait. */
    @Override
    public double getRatio() {
        Context context = context();
        int width = TabletLandscapeManager.getScreenWidth(context);
        if (!TabletLandscapeManager.isLandscape(context) || width <= 0) {
            return 0;
        }
        return TabletLandscapeManager.getRightPaneWidth(context) / (double) width;
    }

    /** getMultiWindowMode. */
    @Override
    public boolean isActive() {
        return TabletLandscapeManager.isInMultiWindow(context());
    }

    /** meterLamboTrack. */
    @Override
    public void sendEvent(String key, Map<String, Object> args) {
        OmegaSDKAdapter.trackEvent(key, args);
    }

    /** meterServingLamboTrack. */
    @Override
    public void postEvent(String key, Map<String, Object> args) {
        OmegaSDKAdapter.trackEvent(key, args);
    }

    /** checkMeterEnable. */
    @Override
    public boolean isReady() {
        return false;
    }

    /** getMeterConnectState of an order. */
    @Override
    public String getString(String key) {
        return "";
    }

    /** getMeterFee. */
    @Override
    public String getToken() {
        return "";
    }

    /** checkMeterConnect. */
    @Override
    public void clearState() {
    }

    /** checkMeterFlow of an order. */
    @Override
    public void removeItem(String key) {
    }

    /** syncOrderIsInControlling. */
    @Override
    public void updateFlag(String key, boolean value) {
    }

    /** checkMeterStateExact. */
    @Override
    public void removeKey(String key) {
    }

    /** syncOrderByMeter. */
    @Override
    public void setOption(String key, boolean value) {
    }

    /** checkOrderRecovery of an order. */
    @Override
    public void dismiss(String key) {
    }

    /** setAppTripState. */
    @Override
    public void resume() {
    }

    /** writePaymentInfo. */
    @Override
    public void setFlag(String key, boolean value) {
    }
}
