/*
 * Turns callback arguments into one JavaScript call on the bridge object, tagged with a numeric
 * callback id and a fixed status of 0, and hands the text to `JsHost` to evaluate. Strings are
 * JSON-quoted, while other values are appended in their `toString` form.
 */
package app.jsbridge3;

import org.json.JSONObject;

import app.jsbridge2.JsCallback;

/**
 * js 回调处理器
 */
public class JsCallbackEvaluator implements JsCallback {
    private final String bridgeName;
    private final Integer callbackId;
    private final String extra;
    private final JsHost host;

    public JsCallbackEvaluator(JsHost host, Integer callbackId, String extra) {
        this.host = host;
        this.bridgeName = "DidiJSBridge";
        this.callbackId = callbackId;
        this.extra = extra;
    }

    @Override
    public void callback(Object... objArr) {
        // Each argument is preceded by a comma, so for id 3, `callback("ok", 5)` yields
        // `callback(3, 0 ,"ok",5);`.
        StringBuilder sb = new StringBuilder();
        for (Object obj : objArr) {
            sb.append(",");
            boolean isString = obj instanceof String;
            if (isString) {
                sb.append(quote((String) obj));
            } else {
                sb.append(obj);
            }
        }

        String js = String.format("javascript:%s.callback(%d, %d %s);", bridgeName, callbackId, 0, sb.toString());
        host.evaluateJavascript(js);
    }

    /**
     * U+2028 and U+2029 are escaped explicitly so the quoted literal keeps them as escapes inside
     * the generated script.
     */
    private static String quote(String value) {
        return JSONObject.quote(value)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
