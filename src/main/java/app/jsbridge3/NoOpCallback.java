package app.jsbridge3;

import app.jsbridge2.JsCallback;

/**
 * noop
 */
public class NoOpCallback implements JsCallback {
    /**
     * 忽略回调
     */
    @Override
    public void callback(Object... objectArray) {
        // do nothing
    }
}
