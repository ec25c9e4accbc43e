/*
 * Adds common fields to analytics events and sends them to OmegaSDKAdapter. trackEvent adds the
 * online token and its timestamp when a non-blank token is held, plus the device brand and model.
 * It then passes the key and map to the adapter. reportMonitor builds a monitor event from three
 * parts: task fields from buildParams when a task id is given, the caller's params serialized to
 * JSON under "params", and a key chosen from isRealTime and failType.
 */
package app.analysis;

import android.os.Build;

import com.didiglobal.driver.analysis.OnlineToken;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.tracking3.BaseAnalysisTracker;

import analysiscache.TokenHolder;

import java.util.HashMap;
import java.util.Map;

import tech.alsanix.adapter.GsonHolder;

public class AnalysisEventReporter extends BaseAnalysisTracker {

    private final String monitorType = "monitor_analysis";

    @Override
    protected void trackEvent(String key, Map<String, Object> params) {
        // A caller's map is changed in place, and the common keys below overwrite any entries of
        // the same name. A null map is replaced by a fresh one so the puts work.
        if (params == null) {
            params = new HashMap<>();
        }
        OnlineToken token = TokenHolder.getOnlineToken();
        // If no token is held, or the token is blank, both token keys are left out rather than
        // sent empty.
        if (token != null && !ViewTextUtils.isBlank(token.getOnlineToken())) {
            params.put("pub_online_token", token.getOnlineToken());
            params.put("pub_online_timestamp", token.getOnlineTimeStamp());
        }

        params.put("pub_brand", Build.BRAND);
        params.put("pub_model", Build.MODEL);

        OmegaSDKAdapter.trackEvent(key, params);
    }

    /**
     * 上报监控事件，isRealTime 区分实时与离线上报
     */
    public void reportMonitor(boolean isRealTime, String failType, String eventTaskId, Map<String, Object> params) {
        Map<String, Object> map;
        if (!ViewTextUtils.isBlank(eventTaskId)) {
            map = buildParams(eventTaskId);
        } else {
            map = new HashMap<>();
        }
        if (!CollectionUtils.isMapEmpty(params)) {
            map.put("params", GsonHolder.getGson().toJson(params));
        } else {
            // "params" is always present here, even for null or empty input, holding the
            // serializer's JSON for null.
            map.put("params", GsonHolder.getGson().toJson(null));
        }

        // For example, failType "upload" gives "ibt_drv_monitor_real_time_upload_bt", or offline
        // "ibt_drv_monitor_offline_custom_upload_bt". A null failType puts "null" into the key.
        if (isRealTime) {
            trackEvent(String.format("ibt_drv_monitor_real_time_%s_bt", failType), map);
        } else {
            trackEvent(String.format("ibt_drv_monitor_offline_custom_%s_bt", failType), map);
        }

    }

    public void reportRealTime(String failType, String eventTaskId, Map<String, Object> params) {
        reportMonitor(true, failType, eventTaskId, params);
    }
}
