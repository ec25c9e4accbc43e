package voip;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.log.DriverLogger;

/**
 * Takes the call data of a VoIP push (portal type 101). The calling engine that would ring is not
 * part of this program, so the call is logged with its id; data that is no JSON object throws.
 */
public final class VoipHandler {

    private static final VoipHandler INSTANCE = new VoipHandler();

    private VoipHandler() {
    }

    public static VoipHandler getInstance() {
        return INSTANCE;
    }

    public void handleVoipData(Context context, String data) throws JSONException {
        JSONObject call = new JSONObject(data);
        DriverLogger.getInstance().logTagged("Voip", "incoming call " + call.optString("call_id"));
    }
}
