package zeus;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import activity.ActivityManager2;
import app.core.log.DriverLogger;
import app.zeus.hook.ZeusApiHookLauncher;

/**
 * Takes the Zeus instructions (one object, or an array of them) that a Bff answer carries under
 * "zeus", for the api that answered, and runs them on the screen on top, tracked under the api
 * and the trace id. Without a screen they are only written to the log.
 */
public final class ZeusDispatcher {

    private static final ZeusDispatcher INSTANCE = new ZeusDispatcher();

    private ZeusDispatcher() {
    }

    public static ZeusDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String apiPath, String traceId, JsonElement zeus) {
        Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null || zeus == null) {
            DriverLogger.getInstance().logWithTag("Zeus", "api " + apiPath + " trace " + traceId + " not run: " + zeus);
            return;
        }
        JsonElement models = zeus;
        if (!zeus.isJsonArray()) {
            JsonArray one = new JsonArray();
            one.add(zeus);
            models = one;
        }
        ZeusApiHookLauncher.runWithElement(activity, apiPath, traceId, models);
    }
}
