/*
 * Stand-in for the calling engine's in-trip helper (part of the VoIP SDK, not part of this program
 * and served by no registry). It keeps the VoIP session of the trip being served; no call is set
 * up here: each start and end of a session goes to the host's log (the engine's setup callback,
 * see VoipSdk).
 */
package voip;

import android.text.TextUtils;

import voipconfig.VoipConfig;

public final class VoipServingHelper {

    private static final String TAG = "VoipServingHelper";

    private static final VoipServingHelper INSTANCE = new VoipServingHelper();

    private String sessionId;

    private VoipServingHelper() {
    }

    public static VoipServingHelper getInstance() {
        return INSTANCE;
    }

    /** Serves the trip's session; a blank id or the session already served changes nothing. */
    public synchronized void start(String sessionId) {
        if (TextUtils.isEmpty(sessionId) || sessionId.equals(this.sessionId)) {
            return;
        }
        this.sessionId = sessionId;
        log("serving session " + sessionId);
    }

    /** Ends the session being served, if any. */
    public synchronized void reset() {
        if (sessionId == null) {
            return;
        }
        log("session ended " + sessionId);
        sessionId = null;
    }

    private static void log(String message) {
        VoipConfig config = VoipSdk.getConfig();
        if (config != null && config.callback != null) {
            config.callback.log(TAG, message);
        }
    }
}
