/*
 * Declares the route-display view for an order: it shows, updates or reports errors for a
 * RouteDetail at an order stage, reports whether a route is loaded, and tells a
 * NavigationViewListener when routes are selected or removed. It extends EngineCallback and ends
 * with destroy.
 */
package navigation3;

import android.app.Activity;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;

import app.screen.EngineCallback;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import session.MapSession;
import nav.apps.Route;
import navmodel.RouteDetail;

public interface NavigationView extends EngineCallback {

    interface NavigationViewListener {

        void onRouteSelected(Route route);

        void onRouteRemoved(Route route);
    }

    void setMapListener(NavigationViewListener listener);

    void setNavigationVisible(boolean isVisible);

    void showOrder(OrderInfo orderInfo, MapSession session);

    boolean showRoute(Activity activity, RouteDetail detailData, boolean defaultDisplayFirst, int orderStage);

    boolean isRouteLoaded();

    /**
     * Shares RouteDetail, poiId and orderStage with showRouteError, so both can be called with the
     * same arguments.
     */
    boolean updateRoute(boolean anim, boolean removeTrafficLight, RouteDetail detailData, String poiId, int orderStage);

    void showRouteError(RouteDetail detailData, String poiId, int orderStage);

    void setQuaroVan(NavListenerBase navListener);

    void setBubbleVisible(boolean isDebug);

    void destroy();
}
