/*
 * Pushes foreground and background changes to an H5 page: the page registers a callback through
 * viewIsBackground, and the host calls onRunningInBackground or onRunningInForeground, which send
 * appState 1 or 0 to it.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsCallback;

import java.util.Collections;

import org.json.JSONObject;

public class RunningStateModule extends AbstractHybridModule {

    public RunningStateModule(HybridContainer hybrid) {
        super(hybrid);
    }

    /**
     * Only the latest registration is kept; when null the notifications do nothing. The same
     * callback is called again on every change.
     */
    private JsCallback mRunningStateListener;

    public void onRunningInBackground() {
        if (mRunningStateListener != null) {
            mRunningStateListener.callback(new JSONObject(
                    Collections.<String, Object>singletonMap(
                            "appState",
                            1)));
        }
    }

    public void onRunningInForeground() {
        if (mRunningStateListener != null) {
            mRunningStateListener.callback(new JSONObject(
                    Collections.<String, Object>singletonMap(
                            "appState",
                            0)));

        }
    }

    @JsBridgeMethod("viewIsBackground")
    public void setRunningStateChangeListener(JSONObject json,
            JsCallback call) {
        mRunningStateListener = call;

    }
}
