/*
 * Google-map implementation of the navigation model. It sends yaw reroute and traffic refresh
 * requests through an API chosen per trip: the order API when the context carries an order id, and
 * the normal API otherwise. Routes and locations are read from the shared NaviRouteProgress.
 * Starting a new request cancels the previous one of the same kind, and cancelYawRouteReq and
 * destroy cancel whatever is still pending.
 */
package com.fenrano.navigation.mvp;

import android.text.TextUtils;

import app.search.LocationHelper;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.fenrano.navigation.api.core.IBaseNaviAPI;
import com.fenrano.navigation.api.core.INaviPlanner;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.core.impl.NaviAPIFactory;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.location.diloc.DMapDiDiLocation;
import com.fenrano.navigation.utils.HWLogWrapper;
import progress.NaviRouteProgress;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

class GoogleNaviModel implements INaviContract.IModel {
    /**
     * Supplies the order info that selects the API variant and the Android context used for the
     * platform's last known location.
     */
    private final INaviContext context;
    /**
     * Shared route progress; it is the source of the current route, all candidate routes, route
     * update info, and the matched and last locations.
     */
    private final NaviRouteProgress provider;
    /**
     * Pending yaw reroute request, kept so the next getYawRoute or cancelYawRouteReq can cancel
     * it; it is not cleared after cancelling.
     */
    private INaviPlanner planner;
    /**
     * Pending traffic refresh request, cancelled by the next updateTraffic call or by destroy.
     */
    private INaviTrafficUpdater trafficUpdater;

    GoogleNaviModel(INaviContext context, NaviRouteProgress provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * TextUtils.isEmpty is true for both null and empty, so a trip without an order id uses the
     * normal API and any non-empty id switches to the order API; a new API object is built for
     * every request.
     */
    private IBaseNaviAPI createNaviApi() {
        if (TextUtils.isEmpty(context.getOrderInfo().getOrderId())) {
            return NaviAPIFactory.createNormalNaviAPI(context);
        } else {
            return NaviAPIFactory.createOrderNaviAPI(context);
        }
    }

    /**
     * Picks a position in three steps: the route-matched fix from the progress, then the
     * platform's last DIDILocation wrapped as an INaviLocation, then the progress's last raw
     * location.
     */
    INaviLocation resolveCurrentLocation() {
        INaviLocation location = provider.getMatchedLocation();
        if (location != null) {
            return location;
        } else {
            DIDILocation lastLocation = LocationHelper.getLastLocation(context.getAndroidContext());
            if(lastLocation != null) {
               return new DMapDiDiLocation(lastLocation);
            }
            return provider.getLastLocation();
        }
    }


    @Override
    public void getYawRoute(INaviLocation location, int passIndex,
                            int activeIndex, int outletIndex, int dest,
                            INaviPlanner.Callback callback) {
        if (planner != null) {
            planner.cancel();
        }
        // The reroute starts from this freshly resolved position, while the passed location goes
        // along as the last bound location, as the log labels show.
        INaviLocation currentLocation = resolveCurrentLocation();

        HWLogWrapper.logDebug("nv_yaw", "gMap yaw request : currentLocation = " + currentLocation + "  lastBindLocation = " + location);
        IBaseNaviAPI naviAPI = createNaviApi();
        IRoute mainRoute = provider.getCurrentRoute();
        // The stored planner replaces the one cancelled above, so a later cancel reaches this
        // request.
        planner = naviAPI.yawRoute(mainRoute, currentLocation, provider.getRouteUpdateInfo(), location, passIndex, activeIndex, outletIndex, dest).build();
        planner.enqueue(callback);
    }

    @Override
    public void updateTraffic(INaviTrafficUpdater.Callback callback) {
        if (trafficUpdater != null) {
            trafficUpdater.cancel();
        }
        // Collects every route id except the current route's; for routes A, B and C with B
        // current, the list is [A, C], sent as cache ids beside the current route.
        List<BigInteger> cacheRouteIds = new ArrayList<>();
        for (int i = 0; i < provider.getRoutes().size(); i++) {
            IRouteEx route = provider.getRoutes().get(i);
            if (!route.getRouteId().equals(provider.getCurrentRoute().getRouteId())) {
                cacheRouteIds.add(route.getRouteId());
            }
        }
        IBaseNaviAPI naviAPI = createNaviApi();
        // Unlike getYawRoute, the traffic request uses the progress's last location rather than
        // resolveCurrentLocation.
        trafficUpdater = naviAPI.updateTraffic(provider.getCurrentRoute(), provider.getLastLocation(), provider.getRouteUpdateInfo(), cacheRouteIds);
        trafficUpdater.enqueue(callback);
    }

    @Override
    public void clickSelectRoute(BigInteger half, BigInteger toRouteId, INaviTrafficUpdater.Callback callback) {

    }

    @Override
    public void moveSelectRoute(BigInteger half, BigInteger allChoose, IRouteEx route, INaviPlanner.Callback callback) {

    }

    @Override
    public void cancelYawRouteReq() {
        if (planner != null) {
            planner.cancel();
        }
    }

    @Override
    public void destroy() {
        // Cancels both pending requests; the fields keep their references, so a second destroy
        // only cancels them again.
        cancelYawRouteReq();
        if (trafficUpdater != null) {
            trafficUpdater.cancel();
        }
    }
}
