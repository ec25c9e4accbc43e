package callback;

import event.SkinEventInfo;
import nav.skin.NavSkinView;
import navigation.impl.NavEngine;

/**
 * The route callback's and the navigation skin's defaults: an error report, event information or a
 * size that a listener or skin hands here changes nothing, as {@code app.map3.CallbackHelper} does
 * for the ETA listeners.
 */
public final class CallbackHelper {

    private CallbackHelper() {
    }

    public static void onErrorReport(NavEngine.RouteConfigCallback callback, int errorCode, int errorLevel) {
    }

    public static void setEventInfo(NavSkinView skin, SkinEventInfo info) {
    }

    public static void setSize(NavSkinView skin, int width, int height) {
    }
}
