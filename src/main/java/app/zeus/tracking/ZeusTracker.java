/*
 * Reports UI and data events of a dynamic-UI module through a tracking adapter, with each method
 * building a flat parameter map under its own fixed event id. Log maps may carry a nested
 * "log_data" map. getLogData extracts it, and the generic and popup paths merge it into the top
 * level. The close-button and XML-click paths also send a diagnose report to the driver logger
 * after the event.
 */
package app.zeus.tracking;

import android.text.TextUtils;

import com.didiglobal.driver.sdk.zeus.model.ZeusModel;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import app.core.log.DriverLogger;

/**
 * Zeus 相关数据上报
 */
public class ZeusTracker {

    /**
     * Returns the nested "log_data" map only when it is present and is a Map; otherwise it returns
     * null, including for null or empty input.
     */
    private static Map<String, Object> getLogData(Map<String, Object> logMap) {
        if (logMap != null && !logMap.isEmpty()) {
            Object data = logMap.get("log_data");
            if (data != null && data instanceof Map) {
                return (Map<String, Object>) data;
            }
        }
        return null;
    }

    public static void trackEvent(Map<String, Object> logMap) {
        if (logMap == null || logMap.isEmpty()) {
            return;
        }

        // The event id must be a String, or this cast throws; a missing or empty id drops the
        // event.
        String eventId = (String) logMap.get("event_id");
        if (TextUtils.isEmpty(eventId)) {
            return;
        }

        Map<String, Object> logData = getLogData(logMap);

        Map<String, Object> newLogMap = new HashMap<>();
        newLogMap.putAll(logMap);
        // Nested entries overwrite top-level ones: for {event_id:"e", a:1, log_data:{a:2, b:3}},
        // event "e" is sent with {a:2, b:3} once the two reserved keys are removed.
        if (logData != null && !logData.isEmpty()) {
            newLogMap.putAll(logData);
        }
        newLogMap.remove("event_id");
        newLogMap.remove("log_data");

        OmegaSDKAdapter.trackEvent(eventId, newLogMap);
    }

    public static void trackButtonClick(String id, String text, ZeusModel[] btnModels) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("text", text);
        if (btnModels != null && btnModels.length > 0) {
            for (int i = 0, len = btnModels.length; i < len; i++) {
                // Each model's id goes under its index, so two models give action_id0 and
                // action_id1; every element must be non-null.
                map.put("action_id" + i, btnModels[i].id);
            }
        }
        OmegaSDKAdapter.trackEvent("tech_ibt_gd_zeus_ui_btn_ck", map);
    }

    public static void trackDataEvent(String event, String id, ZeusModel model) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("zeus_source", event);
        params.put("trace_id", id);
        if (model != null) {
            params.put("id", model.id);
            params.put("type", model.type);
        }
        OmegaSDKAdapter.trackEvent("tech_ibt_gd_zeus_data_bt", params);
    }

    public static void trackCloseClick(String id, String type) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("type", type);
        OmegaSDKAdapter.trackEvent("tech_ibt_gd_zeus_ui_close_ck", map);
        DriverLogger.getInstance().reportDiagnose("tech_ibt_gd_zeus_ui_close_ck");
    }

    public static void trackSwitch(String eventId, String scene) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("id", eventId);
        map.put("type", scene);
        OmegaSDKAdapter.trackEvent("tech_ibt_gd_zeus_ui_sw", map);
    }

    public static void trackPopupClick(String id, boolean isSheet, Map<String, Object> logModuleData,
                                       Map<String, Object> dt) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(id) ? "" : id);
        map.put("type", isSheet ? "sheet" : "alert");

        // Later maps overwrite earlier keys: module data may replace id and type, and the log_data
        // taken from dt can replace any of them.
        if (logModuleData != null && !logModuleData.isEmpty()) {
            map.putAll(logModuleData);
        }

        if (dt != null && !dt.isEmpty()) {
            Map<String, Object> logData = getLogData(dt);
            if (logData != null && !logData.isEmpty()) {
                map.putAll(logData);
            }
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_popup_btn_ck", map);
    }

    public static void trackXmlClick(String eventId, Map<String, Object> logMap) {
        if (logMap == null) {
            logMap = new HashMap<>(1);
        }
        // The id is written into the given map itself, so a map supplied by the caller keeps the
        // id key after the call.
        logMap.put("id", eventId);
        OmegaSDKAdapter.trackEvent("tech_ibt_gd_zeus_xml_ck", logMap);
        DriverLogger.getInstance().reportDiagnose("tech_ibt_gd_zeus_xml_ck");
    }

}
