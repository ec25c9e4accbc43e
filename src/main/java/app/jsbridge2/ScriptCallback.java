/*
 * Returns results by building a JavaScript call to the bridge object's callback function with the
 * numeric id, a fixed 0 and the values. The script is run through the host and recorded in the
 * runtime info.
 */
package app.jsbridge2;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class ScriptCallback implements JsCallback {
    /**
     * must used by js as bridge instance.
     */
    private final String bridgeName;
    private final Integer callbackId;
    private JsBridgeHost host;
    private String callbackTarget;
    private FusionRuntimeInfo runtimeInfo;

    public ScriptCallback(JsBridgeHost host, Integer callbackId, String callbackTarget) {
        this.host = host;
        this.bridgeName = "DidiJSBridge";
        this.callbackId = callbackId;
        this.callbackTarget = callbackTarget;
        runtimeInfo = host.getRuntimeInfo();
    }


    @Override
    public void callback(Object... values) {
        String data = null;
        StringBuilder sb = new StringBuilder();
        // Each value gets a leading comma so the list joins after the fixed 0. Strings are escaped
        // and quoted, and other values use their text form, with null printed as null. Example:
        // values ("ok", 5) give ,"ok",5.
        for (Object val : values) {
            sb.append(",");
            if (val instanceof String) {
                sb.append("\"");
            }

            sb.append(val instanceof String ? escapeJsString((String) val) : val);

            if (val instanceof String) {
                sb.append("\"");
            }
        }
        data = sb.toString();


        // With callbackId 7 and that data, the call reads callback(7, 0 ,"ok",5) on the bridge
        // object.
        String code = String.format("javascript:%s.callback(%d, %d %s);", bridgeName, callbackId, 0, data);
        host.evaluateScript(code);

        runtimeInfo.recordCallback(callbackTarget, code);
    }

    // Escapes characters that would end or break a double-quoted JS string literal
    private static String escapeJsString(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}
