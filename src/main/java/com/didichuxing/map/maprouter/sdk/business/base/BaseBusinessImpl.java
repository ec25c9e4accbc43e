package com.didichuxing.map.maprouter.sdk.business.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.check2.CheckElementBundle;
import app.dispatch.BaseBusiness;
import app.dispatch.DriverRouteBusiness;
import app.navstate.NavStateListener;
import app.navview.BestViewController;
import app.search.LocationHelper;
import app.traffic.model2.NavEventInfo;
import app.traffic.model2.PassPointItem;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapView;
import com.didi.map.global.component.driveromega.element.model.SceneType;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.ParkingData;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didi.map.sdk.psglocation.PsgWalkingLocComponent;
import com.didi.map.sdk.psglocation.WalkingParams;
import com.didi.map.sdk.nav.car.CameraMode;

import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import map.gesture.GestureAdapter;
import map.listener.GestureListener;
import mapconfig.MapLayerFlags;
import overlay.FenceOverlay;
import mapcontract.LineController;
import mapmodel.MarginInfo;
import nav.apps.Route;
import navdispatch.NavDispatch;
import navigation.impl.NavEngine;
import navigation.impl.NavInfoEvent;
import navigation3.NavController2;
import navigator.InnerGoogleNavigator;
import nav.skin.NavSkinView;
import passenger.Passenger;
import navview.MapGestureController;
import reminder.Reminder;
import route.EndPoint;
import route.RoutePoint;
import session.DriverSession;
import session.MapSession;
import traffic.TrafficReporter;
import traffic.TrafficReporterImpl;

/**
 * Common base of the map scene businesses that BusinessCreator makes. bindRoute keeps the view's
 * context, map and session and the contract's points and order, then runs the scene's set-up
 * hooks (onPostInit, applyNavConfig, initComponents, registerMapSkinListeners); start draws the
 * scene (updateNavView, updateNavInfo, onRouteCleared, since no route is drawn yet).
 */
public abstract class BaseBusinessImpl extends BaseBusiness {

    protected IQuaroVanContract$IViewInternal quaroVanView;
    protected NavListenerBase contract;
    protected Context context;
    protected CommonMap map;
    protected MapSession xData;
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected boolean stopped;

    protected RoutePoint startPoint;
    protected RoutePoint endPoint;
    protected List<RoutePoint> wayPoints;
    protected OrderInfo orderInfo;
    protected DIDILocation currentLocation;
    protected MarginInfo margin;

    /** The scene's route config: applyNavConfig sets it up, initComponents hands it on. */
    protected MapLayerFlags mapConfig = new MapLayerFlags();

    /** Set by each scene's onPostInit; read when the scene's elements are tracked. */
    protected SceneType sceneType;
    protected CheckElementBundle sceneConfig;
    /** The scene's marker layer: start, end and pass points, passengers and the car. */
    protected DriverRouteBusiness mapOverlay;
    /** The scene's route line: requested from the driver to the scene's point, drawn on the map. */
    protected LineController navRouteView;
    /** Tells the scene when a gesture on the map starts and ends; made on bindRoute. */
    protected MapGestureController cameraHelper;
    /** The scene's navigation launcher (set by scenes that start navigation). */
    protected NavDispatch orderController;
    /** The scene's trip map (route, car and guidance); its navigation events drive the scene's hooks. */
    protected NavController2 mainMapView;
    /** The camera's framing (best view or overview) that the scene picks. */
    protected final BestViewController cameraController;
    /** The scene's newest route, as updateRouteInfo received it. */
    protected PassPointItem naviRoute;
    /** Sends the scene's map events. */
    protected final NavLog navLog = new NavLog();

