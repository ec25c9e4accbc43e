/*
 * Keeps one process-wide coordinator that feeds driver fixes and outside route data into a
 * DriverNavigator and uploads route and position payloads for the current order. A location
 * listener, registered when the instance is built, passes each accepted fix and up to 20 recent
 * fixes to the navigator. On trip step 1 it also posts message 0 to a main-looper handler, which
 * throttles uploadDriverLoc by uploadMode and uploadTick. Incoming route callbacks go through
 * shouldUpload, which decides whether to pause the navigator's own light navigation and hand it an
 * outside route before a payload is sent by ThirdPartyNavDataUploader or a RouteUploadTask. Route
 * ids returned by either path land in handleOraRouteId. Order state set through setOrderInfo,
 * setOrderPointList and setTripFlag is shared by all these paths, and setNavigator must run before
 * fixes or route callbacks can reach a navigator.
 */
package com.didichuxing.map.quarovan.sdk;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.DriverNavigator;
import com.didi.map.sdk.sharetrack.util.ApolloUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.LocationManager2;
import com.didichuxing.map.quarovan.sdk.multischeme.uploader.ThirdPartyNavDataUploader;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.map.sdk.nav.libc.common.GeoPoint;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import reminder.Reminder;
import session.DriverSession;
import mapevents.TrackLogger;
import app.map.track.EventLogger;
import airport.hint.RouteHintManager;
import session.MapSession;
import routeupload.RouteUploadTask;
import app.navigation.LocationConverter;
import app.search.LocationHelper;
import navcallback.NavigatorCallback;
import app.map3.OraListener;
import app.map3.RouteListener;
import app.map3.SearchOffRouteCallback;
import route.EndPoint;
import route.RoutePoint;
import app.sharetrack2.ShareTrackApolloConfig;
import navigation.impl.NaviCallbackAdapter;
import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteLink;
import app.traffic.model2.RouteStatus;
import app.inertia.MultiSchemeUploader;
import app.inertia.UploadYawConfig;
import app.inertia.HawaiiWazeMultiConfig;
import app.navi.track.LightNavPackHelper;
import route.RouteConverter;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SctxDataManager {
    /**
     * Static throttle for uploadRouteSegments calls that carry no geometry: such a call passes
     * only when the counter is a multiple of 3. Any call with geometry resets it to 1.
     */
    private static int uploadCounter = 0;
    /**
     * Same throttle as uploadCounter, kept apart for uploadAllWazeData so the two sources don't
     * skip each other's calls.
     */
    private static int wazeUploadCounter = 0;
    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built instance.
     */
    private static volatile SctxDataManager instance;
    private String routeTag;
    private Context context;
    private OrderInfo orderInfo;
    private MapSession orderCallback;
    private List<PassPoint> orderPointList;
    private EndPoint orderPointData;
    private RoutePoint orderEndPoint;
    private NavListenerBase naviDataListener;
    private DriverNavigator navigator;
    /**
     * Held weakly so this long-lived singleton does not keep the view alive. isMapSkinAbsent
     * treats a cleared reference as having no skin.
     */
    private WeakReference<IQuaroVanContract$IViewInternal> viewRef;
    private Runnable pendingRunnable;
    private Location driverLocation;
    /**
     * Taken from EndPoint.time in setOrderPointList. Any positive value counts as having order
     * points, which makes shouldUpload return false and lets updateRemainDisplay use a real step
     * type.
     */
    private long orderPointTime;
    private PassPointItem currentRoute;
    /**
     * Latest non-zero route id reported back after an upload. It is sent with every outside route
     * handed to the navigator, and a non-zero value makes uploadRouteSegments drop geometry from
     * normal uploads.
     */
    private long routeId = 0;
    /**
     * Previous route id, used by handleOraRouteId to detect a change. updateLastRouteId can also
     * set it from outside.
     */
    private long lastRouteId = 0;
    /**
     * When true, the next route that yields a first point starts navigation with a reminder in
     * dealWithNewRoute, and the flag is then cleared.
     */
    private boolean isModifyRoute = false;
    private boolean naviStarted = false;
    /**
     * Remaining time in seconds, as first status startIndex times 60, taken from the last
     * uploadRouteSegments call. reportNaviEvent logs it.
     */
    private int eda = 0;
    private RouteUploadTask uploadTask;
    /**
     * 0 means no periodic driver upload, 1 uses the common interval and 2 uses the quick interval.
     * updateNaviStatus sets it, and setOrderInfo resets it.
     */
    private int uploadMode = 0;
    private int uploadTick = 0;// sctx 多帧 轨迹上传频率
    private boolean tripFlag;
    private RoutePoint firstRoutePoint;
    private boolean firstRouteReported = false;
    /**
     * Bound to the main looper so uploads triggered from location callbacks run on the UI thread.
     * Message 0 arrives once per accepted fix on trip step 1. Because uploadTick is tested before
     * it is incremented, the first message after a reset uploads at once. With an interval of 5,
     * ticks 0, 5 and 10 upload, so one in every five fixes is sent.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (uploadMode == 1) {
                    if (uploadTick % MapDriverApolloConfig.getCommonUploadInterval() == 0) {
                        uploadDriverLoc();
                    }
                    uploadTick++;
                } else if (uploadMode == 2) {
                    if (uploadTick % MapDriverApolloConfig.getQuickUploadInterval() == 0) {
                        uploadDriverLoc();
                    }
                    uploadTick++;
                }
            }
        }
    };
    /**
     * True after construction and after each setNavigator. It makes the next forwarded fix
     * register this class's callbacks on the navigator, and is then cleared.
     */
    private boolean needOrderInfoUpdate;
    private String lastOrderId = "";
    private int lastTripStep = -2;
    /**
     * Seeded from the last known location so the first live fix can be checked as a pair.
     */
    private DIDILocation lastLocation;
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(DIDILocation location) {
            // A fix that fails the pair check with the previous one is dropped completely: it is
            // neither forwarded nor allowed to trigger an upload, and lastLocation keeps the older
            // fix.
            if (LocationUtils.isValidDidiLocationPair(lastLocation, location)) {
                lastLocation = location;
            } else {
                return;
            }
            // Fixes reach the navigator only when one is set and either the finish-share-track
            // switch is on or navigation has started.
            if (navigator != null &&
                    (MapDriverApolloConfig.isFinishShareTrackEnabled() || naviStarted)) {
                // Callbacks are registered lazily on the first forwarded fix while no map skin is
                // shown. After that, the navigator's route results flow into dealWithNewRoute and
                // its progress events into updateRemainDisplay.
                if (!naviStarted && needOrderInfoUpdate && isMapSkinAbsent()) {
                    if (orderInfo != null) {
                        TrackLogger.INSTANCE.reportUiKill(orderInfo.getOrderId(),
                                mapTripStep(orderInfo.getTripStep()), true, "");
                        navigator.setNavigatorCallback(naviCallback);
                        navigator.setSearchRouteCallbck(searchRouteCallback);
                        navigator.setSearchOffRouteCallback(offRouteCallback);
                    }
                    // Cleared even when orderInfo is null, so callbacks are then not registered
                    // until setNavigator sets the flag again.
                    needOrderInfoUpdate = false;
                }
                // 从 LocationManager2 获取最近的轨迹点
                List<DIDILocation> tracks = LocationManager2.getInstance().getRecentLocations(20);
                // Same conversion as convertLocations: an empty or null track list yields an empty
                // trace, not null.
                List<GeoLocation> locationTrace = new ArrayList<>();
                if (tracks != null && !tracks.isEmpty()) {
                    int size = tracks.size();
                    for (int i = 0; i < size; i++) {
                        DIDILocation track = tracks.get(i);
                        locationTrace.add(LocationUtils.fromDidiLocation(track));
                    }
                }
                navigator.onLocationChanged(LocationUtils.fromDidiLocation(location), locationTrace);
            }
            // Periodic driver uploads are driven only by fixes during trip step 1, and only while
            // push data reporting is off. The handler decides which fixes actually upload.
            if (!ApolloUtils.INSTANCE.isPushDataReportEnabled() && handler != null
                    && orderInfo != null && orderInfo.getTripStep() == 1) {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onLocationError(int errNo, LocationError locationError) {
        }

        @Override
        public void onStatusUpdate(String name, int status, String description) {
        }
    };
    /**
     * Result listener given to each RouteUploadTask, so route ids from that path reach
     * handleOraRouteId.
     */
    private OraListener oraListener = (routeId, hint) -> handleOraRouteId(routeId, hint);
    /**
     * Result listener given to ThirdPartyNavDataUploader. It ends in the same handler as
     * oraListener, so both upload paths update routeId the same way.
     */
    private final OraListener uploadCallback = (routeId, hint) -> handleOraRouteId(routeId, hint);
    private final NavigatorCallback naviCallback = new NaviCallbackAdapter() {
        @Override
        public void onRoutePointsUpdate(List<LatLng> list, long traceId) {
            super.onRoutePointsUpdate(list, traceId);
            if (naviDataListener != null) {
                // New route points clear the bubble shown by the listener.
                naviDataListener.setBubbleInfo(null);
                MapUtils.logDebug("SctxDataManager", "mNaviCallback onViaPointExpired");
            }
        }

        @Override
        public void onRemainingTimeOrDistanceChanged() {
            super.onRemainingTimeOrDistanceChanged();
            // Recomputes and pushes remaining distance and time each time the navigator reports a
            // change.
            updateRemainDisplay();
        }

        @Override
        public void onNaviStart() {
            super.onNaviStart();
        }

        @Override
        public void onNaviStop() {
            super.onNaviStop();
        }
    };

    /**
     * A zero id is ignored, so routeId keeps its last real value. Otherwise routeId is updated
     * and, only when it differs from lastRouteId, the change is tracked and pickup hints are
     * pushed to the hint and street-view managers. For example, ids 5 then 5 log only the second
     * time, while 5 then 6 refreshes the hints. lastRouteId is written on every non-zero call.
     */
    private void handleOraRouteId(long routeIdFromOra, PickupHint pickupHint) {
        if (0 == routeIdFromOra) {
            MapUtils.logDebug("SctxDataManager", "routeId from ORA = 0 return");
            return;
        }
        routeId = routeIdFromOra;
        // Lets the navigator tag its own ETA with the outside route id when that switch is on.
        if (ShareTrackApolloConfig.INSTANCE.isFixUnexpectedEtaEnabled() && navigator != null) {
            navigator.setOutsideRouteId(routeId);
        }
        MapUtils.logDebug("SctxDataManager", "routeId from ORA =" + routeId);
        if (lastRouteId != routeId) {
            traceRouteIdChange(routeIdFromOra);
            RouteHintManager.getInstance(context)
                    .setTipsData(pickupHint);
            StreetViewEngine
                    .getInstance(context)
                    .setTipsData(pickupHint);
            if (null != pickupHint)
                MapUtils.logDebug("SctxDataManager", "hint update: " + pickupHint.toString());
        } else {
            MapUtils.logDebug("SctxDataManager", "mLastRouteId == routeId = " + lastRouteId);
        }
        lastRouteId = routeId;
    }

    /**
     * Route results found by the navigator's own search. The return code is passed on so
     * dealWithNewRoute can clear the bubble for one specific code.
     */
    private final RouteListener searchRouteCallback = new RouteListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onResult(ArrayList<PassPointItem> list, String retCode) {
            dealWithNewRoute(list, retCode);
        }
    };

    private final SearchOffRouteCallback offRouteCallback = new SearchOffRouteCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
            SearchOffRouteCallback.super.onStop();
        }

        @Override
        public void onListUpdated(ArrayList<PassPointItem> list) {
            // Off-route updates carry no return code. An empty string is passed because
            // dealWithNewRoute calls compareTo on it and needs a non-null value.
            dealWithNewRoute(list, "");
        }

        @Override
        public void onClear() {
        }
    };

    /**
     * Stores the application context so the singleton does not hold an Activity. High-frequency
     * location updates start here, and because the instance is created once, the listener is
     * registered once per process.
     */
    private SctxDataManager(Context context) {
        needOrderInfoUpdate = true;
        this.context = context.getApplicationContext();
        lastLocation = LocationHelper.getLastLocation(context);
        LocationConverter.startLocationUpdates(context, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY,
                locationListener);

    }

    /**
     * Double-checked lazy creation. The context passed after the first call is ignored.
     */
    public static SctxDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SctxDataManager.class) {
                if (instance == null) {
                    instance = new SctxDataManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the type of the first road link of the current route, or -1 when there is no route
     * or no usable first link.
     */
    private int getCurrentStepType() {
        if (currentRoute == null) {
            return -1;
        }
        List<RouteLink> stepList = currentRoute.getRoadLinks();
        if (stepList != null && stepList.size() > 0) {
            RouteLink routeStep = stepList.get(0);
            if (routeStep != null) {
                return routeStep.type;
            }
        }
        return -1;
    }

    /**
     * Builds one PassPoint per road link, copying only its position. Returns null rather than an
     * empty list when the route or its links are missing or empty.
     */
    private List<PassPoint> getRouteSteps(PassPointItem pickRoute) {
        if (pickRoute == null) {
            return null;
        }
        List<RouteLink> stepList = pickRoute.getRoadLinks();
        if (stepList != null && stepList.size() > 0) {
            List<PassPoint> pointList = new ArrayList<>();
            for (RouteLink routeStep :
                    stepList) {
                PassPoint point = new PassPoint();
                point.position = routeStep.position;
                pointList.add(point);
            }
            return pointList;
        }
        return null;
    }

    /**
     * Never returns null: a null or empty input gives an empty list.
     */
    private List<GeoLocation> convertLocations(List<DIDILocation> locations) {
        List<GeoLocation> locationTrace = new ArrayList<>();
        if (locations != null && !locations.isEmpty()) {
            int size = locations.size();
            for (int i = 0; i < size; i++) {
                DIDILocation track = locations.get(i);
                locationTrace.add(LocationUtils.fromDidiLocation(track));
            }
        }
        return locationTrace;
    }

    /**
     * Returns -1 when yaw upload is off. Otherwise it returns 1 only when geometry is present and
     * the navigator reports off-route, and 0 in every other case. It also pushes the cache window,
     * in seconds, to the navigator first, so the off-route answer uses the configured window.
     */
    private int getYawStateForUpload(List<RouteGeometry> routeGeometries) {
        int receiveYaw = -1;
        if (UploadYawConfig.isUploadYawEnabled()) {
            // 单位秒
            if (navigator != null) {
                navigator.setCachedYawStateSecond(UploadYawConfig.getCacheSecond());
            }
            if (routeGeometries != null && routeGeometries.size() > 0
                    && navigator != null && navigator.getOffRouteStateForUpload()) {
                receiveYaw = 1;
            } else {
                receiveYaw = 0;
            }
        }
        MapUtils.logDebug("SctxDataManager", "getYawStateForUpload = " + receiveYaw);
        return receiveYaw;
    }

    /**
     * Any order points, a positive order point time or the trip flag blocks every type. Type 0
     * then follows the inner multi-route switch for the current trip step, using 0 when there is
     * no order. Type 1 needs its own switch and a disabled MapSdkStatus. Type 2 is always allowed,
     * and any other type is refused.
     */
    private boolean shouldUpload(int type) {
        if ((orderPointList != null && orderPointList.size() > 0)
                || orderPointTime > 0 || tripFlag) {
            return false;
        }
        if (type == 0) {
            return MapDriverApolloConfig.isGoogleInnerMultiSctx(context, orderInfo != null ? orderInfo.getTripStep() : 0);
        } else if (1 == type) {
            return MapDriverApolloConfig.isWazeMultiSctx(context) && !MapSdkStatus.isEnabled();
        } else if (2 == type) {
            return true;
        }
        return false;
    }

    /**
     * A missing view reference counts as no skin. If the view behind the weak reference has been
     * collected, that also counts as no skin.
     */
    private boolean isMapSkinAbsent() {
        if (viewRef == null) {
            return true;
        }
        IQuaroVanContract$IViewInternal view = viewRef.get();
        return view == null || view.getMapSkin() == null;
    }

    /**
     * Uses only the first geometry and the first status. endIndex becomes remaining meters and
     * startIndex times 60 becomes remaining seconds, so a startIndex of 7 gives 420. Nothing
     * happens when the geometry list is empty.
     */
    private void applyOutSideRoute(List routeGeometries, List routeStatuses, Location location) {
        if (routeGeometries != null && routeGeometries.size() > 0) {
            // 当前路径坐标组
            List<LatLng> geometrys = ((RouteGeometry) routeGeometries.get(0)).getPoints();
            // 剩余路程  剩余时间
            int remainMeters = 0;
            int remainSeconds = 0;
            if (routeStatuses != null && routeStatuses.size() > 0) {
                remainMeters = ((RouteStatus) routeStatuses.get(0)).getEndIndex();
                remainSeconds = ((RouteStatus) routeStatuses.get(0)).getStartIndex() * 60;
            }
            if (navigator != null) {
                navigator.setOutSideRoute(geometrys, remainMeters, remainSeconds, routeId,
                        LocationUtils.fromAndroidLocation(location));
            }
        }
    }

    /**
     * Sends only remaining distance and time with a null geometry, so the navigator keeps its
     * current route shape.
     */
    private void applyRemainOutSideRoute(int remainMeters, int remainSeconds, Location location) {
        if (navigator != null) {
            navigator.setOutSideRoute(null, remainMeters, remainSeconds, routeId,
                    LocationUtils.fromAndroidLocation(location));
        }
    }

    /**
     * The step type is used only when order points or the trip flag are present; otherwise -1 is
     * passed. Both values are clamped to at least 1 and away from Integer.MAX_VALUE, so a result
     * of 0 or MAX_VALUE is shown as 1.
     */
    private void updateRemainDisplay() {
        if (navigator != null) {
            int costTime;
            int currentSetpType;
            int naviMeters;
            if ((orderPointList != null && orderPointList.size() > 0)
                    || orderPointTime > 0 || tripFlag) {
                currentSetpType = getCurrentStepType();
            } else {
                currentSetpType = -1;
            }

            // 获取剩余分钟数
            costTime = navigator.getRemainMinutes(currentSetpType);
            // The display-oriented distance is used only when that switch is on, a map is attached
            // and its vendor is not the one excluded on this line.
            if (ApolloUtils.INSTANCE.isLeifengTreatment() && navigator.getDiDiMap() != null
                    && (navigator.getDiDiMap().getMapVendor() != MapVendor.HUAWEI)) {
                // 获取剩余距离
                naviMeters = navigator.getRemainMetersForDisplay(currentSetpType);
            } else {
                // 获取剩余距离
                naviMeters = navigator.getRemainMeters(currentSetpType);
            }
            if (naviMeters < 1 || naviMeters == Integer.MAX_VALUE) {
                naviMeters = 1;
            }
            if (costTime < 1 || costTime == Integer.MAX_VALUE) {
                costTime = 1;
            }
            // 更新距离
            if (naviDataListener != null) {
                naviDataListener.onNavProgress(naviMeters, costTime);
            }
        }
    }

    /**
     * Stores the location for later payloads and pauses light navigation before the order check,
     * so light navigation is paused even when no upload follows. A null endPoint, as every caller
     * in this class passes, goes through RouteConverter unchanged in meaning.
     */
    private void uploadRouteData(List<RouteGeometry> routeGeometries, List<RouteStatus> routeStatuses, Location location, boolean reportExceptionLog,
                                 EndPoint endPoint, PassPoint newPickPoint, int yawState, int sampleDuration) {
        driverLocation = location;
        stopLightNav(0);
        if (orderInfo == null) {
            MapUtils.logDebug("SctxDataManager", "mOrderInfo is null");
            return;
        }
        orderInfo.getTripStep();
        if (routeGeometries == null) {
            MapUtils.logDebug("SctxDataManager", "do not need upload route points, routeId = " + routeId);
        }
        // With the refactoring switch on, the uploader builds and sends the payload itself and
        // reports the route id through uploadCallback.
        if (MapDriverApolloConfig.isFirstRefactoringEnabled()) {
            ThirdPartyNavDataUploader.INSTANCE.upload(routeGeometries, routeStatuses, RouteConverter.fromRouteResult(endPoint), 0,
                    driverLocation, orderInfo.getOrderId(), orderInfo.getTripStep(), newPickPoint, true, "", "google", "1.6.3",
                    yawState, sampleDuration, uploadCallback);
        } else {
            // 查询最近的轨迹点
            List<DIDILocation> tracks = LocationManager2.getInstance().getRecentLocations(20);
            List<GeoLocation> locationTrace = new ArrayList<>();
            if (tracks != null && !tracks.isEmpty()) {
                int size = tracks.size();
                for (int i = 0; i < size; i++) {
                    DIDILocation track = tracks.get(i);
                    locationTrace.add(LocationUtils.fromDidiLocation(track));
                }
            }
            // The source parameter joins the ETA source and the download source with "&". A null
            // payload means nothing is sent.
            byte[] buf = RouteUploadTask.buildPayload(routeGeometries, routeStatuses, RouteConverter.fromRouteResult(endPoint), 0,
                    driverLocation, orderInfo.getOrderId(), orderInfo.getTripStep(), newPickPoint, locationTrace,
                    MapDriverApolloConfig.getMultiSctxEtaSource(context) + "&" + MapDriverApolloConfig.getDlSourceParam(), "google", "1.6.3",
                    yawState, sampleDuration);
            if (null != buf) {
                // A new task is created for each upload, and each reports its route id through
                // oraListener.
                uploadTask = new RouteUploadTask(context, oraListener);
                uploadTask.execute(new byte[][]{buf});
            }
        }
    }

    /**
     * driverLocation must already be set by the caller, since it is read from the field. With
     * reportExceptionLog set, the payload carries the 20 most recent fixes and only the ETA
     * source. Otherwise it carries no trace, and the source also gets the download parameter.
     */
    private void uploadNavData(List<RouteGeometry> routeGeometries, List<RouteStatus> routeStatuses, List<PassPoint> pickPoints, long sendTime,
                               PassPoint newPickPoint, String appName, String navSDKVersion, boolean reportExceptionLog,
                               int yawState, int sampleDuration) {
        if (MapDriverApolloConfig.isFirstRefactoringEnabled()) {
            ThirdPartyNavDataUploader.INSTANCE.upload(routeGeometries, routeStatuses, pickPoints, 0, driverLocation, orderInfo.getOrderId(),
                    orderInfo.getTripStep(), newPickPoint, reportExceptionLog, "", appName, navSDKVersion, yawState,
                    sampleDuration, uploadCallback);
        } else {
            byte[] buf;
            if (reportExceptionLog) {
                buf =
                        RouteUploadTask.buildPayload(routeGeometries, routeStatuses, pickPoints, 0, driverLocation,
                                orderInfo.getOrderId(), orderInfo.getTripStep(), newPickPoint,
                                convertLocations(LocationManager2.getInstance().getRecentLocations(20)),
                                MapDriverApolloConfig.getMultiSctxEtaSource(context),
                                appName, navSDKVersion, yawState, sampleDuration);
            } else {
                buf = RouteUploadTask.buildPayload(routeGeometries, routeStatuses, pickPoints, 0, driverLocation,
                        orderInfo.getOrderId(), orderInfo.getTripStep(), newPickPoint, null,
                        MapDriverApolloConfig.getMultiSctxEtaSource(context) + "&" + MapDriverApolloConfig.getDlSourceParam(),
                        appName, navSDKVersion, yawState, sampleDuration);
            }
            if (buf != null) {
                uploadTask = new RouteUploadTask(context, oraListener);
                uploadTask.execute(new byte[][]{buf});
            }
        }
    }

    /**
     * retCode must not be null. The first item of a non-empty list becomes currentRoute. A route
     * with links or a target point sets firstRoutePoint, which drives the reminder and the
     * optional navigation start. An empty or null list leaves everything but the bubble unchanged.
     */
    private void dealWithNewRoute(ArrayList<PassPointItem> list, String retCode) {
        if (retCode.compareTo("33333") == 0) {
            if (naviDataListener != null) {
                naviDataListener.setBubbleInfo(null);
            }
        }
        if (list != null && list.size() > 0) {
            currentRoute = list.get(0);
            // The UI-kill event is reported here with the route label, while no skin is shown and
            // navigation has not started.
            if (orderInfo != null && navigator != null && isMapSkinAbsent() && !naviStarted) {
                String routeTag = "";
                if (currentRoute != null) {
                    routeTag = currentRoute.getRouteLabel();
                }
                TrackLogger.INSTANCE.reportUiKill(orderInfo.getOrderId(),
                        mapTripStep(orderInfo.getTripStep()), false, routeTag);
            }
            if (currentRoute != null) {
                // onGetFirstRouteSuccess fires once for the life of the singleton, since
                // firstRouteReported is never reset.
                if (!firstRouteReported && naviDataListener != null) {
                    naviDataListener.onGetFirstRouteSuccess();
                    MapUtils.logDebug("SctxDataManager", "[dealWithNewRoute] call onGetFirstRouteSuccess");
                    firstRouteReported = true;
                }
                // This writes the routeTag field, not the local declared in the block above, and
                // it becomes the reminder description.
                routeTag = currentRoute.getRoadDesc();
                List<PassPoint> pointList = getRouteSteps(currentRoute);
                if (pointList != null && pointList.size() > 0) {
                    firstRoutePoint = new RoutePoint(pointList.get(0).position, 0,
                            "");
                } else if (currentRoute.getTargetPoint() != null) {
                    firstRoutePoint = new RoutePoint(currentRoute.getTargetPoint(), 0,
                            "");
                }
            }
            // If the new route gave no point, the firstRoutePoint from an earlier route is still
            // used here.
            if (firstRoutePoint != null && firstRoutePoint.getLatLng() != null) {
                if (naviDataListener != null) {
                    Reminder reminder = new Reminder(firstRoutePoint.getLatLng().latitude,
                            firstRoutePoint.getLatLng().longitude).setDescription(routeTag);
                    if (handler != null && pendingRunnable != null) {
                        handler.removeCallbacks(pendingRunnable);
                    }
                    // The remaining display is refreshed on each usable route, whether or not
                    // navigation starts.
                    updateRemainDisplay();
                    MapUtils.logDebug("SctxDataManager", "mISearchOffRouteCallback onSuccess mIsModifyRoute = " + isModifyRoute);
                    if (isModifyRoute) {
                        naviDataListener.startNavigation(reminder);
                        isModifyRoute = false;
                    }
                }
            }
        }
    }

    /**
     * Sends the multi-frame tracking event on a route id change. Without an order, orderid is an
     * empty string and trip_step is omitted.
     */
    private void traceRouteIdChange(long routeIdFromOra) {
        Map<String, Object> params = new HashMap<>();
        String order_id = "";
        String logStr = "";
        if (orderInfo != null) {
            order_id = orderInfo.getOrderId();
            params.put("trip_step", mapTripStep(orderInfo.getTripStep()));
        }
        params.put("orderid", order_id);
        params.put("driver_phone", DriverSession.getInstance().getPhone());
        params.put("route_id", routeIdFromOra);
        String eventId = "sctx_multi_frame_expe";
        logStr = eventId + ", orderid = " + order_id;
        EventLogger.sendTrack(eventId, params, logStr);
    }

    /**
     * Adds the current multi-route ETA source to the status report. The codes are passed through
     * unchanged.
     */
    public void reportUploadStatus(int tripStep, int uploadScene, int reportScene, int errorCode) {
        String source = MapDriverApolloConfig.getMultiSctxEtaSource(context);
        TrackLogger.INSTANCE.reportRouteReceived(tripStep, uploadScene, reportScene, errorCode, source);
    }

    /**
     * Acts only on trip step 1. When a map is attached, the caller's value is replaced by the
     * navigator's remaining meters unless a type 1 upload is active. With no map, -999 is
     * reported.
     */
    public void reportRemainMeters(int costMeters, int naviType, int sessionType) {
        if (orderInfo != null) {
            if (orderInfo.getTripStep() == 1) {
                double zoomLevel = 0;
                if (navigator != null && navigator.getDiDiMap() != null) {
                    zoomLevel = navigator.getDiDiMap().getCameraPosition().zoom;
                    if (!shouldUpload(1)) {
                        costMeters = navigator.getRemainMeters(0);
                    }
                } else {
                    costMeters = -999;
                }
                TrackLogger.INSTANCE.reportAutobackAbnormal(costMeters, zoomLevel, 2);
            }
        }
    }

    /**
     * Acts only for this one event id and only with an order. The edt argument is logged as
     * arrive_eda and the eda argument as light_eda. The switch position is added only when a last
     * location exists.
     */
    public void reportWazeArrive(String eventId, int edt, int realBackNavi, int eda) {
        if ("map_driver_sctx_waze_arrive".equals(eventId)) {
            if (orderInfo != null) {
                int tripStep = mapTripStep(orderInfo.getTripStep());
                Map<String, Object> params = new HashMap<>();
                params.put("orderid", orderInfo.getOrderId());
                params.put("trip_step", tripStep);
                params.put("arrive_time", System.currentTimeMillis());
                params.put("arrive_eda", edt);
                params.put("state", realBackNavi);
                params.put("driver_id", DriverSession.getInstance().getDriverId());
                params.put("light_eda", eda);
                DIDILocation locationLast = LocationHelper.getLastLocation(context);
                if (locationLast != null) {
                    params.put("switch_lat", locationLast.getLatitude());
                    params.put("switch_lng", locationLast.getLongitude());
                }
                StringBuilder logStr = new StringBuilder();
                logStr.append(eventId + ", orderid = ");
                logStr.append(orderInfo.getOrderId());
                logStr.append(", trip_step = " + tripStep);
                logStr.append(", arrive_eda = " + edt);
                logStr.append(", state = " + realBackNavi);
                logStr.append(", driver_id = " + DriverSession.getInstance().getDriverId());
                logStr.append(", light_eda = " + eda);
                if (locationLast != null) {
                    logStr.append(", switch_lat = " + locationLast.getLatitude());
                    logStr.append(", switch_lng = " + locationLast.getLongitude());
                }
                EventLogger.sendTrack(eventId, params, logStr.toString());
            }
        }
    }

    /**
     * The status value is stored and compared with the EDA thresholds, and only upload groups 1
     * and 2 get periodic uploads. With a quick threshold of 500 and a common one of 2000, 300
     * gives mode 2, 1000 gives mode 1 and 2500 gives mode 0. Moving between modes 1 and 2 keeps
     * the tick count, while mode 0 resets it.
     */
    public void updateNaviStatus(int status) {
        naviStepIndex = status;
        if (status >= 0
                && (MapDriverApolloConfig.getUploadGroup() == 1 || MapDriverApolloConfig.getUploadGroup() == 2)
                && naviStepIndex <= MapDriverApolloConfig.getQuickUploadEda()) {
            uploadMode = 2;
        } else if ((MapDriverApolloConfig.getUploadGroup() == 1 || MapDriverApolloConfig.getUploadGroup() == 2)
                && naviStepIndex < MapDriverApolloConfig.getCommonUploadEda() && naviStepIndex > MapDriverApolloConfig.getQuickUploadEda()) {
            uploadMode = 1;
        } else {
            uploadMode = 0;
            uploadTick = 0;
        }
    }

    /**
     * The trip flag also blocks every shouldUpload type, so setting it pauses outside-route
     * handling here.
     */
    public void setTripFlag(boolean flag) {
        tripFlag = flag;
        MultiSchemeUploader.getInstance(context).setWaypointActive(flag);
    }

    /**
     * Only trip steps 1, 2 and 4 are forwarded to the multi-scheme uploader and the navigator. The
     * upload tick, the mode and any queued upload messages are cleared for every call, including a
     * null order.
     */
    public void setOrderInfo(OrderInfo orderInfo, MapSession orderCallback) {
        this.orderInfo = orderInfo;
        this.orderCallback = orderCallback;
        TrackLogger.INSTANCE.setCurrentOrder(orderInfo);
        if (orderInfo != null) {
            if ((orderInfo.getTripStep() == 1 || orderInfo.getTripStep() == 2
                    || orderInfo.getTripStep() == 4)) {
                MultiSchemeUploader.getInstance(context).setOrderInfo(this.orderInfo);
                if (navigator != null) {
                    navigator.setOrderInfo(this.orderInfo);
                }
                lastOrderId = orderInfo.getOrderId();
                lastTripStep = orderInfo.getTripStep();
            }
        }
        uploadTick = 0; // 重置ETA上传计数
        uploadMode = 0;
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    public void setOrderEndPoint(RoutePoint endPoint, String tag) {
        if (endPoint == null) {
            MapUtils.logDebug("SctxDataManager", "setOrderEndPoint endPoint is null");
        } else {
            MapUtils.logDebug("SctxDataManager", "setOrderEndPoint endPoint is " + endPoint.toString());
        }
        orderEndPoint = endPoint;
        routeTag = tag;
    }

    /**
     * A null EndPoint clears the order point time. A non-empty point list makes the navigator
     * resume its own route requests, because shouldUpload now refuses outside routes.
     */
    public void setOrderPointList(EndPoint orderPointData) {
        MultiSchemeUploader.getInstance(context).setOrderPoints(orderPointData);
        this.orderPointData = orderPointData;
        orderPointList = RouteConverter.fromRouteResult(orderPointData);
        if (orderPointData != null) {
            orderPointTime = orderPointData.time;
        } else {
            orderPointTime = 0;
        }
        if (orderPointList != null && orderPointList.size() > 0) {
            if (navigator != null) {
                navigator.resumeRequestOra();
            }
            MapUtils.logDebug("SctxDataManager", "setOrderPointList called, mOrderPointList size = " + orderPointList.size());
        }
    }

    /**
     * longValue keeps only the low 64 bits of the reference id, and a null id is sent as 0. The
     * navigator only takes the route when shouldUpload(2) allows it.
     */
    public void setOutSideRoute(List<LatLng> geometry,
                                int distance, int durationRemaining, BigInteger referenceRouteId, GeoLocation location) {
        if (shouldUpload(2) && navigator != null) {
            stopLightNav(2);
            navigator.setOutSideRoute(geometry, distance, durationRemaining, referenceRouteId != null
                    ? referenceRouteId.longValue() : 0, location);
        }
    }

    /**
     * Posts to the main-looper handler so the navigator is touched on the UI thread, and only when
     * a type 0 upload is allowed.
     */
    public void uploadRouteDataAsync(List<RouteGeometry> routeGeometries, List<RouteStatus> routeStatuses, Location location) {
        if (shouldUpload(0)) {
            handler.post(() -> applyOutSideRoute(routeGeometries, routeStatuses, location));
        }
    }

    /**
     * The previous navigator is stopped and destroyed before it is replaced. needOrderInfoUpdate
     * is set so the next fix registers the callbacks on the new one.
     */
    public void setNavigator(DriverNavigator navigator) {
        if (MapSdkStatus.isEnabled() && HawaiiWazeMultiConfig.isWazeMultiEnabled()) {
            MultiSchemeUploader.getInstance(context).setNavigator(navigator);
        }
        if (this.navigator != null) {
            this.navigator.stop();
            this.navigator.destroy();
        }
        this.navigator = navigator;
        needOrderInfoUpdate = true;
    }

    /**
     * Clears the multi-route status and lets the navigator request routes itself again. It is the
     * counterpart of stopLightNav.
     */
    public void resumeLightNav() {
        MapUtils.logDebug("SctxDataManager", "FIXETA startLightNavSctx called");
        LightNavPackHelper.getInstance().updateMultiSctxStatus(false);
        if (navigator != null) {
            navigator.resumeRequestOra();
        }
    }

    /**
     * The type selects which shouldUpload rule decides the pause. When it allows, the navigator's
     * own navigation and route requests are paused so the outside route takes over.
     */
    public void stopLightNav(int type) {
        if (navigator == null) {
            return;
        }
        if (shouldUpload(type)) {
            MapUtils.logDebug("SctxDataManager", "FIXETA stopLightNavSctx called");
            LightNavPackHelper.getInstance().updateMultiSctxStatus(true);
            navigator.pause4Navigation();
            navigator.pauseRequestOra();
        }
    }

    private int naviStepIndex = -1;
    private RoutePoint lightNavPoint = null;

    /**
     * A null or non-numeric string raises an exception that is only logged, leaving lastRouteId
     * unchanged.
     */
    public void updateLastRouteId(String routeId) {
        try {
            lastRouteId = Long.parseLong(routeId);
            MapUtils.logDebug("SctxDataManager", "update last route id:" + lastRouteId);
        } catch (Exception e) {
            MapUtils.logDebug("SctxDataManager", e.getMessage());
        }
    }

    /**
     * eda is updated from the first status before any throttling. A call without geometry passes
     * only when the counter is a multiple of 3: starting from 1 after a geometry call, null calls
     * 1 and 2 are skipped and the third proceeds. The first null call of the process, with the
     * counter at 0, proceeds.
     */
    public void uploadRouteSegments(List<RouteGeometry> routeGeometries, List<RouteStatus> routeStatuses, Location location, boolean reportExceptionLog) {
        if (routeStatuses != null && routeStatuses.size() > 0 && routeStatuses.get(0) != null) {
            eda = routeStatuses.get(0).getStartIndex() * 60;
        }
        if (routeGeometries == null || routeGeometries.size() < 1) {
            MapUtils.logDebug("SctxDataManager", "uploadAllDataNew route segment list is empty.");
        }
        // 没有路径数据时，每 3 次只上传 1 次
        if (uploadCounter % 3 != 0 && routeGeometries == null) {
            uploadCounter++;
            return;
        }
        if (routeGeometries != null) {
            uploadCounter = 1;
        } else {
            uploadCounter++;
        }
        if (shouldUpload(0)) {
            // With sync ETA on, statuses without geometry update the navigator's remaining values,
            // directly on the main thread or through a post from any other thread.
            if (MapDriverApolloConfig.isGoogleMultiSyncEtaEnabled() && routeGeometries == null
                    && routeStatuses != null && routeStatuses.size() > 0 && routeStatuses.get(0) != null
                    && navigator != null) {
                int remainMeters = routeStatuses.get(0).getEndIndex();
                int remainSeconds = routeStatuses.get(0).getStartIndex() * 60;
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    navigator.setOutSideRoute(null, remainMeters, remainSeconds, routeId,
                            LocationUtils.fromAndroidLocation(location));
                } else {
                    handler.post(() -> applyRemainOutSideRoute(remainMeters, remainSeconds, location));
                }
            }
            // Once a route id is known, a normal upload drops geometry, so only statuses go out.
            // The yaw check then sees a null list and returns 0 when yaw upload is on.
            if (!reportExceptionLog && routeId != 0) {
                routeGeometries = null;
            }
            uploadRouteData(routeGeometries, routeStatuses, location, reportExceptionLog, null, null, getYawStateForUpload(routeGeometries), 0);
            if (routeGeometries != null) {
                reportUploadStatus(0, 0, 0, -1);
            }
        } else if (MapDriverApolloConfig.isUploadTpnDataEnabled()) {
            uploadRouteData(routeGeometries, routeStatuses, location, reportExceptionLog,
                    null, null, -1, 1);
        } else {
            if (routeGeometries == null) {
                return;
            }
            // The last argument is the refusal reason: 0 when order points or the trip flag block,
            // and 1 when the inner multi-route switch is off.
            if ((orderPointList != null && orderPointList.size() > 0)
                    || orderPointTime > 0 || tripFlag) {
                reportUploadStatus(0, 0, 1, 0);
            } else if (!MapDriverApolloConfig.isGoogleInnerMultiSctx(context, orderInfo != null ? orderInfo.getTripStep() : 0)) {
                reportUploadStatus(0, 0, 1, 1);
            }
        }
    }

    /**
     * Same flow as uploadRouteSegments, except that it needs an order, takes the location from the
     * last known fix and gives the navigator the geometry here instead of through a post.
     */
    public void uploadAllWazeData(List<RouteGeometry> routeGeometries, List<RouteStatus> routeStatusList) {
        if (orderInfo == null) {
            MapUtils.logDebug("SctxDataManager", "uploadAllWazeData mOrderInfo is null");
            return;
        }
        // 没有路径数据时，每 3 次只上传 1 次
        if (wazeUploadCounter % 3 != 0 && routeGeometries == null) {
            wazeUploadCounter++;
            return;
        }
        if (routeGeometries != null) {
            wazeUploadCounter = 1;
        } else {
            wazeUploadCounter++;
        }
        driverLocation = LocationUtils.toAndroidLocation(LocationHelper.getLastLocation(context));
        if (shouldUpload(1)) {
            int yawState = getYawStateForUpload(routeGeometries);
            // The yaw state is read before the navigator is paused, so it reflects the navigator's
            // own off-route state.
            stopLightNav(1);
            if (routeGeometries != null && routeGeometries.size() > 0 && routeStatusList != null
                    && !routeStatusList.isEmpty()) {
                if (navigator != null) {
                    RouteGeometry routeGeometry = routeGeometries.get(0);
                    if (routeGeometry != null) {
                        // 把规划路径设置给 DriverNavigator
                        navigator.setOutSideRoute(routeGeometry.getPoints(), routeStatusList.get(0).getEndIndex(),
                                routeStatusList.get(0).getStartIndex() * 60, routeId, LocationUtils.fromAndroidLocation(driverLocation));
                    }
                }
            } else {
                // Without usable geometry, only the first status's remaining distance and time are
                // sent. An empty status list sends nothing here.
                if (routeStatusList != null && !routeStatusList.isEmpty() && navigator != null) {
                    navigator.setOutSideRoute(null, routeStatusList.get(0).getEndIndex(),
                            routeStatusList.get(0).getStartIndex() * 60, routeId, LocationUtils.fromAndroidLocation(driverLocation));
                }
            }
            if (routeGeometries != null) {
                reportUploadStatus(1, 1, 0, -1);
            }
            uploadNavData(routeGeometries, routeStatusList, null, 0, null, "waze", "unknown", true,
                    yawState, 0);
        } else if (MapDriverApolloConfig.isUploadTpnDataEnabled()) {
            uploadNavData(routeGeometries, routeStatusList, null,
                    0, null, "waze", "unknown", true, -1, 1);
        } else {
            if (routeGeometries == null) {
                return;
            }
            // Refusal reasons are 0 for order points or trip flag, 1 for the switch being off and
            // 3 for MapSdkStatus being enabled.
            if ((orderPointList != null && orderPointList.size() > 0)
                    || orderPointTime > 0 || tripFlag) {
                reportUploadStatus(1, 1, 1, 0);
            } else if (!MapDriverApolloConfig.isWazeMultiSctx(context)) {
                reportUploadStatus(1, 1, 1, 1);
            } else if (MapSdkStatus.isEnabled()) {
                reportUploadStatus(1, 1, 1, 3);
            }
        }
    }

    /**
     * Sends only the driver position, with no route data and no trace. In upload group 2 the
     * position and bearing come from the navigator's matched point, in E6 units divided by 1e6, so
     * 39904200 becomes 39.9042. Nothing is sent without a last known fix.
     */
    public void uploadDriverLoc() {
        driverLocation = LocationUtils.toAndroidLocation(LocationHelper.getLastLocation(context));
        // 分组 2 时使用导航匹配点的位置和方向
        if (MapDriverApolloConfig.getUploadGroup() == 2) {
            if (navigator != null && driverLocation != null) {
                RouteGuidanceGPSPoint matchPoint = navigator.getOriginMatchPoint();
                if (matchPoint != null) {
                    GeoPoint point = matchPoint.point;
                    if (point != null) {
                        try {
                            driverLocation.setLatitude(point.getLatitudeE6() / 1e6);
                            driverLocation.setLongitude(matchPoint.point.getLongitudeE6() / 1e6);
                            driverLocation.setBearing(matchPoint.heading);
                        } catch (Exception e) {
                            MapUtils.logDebug("SctxDataManager", "uploadDriverLoc " + e.toString());
                        }
                    }
                }
            }
        }
        if (driverLocation != null) {
            MapUtils.logDebug("SctxDataManager", "uploadDriverLoc = " + driverLocation.toString());
            uploadNavData(null, null, null,
                    0, null, "noMap", "noVersion", false, -1, 0);
        }
    }

    public void reportNaviEvent(String eventId, int naviType) {
        if (orderInfo == null) {
            return;
        }
        // Navigation events are logged only on trip step 1.
        if (orderInfo.getTripStep() != 1) {
            return;
        }
        switch (eventId) {
            case "map_driver_autoback_abnormal": {
                Map<String, Object> params = new HashMap<>();
                params.put("orderid", orderInfo.getOrderId());
                params.put("navi_type", 1);
                double zoomLevel = 0;
                int mEda = -999;
                if (navigator != null && navigator.getDiDiMap() != null) {
                    zoomLevel = navigator.getDiDiMap().getCameraPosition().zoom;
                    if (shouldUpload(0)) {
                        // While a type 0 upload is allowed, the eda from the last route status is
                        // logged instead of the navigator's remaining meters.
                        mEda = eda;
                    } else {
                        mEda = navigator.getRemainMeters(0);
                    }
                }
                params.put("eda", mEda);
                params.put("level", zoomLevel);
                String logStr = eventId + ", orderid = " + orderInfo.getOrderId()
                        + ", navi_type = 2" + ", eda = " + mEda + ", level = " + zoomLevel;
                EventLogger.sendTrack(eventId, params, logStr);
            }
            break;
            case "map_driver_close_navi": {
                if (orderInfo != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderid", orderInfo.getOrderId());
                    params.put("close_time", System.currentTimeMillis());
                    params.put("eda", eda);
                    String logStr = eventId + ", orderid = " + orderInfo.getOrderId()
                            + ", eda = " + eda;
                    EventLogger.sendTrack(eventId, params, logStr);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Maps trip step 2 to 1 and 4 to 2. Every other value, including 1, maps to 0.
     */
    private int mapTripStep(int tripStep) {
        switch (tripStep) {
            case 2:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Replaces the reference each time. A null view is allowed and is read as no skin.
     */
    public void setViewRef(IQuaroVanContract$IViewInternal vrActivity) {
        viewRef = new WeakReference<>(vrActivity);
    }
}
