/*
 * Declares the native operations map-side code can invoke. The getters synchronously return
 * window, multi-window, tablet and meter values, and the void methods check, sync or track meter
 * and order state. Most of the void methods take a string key, and two also take an argument map.
 */
package map.bridge;

import java.util.Map;

public interface NativeMapBridge {
    double getWindowRightScale();
    void checkMeterConnect();
    void checkMeterFlow(String key);
    boolean checkMeterEnable();
    void syncOrderIsInControlling(String key, boolean value);
    void checkMeterStateExact(String key);
    void syncOrderByMeter(String key, boolean value);
    void meterLamboTrack(String key, Map<String, Object> args);
    boolean getMultiWindowMode();
    String getMeterConnectState(String key);
    boolean getTabletLandscapeEnable();
    void meterServingLamboTrack(String key, Map<String, Object> args);
    void checkOrderRecovery(String key);
    String getMeterFee();
    void setAppTripState();
    void writePaymentInfo(String key, boolean value);
}
