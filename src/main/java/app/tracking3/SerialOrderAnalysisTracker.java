/*
 * Tracker for serial and broadcast order exposure events. It reuses the base record lookup but
 * sends event names without a prefix. Its trackEvent adds page, foreground, brand and model fields
 * in place of the online token and foreground state, and logs under its own tag. trackWithExtras
 * is the shared path: build the order fields, merge the extras, then send.
 */
package app.tracking3;

import android.os.Process;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import app.core.log.DriverLogger;

public class SerialOrderAnalysisTracker extends BaseAnalysisTracker {
    private final String channel = "new_serial_order_analysis";
    private static SerialOrderAnalysisTracker instance;

    public static synchronized SerialOrderAnalysisTracker getInstance() {
        if (instance == null) {
            instance = new SerialOrderAnalysisTracker();
        }
        return instance;
    }

    private SerialOrderAnalysisTracker() {
    }

    @Override
    protected Map<String, Object> buildParams(String orderIds) {
        // A blank id gives an empty map, so the event is sent with only the extras and the common
        // fields.
        if (ViewTextUtils.isBlank(orderIds)) {
            return new HashMap<>();
        }
        return super.buildParams(orderIds);
    }

    @Override
    protected void trackEvent(String eventName, Map<String, Object> params) {
        // Unlike the base version, this needs a non-null map; trackWithExtras always passes one.
        addCommonParams(params);
        OmegaSDKAdapter.trackEvent(eventName, params);
        String msg = "[" + eventName + "] pid: " + Process.myPid() + " isMainProcess: " + DriverApplication.getInstance().isMainProcess() + "\n" + params.toString();
        DriverLogger.getInstance().debugMessageWithTag(channel, msg);
    }
    public void trackBroadcastOrderEx(String oid, int showType, int isNotify){
        Map<String,Object> map = new HashMap<>();
        map.put("host_type", showType);
        map.put("is_native", isNotify);
        trackWithExtras("ibt_gd_broad_order_ex", oid, map);
    }

    public void trackBroadcastOrderSw(String oid, int showType, int isNotify){
        Map<String,Object> map = new HashMap<>();
        map.put("host_type", showType);
        map.put("is_native", isNotify);
        trackWithExtras("ibt_gd_broad_order_sw", oid, map);
    }

    public void trackWithExtras(String eventName, String oIds,Map<String, Object> extras) {
        Map<String, Object> params = buildParams(oIds);
        // Extras are merged after the order fields, so an extra key overrides an order field of
        // the same name.
        if (extras != null) {
            params.putAll(extras);
        }
        trackEvent(eventName, params);
    }
}
