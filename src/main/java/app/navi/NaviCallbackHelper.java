/*
 * Declares a static helper taking a navigation planner callback and an error string.
 */
package app.navi;

import com.fenrano.navigation.api.core.INaviPlanner;

public final class NaviCallbackHelper {
    public static void invokeCallback(final INaviPlanner.Callback callback, final String error) {
    }
}
