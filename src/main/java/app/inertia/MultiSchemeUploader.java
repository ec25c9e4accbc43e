/*
 * Decides, for each Waze route update, whether to upload it and switch to a local inertia engine
 * in place of the navigator's Ora requests, or only to upload it. A single instance, kept with the
 * application context, collects state from setters: order info, navigator, waypoints, map
 * visibility and an on/off switch. uploadWazeRoute caches the first route's points, throttles
 * calls without a route, and asks isSyncAllowed; when sync is allowed it uploads, starts the
 * engine and pauses the navigator. setMultiSchemeOn must precede route updates so location fixes
 * reach the engine; setMultiSchemeOff and showing the map resume the navigator and destroy the
 * engine.
 */
package app.inertia;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.DriverNavigator;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.LocationManager2;
import com.didichuxing.map.quarovan.sdk.multischeme.uploader.ThirdPartyNavDataUploader;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import mapevents.TrackLogger;

import routeupload.RouteUploadTask;

import java.util.ArrayList;
import java.util.List;

import app.navigation.LocationConverter;
import app.search.LocationHelper;

import app.map3.OraListener;

import route.EndPoint;

import app.traffic.model2.PassPoint;
import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;


import route.RouteConverter;

public class MultiSchemeUploader {

    private static final String TAG = "e";
    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    private static volatile MultiSchemeUploader instance;
    /**
     * Counts calls to uploadWazeRoute that carry no route; only calls where it is a multiple of 3
     * go on to upload.
     */
    private static int uploadCounter = 0;
    private final Context context;
    private DriverNavigator navigator;
    private OrderInfo orderInfo;
    private boolean multiSchemeOn;
    /**
     * Any non-empty list, like a positive orderPointsCount or waypointActive, makes isSyncAllowed
     * refuse.
     */
    private List<PassPoint> orderPoints; // 途经点
    private long orderPointsCount;
    private boolean waypointActive; // 多点续航
    private boolean mapVisible;
    private InertiaEngineWrapper inertiaEngine;
    private boolean inertiaStarted;
    /**
     * Copy of the first route geometry's points from the latest Waze update that had them, reused
     * to restart the engine when the map goes to background.
     */
    private List<LatLng> inertiaPoints;
    /**
     * Pickup ETA from the most recent upload callback, passed to the engine as its pickup time;
     * reset to 0 when multi-scheme is switched off.
     */
    private long lastPickupTime;
    /**
     * Previous accepted fix; each new fix is checked against it before it reaches the engine.
     */
    private DIDILocation lastLocation;

    private MultiSchemeUploader(Context context) {
        this.multiSchemeOn = false;
        this.inertiaStarted = false;
        // Only the application context is kept, so the singleton does not hold on to the first
        // caller's activity.
        this.context = context.getApplicationContext();
    }

    private void uploadRouteData(List<RouteGeometry> geometries, List<RouteStatus> status,Location location,
                                 String orderStage,String driverType,int yawState,int assembleWay) {
        // Without order info there is no order id or stage to upload, so nothing is sent.
        if(orderInfo==null) return;
        // Both branches upload the same route data and differ in transport and listener: the
        // uploader here reports to pickupListenerB, the task below to pickupListenerA, and both
        // end by storing lastPickupTime.
        if (MapDriverApolloConfig.isFirstRefactoringEnabled()) {
            ThirdPartyNavDataUploader.INSTANCE.upload(geometries,status,null,0L,location,
                    orderInfo.getOrderId(),orderInfo.getOrderStage(),null,true,"",orderStage,driverType,yawState,assembleWay,pickupListenerB);
        }else {
            // The payload also carries recent fixes requested with a count of 20 and the Hawaii
            // ETA parameters; a null payload means no task is started.
            byte[] routeData = RouteUploadTask.buildPayload(
                    geometries,
                    status,
                    null,
                    0L,
                    location,
                    orderInfo.getOrderId(),
                    orderInfo.getOrderStage(),
                    null,
                    convertLocations(LocationManager2.getInstance().getRecentLocations(20)),
                    HawaiiWazeMultiConfig.getEtaParams(),
                    orderStage,
                    driverType,
                    yawState,
                    assembleWay
            );

            if (routeData != null) {
                new RouteUploadTask(context, pickupListenerA).execute(routeData);
            }

        }
    }

