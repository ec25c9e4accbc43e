/*
 * Wraps one driver navigator behind the NavEngine interface. startTrip and startOrderTrip create a
 * CommonNavigator the first time they run, configure it from the stored order, flags, camera mode
 * and callbacks, give it recent location history and start it. Four anonymous listeners pass the
 * navigator's progress, route search, off-route and multi-route events on to the
 * RouteConfigCallback and to shared singletons such as RouteStore, StreetViewEngine and
 * RouteDataTracker. Settings that arrive before a navigator exists are kept in fields so a later
 * start can apply them. destroyNavigator tears the navigator down and clears contract, map and
 * context, so a later start only logs a failure.
 */
package navigation.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.CommonNavigator;
import com.didi.map.sdk.sharetrack.external.DriverNavigator;
import com.didi.map.sdk.sharetrack.util.ApolloUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationManager2;
import com.didichuxing.map.quarovan.sdk.DeviceCapability;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IconResolver;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.quarovan.sdk.tracker.SolteTixTracker;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.BitmapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapConfigHelper;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.VisibleRegionUtils;

import routedata.RouteStore;

import app.device.DensityUtil;
import flags.variant.LoadingMonitor;
import app.screen.EngineCallback;
import app.screen.ScreenHelper;
import map.nav.NavModelChecker;

import mapconfig.MapLayerFlags;
import session.MapSession;
import route.EndPoint;
import mapmodel.MarginInfo;
import airport.hint.RouteHintManager;
import app.map.track.EventLogger;
import app.map3.BizCallback;
import app.map3.MultiRouteChangeCallback;
import navcallback.NavigatorCallback;
import app.map3.RouteListener;
import app.map3.SearchOffRouteCallback;

import app.traffic.model2.NavEventInfo;
import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteLink;
import app.traffic.model2.StreetViewInfo;

import app.navi.track.LightNavPackHelper;
import remainstats.RemainStatsHelper;
import tracking.OrderStatsHelper;
import tracking.RouteDataTracker;
import padding.PaddingHelper;
import lineoptions.LineOptionsHelper;
import overlay.FenceOverlay;
import app.navigation.LocationConverter;
import route.RouteConverter;
import route.RoutePoint;

import nav.skin.NavSkinView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also implements EngineCallback, whose onChanged updates the two padding flags that the zoom
 * methods read.
 */
public class ShareTrackImpl implements NavEngine, EngineCallback {

    private static final String TAG = "ShareTrackImpl";
    /**
     * Static, so every instance in the process shares the one-minute limit on the route-error
     * toast.
     */
    private static long lastErrorToastTime = 0;

    private CommonMap map;
    private MapVendor mapVendor;
    /**
     * Created by the first trip start and set back to null by destroyNavigator. Nearly every
     * public method does nothing while it is null.
     */
    private DriverNavigator mDriverNavigator;
    /**
     * Holds the first route from the latest successful search or multi-route update.
     * getFirstStepIndex reads the first road link of this route.
     */
    private PassPointItem currentRoute = null;
    private IQuaroVanContract$IViewInternal contract;
    private Context context;
    /**
     * Nothing in this class reassigns it. Each trip start applies it to the navigator.
     */
    private boolean routeLineshow = true;
    /**
     * True when the current trip has pass points. It makes progress queries start from the first
     * step index, and it changes the margin used by zoomToNextRoute.
     */
    private boolean isPassNavi = false;
    private OrderInfo orderInfo;
    private MapSession mapSession;
    private String navEndName;
    private BizCallback bizCallback;
    /**
     * Starts from ScreenHelper.isEnabled at construction and is overwritten by onChanged.
     */
    private boolean leftPadding;
    /**
     * Starts from ScreenHelper.isFeatureAvailable at construction. While set, the zoom methods add
     * 100 dp to the right margin.
     */
    private boolean bottomPadding;
    private NavEngine.RouteConfigCallback listener;
    private MapLayerFlags flags;
    /**
     * Kept even while no navigator exists, so the next trip start can apply it. Only CAR_HEAD_UP
     * also turns on location following.
     */
    private CameraMode curCameraMode = CameraMode.NORTH_UP;
    private boolean isShowBubble = false;


    /**
     * Remaining meters and minutes from the previous progress callback. Both start at -1, so the
     * first callback normally passes the change test.
     */
    private int lastStepMeters = -1;
    private int lastStepTime = -1;
    /**
     * One-shot flag for reporting the first remaining distance. destroyNavigator sets it back to
     * true.
     */
    private boolean isFinstReport4Nav = true;


    /**
     * The distance that was last shown: the street view remaining distance when that data exists,
     * otherwise the navigator's remaining meters. reportNaviCloseAuto logs it as the close
     * distance.
     */
    private int mDispalyRemainMeters;
    /**
     * The last margin given to onMarginChanged. The padding and visible-region checks in the zoom
     * methods read it.
     */
    private MarginInfo margin;


