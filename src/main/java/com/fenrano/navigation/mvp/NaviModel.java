/*
 * Issues the requests behind a navigation session's route changes: refreshing traffic, replanning
 * after the driver leaves the route (yaw), and moving to an alternative route either on a tap or
 * after the engine matches onto it. Each request comes from a new API object made by
 * createNaviApi, filled with route state read from the shared NaviRouteProgress and, for moves,
 * from the engine's matched points. Each request kind keeps its last handle in its own field; a
 * new request cancels the previous one of that kind, and destroy cancels all four. Results arrive
 * only through the callbacks passed to enqueue.
 */
package com.fenrano.navigation.mvp;

import android.text.TextUtils;

import com.fenrano.navigation.api.core.IBaseNaviAPI;
import com.fenrano.navigation.api.core.INaviPlanner;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.core.impl.NaviAPIFactory;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.engine.core.INaviEngine;
import com.fenrano.navigation.engine.simple.SimpleLocation;
import com.fenrano.navigation.utils.HWLogWrapper;
import com.fenrano.navigation.utils.HawaiiYawApollo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import progress.NaviRouteProgress;

class NaviModel implements INaviContract.IModel {
    private final INaviContext context;
    private final NaviRouteProgress routeProvider;
    private final INaviEngine engine;
    /**
     * Last request handle of each kind; null until that kind first runs and never set back to null
     * afterwards, so cancel can be called on a request that already finished.
     */
    private INaviPlanner yawPlanner;
    private INaviPlanner selectPlanner;
    private INaviTrafficUpdater trafficUpdater;
    private INaviTrafficUpdater selectTrafficUpdater;

    NaviModel(INaviContext context, NaviRouteProgress routeProvider, INaviEngine engine) {
        this.context = context;
        this.routeProvider = routeProvider;
        this.engine = engine;
    }

    /**
     * TextUtils.isEmpty treats both a null and an empty order id as no order, which chooses the
     * normal API; any other id chooses the order API. The choice is made per request, so it
     * follows the order state at call time.
     */
    private IBaseNaviAPI createNaviApi() {
        return TextUtils.isEmpty(context.getOrderInfo().getOrderId()) ?
                NaviAPIFactory.createNormalNaviAPI(context) : NaviAPIFactory.createOrderNaviAPI(context);
    }

    /**
     * The yaw planner, traffic updater, select planner and select traffic updater are all
     * cancelled here.
     */
    @Override
    public void destroy() {
        if (yawPlanner != null) {
            yawPlanner.cancel();
        }
        if (trafficUpdater != null) {
            trafficUpdater.cancel();
        }
        if (selectPlanner != null) {
            selectPlanner.cancel();
        }
        if (selectTrafficUpdater != null) {
            selectTrafficUpdater.cancel();
        }
    }

    @Override
    public void updateTraffic(INaviTrafficUpdater.Callback callback) {
        // Only one traffic refresh runs at a time; the older one is cancelled before the field is
        // replaced.
        if (trafficUpdater != null) {
            trafficUpdater.cancel();
        }
        // Collects the id of every route except the current one; for example routes 1, 2 and 3
        // with current route 2 give [1, 3], sent as the alternatives whose traffic is refreshed.
        List<BigInteger> routes = new ArrayList<>();
        for (int i = 0; i < routeProvider.getRoutes().size(); i++) {
            IRouteEx routeEx = routeProvider.getRoutes().get(i);
            if (!routeEx.getRouteId().equals(routeProvider.getCurrentRoute().getRouteId())) {
                routes.add(routeEx.getRouteId());
            }
        }
        trafficUpdater = createNaviApi()
                .updateTraffic(routeProvider.getCurrentRoute(),
                        routeProvider.getCurrentBindLocation(), routeProvider.getRouteUpdateInfo(), routes);
        trafficUpdater.enqueue(callback);
    }

    @Override
    public void cancelYawRouteReq() {
        if (yawPlanner != null) {
            yawPlanner.cancel();
        }
    }

    @Override
    public void getYawRoute(INaviLocation location, int yawDistanceStart, int yawDistanceEnd, int yawTimeStart, int yawTimeEnd, INaviPlanner.Callback callback) {
        if (yawPlanner != null) {
            yawPlanner.cancel();
        }
        INaviLocation currentBindLocation = routeProvider.getCurrentBindLocation();
        INaviLocation startPoint = routeProvider.getStartLocation();
        // With the start-point option on and a known start location, the request also carries the
        // route start; otherwise the same request is built without it, all other arguments
        // unchanged.
        boolean canOptStartPoint = HawaiiYawApollo.getInstance().isOptStartPoint();
        HWLogWrapper.logDebug("nv_yaw","yaw request : currentBindLocation = " +currentBindLocation +"  lastBindLocation = "+location +" startLocation = "+startPoint);
        yawPlanner = (canOptStartPoint && startPoint != null) ?
                createNaviApi().yawRoute(routeProvider.getCurrentRoute(), startPoint, currentBindLocation, routeProvider.getRouteUpdateInfo(), location, yawDistanceStart, yawDistanceEnd, yawTimeStart, yawTimeEnd).build() :
                createNaviApi().yawRoute(routeProvider.getCurrentRoute(), currentBindLocation, routeProvider.getRouteUpdateInfo(), location, yawDistanceStart, yawDistanceEnd, yawTimeStart, yawTimeEnd).build();
        yawPlanner.enqueue(callback);
    }