    /** Set by a scene to tell the order side that its route has started; run on each new route. */
    protected Runnable newRouteRunnable;
    /** Set once the driver has started navigation from this scene. */
    protected boolean naviClicked;
    /** The passenger's walking location, made by initPsgLocationOrWalking. */
    protected PsgWalkingLocComponent psgLocation;
    /** The scene's traffic report, made by initTrafficReport. */
    protected TrafficReporter trafficReporter;
    private boolean psgLocationStarted;
    /** The in-app Google navigation that the picker's in-app entry starts (getLayerId). */
    protected InnerGoogleNavigator innerNavigator;
    /** Where the in-app navigation's page goes: over the scene's page, made with the navigator. */
    private FrameLayout innerNavContainer;

    protected final Runnable resetCameraRunnable = new Runnable() {
        @Override
        public void run() {
            moveCamera(true, false);
        }
    };

    /** How long the camera stays where a gesture left it before it returns to the scene's view. */
    private static final long GESTURE_CAMERA_HOLD_MS = 5000;

    /**
     * For scenes that listen to the map's gestures themselves: a gesture holds the camera, which
     * returns to the scene's view a while after the finger lifts.
     */
    protected final GestureListener mapGestureListener = new GestureAdapter() {
        @Override
        public boolean onDown(float x, float y) {
            handler.removeCallbacks(resetCameraRunnable);
            return false;
        }

        @Override
        public boolean onUp(float x, float y) {
            handler.removeCallbacks(resetCameraRunnable);
            handler.postDelayed(resetCameraRunnable, GESTURE_CAMERA_HOLD_MS);
            return false;
        }
    };

    public BaseBusinessImpl(IQuaroVanContract$IViewInternal quaroVanView) {
        this.quaroVanView = quaroVanView;
        this.cameraController = new BestViewController(quaroVanView, mapConfig);
        // The scenes use the view's context and session from their construction on, before they
        // are bound.
        readView();
    }

    /** Takes the view's context, map and map session; bindRoute takes them again. */
    private void readView() {
        IQuaroVanContract$IViewInternal view = this.quaroVanView;
        if (view != null) {
            this.context = view.getApplicationContext();
            MapView mapView = view.getMapView();
            this.map = mapView != null ? mapView.getMap() : null;
            this.xData = view.getXData();
        }
    }

    public abstract void onEtaReceived(int first, int second);

    public abstract RoutePoint getNavEndPoint();

    public void onPause3() {
    }

    protected void onPostInit() {
    }

    public void applyNavConfig(NavListenerBase contract) {
    }

    public void initComponents() {
    }

    protected void setMapOverlay(DriverRouteBusiness mapOverlay) {
        this.mapOverlay = mapOverlay;
    }

    /**
     * Keeps the scene's trip map and has its navigation events run the scene's hooks: navigation
     * started opens it (onNavOpen), stopped or arrived ends it (onNavEnd), a received route is ready
     * (onRouteReady) and each ETA and distance reaches onEtaReceived.
     */
    protected void setMainMapView(NavController2 view) {
        mainMapView = view;
        if (view != null) {
            view.bindOrder(orderInfo, xData);
            view.setNavListener(navListener);
        }
    }

    protected void onNavOpen() {
    }

    protected void onNavEnd() {
    }

    protected void onRouteReady() {
    }

    protected void onWalkingStarted() {
    }

    /** The version of the pass points the scene's navigation runs with (the bubble's time). */
    protected long getPassPointTimestamp() {
        EndPoint bubble = contract != null ? contract.getBubbleInfo() : null;
        return bubble != null ? bubble.time : 0;
    }

    /** Run when the trip map's navigation starts, after onNavOpen. */
    protected void onStartNavHook() {
    }

    /** Sets the trip map's camera mode (null: no mode of the scene's own). */
    protected void switchCameraMode(CameraMode mode) {
        if (mainMapView != null) {
            mainMapView.setCameraMode(mode);
        }
    }

    /** Keeps the newest ETA of the scene's route in the order's map session. */
    protected void updateRemainDistance(int eta, int eda) {
        if (xData != null) {
            xData.setEta(eta);
        }
    }