    /**
     * Passes navigator events to the listener. Most overrides are null-guarded calls under new
     * names: ETA to onDistanceChanged, visibility to onLoadingChanged, enabled to
     * onReroutingChanged.
     */
    private final NavigatorCallback naviListener = new NavigatorCallbackAdapter() {

        @Override
        public void onNaviStart() {
            if (listener != null) {
                listener.onNavStarted();
            }
        }

        @Override
        public void onArrive() {
            MapUtils.logDebug(TAG, "=onArrive");

            if (listener != null) {
                listener.onArrived();
            }
            // The auto-close event is logged only when DeviceCapability reports navigation as
            // enabled. It records the last distance that was shown, not a distance read at the
            // moment of arrival.
            if (DeviceCapability.isNavEnabled()) {
                reportNaviCloseAuto();
            }
        }

        @Override
        public void onTextPrompt(String voiceTxt, int aheadDistance,
                                 boolean ifBroadcast) {
            if (listener != null) {
                listener.onVoiceEvent(voiceTxt, aheadDistance, ifBroadcast);
            }
        }

        @Override
        public void onNaviStop() {
            if (listener != null) {
                listener.onNavStopped();
            }
        }

        @Override
        public void onRoutePointsUpdate(List<LatLng> points, long currentTimeInNanos) {
            if (listener != null) {
                listener.onRoutePointsChanged(points, currentTimeInNanos);
            }
        }

        @Override
        public void onEtaChanged(int eta, int eda) {
            if (listener != null) {
                listener.onDistanceChanged(eta, eda);
            }
        }

        @Override
        public void onVisibilityChanged(boolean barShowing) {
            if (listener != null) {
                listener.onLoadingChanged(barShowing);
            }
        }

        @Override
        public void onEnabledChanged(boolean mute) {
            if (listener != null) {
                listener.onReroutingChanged(mute);
            }
        }

        @Override
        public void onResetView() {
            if (listener != null) {
                listener.onResetView();
            }
        }

        @Override
        public void setRoute(NavEventInfo info) {
            if (listener != null) {
                listener.setRoute(info);
            }
        }

        @Override
        public void updateEtaEda(int eta, int eda) {
            if (listener != null) {
                listener.updateEtaEda(eta, eda);
            }
        }

        @Override
        public void onRemainingTimeOrDistanceChanged() {
            // contract is null after destroyNavigator, and the navigator is queried throughout
            // this method, so both must be present.
            if (contract == null || mDriverNavigator == null) {
                return;
            }

            // Guidance is packaged only when LightNavPackHelper allows a report.
            // consumeGuidanceUpdate runs only in that case, after the listener has received the
            // event.
            if (LightNavPackHelper.getInstance().canReport()) {
                final NavInfoEvent guidanceEvent = new NavInfoEvent();
                guidanceEvent.setManeuverDrawable(mDriverNavigator.getCurrentGuidance());
                guidanceEvent.setRoadName(mDriverNavigator.getNextGuidance());
                guidanceEvent.setHighlighted(mDriverNavigator.getLaneGuidance());
                guidanceEvent.setRoadEda(mDriverNavigator.getGuidanceSummary());
                if (listener != null) {
                    listener.onNavInfoEvent(guidanceEvent);
                }

                mDriverNavigator.consumeGuidanceUpdate();

                new StringBuilder().append("cur guidance data: ")
                        .append(guidanceEvent.toString());
            }


            // These defaults reach RemainStatsHelper only after a positive distance has
            // overwritten them. The values -1 and -3 are the fallbacks.
            int segmentIdx = -1;
            int shapeOffset = -1;
            int currentStepIndex = -1;
            // With pass points, remaining distance and time are measured from the first step of
            // currentRoute. Otherwise -1 is passed as the step index.
            if (isPassNavi) {
                currentStepIndex = getFirstStepIndex();
            }
            int remainMeters = mDriverNavigator.getRemainMeters(currentStepIndex);
            int remainMinutes = mDriverNavigator.getRemainMinutes(currentStepIndex);
            MapUtils.logDebug(TAG, "getRemainDistance=%d,getRemainTime=%d", remainMeters, remainMinutes);
            // Duplicate callbacks are dropped. If meters and minutes both match the previous
            // values, nothing is reported at all. For example, two callbacks of 1200 m and 5 min
            // in a row: only the first one updates the stats and the listener.
            if (lastStepMeters == remainMeters && lastStepTime == remainMinutes) {
                MapUtils.logDebug(TAG, "lastMeters=%d,lastMinutes=%d", lastStepMeters, lastStepTime);
            } else {
                lastStepMeters = remainMeters;
                lastStepTime = remainMinutes;
                // The stats, street view and tracking updates run only for a positive distance. A
                // distance of zero or less skips them but still reaches the listener below, raised
                // to 1.
                if (remainMeters > 0) {
                    // -3 marks a missing matched position
                    segmentIdx = mDriverNavigator.getMatchedPoint() == null ? -3 : mDriverNavigator.getMatchedPoint().segmentIndex;
                    // When there is no matched point, the offset falls back to -1, while the
                    // segment index falls back to -3.
                    shapeOffset = mDriverNavigator.getMatchedPoint() != null ? mDriverNavigator.getMatchedPoint().shapeOffSet : -1;
                    int remainStraightDistance = mDriverNavigator.getRemainStraightDistance();

                    // The distance sent to the stats and the route tracker comes from street view
                    // info when it is present, not from remainMeters.
                    StreetViewInfo streetViewInfo = mDriverNavigator.getStreetViewInfo();
                    if (streetViewInfo != null) {
                        mDispalyRemainMeters = streetViewInfo.remainDistance;
                    } else {
                        mDispalyRemainMeters = remainMeters;
                    }

                    RemainStatsHelper.getInstance(context).update(mDispalyRemainMeters, remainMinutes, remainStraightDistance, segmentIdx, shapeOffset);
                    StreetViewEngine.getInstance(context).updateStreetViewInfo(mDriverNavigator.getStreetViewInfo());

                    if (MapDriverApolloConfig.drivingCostEnabled && mDriverNavigator.getMatchedPoint() != null && mDriverNavigator.getMatchedPoint().point != null) {
                        // Matched coordinates are stored in microdegrees, so dividing by 1e6 gives
                        // degrees. For example, 39916527 becomes 39.916527.
                        double lat = mDriverNavigator.getMatchedPoint().point.getLatitudeE6() / 1000000.0;
                        double lng = mDriverNavigator.getMatchedPoint().point.getLongitudeE6() / 1000000.0;
                        RouteDataTracker.getInstance().updateMatchedPosition(lat, lng);
                    }
                    RouteDataTracker.getInstance().updateRemainDistance(mDispalyRemainMeters, context);

                }

                // Without a listener the method returns here, after the last values have been
                // stored. The first-report flag therefore stays set until a callback arrives while
                // a listener is present.
                if (listener == null) {
                    return;
                }


                // Values below 1 and Integer.MAX_VALUE are replaced by 1, so the listener sees at
                // least 1 meter and 1 minute. For example, 0 m becomes 1 and 1500 m stays 1500.
                if (remainMeters < 1 || remainMeters == Integer.MAX_VALUE) {
                    remainMeters = 1;
                }

                if (remainMinutes < 1 || remainMinutes == Integer.MAX_VALUE) {
                    remainMinutes = 1;
                }


                if (listener != null) {
                    listener.onProgressChanged(remainMeters, remainMinutes, isPassNavi);
                }
                int displayRemainMeters = remainMeters;
                // When the ApolloUtils treatment is on and the map vendor is not one particular
                // vendor, the error report uses the navigator's display distance, raised to 1 in
                // the same way. Otherwise it reuses the adjusted remainMeters.
                if (ApolloUtils.INSTANCE.isLeifengTreatment() && map != null && map.getMapVendor() != MapVendor.HUAWEI) {
                    displayRemainMeters = mDriverNavigator.getRemainMetersForDisplay(currentStepIndex);
                    if (displayRemainMeters < 1 || displayRemainMeters == Integer.MAX_VALUE) {
                        displayRemainMeters = 1;
                    }
                }
                if (listener != null) {
                    listener.onErrorReport(displayRemainMeters, remainMinutes);
                }


                // Reported once per navigator lifetime, using the adjusted distance, so it is at
                // least 1.
                if (isFinstReport4Nav) {
                    isFinstReport4Nav = false;
                    OrderStatsHelper.reportFirstRemainDistance(orderInfo, remainMeters);
                }
            }
        }
    };

