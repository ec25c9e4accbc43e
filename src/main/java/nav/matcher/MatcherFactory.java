/*
 * Creates RouteMatcher instances from two engine classes by reflection, returning null instead of
 * throwing when construction fails.
 */
package nav.matcher;

import androidx.annotation.Nullable;

import com.didi.common.map.util.DLog;
import com.map.sdk.nav.hawaii.HawaiiMatcherV2;
import com.map.sdk.nav.libc.jni.DiDiNavWrapper;

public final class MatcherFactory {

    @Nullable
    public static RouteMatcher createDiDiNavMatcher() {
        try {
            // Any checked or runtime exception from looking up or calling the no-arg constructor
            // is logged at debug level and yields null.
            Object instance = DiDiNavWrapper.class.getConstructor().newInstance();
            // If the created object does not implement RouteMatcher, it is dropped and null is
            // returned.
            if (instance instanceof RouteMatcher) {
                return (RouteMatcher) instance;
            }
        } catch (Exception e) {
            DLog.d("MatcherFactory", "createDiDiNav: %s", e.toString());
        }
        return null;
    }

    @Nullable
    public static RouteMatcher createHawaiiMatcher() {
        try {
            Object instance = HawaiiMatcherV2.class.getConstructor().newInstance();
            if (instance instanceof RouteMatcher) {
                return (RouteMatcher) instance;
            }
        } catch (Exception e) {
            DLog.d("MatcherFactory", "createHawaiiMatcher: %s", e.toString());
        }
        return null;
    }

}
