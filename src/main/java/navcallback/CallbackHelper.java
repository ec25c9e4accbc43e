package navcallback;

import app.traffic.model2.NavEventInfo;
import rj.HawaiiYawHandler;

/**
 * The guidance updates' defaults for the light navigation cards ({@link HawaiiYawHandler}): a card
 * that shows no intersection and no time or distance left hands them here, and they change
 * nothing, as {@code app.map3.CallbackHelper} does for the ETA listeners.
 */
public final class CallbackHelper {

    private CallbackHelper() {
    }

    public static void updateEda(HawaiiYawHandler handler, int naviTime, int naviDistance) {
    }

    public static void updateEtaEda(HawaiiYawHandler handler, int naviTime, int naviDistance) {
    }

    public static void updateIntersection(HawaiiYawHandler handler, NavEventInfo intersectionInfo) {
    }
}
