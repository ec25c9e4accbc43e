/*
 * Answers three yes/no questions about the nav model held by the DriverSession singleton. Each
 * method reads the model again on every call, so the answers follow later setNavModel calls.
 */
package map.nav;

import com.didi.map.sdk.quarovan.MapNavModel;

import session.DriverSession;

public class NavModelChecker {

    public static boolean isDMapGNav() {
        MapNavModel navModel = DriverSession.getInstance().getNavModel();
        // The == comparison means a null model from the session gives false rather than throwing.
        if (MapNavModel.DMap_GNav == navModel) {
            return true;
        }
        return false;
    }

    public static boolean isGMapGNav() {
        MapNavModel navModel = DriverSession.getInstance().getNavModel();
        if (MapNavModel.GMap_GNav == navModel) {
            return true;
        }
        return false;
    }

    public static boolean isDMapDNav() {
        MapNavModel navModel = DriverSession.getInstance().getNavModel();
        if (MapNavModel.DMap_DNav == navModel) {
            return true;
        }
        return false;
    }
}
