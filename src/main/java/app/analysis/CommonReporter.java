/*
 * Lazily created singleton that builds error, impression and custom events and sends them through
 * the inherited trackEvent, which adds common fields. The private buildParams overload merges
 * three sources in order: the trace event's fields after its level is stamped, task fields for a
 * non-blank task id, and the caller's params as a JSON string under "params". Later sources
 * overwrite earlier keys of the same name. reportError and reportImport both use level 600 and
 * differ only in event key. reportEvent instead copies params flat into the task map.
 */
package app.analysis;

import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;

import java.util.HashMap;
import java.util.Map;

import tech.alsanix.adapter.GsonHolder;

public class CommonReporter extends AnalysisEventReporter {

    private static CommonReporter instance;

    /**
     * Synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized CommonReporter getInstance() {
        if (instance == null) {
            instance = new CommonReporter();
        }
        return instance;
    }

    private CommonReporter() {
    }

    /**
     * A blank id returns a new mutable map without consulting the parent, so reportEvent can
     * putAll into the result.
     */
    @Override
    public Map<String, Object> buildParams(String eventTaskId) {
        if (ViewTextUtils.isBlank(eventTaskId)) {
            return new HashMap<>();
        }
        return super.buildParams(eventTaskId);
    }

    public Map<String, Object> getParams(String eventTaskId) {
        if (ViewTextUtils.isBlank(eventTaskId)) {
            return new HashMap<>();
        }
        // Task fields come from the analysis info for this id, flattened by toFieldMap.
        Map<String, Object> params = getAnalysisInfo(eventTaskId).toFieldMap();
        return params;
    }

    private Map<String, Object> buildParams(TraceEvent traceEvent, String eventTaskId, Map<String, Object> params, int ftLevel) {
        Map<String, Object> map = new HashMap<>();
        if (traceEvent != null) {
            // This writes the level into the caller's TraceEvent object, so the change remains
            // after the call.
            traceEvent.setFtLevel(ftLevel);
            map.putAll(traceEvent.toMap());
        }

        if (ViewTextUtils.isNotBlank(eventTaskId)) {
            Map<String, Object> taskMap = buildParams(eventTaskId);
            if (!CollectionUtils.isMapEmpty(taskMap)) {
                map.putAll(taskMap);
            }
        }

        // Unlike reportMonitor, empty or null params leave the "params" key absent.
        if (!CollectionUtils.isMapEmpty(params)) {
            map.put("params", GsonHolder.getGson().toJson(params));
        }
        return map;
    }

    /**
     * 上报错误信息
     *
     * @param traceEvent 自定义追踪错误
     * @param eventTaskId 事件 Id
     * @param params 扩展字段，如 type、info
     */
    public void reportError(TraceEvent traceEvent, String eventTaskId, Map<String, Object> params) {
        Map<String, Object> map = buildParams(traceEvent, eventTaskId, params, 600);
        trackEvent("ibt_dri_common_err_msg_bt", map);
    }

    /**
     * 上报错误信息，不带事件 Id
     *
     * @param traceEvent 自定义追踪错误
     * @param params 扩展字段，如 type、info
     */
    public void reportCommon(TraceEvent traceEvent, Map<String, Object> params) {
        // The null task id fails the blank check in buildParams, so no task fields are added.
        reportError(traceEvent, null, params);
    }

    /**
     * 上报埋点
     *
     * @param eventTaskId 事件 Id
     */
    public void reportEvent(String eventKey, String eventTaskId, Map<String, Object> params) {
        // Params are merged unwrapped rather than as a JSON string, and they override task fields
        // with the same key.
        Map<String, Object> taskMap = buildParams(eventTaskId);
        if (params != null) {
            taskMap.putAll(params);
        }
        trackEvent(eventKey, taskMap);
    }

    /**
     * 上报 imp 信息
     *
     * @param traceEvent 自定义追踪错误
     * @param eventTaskId 事件 Id
     * @param params 扩展字段，如 type、info
     */
    public void reportImport(TraceEvent traceEvent, String eventTaskId, Map<String, Object> params) {
        Map<String, Object> map = buildParams(traceEvent, eventTaskId, params, 600);
        trackEvent("ibt_dri_common_imp_msg_bt", map);
    }
}
