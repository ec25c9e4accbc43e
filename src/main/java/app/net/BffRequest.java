/*
 * Holds one API name, a callback and a parameter map. BffClient.callRequest and callBatch copy the
 * map entries into the request builder.
 */
package app.net;

import com.garvidor.didi.tnet.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class BffRequest<T> {
    private Map<String, Object> params = new HashMap<>();

    private ResponseCallback callback;

    private String apiName;

    public BffRequest(String apiName, ResponseCallback<T> callback) {
        this.apiName = apiName;
        this.callback = callback;
    }

    public BffRequest addParam(String key, Object value) {
        // Silently drops blank or whitespace-only keys, and null, empty-string or literal "null"
        // values. A later call with the same key replaces the earlier value.
        if (key == null || key.trim().length() <= 0 || value == null || "".equals(value) || "null".equals(value)) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    public String getApiName() {
        return apiName;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
