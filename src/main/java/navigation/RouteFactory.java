package navigation;

import com.map.sdk.nav.libc.jni.DiDiNavWrapper;

import nav.matcher.RouteMatcher;

/** Makes the route matcher that the street view kit projects panoramas onto the route with. */
public final class RouteFactory {

    private RouteFactory() {
    }

    public static RouteMatcher create() {
        return new DiDiNavWrapper();
    }
}
