package meter;

import java.util.Map;

import app.context.TrackerProvider;

/**
 * The driver's taximeter: which meter the signed-in driver's car carries (from the sign-in's
 * answer), and whether the app drives it. The meter device and its Bluetooth link are not in
 * this build: {@link #refresh()} is the plain stand-in of the device's reconnect.
 */
public final class MeterManager {

    private static final MeterManager INSTANCE = new MeterManager();

    private volatile String meterId;
    private volatile int meterType;
    private volatile String licenseNumber;
    private volatile String source;
    private volatile boolean enabled;
    private volatile boolean permissionHandled;
    /** The order the meter runs for; null while the meter is vacant. */
    private volatile String boundOrderId;

    private MeterManager() {
    }

    public static MeterManager getInstance() {
        return INSTANCE;
    }

    /** Records the car's meter; {@code source} names the page that gave it. */
    public void setMeter(String meterId, int meterType, String licenseNumber, String source) {
        this.meterId = meterId;
        this.meterType = meterType;
        this.licenseNumber = licenseNumber;
        this.source = source;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Whether the driver still has to answer the meter's Bluetooth permission. */
    public boolean needsPermission() {
        return enabled && !permissionHandled;
    }

    /** Forgets the answer to the Bluetooth permission, before it is asked again. */
    public void resetState() {
        permissionHandled = false;
    }

    /** Records that the Bluetooth permission was answered, on the page {@code source} names. */
    public void markHandled(String source) {
        permissionHandled = true;
        this.source = source;
    }

    /**
     * Asks the car's meter to reconnect, as a served order's status changes. The meter is a
     * Bluetooth device whose link is not in this build, so this is its plain stand-in: nothing is
     * asked while the meter is not enabled, and with it enabled there is no device to reach.
     */
    public void refresh() {
        if (!enabled) {
            return;
        }
        // The meter device and its Bluetooth link are not in this build: nothing to reconnect.
    }

    /** Whether the meter is vacant: no order is bound to it. */
    public boolean isIdle() {
        return boundOrderId == null;
    }

    /** 0 while the meter is vacant, 1 while an order is bound to it. */
    public int getMeterState() {
        return boundOrderId == null ? 0 : 1;
    }

    /** Binds a won order to the meter; {@code source} names the flow (2, a broadcast order). */
    public void bindOrder(String orderId, int source) {
        boundOrderId = orderId;
    }

    /** Frees the meter of the order, if it is bound to it. */
    public void unbind(String orderId) {
        if (orderId != null && orderId.equals(boundOrderId)) {
            boundOrderId = null;
        }
    }

    /** Binds a serial order, won while the meter runs for the current trip. */
    public void bindSerialOrder(String orderId, int source, boolean serial) {
        boundOrderId = orderId;
    }

    /**
     * The broadcast flow for the bound order has ended ({@code serial} for a serial order). The
     * meter device is not in this build: nothing is sent to it.
     */
    public void onBroadFlowEnd(String orderId, boolean serial) {
    }

    /** Traces a meter event of the order flow. */
    public void trackEvent(String eventName, Map<String, ?> params) {
        TrackerProvider.byName("meter").trackEvent(eventName, null, params);
    }

    /** Stops the meter and forgets the car's meter, as at sign-out. */
    public void stop() {
        enabled = false;
        meterId = null;
        meterType = 0;
        licenseNumber = null;
        source = null;
        boundOrderId = null;
    }
}