    /** The pickup point's parking status (ParkingData.POINT's), which the wait scene reads. */
    protected int getPointParkingStatus() {
        return ParkingData.POINT.getStatus();
    }

    /** Shows or hides the traffic on the scene's trip map; a scene without one has none. */
    protected void setTrafficLayerVisible(boolean visible) {
        if (mainMapView != null) {
            mainMapView.setTrafficVisible(visible);
        }
    }

    /**
     * Starts the scene's traffic report (its delegate loads the report center's event buttons);
     * force starts it without the remote report toggle, source is the entrance (0 the home page).
     */
    protected void initTrafficReport(boolean force, int source) {
        if (context == null) {
            return;
        }
        if (trafficReporter == null) {
            trafficReporter = new TrafficReporterImpl(quaroVanView, context, map);
        }
        trafficReporter.initTrafficReport(force, source);
    }

    /*
     * The route feedback layer is not in this build, and no class holds a pause of the marker
     * overlay: until they are, these pause and update nothing.
     */
    protected void setRouteFeedbackLayer(boolean visible) {
    }

    protected void pauseMapOverlay() {
    }

    /**
     * Makes the passenger's walking location component when the passenger location or the order
     * walking experiment is on; its valid fixes are drawn as the order's passenger on the scene's
     * markers layer.
     */
    protected void initPsgLocationOrWalking() {
        if (psgLocation != null
                || !(MapDriverApolloConfig.isPaxLocationEnabled() || MapDriverApolloConfig.isOrderWalkingEnabled())) {
            return;
        }
        psgLocation = new PsgWalkingLocComponent();
        psgLocation.create(context, map);
        psgLocation.setListener((passenger, valid) -> {
            if (valid && passenger != null && mapOverlay != null && !stopped) {
                mapOverlay.showTrafficEvents(Collections.singletonList(passenger));
            }
        });
    }

    /**
     * With the scene's first ETA, starts asking for the order's passenger every few seconds; the
     * fixes count within the experiment's timeout and 1 km of the passenger's pickup point (the
     * scene's start point).
     */
    protected void startPsgLocationUpdate(int remainTime, String tag) {
        if (psgLocation == null || psgLocationStarted || orderInfo == null) {
            return;
        }
        MapUtils.logDebug(tag, "start passenger location, eta " + remainTime);
        Passenger passenger = new Passenger(orderInfo.getPid(), orderInfo.getOrderId(), orderInfo.getOrderType(), null);
        passenger.setAvatarUrl(orderInfo.getPassengerAvatarUrl());
        DriverSession session = DriverSession.getInstance();
        long driverId = 0;
        try {
            driverId = Long.parseLong(session.getDriverId());
        } catch (NumberFormatException e) {
            // A driver id that is no number is sent as 0.
        }
        psgLocation.setPassengerInfo(new WalkingParams.WalkingParamsBuilder()
                .setBizType(orderInfo.getBizType())
                .setType(orderInfo.getOrderType())
                .setDidiVersion(session.getDidiVersion())
                .setVendor(map != null ? map.getMapVendor() : null)
                .setPhoneNum(session.getPhone())
                .setDriverId(driverId)
                .setToken(session.getToken())
                .setPassenger(passenger)
                .setPosition(startPoint != null ? startPoint.latLng : null)
                .setRole(MapDriverApolloConfig.getTimeoutTimestamp())
                .build());
        psgLocation.start();
        psgLocationStarted = true;
    }

    protected void stopPsgLocation() {
        if (psgLocation != null) {
            psgLocation.destroy();
            psgLocation = null;
        }
        psgLocationStarted = false;
    }

    protected void initFennoLor() {
    }

    /** A running in-app navigation is routed again to the scene's new end and pass points. */
    protected void updateInnerNavRoute(RoutePoint endPoint, EndPoint passPoints) {
        if (innerNavigator != null && endPoint != null && endPoint.latLng != null) {
            innerNavigator.modifyRoutes(endPoint.latLng, MapUtils.extractLatLngs(passPoints));
        }
    }

