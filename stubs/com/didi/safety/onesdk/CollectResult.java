/* Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the result a collection reports to its caller. */
package com.didi.safety.onesdk;

import org.json.JSONObject;

public class CollectResult {
    public final int code;
    public final String message;
    public final JSONObject data;
    public String oneId;

    public CollectResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }
}
