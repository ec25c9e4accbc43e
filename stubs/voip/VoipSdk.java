/*
 * Stand-in for the calling engine (the VoIP SDK, not part of this program and served by no
 * registry). It keeps the setup that the host gives it; no call can be made here: the call method
 * chooser closes at once, and the messages, pushes and state refreshes it is handed go to the
 * host's log (the setup's callback).
 */
package voip;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Map;

import voipconfig.VoipConfig;

public final class VoipSdk {

    private static final String TAG = "VoipSdk";

    /** Whether the engine is set up. */
    public static final class Status {
        private volatile boolean initialized;

        public boolean isInitialized() {
            return initialized;
        }
    }

    public static final Status status = new Status();

    private static VoipConfig config;

    private VoipSdk() {
    }

    public static synchronized void init(Application app, VoipConfig voipConfig) {
        config = voipConfig;
        status.initialized = true;
    }

    /** The setup given at init, null before. */
    public static VoipConfig getConfig() {
        return config;
    }

    public static void showCallMethodDialog(Activity activity, Map<String, Object> queryParams, Runnable onClose) {
        log("call method dialog " + queryParams);
        if (onClose != null) {
            onClose.run();
        }
    }

    public static void handleMessage(String text) {
        log("message " + text);
    }

    /** type 1 a link push, 2 a clicked push. */
    public static void handlePush(Context context, String information, int type) {
        log("push " + type + " " + information);
    }

    public static void refreshState() {
        log("refresh state");
    }

    private static void log(String message) {
        VoipConfig current = config;
        if (current != null && current.callback != null) {
            current.callback.log(TAG, message);
        }
    }
}
