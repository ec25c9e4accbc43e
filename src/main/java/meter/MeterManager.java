package meter;

import java.util.Map;

import app.context.TrackerProvider;

/**
 * The driver's taximeter: which meter the signed-in driver's car carries (from the sign-in's
 * answer), and whether the app drives it. The meter device and its Bluetooth link are not in
 * this build: {@link #refresh()} is the plain stand-in of the device's reconnect, and the device's
 * own state that meter.MeterStateBridge asks for (the link, the order synced onto the meter, the
 * trip it shows, its crash recovery and fee) is answered as no meter connected; what it would send
 * to the device does nothing.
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

    // The meter device's own state: no meter is connected in this build.

    /** Whether the meter is connected for the order: no meter is. */
    public boolean isConnected(String orderId) {
        return false;
    }

    /** Whether the order's state is synced onto the connected meter: no meter is connected. */
    public boolean isSynced(String orderId) {
        return false;
    }

    /** Whether a Bluetooth meter is bound: none is. */
    public boolean isBound() {
        return false;
    }

    /** Whether the meter shows a running trip: no meter is connected. */
    public boolean isInTrip() {
        return false;
    }

    /** Whether the meter waits for the trip to start: no meter is connected. */
    public boolean isWaitingForTrip() {
        return false;
    }

    /** Whether the meter link of the order is being recovered after a crash: no meter is connected. */
    public boolean isRecovering(String orderId) {
        return false;
    }

    /** Ends the crash recovery of the meter link: there is none without a meter. */
    public void setRecovering(boolean recovering) {
    }

    /** The fee the meter shows: none, no meter is connected. */
    public String getToken() {
        return null;
    }

    // What would be sent to the meter device: nothing to send to, no meter is connected.

    /** Writes the fee the driver entered, paid online or not, onto the meter. */
    public void setFlag(String fee, boolean online) {
    }

    /** Tells the meter whether the order is controlled from the app. */
    public void updateFlag(String orderId, boolean controlling) {
    }

    /** Stops the meter's running trip. */
    public void stopMeter() {
    }

    /** Cuts the link to the meter. */
    public void disconnect() {
    }

    /** Refreshes the meter's screen state. */
    public void handleUiState() {
    }

    /** Ends the crash recovery check of the order on the meter. */
    public void dismiss() {
    }
}