    protected void onNavTimer(boolean isShowingCard) {
    }

    private final NavEngine.RouteConfigCallback navListener = new NavEngine.RouteConfigCallback() {
        @Override
        public void onRouteReceived(PassPointItem route) {
            onRouteReady();
        }

        @Override
        public void onNavStarted() {
            onNavOpen();
            onStartNavHook();
        }

        @Override
        public void onNavStopped() {
            onNavEnd();
        }

        @Override
        public void onArrived() {
            onNavEnd();
        }

        @Override
        public void onDistanceChanged(int eta, int eda) {
            onEtaReceived(eta, eda);
        }

        @Override
        public void setRoute(NavEventInfo info) {
        }

        @Override
        public void updateEtaEda(int eta, int eda) {
        }

        @Override
        public void onNavInfoEvent(NavInfoEvent event) {
        }

        @Override
        public void onProgressChanged(int progress, int hour, boolean isSimpleTraffic) {
        }

        @Override
        public void onRouteUpdated(PassPointItem route) {
        }

        @Override
        public void onReroutingChanged(boolean start) {
        }

        @Override
        public void onResetView() {
        }

        @Override
        public void onRouteReceiveFailed() {
        }

        @Override
        public void onRoutePointsChanged(List<LatLng> points, long focusId) {
        }

        @Override
        public void onRouteCleared() {
        }

        @Override
        public void onVoiceEvent(String text, int priority, boolean speaking) {
        }

        @Override
        public void onOffRoute() {
        }

        @Override
        public void onErrorReport(int errorCode, int errorLevel) {
        }

        @Override
        public void onRerouteFailed() {
        }

        @Override
        public void onLoadingChanged(boolean start) {
        }

        @Override
        public void onRerouteSuccess(PassPointItem route) {
        }
    };

    protected void setRouteView(LineController navRouteView) {
        this.navRouteView = navRouteView;
    }

    /** Keeps the scene's navigation launcher and hands it the scene's contract and order. */
    protected void setBizController(NavDispatch orderController) {
        this.orderController = orderController;
        if (orderController != null) {
            orderController.setNavHost(contract);
            orderController.setOrderInfo(orderInfo, xData);
        }
    }

    /** A co-driver view of the scene was shown or hidden; a scene that shows none ignores it. */
    public void onCodriverVisibilityChanged(boolean codriverVisible, boolean present) {
    }

    protected void registerMapSkinListeners() {
    }

    public void updateNavView() {
    }

    public void updateNavInfo() {
    }

    public void onRouteCleared() {
    }

    public void updateRouteInfo(PassPointItem passPointItem) {
        naviRoute = passPointItem;
    }

    /**
     * Frames the scene on its trip map: the route ahead with the scene's markers (the layers its
     * config names), in no camera mode of the scene's own.
     */
    protected void moveCamera(boolean animate, boolean tracking) {
        if (mainMapView == null) {
            return;
        }
        List<FenceOverlay> elements = mapOverlay != null
                ? mapOverlay.getZoomElements(tracking, false) : new ArrayList<FenceOverlay>();
        mainMapView.moveCamera(elements, false, animate, null);
    }

