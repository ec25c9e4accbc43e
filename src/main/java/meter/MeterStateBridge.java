/*
 * Implements the NativeMapBridge callbacks by forwarding them to the MeterManager singleton, the
 * Android window state and ChatSettings. Most methods taking a String first treat null or "" as no
 * request and do nothing, or return a fallback value. getMeterConnectState turns MeterManager's
 * connection, sync and recovery flags into a status string. It also clears the recovery flag, so
 * two calls in a row can give different answers.
 */
package meter;

import android.os.Build;

import com.didichuxing.driver.sdk.DriverApplication;

import map.bridge.NativeMapBridge;
import pay.LogProxy;
import app.driver.proxy.ActivityRouter;
import settings.ChatSettings;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MeterStateBridge implements NativeMapBridge {
    @Override
    public void writePaymentInfo(@Nullable String pageId, boolean flag) {
        // An empty or null page id is ignored, so MeterManager never receives one.
        boolean empty = pageId == null || pageId.length() == 0;
        if (!empty) {
            MeterManager.getInstance().setFlag(pageId, flag);
        }
    }

    @Override
    public void checkMeterFlow(@Nullable String pageId) {
        boolean empty = pageId == null || pageId.length() == 0;
        if (!empty) {
            // The meter is stopped only when this page's meter is connected; otherwise the call
            // has no effect.
            if (MeterManager.getInstance().isConnected(pageId)) {
                MeterManager.getInstance().stopMeter();
            }
        }
    }

    @Override
    public void syncOrderIsInControlling(@Nullable String pageId, boolean flag) {
        boolean empty = pageId == null || pageId.length() == 0;
        if (!empty) {
            MeterManager.getInstance().updateFlag(pageId, flag);
        }
    }

    @Override
    public void checkMeterStateExact(@Nullable String state) {
        boolean empty = state == null || state.length() == 0;
        if (!empty) {
            // The three state checks are separate ifs, but the strings differ, so at most one
            // branch runs for a given state.
            if (state.equals("Wait")) {
                // A "Wait" state is consistent if a trip is in progress or awaited; otherwise the
                // meter is disconnected and the mismatch is logged and tracked.
                if (MeterManager.getInstance().isInTrip() || MeterManager.getInstance().isWaitingForTrip()) {
                    MeterManager.getInstance().trackEvent("行程中米表正常流转Get", null);
                } else {
                    //  米表状态不匹配
                    MeterManager.getInstance().disconnect();
                    LogProxy.getInstance().logKeyValue("MeterOldConnectChange", "207");
                    MeterManager.getInstance().trackEvent("行程中米表状态不匹配", null);
                }
            }
            // On "Pay", a meter still bound to an order is disconnected; an unbound meter is left
            // alone.
            if (state.equals("Pay") && MeterManager.getInstance().isBound()) {
                MeterManager.getInstance().disconnect();
                LogProxy.getInstance().logKeyValue("MeterConnectChange", "6");
                MeterManager.getInstance().trackEvent("完单时米表状态不匹配", null);
            }
            if (state.equals("UI")) {
                MeterManager.getInstance().handleUiState();
            }
        }
    }

    @Override
    public void syncOrderByMeter(@Nullable String orderId, boolean flag) {
        boolean empty = orderId == null || orderId.length() == 0;
        if (!empty) {
            // A true flag binds the order; a false flag unbinds it and then disconnects the meter
            // fully.
            if (flag) {
                MeterManager.getInstance().bindOrder(orderId, (short) 2);
            } else {
                MeterManager.getInstance().unbind(orderId);
                //  断开时彻底断开连接
                MeterManager.getInstance().disconnect();
            }
        }
    }

    @Override
    public void meterLamboTrack(@Nullable String eventName, @Nullable Map<String, Object> map) {
        boolean empty = eventName == null || eventName.length() == 0;
        if (!empty) {
            MeterManager.getInstance().trackEvent(eventName, map);
        }
    }

    @Override
    public boolean getMultiWindowMode() {
        // Activity.isInMultiWindowMode exists only from API 24 (N), so older devices always report
        // false; a null top activity also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ActivityRouter.getInstance().getTopActivity() != null
                    && ActivityRouter.getInstance().getTopActivity().isInMultiWindowMode();
        }
        return false;
    }

    @Override
    @NotNull
    public String getMeterConnectState(@Nullable String pageId) {
        boolean empty = pageId == null || pageId.length() == 0;
        if (!empty) {
            boolean connected = MeterManager.getInstance().isConnected(pageId);
            boolean synced = MeterManager.getInstance().isSynced(pageId);
            // Recovery takes priority and is cleared at once, so only the first call after
            // recovery returns "403" or "404". Later calls fall through to the normal codes:
            // connected and synced gives "401", connected only gives "400", and anything else
            // gives "402".
            if (MeterManager.getInstance().isRecovering(pageId)) {
                MeterManager.getInstance().setRecovering(false);
                if (connected) {
                    MeterManager.getInstance().trackEvent("崩溃恢复-米表正常连接", null);
                    return "403";
                } else {
                    MeterManager.getInstance().trackEvent("崩溃恢复-米表未连接", null);
                    return "404";
                }
            } else if (connected && synced) {
                return "401";
            } else if (connected) {
                return "400";
            }
        }
        // Reached for an empty page id, for a meter that is not connected, or when it is not
        // recovering.
        return "402";
    }

    @Override
    public void meterServingLamboTrack(@Nullable String eventName, @Nullable Map<String, Object> map) {
        boolean empty = eventName == null || eventName.length() == 0;
        if (!empty) {
            MeterManager.getInstance().trackEvent(eventName, map);
        }
    }

    @Override
    public void checkOrderRecovery(@Nullable String st) {
        boolean empty = st == null || st.length() == 0;
        if (!empty) {
            MeterManager.getInstance().dismiss();
        }
    }

    @Override
    @NotNull
    public String getMeterFee() {
        // A null token is returned as "", so callers never get null, matching the @NotNull
        // contract.
        String token = MeterManager.getInstance().getToken();
        boolean empty = token == null || token.length() == 0;
        return empty ? "" : token;
    }

    @Override
    public double getWindowRightScale() {
        return ChatSettings.getInstance().getRatio();
    }

    @Override
    public void checkMeterConnect() {
        // Does the same as setAppTripState; both just ask MeterManager to refresh.
        MeterManager.getInstance().refresh();
    }

    @Override
    public boolean checkMeterEnable() {
        return MeterManager.getInstance().isEnabled();
    }

    @Override
    public boolean getTabletLandscapeEnable() {
        return ChatSettings.getInstance().isEnabled(DriverApplication.getInstance().getApplicationContext());
    }

    @Override
    public void setAppTripState() {
        MeterManager.getInstance().refresh();
    }
}
