/*
 * Static helper whose dispatchLocation takes the arguments of
 * NavigationListener.updateMatchedLocation; its body makes no call on the listener.
 */
package nav.matcher;

import com.didi.common.map.model.LatLng;
import com.map.sdk.nav.libc.common.DMKEventPoint;

public final class NavigationUtil {

    public static void dispatchLocation(NavigationListener listener, LatLng location, int mIndex, int pIndex, int disLeft, int segmentID, boolean isMatch, float bearing, DMKEventPoint next) {
    }
}
