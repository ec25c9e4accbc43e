/*
 * Holds a callback id and its payload values, for example those that `JsResponseCallback` passes
 * to `JsHost.sendMessage`. It renders the values as a JSON array.
 */
package app.jsbridge3;

import org.json.JSONArray;

/**
 * 用于 js 间通信.
 */
public class JsCallbackMessage {
    private String callbackId;
    private Object[] data;

    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();

        // Null data yields an empty array; with id "7" and data {1,"a"}, `toString` gives
        // `CallbackId:7; Data:[1,"a"]`.
        if (data != null) {
            for (Object obj: data) {
                jsonArray.put(obj);
            }
        }

        return jsonArray;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setData(Object[] data) {
        this.data = data;
    }

    public void setCallbackId(String id) {
        callbackId = id;
    }

    @Override
    public String toString() {
        return "CallbackId:" + callbackId + "; Data:" + toJsonArray().toString();
    }
}
