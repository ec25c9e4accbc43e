package callback;

import navigation.impl.NavEngine;

/**
 * The route callback's defaults: an error report that a listener hands here changes nothing, as
 * {@code app.map3.CallbackHelper} does for the ETA listeners.
 */
public final class CallbackHelper {

    private CallbackHelper() {
    }

    public static void onErrorReport(NavEngine.RouteConfigCallback callback, int errorCode, int errorLevel) {
    }
}
