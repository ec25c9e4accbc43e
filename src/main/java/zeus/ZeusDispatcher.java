package zeus;

import com.google.gson.JsonElement;

import app.core.log.DriverLogger;

/**
 * Takes the Zeus instructions (one object, or an array of them) that a Bff answer carries under
 * "zeus", for the api that answered. Their runner (app.zeus.hook.ZeusApiHookLauncher with the
 * Zeus models and actions) is not in the build yet, so each instruction set is written to the log
 * with its api and trace id.
 */
public final class ZeusDispatcher {

    private static final ZeusDispatcher INSTANCE = new ZeusDispatcher();

    private ZeusDispatcher() {
    }

    public static ZeusDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String apiPath, String traceId, JsonElement zeus) {
        DriverLogger.getInstance().logWithTag("Zeus", "api " + apiPath + " trace " + traceId + ": " + zeus);
    }
}
