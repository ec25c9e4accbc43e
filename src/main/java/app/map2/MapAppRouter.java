/*
 * Maps navigation app ids to package names, using a static map that is filled on first use and
 * reused afterwards. Id "0" is local navigation, plus "6" or "16" depending on the nav mode
 * checks; Google Maps and Waze follow, and the Huawei entry is added when the session's map type
 * is Huawei. Because the map and key list are built once, the nav settings read at that moment
 * stay fixed while the class is loaded; only the Huawei entry is rechecked on each call.
 */
package app.map2;

import com.didi.map.common.apollo.NavReplaceApollo;
import com.didi.map.sdk.quarovan.MapType;

import nav.apps.Route;

import map.nav.NavModelChecker;

import session.DriverSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapAppRouter {
    private static final Map<String, String> packageNames = new HashMap();
    private static final List<String> packageKeys = new ArrayList();

    private static Map<String, String> buildPackageMap() {
        if (packageNames.size() == 0) {
            packageNames.put("0", "local_google");
            if (NavModelChecker.isDMapDNav()) {
                packageNames.put("6", "local_google");
            } else if (isNavReplaceEnabled()) {
                packageNames.put("16", "local_google");
            }
            packageNames.put("1", "com.google.android.apps.maps");
            packageNames.put("2", "com.waze");
            if (DriverSession.getInstance().getMapType() == MapType.huawei) {
                packageNames.put("9", "com.huawei.maps.app");
            }
        }
        if (DriverSession.getInstance().getMapType() == MapType.huawei && !packageNames.containsKey("com.huawei.maps.app")) {
            packageNames.put("9", "com.huawei.maps.app");
        }
        return packageNames;
    }

    /**
     * Returns the type code of the first route whose package name matches, or "999" when nothing
     * matches or the list is null.
     */
    public static String getIdByPackage(List<Route> allRoutes, String pkgName) {
        if (allRoutes == null) {
            return "999";
        }
        for (Route route : allRoutes) {
            if (route.getPackageName().equals(pkgName)) {
                return route.getTypeCode();
            }
        }
        return "999";
    }

    /**
     * Keys are copied from the package map only once, so later changes reach this list only
     * through the Huawei check below.
     */
    public static List<String> getPackageKeys() {
        if (packageKeys.size() == 0) {
            packageKeys.addAll(buildPackageMap().keySet());
        }
        if (DriverSession.getInstance().getMapType() == MapType.huawei && !packageKeys.contains("9")) {
            packageKeys.add("9");
        }
        return packageKeys;
    }

    /**
     * All three local navigation ids count, whichever of "6" or "16" the map actually holds.
     */
    public static boolean isLocalGoogleKey(String id) {
        return "0".equals(id) || "16".equals(id) || "6".equals(id);
    }

    public static String getPackageName(String id) {
        return buildPackageMap().get(id);
    }

    public static boolean containsPackage(String pkgName) {
        return buildPackageMap().containsValue(pkgName);
    }

    public static boolean isNavReplaceEnabled() {
        return NavReplaceApollo.isNavReplaceEnabled() && !DriverSession.getInstance().isNavReplaceDisabled();
    }
}