    /**
     * Receives results of route searches. onSearchStart clears the route data in RouteDataTracker
     * before a new result arrives.
     */
    private final RouteListener searchRouteCallback = new RouteListener() {

        @Override
        public void onSearchStart() {
            MapUtils.logDebug(TAG, "=onSearchStart");

            RouteDataTracker.getInstance().resetRoute();
        }

        @Override
        public void onResult(ArrayList<PassPointItem> routeInfos,
                                     String retCode) {

            MapUtils.logDebug(TAG, "==ISearchRouteCallback.onSearchFinished: routes size %d, msg:%s", routeInfos == null ? 0 : routeInfos.size(), retCode);
            // Two return codes are checked before the route list. "30000" always fails the
            // request, even when routes came back. "30011" fails only when both network checks
            // find no connection. Any other code, or "30011" while connected, goes on to the route
            // handling below.
            if (!TextUtils.isEmpty(retCode)) {
                if (retCode.equalsIgnoreCase("30000")) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The toast appears only if more than 60000 ms have passed since the last one,
                    // counted across all instances. onRouteReceiveFailed is sent every time. For
                    // example, errors at 0 s and 30 s give one toast, and another error at 61 s
                    // shows the toast again.
                    if (contract != null && (currentTimeMillis - lastErrorToastTime) > 60000L) {
                        MapUtils.showToast(contract.getApplicationContext(), contract.getApplicationContext().getResources().getString(2131824385));
                        lastErrorToastTime = currentTimeMillis;
                    }

                    if (listener != null) {
                        listener.onRouteReceiveFailed();
                    }

                    return;
                } else if (retCode.equalsIgnoreCase("30011")) {
                    if (contract != null && !MapUtils.isNetworkConnected(contract.getApplicationContext()) && !MapUtils.isMobileConnected(contract.getApplicationContext())) {
                        MapUtils.showToast(contract.getApplicationContext(), contract.getApplicationContext().getResources().getString(2131824386));
                        SolteTixTracker.getInstance().reportRouteSuccess();

                        if (listener != null) {
                            listener.onRouteReceiveFailed();
                        }

                        return;
                    }
                }
            }


            // Only the first route is used. It becomes currentRoute, which is also where
            // getFirstStepIndex reads the step index.
            if (routeInfos != null && routeInfos.size() > 0) {
                MapUtils.logDebug(TAG, "sync calc route ok");

                SolteTixTracker.getInstance().reportRouteSuccess();
                currentRoute = routeInfos.get(0);

                // Does nothing unless drivingCostEnabled is on; in that case it records the
                // route's duration.
                reportRouteSelected(currentRoute);

                if (currentRoute != null) {
                    SctxDataManager.getInstance(context).updateLastRouteId(currentRoute.getRouteId());
                    // The session, hint, street view and RouteStore updates need a mapSession.
                    // Without one, only the last route id and the listener are updated.
                    if (mapSession != null) {
                        mapSession.setRouteId(currentRoute.getRouteId());
                        RouteHintManager.getInstance(context).setRoutePoints(currentRoute.getRoutePoints());
                        StreetViewEngine.getInstance(context).setRoute(currentRoute.getRoutePoints());
                        RouteStore.getInstance().setRouteId(currentRoute.getRouteId());
                        RouteStore.getInstance().setRouteSummary(currentRoute.getRoadDesc());
                    }

                    if (listener != null) {
                        listener.onRouteReceived(currentRoute);
                    }

                }
            } else {
                MapUtils.logDebug(TAG, "sync calc route failed");
                if (listener != null) {
                    listener.onRouteReceiveFailed();
                }
            }
        }
    };

    /**
     * Handles leaving the route, returning to it, and reroute results.
     */
    private SearchOffRouteCallback offRouteCallback = new SearchOffRouteCallback() {

        @Override
        public void onStart() {
            MapUtils.logDebug(TAG, "=onOffRoute");
            // Route tracking is reset before the listener hears about the off-route event. Street
            // view is then told the driver has moved away.
            RouteDataTracker.getInstance().resetRoute();
            if (listener != null) {
                listener.onOffRoute();
            }
            StreetViewEngine.getInstance(context).onDriveAway();
        }

        @Override
        public void onClear() {
            MapUtils.logDebug(TAG, "=onBackToRoute");

            if (listener != null) {
                listener.onRouteCleared();
            }
        }

        @Override
        public void onSearchAborted() {
            MapUtils.logDebug(TAG, "==SearchOffRouteCallback onRetryFail");
            // The offline toast appears only when no network connection is detected.
            // onRerouteFailed is sent either way.
            if (!MapUtils.isNetworkConnected(contract.getApplicationContext())) {
                MapUtils.showToast(contract.getApplicationContext(), contract.getApplicationContext().getResources().getString(2131824400));
            }

            if (listener != null) {
                listener.onRerouteFailed();
            }
        }

        @Override
        public void onListUpdated(ArrayList<PassPointItem> routeInfos) {
            MapUtils.logDebug(TAG, "===SearchOffRouteCallback onFinishToSearch: routes size:%d", routeInfos == null ? 0 : routeInfos.size());
            // On success, currentRoute and mapSession keep their values here, unlike in onResult.
            // The hint, street view and RouteStore updates run only while a listener exists.
            if (routeInfos != null && routeInfos.size() > 0) {
                PassPointItem curRouteInfo = routeInfos.get(0);

                reportRouteSelected(curRouteInfo);

                if (curRouteInfo != null) {
                    SctxDataManager.getInstance(context).updateLastRouteId(curRouteInfo.getRouteId());
                }
                if (listener != null) {
                    listener.onRerouteSuccess(routeInfos.get(0));
                    RouteHintManager.getInstance(context).setRoutePoints(routeInfos.get(0).getRoutePoints());
                    StreetViewEngine.getInstance(context).setRoute(routeInfos.get(0).getRoutePoints());
                    RouteStore.getInstance().setRouteId(routeInfos.get(0).getRouteId());
                    RouteStore.getInstance().setRouteSummary(routeInfos.get(0).getRoadDesc());
                }
            } else {
                if (!MapUtils.isNetworkConnected(contract.getApplicationContext())) {
                    MapUtils.showToast(contract.getApplicationContext(), contract.getApplicationContext().getResources().getString(2131824400));
                }

                if (listener != null) {
                    listener.onRerouteFailed();
                }
            }

        }

    };

    /**
     * Follows onResult's success path, but skips the success report and reportRouteSelected and
     * calls onRouteUpdated instead. A null or empty list is ignored without any callback.
     */
    private MultiRouteChangeCallback multiRouteCallback = new MultiRouteChangeCallback() {

        @Override
        public void onItemsReceived(ArrayList<PassPointItem> rewardInfos) {
            if (rewardInfos != null && rewardInfos.size() > 0) {
                currentRoute = rewardInfos.get(0);

                if (currentRoute != null) {
                    SctxDataManager.getInstance(context).updateLastRouteId(currentRoute.getRouteId());
                    if (mapSession != null) {
                        mapSession.setRouteId(currentRoute.getRouteId());
                        RouteHintManager.getInstance(context).setRoutePoints(currentRoute.getRoutePoints());
                        StreetViewEngine.getInstance(context).setRoute(currentRoute.getRoutePoints());
                        RouteStore.getInstance().setRouteId(currentRoute.getRouteId());
                        RouteStore.getInstance().setRouteSummary(currentRoute.getRoadDesc());
                    }

                    if (listener != null) {
                        listener.onRouteUpdated(currentRoute);
                    }
                }
            }
        }
    };

    /**
     * Reads context, map and default vendor from contract right away, so contract must already
     * have a map view with a map.
     */
    public ShareTrackImpl(IQuaroVanContract$IViewInternal contract, NavEngine.RouteConfigCallback listener) {
        this.contract = contract;
        this.context = contract.getApplicationContext();
        this.map = contract.getMapView().getMap();
        this.mapVendor = map.getDefaultMapVendor();
        this.listener = listener;
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        bottomPadding = screenHelper.isFeatureAvailable(context);
        leftPadding = screenHelper.isEnabled(context);
    }

    @Override
    public void setTripContext(MapLayerFlags flags, OrderInfo orderInfo, MapSession mapSess) {
        this.orderInfo = orderInfo;
        this.mapSession = mapSess;
        this.flags = flags;
    }

    /**
     * Like the business callback and the end name below, the value is cached for a navigator
     * created later and forwarded now if one exists.
     */
    @Override
    public void setMainRouteBubbleVisible(boolean show) {
        isShowBubble = show;
        if (mDriverNavigator != null) {
            mDriverNavigator.setMainRouteBubbleVisible(show);
        }
    }

    @Override
    public void setBusinessEventCallback(BizCallback callback) {
        bizCallback = callback;
        if (mDriverNavigator != null) {
            mDriverNavigator.setBusinessEventCallback(callback);
        }
    }

    @Override
    public void setNavEndName(String endName) {
        this.navEndName = endName;
        if (mDriverNavigator != null) {
            mDriverNavigator.setNavEndName(endName);
        }
    }

    /**
     * Updates only the flags. The change shows at the next zoom call, not immediately.
     */
    @Override
    public void onChanged(boolean bottomPadding, boolean leftPadding) {
        this.bottomPadding = bottomPadding;
        this.leftPadding = leftPadding;
    }

    @Override
    public void updateBluetoothOpenState(boolean connected) {
        if (mDriverNavigator != null) {
            mDriverNavigator.updateBluetoothOpenState(connected);
        }
    }

    @Override
    public void playOpenningVoice() {
        if (mDriverNavigator != null) {
            mDriverNavigator.playOpenningVoice();
        }
    }

    @Override
    public void changeNightMode(boolean nightMode) {
        if (mDriverNavigator != null) {
            mDriverNavigator.changeNightMode(nightMode);
        }
    }

    @Override
    public void zoomToRoute(List<FenceOverlay> pointList, boolean animation) {
        if (mDriverNavigator != null) {
            // The edge padding comes from PaddingHelper and the stored margin. The four margin
            // values come separately from VisibleRegionUtils.
            EdgePadding padding = PaddingHelper.getEdgePadding(contract, margin);

            MarginInfo marginInfo = VisibleRegionUtils.getPadding(context);
            MapUtils.logDebug("zoomToLeftRoute ", "padding = " + padding);

            // When only the bottom flag is set, 100 dp converted to pixels is added to the right
            // margin. The step index passed is always -1.
            if (!leftPadding && bottomPadding) {
                mDriverNavigator.zoomToLeftRoute(pointList, padding, marginInfo.left, marginInfo.right + DensityUtil.dp2px(context, 100), marginInfo.top, marginInfo.bottom, -1);
            } else {
                mDriverNavigator.zoomToLeftRoute(pointList, padding, marginInfo.left, marginInfo.right, marginInfo.top, marginInfo.bottom, -1);
            }
        }
    }

    @Override
    public int getPaddingTop() {
        // These three getters return 0 while no navigator exists.
        return mDriverNavigator != null ? mDriverNavigator.getPaddingTop() : 0;
    }

    @Override
    public int getPaddingBottom() {
        return mDriverNavigator != null ? mDriverNavigator.getPaddingBottom() : 0;
    }

    @Override
    public int getPaddingRight() {
        return mDriverNavigator != null ? mDriverNavigator.getPaddingRight() : 0;
    }

    @Override
    public void setCarHeadMaxMapLevel(double maxLevel) {
        if (mDriverNavigator != null) {
            mDriverNavigator.setCarHeadMaxMapLevel(maxLevel);
        }
    }

    /**
     * If map is null the mode is not even stored. Otherwise it is stored first, so a later trip
     * start can apply it.
     */
    @Override
    public void setCameraMode(CameraMode mode) {
        if (map == null) {
            return;
        }
        curCameraMode = mode;

        // The mode is forwarded unless the vendor is Empty and the map is not ready yet.
        if (map.getMapVendor() == MapVendor.Empty && !MapUtils.isMapReady(context)) {
            MapUtils.logDebug(TAG, "won't setCameraMode");
        } else {
            if (mDriverNavigator != null) {
                mDriverNavigator.setCameraMode(mode);
            }
        }
    }

    @Override
    public void setNavigationPaused(boolean resume) {
        if (mDriverNavigator != null) {
            // Despite the method name, true resumes navigation and false pauses it.
            if (resume) {
                mDriverNavigator.resumeAfterNavigation();
            } else {
                mDriverNavigator.pause4Navigation();
            }
        }
    }

    @Override
    public void modifyRoute(LatLng dest, EndPoint mainRouteNode) {
        // A destination is required. A main route node with a positive time clears the multi group
        // first. The node's time, or 0 without a node, is passed along with its converted pass
        // points. The cached end name is applied again before the change.
        if (mDriverNavigator != null && dest != null) {
            if (mainRouteNode != null && mainRouteNode.time > 0) {
                mDriverNavigator.setMultiSctxGroup("");
            }

            mDriverNavigator.setNavEndName(navEndName);
            this.mDriverNavigator.modifyRoutes(dest, RouteConverter.fromRouteResult(mainRouteNode), mainRouteNode != null ? mainRouteNode.time : 0);
        }
    }

    /**
     * Only the first call builds the navigator; later calls reuse it and configure it again.
     * Callbacks, line options, location history and destination are all set before start().
     */
    @Override
    public void startTrip(GeoLocation pointPos, LatLng endPos, List<RoutePoint> passNodeArray, float bearing) {
        if (contract != null) {
            if (mDriverNavigator == null) {
                this.mDriverNavigator = new CommonNavigator();
                // NavModelChecker chooses the navigator type, HAWAII or SCTX.
                mDriverNavigator.init(contract.getApplicationContext(), NavModelChecker.isDMapDNav() ? NavigatorType.HAWAII : NavigatorType.SCTX);
                mDriverNavigator.setDiDiMap(map);
                mDriverNavigator.setActivity(contract.getOwnerActivity());
                LoadingMonitor.getInstance().onLoadingStart(3, 1);
                // The navigator is registered with SctxDataManager only while isOrderInProgress
                // holds. destroyNavigator unregisters it under the same test.
                if (isOrderInProgress()) {
                    SctxDataManager.getInstance(contract.getApplicationContext()).setNavigator(mDriverNavigator);
                }
                mDriverNavigator.setMainRouteBubbleVisible(isShowBubble);
                mDriverNavigator.setTrafficReportEntryEnable(MapDriverApolloConfig.isReportToggleEnabled());
            }

            if (mDriverNavigator == null) {
                MapUtils.logDebug(TAG, "startSyncTrip failed 1!");
                return;
            }

            if (orderInfo != null) {
                mDriverNavigator.setOrderInfo(orderInfo);
                MapUtils.logDebug(TAG, "setOrderInfo ok!");

            } else {
                MapUtils.logDebug(TAG, "setOrderInfo failed!");
            }

            mDriverNavigator.setRouteLineVisible(routeLineshow);

            // Needs the navigator to exist already, because the marker settings are applied to it.
            setupCarMarkers();

            mDriverNavigator.setNavigatorCallback(naviListener);
            mDriverNavigator.setSearchOffRouteCallback(offRouteCallback);
            mDriverNavigator.setSearchRouteCallbck(searchRouteCallback);
            mDriverNavigator.setMultiRouteChangeCallback(multiRouteCallback);
            mDriverNavigator.setBusinessEventCallback(bizCallback);

            mDriverNavigator.setNavEndName(navEndName);

            //pass nodes.
            mDriverNavigator.setOrderPoints(RouteConverter.toRouteNodes(passNodeArray));
            // Any non-empty list of pass nodes makes this a pass navigation, and that changes how
            // progress is queried.
            if (passNodeArray != null && passNodeArray.size() > 0) {
                isPassNavi = true;
            } else {
                isPassNavi = false;
            }
            mDriverNavigator.setIsPassNavi(isPassNavi);
            // For plain trips the multi group is always cleared. startOrderTrip may set the map
            // key instead.
            mDriverNavigator.setMultiSctxGroup("");

            //order line color option
            mDriverNavigator.setLineOptions(LineOptionsHelper.createMainLineOptions(contract.getApplicationContext(), flags), LineOptionsHelper.createSubLineOptions(contract.getApplicationContext(), flags));
            mDriverNavigator.setGuideRouteLineOpt(LineOptionsHelper.createGuideLineOptions(contract.getApplicationContext()));
            // Asks LocationManager2 for 20 recent locations, converts them, and passes them as
            // history together with the start position.
            List<DIDILocation> hisL = LocationManager2.getInstance().getRecentLocations(20);
            mDriverNavigator.onLocationChanged(pointPos, LocationConverter.toDriverNavigLocations(hisL));
            //order dest pos
            mDriverNavigator.setDestination(endPos);
            MapUtils.logDebug(TAG, "startSyncTrip: (%f, %f) -> (%s)", pointPos.latitude, pointPos.longitude, endPos.toString());
            new EventLogger(this.orderInfo, mapSession).trackEvent("com_map_DriverRequestRoute_sw", EventLogger.routeIdKey);
            mDriverNavigator.setCameraMode(curCameraMode);
            // Location following is turned on only in CAR_HEAD_UP mode. Every other mode turns it
            // off.
            if (curCameraMode == CameraMode.CAR_HEAD_UP) {
                mDriverNavigator.followMyLocation(true);
            } else {
                mDriverNavigator.followMyLocation(false);
            }
            mDriverNavigator.start();
        } else {
            MapUtils.logDebug(TAG, "startSyncTrip failed!");
        }
    }

    /**
     * The car marker is shown only when flags exist and showCar is set. Without flags the z-index
     * defaults to 99. Both icons are scaled for screen density before they are wrapped as
     * descriptors.
     */
    private void setupCarMarkers() {

        mDriverNavigator.setCarMarkerEnabled(flags != null && flags.showCar);
        mDriverNavigator.setCarMarkerZindex(flags == null ? 99F : flags.carZIndex);
        BitmapDescriptor bitmapDedp = BitmapDescriptorFactory.fromResource(contract.getApplicationContext(), IconResolver.getCarIcon(contract.getApplicationContext()));
        Bitmap bmpDesc = BitmapUtils.scaleForDensity(contract.getApplicationContext(), bitmapDedp.getBitmap());
        BitmapDescriptor bitmapDedp_flat = BitmapDescriptorFactory.fromResource(contract.getApplicationContext(), IconResolver.getArrowIcon());
        Bitmap bmpDesc_flat = BitmapUtils.scaleForDensity(contract.getApplicationContext(), bitmapDedp_flat.getBitmap());

        if (mDriverNavigator != null) {
            mDriverNavigator.setCarMarkerBitmap(BitmapDescriptorFactory.fromBitmap(bmpDesc));
            mDriverNavigator.setCarMarkerBitmapNavFlat(BitmapDescriptorFactory.fromBitmap(bmpDesc_flat));
        }

    }

    /**
     * Same setup as startTrip, except that pass points come from the main route node and depend on
     * order status, and the multi group depends on the node's time.
     */
    @Override
    public void startOrderTrip(GeoLocation pointPos, LatLng endPos, EndPoint mainRouteNode, float bearing) {
        if (contract != null) {
            if (mDriverNavigator == null) {
                this.mDriverNavigator = new CommonNavigator();
                mDriverNavigator.init(contract.getApplicationContext(), NavModelChecker.isDMapDNav() ? NavigatorType.HAWAII : NavigatorType.SCTX);
                mDriverNavigator.setDiDiMap(map);
                mDriverNavigator.setActivity(contract.getOwnerActivity());
                LoadingMonitor.getInstance().onLoadingStart(3, 1);
                if (isOrderInProgress()) {
                    SctxDataManager.getInstance(contract.getApplicationContext()).setNavigator(mDriverNavigator);
                }
                mDriverNavigator.setMainRouteBubbleVisible(isShowBubble);
                mDriverNavigator.setTrafficReportEntryEnable(MapDriverApolloConfig.isReportToggleEnabled());
            }

            if (mDriverNavigator == null) {
                MapUtils.logDebug(TAG, "startSyncTrip failed 1!");
                return;
            }

            if (orderInfo != null) {
                mDriverNavigator.setOrderInfo(orderInfo);
                MapUtils.logDebug(TAG, "setOrderInfo ok!");
            } else {
                MapUtils.logDebug(TAG, "setOrderInfo failed!");
            }
            mDriverNavigator.setRouteLineVisible(routeLineshow);

            setupCarMarkers();

            mDriverNavigator.setNavigatorCallback(naviListener);
            mDriverNavigator.setSearchOffRouteCallback(offRouteCallback);
            mDriverNavigator.setSearchRouteCallbck(searchRouteCallback);
            mDriverNavigator.setMultiRouteChangeCallback(multiRouteCallback);
            mDriverNavigator.setBusinessEventCallback(bizCallback);
            mDriverNavigator.setNavEndName(navEndName);
            List<PassPoint> passPoints = RouteConverter.fromRouteResult(mainRouteNode);
            // Status 4 with a node sets the pass points and their timestamp. Status 4 without a
            // node sets neither. Any other status sets null points and timestamp 0.
            if (orderInfo != null && orderInfo.getOrderStatus() == 4) {
                if (mainRouteNode != null) {
                    mDriverNavigator.setOrderPoints(passPoints);
                    mDriverNavigator.setOrderPointsTimeStamp(mainRouteNode.time);
                }
            } else {
                mDriverNavigator.setOrderPoints(null);
                mDriverNavigator.setOrderPointsTimeStamp(0l);
            }
            // The multi group is the map key when there is no node or the node's time is 0, and
            // empty otherwise. For example, time 0 gives the key and time 5 gives "".
            String multiSctxGroup = "";
            if (mainRouteNode != null) {
                if (0l == mainRouteNode.time) {
                    multiSctxGroup = MapConfigHelper.getMapKey(context);
                }
            } else {
                multiSctxGroup = MapConfigHelper.getMapKey(context);
            }
            mDriverNavigator.setMultiSctxGroup(multiSctxGroup);

            // isPassNavi depends only on the converted points, not on the order status check
            // above.
            if (passPoints != null && passPoints.size() > 0) {
                isPassNavi = true;
            } else {
                isPassNavi = false;
            }
            mDriverNavigator.setIsPassNavi(isPassNavi);

            //order line color option
            mDriverNavigator.setLineOptions(LineOptionsHelper.createMainLineOptions(contract.getApplicationContext(), flags), LineOptionsHelper.createSubLineOptions(contract.getApplicationContext(), flags));
            mDriverNavigator.setGuideRouteLineOpt(LineOptionsHelper.createGuideLineOptions(contract.getApplicationContext()));
            List<DIDILocation> hisL = LocationManager2.getInstance().getRecentLocations(20);
            mDriverNavigator.onLocationChanged(pointPos, LocationConverter.toDriverNavigLocations(hisL));
            //order dest pos
            mDriverNavigator.setDestination(endPos);
            MapUtils.logDebug(TAG, "startSyncTrip: (%f, %f) -> (%s)", pointPos.latitude, pointPos.longitude, endPos.toString());
            new EventLogger(this.orderInfo, mapSession).trackEvent("com_map_DriverRequestRoute_sw", EventLogger.routeIdKey);
            mDriverNavigator.setCameraMode(curCameraMode);
            if (curCameraMode == CameraMode.CAR_HEAD_UP) {
                mDriverNavigator.followMyLocation(true);
            } else {
                mDriverNavigator.followMyLocation(false);
            }
            mDriverNavigator.start();
        } else {
            MapUtils.logDebug(TAG, "startSyncTrip failed!");
        }
    }

    @Override
    public void zoomToNextRoute(List<FenceOverlay> fenceOverlays, boolean animation) {
        if (mDriverNavigator != null) {
            // The fences, plus the navigator's primary line, secondary line and traffic segments,
            // are collected only for the visibility test. The zoom call itself receives just
            // fenceOverlays.
            List<FenceOverlay> overlays = new ArrayList<>();
            overlays.addAll(fenceOverlays);
            if (mDriverNavigator != null && mDriverNavigator.getLine() != null) {
                if (mDriverNavigator.getLine().getPrimaryPolyline() != null) {
                    overlays.add(mDriverNavigator.getLine().getPrimaryPolyline());
                }

                if (mDriverNavigator.getLine().getSecondaryPolyline() != null) {
                    overlays.add(mDriverNavigator.getLine().getSecondaryPolyline());
                }

                if (mDriverNavigator.getLine().getTrafficSegments() != null && mDriverNavigator.getLine().getTrafficSegments().size() > 0) {
                    overlays.addAll(mDriverNavigator.getLine().getTrafficSegments());
                }
            }

            // Without animation, the zoom is skipped when the car is already inside the visible
            // area for the margin and shouldZoom returns false. With animation it always zooms.
            if (!animation && VisibleRegionUtils.isCarInVisibleRect(overlays, context, map, margin) && !VisibleRegionUtils.shouldZoom(context, map, overlays)) {
                return;
            }

            MarginInfo marginInfo = VisibleRegionUtils.getPadding(context);
            // For pass navigation with a stored margin, on a session whose vendor name matches one
            // particular vendor, the left margin grows by margin.right minus margin.left. For
            // example, right 200 and left 50 adds 150.
            if (isPassNavi && margin != null) {
                if (mapSession != null && mapSession.getMapVendorName().equalsIgnoreCase(MapVendor.GOOGLE.toString())) {
                    marginInfo.left += (margin.right - margin.left);
                }
            }

            // Here the bottom flag alone adds 100 dp on the right, whatever the left flag is. The
            // step index comes from getFirstStepIndex.
            if (bottomPadding) {
                mDriverNavigator.zoomToLeftRoute(fenceOverlays, marginInfo.left, marginInfo.right + DensityUtil.dp2px(context, 100), marginInfo.top, marginInfo.bottom, getFirstStepIndex());
            } else {
                mDriverNavigator.zoomToLeftRoute(fenceOverlays, marginInfo.left, marginInfo.right, marginInfo.top, marginInfo.bottom, getFirstStepIndex());
            }
            MapUtils.logDebug(TAG, "zoomToNextAboard ok ");

        }
    }

    /**
     * Returns -1 when there is no route, no links, or a null first link. Otherwise it returns the
     * index of the first link.
     */
    private int getFirstStepIndex() {
        if (currentRoute == null) {
            return -1;
        }

        List<RouteLink> stepsList = currentRoute.getRoadLinks();

        if (stepsList != null && stepsList.size() > 0) {
            RouteLink sortStepInfo = stepsList.get(0);
            if (sortStepInfo != null) {
                return sortStepInfo.index;
            }
        }

        return -1;
    }

    @Override
    public void setBluetoothState(boolean close) {
        if (mDriverNavigator != null) {
            mDriverNavigator.setBluetoothState(close);
        }
    }

    @Override
    public void destroyNavigator() {
        if (mDriverNavigator != null) {
            // The search, navigator and off-route callbacks and the map are detached before stop
            // and destroy.
            mDriverNavigator.setSearchRouteCallbck(null);
            mDriverNavigator.setNavigatorCallback(null);
            mDriverNavigator.setSearchOffRouteCallback(null);
            mDriverNavigator.setDiDiMap(null);
            mDriverNavigator.stop();
            mDriverNavigator.destroy();
            // Reads contract, so it must run before contract is set to null below.
            if (isOrderInProgress()) {
                SctxDataManager.getInstance(contract.getApplicationContext()).setNavigator(null);
            }
            mDriverNavigator = null;
        }

        // Clears the session's route id, releases map, context and contract, and sets the
        // first-report flag back to true for the next navigator.
        if (mapSession != null) {
            mapSession.setRouteId("");
        }
        map = null;
        context = null;
        contract = null;
        currentRoute = null;
        isFinstReport4Nav = true;
        if (DeviceCapability.isNavEnabled()) {
            reportNaviEnd();
        }
    }

    @Override
    public void setTrafficBarVisible(boolean visible) {
        if (mDriverNavigator != null) {
            mDriverNavigator.setTrafficBarVisibility(visible);
        }
    }

    @Override
    public NavSkinView getNavSkin() {
        return mDriverNavigator != null ? mDriverNavigator.getNavSkin() : null;
    }

    @Override
    public void onLocationUpdate(DIDILocation pos, List<DIDILocation> matchPoints) {
        if (mDriverNavigator != null) {
            // Each matched fix is converted one by one. A null or empty input gives an empty list,
            // never null.
            List<GeoLocation> matchPointsConver = new ArrayList<>();
            if (matchPoints != null && !matchPoints.isEmpty()) {
                int len = matchPoints.size();
                for (int i = 0; i < len; i++) {
                    matchPointsConver.add(LocationUtils.fromDidiLocation(matchPoints.get(i)));
                }
            }
            mDriverNavigator.onLocationChanged(LocationUtils.fromDidiLocation(pos), matchPointsConver);
        }
    }

    @Override
    public List<PassPoint> getPassPoints() {
        // Returns null while no navigator exists.
        if (mDriverNavigator != null) {
            return mDriverNavigator.getPassPoints();
        }

        return null;
    }

    @Override
    public void followMyLocation(boolean centered) {
        if (mDriverNavigator != null) {
            mDriverNavigator.followMyLocation(centered);
        }
    }

    @Override
    public void setMultiSctxGroup(String group) {
        if (mDriverNavigator != null) {
            mDriverNavigator.setMultiSctxGroup(group);
        }
    }

    /**
     * Does nothing after destroyNavigator, because contract and map are null by then.
     */
    @Override
    public void onMarginChanged(MarginInfo margin) {
        if (contract == null || map == null) {
            return;
        }

        MapUtils.logDebug(TAG, margin == null ? "null" : margin.toString());

        // The margin is stored even when it is null or the map is not ready yet, so the zoom
        // methods always see the latest value.
        this.margin = margin;

        if (map.getMapVendor() == MapVendor.Empty && !MapUtils.isMapReady(context)) {
            MapUtils.logDebug(TAG, "won't change margin");
        } else {
            if (mDriverNavigator != null && margin != null) {
                EdgePadding padding = PaddingHelper.getEdgePadding(contract, this.margin);

                // Uses the edge padding from PaddingHelper and falls back to the raw margin when
                // the helper returns null.
                if (padding != null) {
                    mDriverNavigator.onNewMargin(padding.left, padding.top, padding.right, padding.bottom);
                } else {
                    mDriverNavigator.onNewMargin(margin.left, margin.top, margin.right, margin.bottom);
                }
            }
        }
    }

    @Override
    public void zoomToNav() {
        if (mDriverNavigator != null) {
            mDriverNavigator.zoomToNav();
        }
    }

    @Override
    public DriverNavigator getNavigator() {
        return mDriverNavigator;
    }

    @Override
    public void setCarMarkerVisible(boolean visible) {
        if (mDriverNavigator != null) {
            mDriverNavigator.setCarMarkerEnabled(visible);
        }
    }

    /**
     * Both Hawaii display queries return false while no navigator exists.
     */
    @Override
    public boolean isHawaiiRouteDisplayed() {
        if (mDriverNavigator != null) {
            return mDriverNavigator.isHawaiiRouteDisplayed();
        }

        return false;
    }

    @Override
    public boolean isHawaiiCarDisplayed() {
        if (mDriverNavigator != null) {
            return mDriverNavigator.isHawaiiCarDisplayed();
        }

        return false;
    }

    /**
     * False when there is no order. Otherwise true only for status 1, 2 or 4.
     */
    private boolean isOrderInProgress() {
        if (orderInfo == null) {
            return false;
        }
        return orderInfo.getOrderStatus() == 1 || orderInfo.getOrderStatus() == 2 || orderInfo.getOrderStatus() == 4;
    }

    /**
     * Logs the auto-close event with the last distance shown and the route id.
     */
    private void reportNaviCloseAuto() {
        EventLogger eventLogger = new EventLogger(orderInfo, mapSession);
        eventLogger.setCloseEda(mDispalyRemainMeters);
        eventLogger.trackEvent("map_d_navi_close_auto", EventLogger.closeEdaKey, EventLogger.routeIdKey);
    }

    private void reportNaviEnd() {
        EventLogger eventLogger = new EventLogger(orderInfo, mapSession);
        eventLogger.trackEvent("map_d_navi_end", EventLogger.routeIdKey);
    }

    /**
     * The duration is forwarded only when drivingCostEnabled is on and a route was given.
     */
    private void reportRouteSelected(PassPointItem curRouteInfo) {
        if (!MapDriverApolloConfig.drivingCostEnabled) {
            return;
        }
        if (curRouteInfo == null) {
            return;
        }
        RouteDataTracker.getInstance().onRouteSelected(curRouteInfo.getDuration());
    }
}
