/*
 * Builds the ordered list of navigation apps offered for a trip, and picks the entry that matches
 * a saved choice. getNavigationProviders first adds a preferred route when allowed, then adds apps
 * chosen by country and map type. It can then filter everything against the feature list from
 * RouteManager, and finally sorts by priority. findProvider searches such a list by package name.
 */
package navroute;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ddmap.sdk.degrade.gnav.GoogleNavDegrade;
import com.didi.map.sdk.quarovan.MapType;

import app.map2.MapAppRouter;

import nav.apps.GoogleMapsNavItem;
import nav.apps.HuaweiMapsNavItem;
import nav.apps.PreferredRoute;
import nav.apps.Route;
import nav.apps.WazeNavItem;

import session.DriverSession;

import app.launch.NavitimeLauncher;
import app.launch.YahooNaviLauncher;

import app.config6.RouteManager;

import settings.PermissionSettings;

import app.mapdriver.ApolloToggle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NavProviders {
    public static List<Route> getNavigationProviders(@NonNull Context context, boolean withPreferred) {
        List<Route> providers = new ArrayList<>();
        // Any map type other than huawei counts as Google here.
        boolean isGoogle = MapType.huawei != DriverSession.getInstance().getMapType();
        PreferredRoute prouter = null;
        if (withPreferred && isGoogle) {
            String sid = DriverSession.getInstance().getBizId();
            if (!GoogleNavDegrade.getInstance().shouldDegrade(context, sid)) {
                prouter = new PreferredRoute(context);
                providers.add(prouter);
            }
            // Example: if the degrade check suppressed the preferred route, one is still added
            // here with type code 16; if one was already added and reports 16, its fallback id
            // becomes 0.
            if (MapAppRouter.isNavReplaceEnabled()) {
                if (prouter == null) {
                    prouter = new PreferredRoute(context);
                    prouter.setCustomTypeCode("16");
                    providers.add(prouter);
                } else if ("16".equals(prouter.getTypeCode())) {
                    prouter.setFallbackId("0");
                }
            }
        }
        String country = DriverSession.getInstance().getCountryCode();
        // A switch on a String throws NullPointerException when the country code is null.
        switch (country) {
            case "JP":
                // In JP only installed apps are listed; elsewhere the Google or Huawei item and
                // Waze are added without an install check.
                YahooNaviLauncher yahooNavi = new YahooNaviLauncher(context);
                if (yahooNavi.isInstalled()) {
                    providers.add(yahooNavi);
                }

                NavitimeLauncher navitime = new NavitimeLauncher(context);
                if (navitime.isInstalled()) {
                    providers.add(navitime);
                }

                Route googleMaps = new GoogleMapsNavItem(context);
                if (googleMaps.isInstalled()) {
                    providers.add(googleMaps);
                }

                Route waze = new WazeNavItem(context);
                if (waze.isInstalled()) {
                    providers.add(waze);
                }
                break;

            default:
                if (isGoogle)
                    providers.add(new GoogleMapsNavItem(context));
                else
                    providers.add(new HuaweiMapsNavItem(context));
                providers.add(new WazeNavItem(context));
        }

        // Filter pass: a preferred route with type 6 stays only if 6 is listed. Any other
        // preferred route needs 16 or 0 listed, and is forced to whichever one alone is listed,
        // with no fallback. Every other route stays only if its own type code is listed. The
        // iterator allows removal during the loop.
        if (ApolloToggle.isDriverFeedEnabled()) {
            RouteManager pairManager = RouteManager.getInstance();
            List<String> filters = pairManager.getFeatures();
            boolean fdEnabled = filters.contains("16");
            boolean fmEnabled = filters.contains("0");
            boolean mapsEnabled = filters.contains("6");

            Iterator<Route> iterator = providers.iterator();
            while (iterator.hasNext()) {
                Route candidate = iterator.next();
                String rid = candidate.getTypeCode();
                if (candidate instanceof PreferredRoute) {
                    if ("6".equals(rid)) {
                        if (!mapsEnabled) {
                            iterator.remove();
                        }
                    } else {
                        if (!fdEnabled && !fmEnabled) {
                            iterator.remove();
                        } else if (fdEnabled && !fmEnabled) {
                            PreferredRoute pr = (PreferredRoute) candidate;
                            pr.setCustomTypeCode("16");
                            pr.setFallbackId(null);
                        } else if (!fdEnabled) {
                            PreferredRoute pr = (PreferredRoute) candidate;
                            pr.setCustomTypeCode("0");
                            pr.setFallbackId(null);
                        }
                    }
                } else if (!filters.contains(rid)) {
                    iterator.remove();
                }
            }
        }

        // Collections.sort is stable, so routes of equal priority keep the order in which they
        // were added.
        Collections.sort(providers, (lhs, rhs) -> compareByPriority(lhs, rhs));

        return providers;
    }

    private static int compareByPriority(Route lhs, Route rhs) {
        if (lhs == null || rhs == null) {
            return 0;
        }

        return Integer.compare(lhs.getPriority(), rhs.getPriority());
    }

    /**
     * Returns null for an empty saved choice, when the settings are not muted, when
     * MapAppRouter.containsPackage rejects the choice, when the list is null or nothing matches,
     * or on any exception. Otherwise it returns the first route whose package name equals the
     * choice.
     */
    public static Route findProvider(List<Route> routeList, @NonNull PermissionSettings perms) {
        try {
            String selection = perms.getDriveText();
            if (TextUtils.isEmpty(selection)) {
                return null;
            }

            boolean allowSelection = perms.isMuted() && MapAppRouter.containsPackage(selection);
            if (allowSelection && routeList != null) {
                for (Route provider : routeList) {
                    if (provider.getPackageName().equals(selection)) {
                        return provider;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }
}
