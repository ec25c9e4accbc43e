/*
 * Holds three static methods that take a NavFusion. findSession returns null, so callers must
 * handle the missing map that its @Nullable marks.
 */
package app.nav.order;

import androidx.annotation.Nullable;

import com.didi.common.map.CommonMap;

public final class NavMapHelper {

    @Nullable
    public static CommonMap findSession(NavFusion activity) {
        return null;
    }

    public static void attachSession(NavFusion activity, CommonMap map) {
    }

    public static void configureTracking(NavFusion activity, boolean enabled, boolean useBlueArrow) {
    }
}