    private void stopInertia() {
        if (inertiaEngine != null) {
            inertiaEngine.destroy();
            inertiaEngine = null;
        }
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static MultiSchemeUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (MultiSchemeUploader.class) {
                if (instance == null) {
                    instance = new MultiSchemeUploader(context);
                }
            }
        }
        return instance;
    }

    private boolean isYawing() {
        if (inertiaEngine != null) {
            return inertiaEngine.hasOffRoute();
        }
        return false;
    }

    /**
     * Returns an empty list, never null, for null or empty input, so the payload builder always
     * gets a list.
     */
    private List<GeoLocation> convertLocations(final List<DIDILocation> locations) {
        List<GeoLocation> list = new ArrayList<>();
        if (locations == null || locations.isEmpty()) {
            return list;
        }
        for (int i = 0, length = locations.size(); i < length; ++i) {
            list.add(LocationUtils.fromDidiLocation(locations.get(i)));
        }
        return list;
    }

    /**
     * Checks reasons in a fixed order and stops at the first: waypoints (state 0), Apollo config
     * disabled (1), multi-scheme off (not reported), map in foreground (4). When dictate is true
     * the matching reportState(1, n) is sent, so callers pass false to query without reporting.
     */
    private boolean isSyncAllowed(boolean dictate) {
        // Hawaii 订单有途经点的情况跟现在的逻辑一样，不开启多方案的逻辑。
        if ((orderPoints != null && orderPoints.size() > 0) || (orderPointsCount > 0) || waypointActive) {
            MapUtils.logDebug(TAG, "isNeedSync false, because Waypoint !!!");
            if (dictate) {
                reportState(1, 0);
            }
            return false;
        }

        if (!HawaiiWazeMultiConfig.isWazeMultiEnabled()) {
            MapUtils.logDebug(TAG, "isNeedSync false, because Apollo !!!");
            if (dictate) {
                reportState(1, 1);
            }
            return false;
        }

        if (!multiSchemeOn) {
            MapUtils.logDebug(TAG, "isNeedSync false, because isMultiSchemeOn = false !!!");
            return false;
        }

        if (mapVisible) {
            // 地图在前台，不需要同步。
            MapUtils.logDebug(TAG, "isNeedSync false, because map visible !!!");
            if (dictate) {
                reportState(1, 4);
            }
            return false;
        }

        return true;
    }

    private void resumeNavigatorRequest() {
        if (navigator != null) {
            navigator.resumeRequestOra();
        }
        // Destroying the engine here means the next sync has to build a new one from a route.
        stopInertia();
    }

    private void updateInertiaState(int cacheSecond) {
        if (inertiaEngine != null) {
            inertiaEngine.setHistorySize(cacheSecond);
        }
    }

    private void startInertiaTracking(List<LatLng> latLngs, int distance, int eta, long pickUpTime, GeoLocation geoLocation) {
        startInertiaEngine(latLngs, pickUpTime);
        if (inertiaStarted) {
            // 惯性导航启动后，暂停地图Service的请求。
            if (navigator != null) {
                navigator.pauseRequestOra();
            }
        }
    }

    private void startInertiaEngine(List<LatLng> latLngs, long pickUpTime) {
        // A null or empty route leaves any existing engine and inertiaStarted untouched.
        if (latLngs == null || latLngs.size() <= 0) {
            return;
        }
        // An existing engine is reused and only given the new route; otherwise one is built with
        // the current order info.
        if (inertiaEngine == null) {
            inertiaEngine = new InertiaEngineWrapper(context, orderInfo);
        }

        inertiaEngine.setRoute(latLngs, pickUpTime);
        inertiaStarted = true;

        MapUtils.logDebug(TAG, "startInertiaEngine finish");
    }

    public void reportState(int type, int stateNum) {
        String param = HawaiiWazeMultiConfig.getEtaParams();
        TrackLogger.INSTANCE.reportRouteReceived(1, 1, type, stateNum, param);
    }

    /**
     * Only for order stage 1. With no navigator or map, -999 and 0 are reported; otherwise the
     * second value is the camera zoom. The first value is the engine's EDA distance when sync is
     * allowed and an engine exists, the passed distance when sync is allowed without an engine,
     * and the navigator's remaining meters when sync is refused.
     */
    public void reportRemaining(int distance) {
        if (orderInfo != null && orderInfo.getOrderStage() == 1) {
            int remainMeters = -999;
            double realMeters = 0;

            if (navigator != null && navigator.getDiDiMap() != null) {
                remainMeters = distance;
                realMeters = navigator.getDiDiMap().getCameraPosition().zoom;

                if (isSyncAllowed(false)) {
                    if (inertiaEngine != null) {
                        remainMeters = inertiaEngine.getEdaDistance();
                    }
                } else {
                    remainMeters = navigator.getRemainMeters(0);
                }
            }

            TrackLogger.INSTANCE.reportAutobackAbnormal(remainMeters, realMeters, 2);
        }
    }

    public void setMultiSchemeOn() {
        MapUtils.logDebug(TAG, "setMultiSchemeState true");
        this.multiSchemeOn = true;
        // Resetting to 0 lets the first route-less update after switching on pass the every-third
        // check.
        this.uploadCounter = 0;
        // Seeds the previous fix so the listener's first comparison has a reference.
        lastLocation = LocationHelper.getLastLocation(this.context);
        LocationConverter.startLocationUpdates(
                this.context, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, locationListener);
    }

    public void setMultiSchemeOff() {
        MapUtils.logDebug(TAG, "setMultiSchemeState false");
        if (inertiaPoints != null) {
            inertiaPoints.clear();
        }
        // Resumes the navigator's Ora requests and destroys the engine before the flags are
        // cleared.
        resumeNavigatorRequest();
        this.multiSchemeOn = false;
        this.inertiaStarted = false;
        this.lastPickupTime = 0;
        this.uploadCounter = 0;
        // Unregisters the same listener object that setMultiSchemeOn registered; it is a final
        // field, so the pair always matches.
        LocationConverter.stopLocationUpdates(this.context, locationListener);
    }

    public void setMapVisible(boolean isVisible) {
        MapUtils.logDebug(TAG, "setMapVisible = " + isVisible);
        this.mapVisible = isVisible;
        if (isVisible) {
            // In foreground the navigator takes over again and the engine is destroyed.
            resumeNavigatorRequest();
        } else {
            // 地图切换后台时，如果需要同步，则启动惯性导航。
            if (isSyncAllowed(false)) {
                // Restarts the engine from the cached Waze points and last pickup ETA; the
                // background switch is reported whenever sync is allowed, even with no cached
                // points.
                if (inertiaPoints != null && inertiaPoints.size() > 0) {
                    startInertiaEngine(inertiaPoints, lastPickupTime);
                }
                TrackLogger.INSTANCE.reportBackgroundSwitch();
            }
        }
    }

    public void setNavigator(DriverNavigator navigator) {
        MapUtils.logDebug(TAG, "setNavigator null ? = " + (navigator == null));
        // The replaced navigator is stopped and destroyed; passing null releases the current one.
        if (this.navigator != null) {
            this.navigator.stop();
            this.navigator.destroy();
        }
        this.navigator = navigator;
    }

    public void setOrderPoints(EndPoint endPoint) {
        orderPoints = RouteConverter.fromRouteResult(endPoint);
        if (endPoint == null) {
            // orderPointsCount takes endPoint.time as it stands; any positive value blocks sync.
            orderPointsCount = 0;
        } else {
            orderPointsCount = endPoint.time;
        }
        // 订单存在途经点，资源回收。
        if (orderPoints != null && orderPoints.size() > 0) {
            MapUtils.logDebug(TAG, "setOrderPointList called, Hawaii navigation resumed");
            resumeNavigatorRequest();
        }
    }

    public void uploadWazeRoute(List<RouteGeometry> routeGeometries, List<RouteStatus> routeStatus) {
        // 只缓存Waze给的请求。
        if (routeGeometries != null && routeGeometries.size() > 0) {
            RouteGeometry tGeometry = routeGeometries.get(0);
            if (tGeometry != null && tGeometry.getPoints() != null) {
                inertiaPoints = new ArrayList<>(tGeometry.getPoints());
            }
        }

        // Waze没有给路线时，每三次上传一次。
        if (routeGeometries == null) {
            // Trace: a real route sets the counter to 1; the next route-less calls see 1 and 2 and
            // return, the third sees 3, goes on to upload and leaves 4.
            if (uploadCounter % 3 != 0) {
                uploadCounter++;
                return;
            } else {
                uploadCounter++;
            }
        } else {
            // A real route is reported as state (0, -1) and restarts the count at 1.
            reportState(0, -1);
            uploadCounter = 1;
        }

        Location location = LocationUtils.toAndroidLocation(LocationHelper.getLastLocation(this.context));

        // 需要同步时，上传路线并启动惯性导航。
        if (navigator != null && isSyncAllowed(routeGeometries != null)) {
            int yawState = 0;
            // Yaw state is read from the engine before this update changes its route, and is 0 for
            // updates without geometry.
            if (routeGeometries != null && routeGeometries.size() > 0) {
                yawState = this.isYawing() ? 1 : 0;
            }
            MapUtils.logDebug(TAG, "uploadWazeRouteData yawState = " + yawState);
            // assembleWay is 0 on this path and 1 on the upload-only path below.
            uploadRouteData(routeGeometries, routeStatus, location, "waze", "unknown", yawState,0);


            // The engine is started only when a first route status exists; without a geometry,
            // startInertiaEngine returns at once and the engine keeps its current route.
            if (routeStatus != null && routeStatus.get(0) != null) {
                RouteStatus routeStatusFirst = routeStatus.get(0);
                RouteGeometry routeGeometryFirst = null;
                if (routeGeometries != null && routeGeometries.size() > 0) {
                    routeGeometryFirst = routeGeometries.get(0);
                }

                // The engine's history size is set from the Hawaii cache seconds before the new
                // route is applied.
                updateInertiaState(HawaiiWazeMultiConfig.getCacheSecond());
                if (routeGeometryFirst != null) {
                    startInertiaTracking(routeGeometryFirst.getPoints(), routeStatusFirst.getEndIndex(), routeStatusFirst.getStartIndex(), lastPickupTime, LocationUtils.fromAndroidLocation(location));
                } else {
                    startInertiaTracking(null, routeStatusFirst.getEndIndex(), routeStatusFirst.getStartIndex(), lastPickupTime, LocationUtils.fromAndroidLocation(location));
                }
            }
        } else {
            // 不需要同步时，按配置仅上传路线数据。
            if (MapDriverApolloConfig.isUploadTpnDataEnabled()) {
                uploadRouteData(routeGeometries,routeStatus,location, "waze", "unknown",0,1);
            }
        }
    }

    /**
     * Listener for RouteUploadTask; pickupListenerB serves ThirdPartyNavDataUploader, and both
     * only store the pickup ETA.
     */
    private final OraListener pickupListenerA = new OraListener() {

        @Override
        public void onPickupHint(final long pickupETA, final PickupHint pickupPoint) {
            onPickupHintPrimary(pickupETA, pickupPoint);
        }
    };
    private final OraListener pickupListenerB = new OraListener() {

        @Override
        public void onPickupHint(final long pickupETA, final PickupHint pickupPoint) {
            onPickupHintSecondary(pickupETA, pickupPoint);
        }
    };

    private void onPickupHintPrimary(long pickupETA, final PickupHint pickupPoint) {
        lastPickupTime = pickupETA;
    }

    private void onPickupHintSecondary(long pickupETA, final PickupHint pickupPoint) {
        lastPickupTime = pickupETA;
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(DIDILocation location) {
            // A fix is used only if LocationUtils accepts it together with the previous fix; a
            // rejected fix does not replace lastLocation.
            if (LocationUtils.isValidDidiLocationPair(lastLocation, location)) {
                lastLocation = location;
                GeoLocation loc = LocationUtils.fromDidiLocation(location);
                if (inertiaEngine != null) {
                    // Each accepted fix is fed to the engine; without an engine it is only
                    // remembered.
                    inertiaEngine.startNavi(loc);
                }
            }
        }

        @Override
        public void onLocationError(int err, LocationError locationError) {

        }

        @Override
        public void onStatusUpdate(String status, int rssi, String gpsSignalInfo) {

        }
    };

    public void setWaypointActive(boolean isWaypointActive) {
        waypointActive = isWaypointActive;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
