/*
 * Returns results as a CallbackData packet. Each callback wraps the values with the stored id,
 * hands the packet to the host, then records the target and the packet text in the runtime info
 * captured at construction.
 */
package app.jsbridge2;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class JsonCallback implements JsCallback {
    private String callbackId;
    private JsBridgeHost host;
    private String callbackTarget;
    private FusionRuntimeInfo runtimeInfo;

    public JsonCallback(JsBridgeHost host, String callbackId, String callbackTarget ) {
        this.callbackId = callbackId;
        this.host = host;
        this.callbackTarget = callbackTarget;
        runtimeInfo = host.getRuntimeInfo();
    }


    @Override
    public void callback(Object... values) {
        CallbackData callbackData = new CallbackData();
        callbackData.setCallbackId(callbackId);
        callbackData.setArgs(values);
        host.sendCallback(callbackData);
        runtimeInfo.recordCallback(callbackTarget, callbackData.toString());
    }
}
