/*
 * Holds the details of a failed request and renders them as JSON through toString, which writes
 * only the non-empty fields. Network attributes can be merged in after construction through
 * addNetAttrs.
 */
package app.track2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util6.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public final class RequestErrorInfo {
    private String errno;
    private String errmsg;
    private String path;
    private String httpCode;
    private String traceId;
    private String errType;
    private Map<String, Object> netAttrs;

    public RequestErrorInfo(String errno, String errmsg, String path, String httpCode, String traceId, String errType, Map<String, Object> netAttrs) {
        this.errno = errno;
        this.errmsg = errmsg;
        this.path = path;
        this.httpCode = httpCode;
        this.traceId = traceId;
        this.errType = errType;
        addNetAttrs(netAttrs);
    }

    /**
     * Null or empty input is ignored. The map is created on first use, and a repeated key
     * overwrites the earlier value.
     */
    public void addNetAttrs(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return;
        }

        if (netAttrs == null) {
            netAttrs = new HashMap<>();
        }
        netAttrs.putAll(params);
    }

    @Override
    @NonNull
    public String toString() {
        // The output comes from a HashMap, so key order is not fixed. Example: errno "1001" and
        // path "/a", with everything else empty, give an object with only those two keys.
        Map<String, Object> data = new HashMap<>();
        if (!TextUtils.isEmpty(errno)) {
            data.put("errno", errno);
        }
        if (!TextUtils.isEmpty(errmsg)) {
            data.put("errmsg", errmsg);
        }
        if (!TextUtils.isEmpty(path)) {
            data.put("path", path);
        }

        if (!TextUtils.isEmpty(httpCode)) {
            data.put("http_code", httpCode);
        }

        if (!TextUtils.isEmpty(traceId)) {
            data.put("trace_id", traceId);
        }

        if (!TextUtils.isEmpty(errType)) {
            data.put("type", errType);
        }

        if (netAttrs != null && !netAttrs.isEmpty()) {
            // These attributes are serialized separately, so net_attrs appears in the outer JSON
            // as a string holding JSON, not as a nested object.
            data.put("net_attrs", JsonUtils.toJson(netAttrs));
        }

        return JsonUtils.toJson(data);
    }
}