    private final Runnable cameraUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            moveCamera(cameraUpdateAnimated, false);
        }
    };
    private boolean cameraUpdateAnimated;

    /** Moves the camera after the given delay; a second call replaces the first. */
    protected void scheduleCameraUpdate(boolean animate, long delayMillis) {
        cameraUpdateAnimated = animate;
        handler.removeCallbacks(cameraUpdateRunnable);
        handler.postDelayed(cameraUpdateRunnable, delayMillis);
    }

    /** Moves the camera once the current message queue has run; a second call replaces the first. */
    protected void scheduleMoveCamera() {
        handler.removeCallbacks(resetCameraRunnable);
        handler.post(resetCameraRunnable);
    }

    /** Runs the scene's new-route task, if it set one, once the current message queue has run. */
    protected void scheduleNewRouteCallback() {
        if (newRouteRunnable != null) {
            handler.removeCallbacks(newRouteRunnable);
            handler.post(newRouteRunnable);
        }
    }

    /** The id of the route the map session holds, or "" without a session. */
    protected String getRouteId() {
        return xData != null ? xData.getRouteId() : "";
    }

    @Override
    public void bindRoute(NavListenerBase route) {
        this.contract = route;
        this.stopped = false;
        readView();
        // The scene starts from the driver's last fix.
        this.currentLocation = context != null ? LocationHelper.getLastLocation(context) : null;
        this.cameraHelper = map != null ? new MapGestureController(map) : null;
        if (route != null) {
            this.startPoint = route.getOriginPoint();
            this.endPoint = route.getDestinationPoint();
            this.wayPoints = route.getRouteSegments();
            this.orderInfo = route.getOrderInfo();
        }
        onPostInit();
        applyNavConfig(route);
        initComponents();
        registerMapSkinListeners();
    }

    @Override
    public void start() {
        start(contract);
    }

    public void start(NavListenerBase navInfo) {
        updateNavView();
        updateNavInfo();
        onRouteCleared();
    }

    @Override
    public void applyMargin(MarginInfo margin) {
        this.margin = margin;
        scheduleMoveCamera();
    }

    @Override
    public void stop(Callback2 callback, IncomingSceneType sceneType) {
        this.stopped = true;
        handler.removeCallbacksAndMessages(null);
        if (innerNavigator != null) {
            // The scene is ending, so its navigation hooks are not run for this stop.
            innerNavigator.setListener(null);
            innerNavigator.stopNav();
        }
        if (innerNavContainer != null && innerNavContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) innerNavContainer.getParent()).removeView(innerNavContainer);
        }
        innerNavContainer = null;
        innerNavigator = null;
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public boolean isReady() {
        return contract != null && !stopped;
    }

    /**
     * The picker's in-app navigation: unless it is the maker's own navigation (type 6), Google's
     * navigator guides the driver to the reminder's point through the scene's pass points, its page
     * over the scene's page, and the scene's navigation hooks follow it. The route's type code is
     * what the dispatcher reports.
     */
    @Override
    public int getLayerId(Reminder flag, Route mode) {
        int type;
        try {
            type = Integer.parseInt(mode.getTypeCode());
        } catch (NumberFormatException e) {
            type = 0;
        }
        Activity owner = quaroVanView != null ? quaroVanView.getOwnerActivity() : null;
        if (type == 6 || flag == null || !(owner instanceof FragmentActivity)) {
            return type;
        }
        if (innerNavigator == null) {
            innerNavContainer = new FrameLayout(owner);
            innerNavContainer.setId(View.generateViewId());
            ((ViewGroup) owner.findViewById(android.R.id.content)).addView(innerNavContainer,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            innerNavigator = new InnerGoogleNavigator(quaroVanView);
            innerNavigator.setListener(new NavStateListener() {
                @Override
                public void onNavStarted() {
                    onNavOpen();
                }

                @Override
                public void onNavStopped(int reason) {
                    onNavEnd();
                }
            });
        }
        List<LatLng> passPoints = new ArrayList<>();
        if (wayPoints != null) {
            for (RoutePoint point : wayPoints) {
                if (point != null && point.latLng != null) {
                    passPoints.add(point.latLng);
                }
            }
        }
        innerNavigator.startNavWithRoute((FragmentActivity) owner, innerNavContainer, passPoints,
                new LatLng(flag.getLatitude(), flag.getLongitude()));
        innerNavigator.setOrderInfo(orderInfo);
        return type;
    }

    @Override
    public NavSkinView getNavSkin() {
        return quaroVanView != null ? quaroVanView.getNavSkin() : null;
    }

    @Override
    public ParkingData getParkingData(int flag) {
        return null;
    }

    @Override
    public void onPause2() {
        onPause3();
    }
}
