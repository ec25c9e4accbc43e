package channel.handler;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.Map;

import app.orientation.TabletLandscapeManager;
import map.bridge.NativeMapBridge;
import meter.MeterManager;

/**
 * Answers the Flutter pages' orientation channel (map.bridge.OrientationChannelRegistrar): the
 * tablet landscape switch, the right pane's share of a landscape window and the multi-window mode
 * come from TabletLandscapeManager. The taxi meter's calls go to meter.MeterManager where it holds
 * them: whether the app drives the meter, the order synced onto it (bound, and freed again), the
 * reconnect as the trip changes, and the meter's trace spans. The meter device and its Bluetooth
 * link are not in this build: a plain stand-in answers the rest as no meter connected (402, the
 * bridge's code for it, and no fee), and the order, recovery and payment calls meant for the device
 * do nothing. The registry's registrars now hand the channel meter.MeterStateBridge, the fuller
 * answer of the same calls.
 */
public class ChannelHandler implements NativeMapBridge {

    private Context context() {
        return DriverApplication.getInstance();
    }

    /** getTabletLandscapeEnable. */
    @Override
    public boolean getTabletLandscapeEnable() {
        return TabletLandscapeManager.isLandscapeSupported(context());
    }

    /** getWindowRightScale: the right pane's share of a landscape window, 0 in portrait. */
    @Override
    public double getWindowRightScale() {
        Context context = context();
        int width = TabletLandscapeManager.getScreenWidth(context);
        if (!TabletLandscapeManager.isLandscape(context) || width <= 0) {
            return 0;
        }
        return TabletLandscapeManager.getRightPaneWidth(context) / (double) width;
    }

    /** getMultiWindowMode. */
    @Override
    public boolean getMultiWindowMode() {
        return TabletLandscapeManager.isInMultiWindow(context());
    }

    /** meterLamboTrack. */
    @Override
    public void meterLamboTrack(String key, Map<String, Object> args) {
        MeterManager.getInstance().trackEvent(key, args);
    }

    /** meterServingLamboTrack. */
    @Override
    public void meterServingLamboTrack(String key, Map<String, Object> args) {
        MeterManager.getInstance().trackEvent(key, args);
    }

    /** checkMeterEnable. */
    @Override
    public boolean checkMeterEnable() {
        return MeterManager.getInstance().isEnabled();
    }

    /** getMeterConnectState of an order: 402, not connected (no meter device in this build). */
    @Override
    public String getMeterConnectState(String key) {
        return "402";
    }

    /** getMeterFee. */
    @Override
    public String getMeterFee() {
        return "";
    }

    /** checkMeterConnect. */
    @Override
    public void checkMeterConnect() {
        MeterManager.getInstance().refresh();
    }

    /** checkMeterFlow of an order. */
    @Override
    public void checkMeterFlow(String key) {
    }

    /** syncOrderIsInControlling. */
    @Override
    public void syncOrderIsInControlling(String key, boolean value) {
    }

    /** checkMeterStateExact. */
    @Override
    public void checkMeterStateExact(String key) {
    }

    /** syncOrderByMeter: binds the order to the meter, or frees the meter of it. */
    @Override
    public void syncOrderByMeter(String key, boolean value) {
        if (key == null || key.isEmpty()) {
            return;
        }
        if (value) {
            MeterManager.getInstance().bindOrder(key, 2);
        } else {
            MeterManager.getInstance().unbind(key);
        }
    }

    /** checkOrderRecovery of an order. */
    @Override
    public void checkOrderRecovery(String key) {
    }

    /** setAppTripState. */
    @Override
    public void setAppTripState() {
        MeterManager.getInstance().refresh();
    }

    /** writePaymentInfo. */
    @Override
    public void writePaymentInfo(String key, boolean value) {
    }
}