    @Override
    public void clickSelectRoute(BigInteger currentRouteId, BigInteger selectId, INaviTrafficUpdater.Callback callback) {
        if(selectTrafficUpdater != null){
            selectTrafficUpdater.cancel();
        }
        // Without a provider or route list the tap sends nothing, while the previous select
        // request has already been cancelled.
        if(routeProvider != null && routeProvider.getRoutes() != null){
            IRouteEx currentRoute = null;
            List<BigInteger> routes = new ArrayList<>();
            for (int i = 0; i < routeProvider.getRoutes().size(); i++) {
                IRouteEx routeEx = routeProvider.getRoutes().get(i);
                // Every route whose id differs from currentRouteId becomes an alternative; the
                // route matching it is kept as the base of the request.
                if(routeEx != null && !routeEx.getRouteId().equals(currentRouteId)){
                    routes.add(routeEx.getRouteId());
                }else{
                    currentRoute = routeEx;
                }
            }
            // If no route matches currentRouteId there is nothing to compare against, so no
            // request is sent.
            if(currentRoute == null){
                return;
            }
            selectTrafficUpdater = createNaviApi()
                    .clickSelectRoute(currentRoute, routeProvider.getCurrentBindLocation(),
                            routeProvider.getRouteUpdateInfo(), routes, selectId, compareRouteTypes(selectId,currentRouteId));
            selectTrafficUpdater.enqueue(callback);
        }
    }

    /**
     * Codes a route change by comparing the route found for currentRouteId with selectedRouteEx:
     * -1 when the ids are equal or no route is found, 2 when the found route's time is below the
     * selected one's, else 3 when its distance is below, else 4. For example times 600 and 720
     * give 2; equal times with distances 5000 and 4000 give 4.
     */
    private int computeRouteChangeType(IRouteEx selectedRouteEx,BigInteger currentRouteId){
        BigInteger moveToRouteId = (selectedRouteEx == null ? null : selectedRouteEx.getRouteId());
        if (moveToRouteId != null && moveToRouteId.equals(currentRouteId)) {
            return -1;
        }
        if (routeProvider == null) {
            return -1;
        }
        IRoute currentRoute = routeProvider.getRoute(currentRouteId);
        if (selectedRouteEx != null && currentRoute != null) {
            //修改较快
            if (currentRoute.getTime() < selectedRouteEx.getTime()) {
                return 2;
            }
            //修改较短
            if (currentRoute.getDistance() < selectedRouteEx.getDistance()) {
                return 3;
            }
        }
        //修改平行
        if (currentRoute != null) {
            // Also reached when selectedRouteEx is null, which skips both comparisons but still
            // codes the change as 4.
            return 4;
        }
        return -1;
    }

    /**
     * Uses the same codes as computeRouteChangeType but looks up both routes by id. Time is
     * checked before distance, so old time 300 and selected time 400 give 2 even when the selected
     * route is the shorter one.
     */
    private int compareRouteTypes(BigInteger selectedRouteId,BigInteger oldRouteId){
        if (selectedRouteId != null && selectedRouteId.equals(oldRouteId)) {
            return -1;
        }
        if (routeProvider == null) {
            return -1;
        }
        IRoute selectedRoute = routeProvider.getRoute(selectedRouteId);
        IRoute oldRoute = routeProvider.getRoute(oldRouteId);
        if (selectedRoute != null && oldRoute != null) {
            //修改较快
            if (oldRoute.getTime() < selectedRoute.getTime()) {
                return 2;
            }
            //修改较短
            if (oldRoute.getDistance() < selectedRoute.getDistance()) {
                return 3;
            }
        }
        //修改平行
        if (oldRoute != null) {
            return 4;
        }
        return -1;
    }

    @Override
    public void moveSelectRoute(BigInteger selectedRouteId,BigInteger currentRouteId,IRouteEx selectedRouteEx,INaviPlanner.Callback callback) {
        if (selectPlanner != null) {
            selectPlanner.cancel();
        }

        // The move needs both a current match point and a last successfully matched point on the
        // selected route, each with a location; if any is missing the request is dropped after a
        // debug log.
        if (engine == null || engine.getMatchPoint(selectedRouteId) == null || engine.getMatchPoint(selectedRouteId).getNaviLocation() == null
                || engine.getLastMatchedSuccessPoint(selectedRouteId) == null || engine.getLastMatchedSuccessPoint(selectedRouteId).getNaviLocation() == null) {
            HWLogWrapper.logDebug("nv_yaw","moveSelectRoute: getMatchPoint or getLastMatchedSuccessPoint error");
            return;
        }

        // Both matched locations are wrapped in new SimpleLocation objects and sent with their
        // coordinate indexes, the select-route info, the current route id and a change code.
        selectPlanner = createNaviApi().moveSelectRoute(routeProvider.getRoute(selectedRouteId),
                new SimpleLocation(engine.getMatchPoint(selectedRouteId).getNaviLocation()),
                engine.getMatchPoint(selectedRouteId).getCoorIdx(),
                new SimpleLocation(engine.getLastMatchedSuccessPoint(selectedRouteId).getNaviLocation()),
                engine.getLastMatchedSuccessPoint(selectedRouteId).getCoorIdx(),
                routeProvider.getSelectRouteInfo(), currentRouteId,computeRouteChangeType(selectedRouteEx,selectedRouteId)).build();
        selectPlanner.enqueue(callback);
    }
}
