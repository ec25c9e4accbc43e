package app.jsbridge3;

import app.jsbridge2.JsCallback;

/**
 * js 响应回调
 */
public class JsResponseCallback implements JsCallback {
    private final String callbackId;
    private final JsHost host;

    /**
     * constructor
     *
     * @param host service
     * @param id id
     * @param message msg
     */
    public JsResponseCallback(JsHost host, String id, String message) {
        // The message argument is not stored.
        this.callbackId = id;
        this.host = host;
    }

    /**
     * 回调函数
     *
     * @param objectArray 消息对象
     */
    @Override
    public void callback(Object... objectArray) {
        JsCallbackMessage message = new JsCallbackMessage();
        message.setCallbackId(callbackId);
        message.setData(objectArray);
        // The host gets the id together with the arguments exactly as passed; zero arguments yield
        // empty data.
        host.sendMessage(message);
    }
}
