/*
 * Runs the home map scene. On bind it turns off scroll and zoom gestures, enters the home-page
 * controller and scene recorder, and registers the scene for element monitoring; stop and destroy
 * leave and tear these down. Visibility changes go through setResumeEnabled, which also fires a
 * pending camera reset once the map is visible. Route, ETA, margin and nav-info callbacks are
 * empty.
 */
package com.didichuxing.map.maprouter.sdk.business.homepage;

import android.content.Context;

import app.check2.CheckElementBundle;
import app.dispatch.DriverRouteBusiness;
import app.nav.flags.TripFlags;
import app.navi.track.LightNavPackHelper;
import app.navigation.NavigationManager;
import searchroute.SearchRouteCallback;

import mapconfig.MapLayerFlags;

import app.map.contract.HomeScene;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.CameraUpdate;
import com.didi.map.common.TrackLogger;
import com.didi.map.global.component.driveromega.element.MapElementsTracker;
import com.didi.map.global.component.driveromega.element.model.InnerCheckElement;
import com.didi.map.global.component.driveromega.element.model.OuterCheckElement;
import com.didi.map.global.component.driveromega.element.model.SceneType;
import com.didi.map.sdk.homepage.HomePageController;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.IQuaroVanContract$IViewInternal;
import com.didichuxing.map.quarovan.sdk.IncomingSceneType;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.maprouter.sdk.business.base.BaseBusinessImpl;
import com.didichuxing.map.quarovan.sdk.tracker.MapLoadTracker;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import session.DriverSession;

import java.util.Collections;

import scenestate.SceneStateRecorder;

import mapmodel.MarginInfo;
import route.RoutePoint;

public class HomePageBusinessImpl_GL extends BaseBusinessImpl {

    private boolean mapVisible = false;
    /**
     * Idle predicate handed to the scene config; set to canShowHomePage in onPostInit.
     */
    private TripFlags idleChecker;
    /**
     * Set on bind so the camera reset waits until the map is first visible; cleared when the reset
     * is posted or on stop.
     */
    private boolean bestViewPending = false;

    private final Runnable syncTrafficRunnable = () -> syncTrafficStatus();

    /**
     * Refreshes the scene recorder whenever the home-page controller reports a change; added on
     * bind and removed on destroy.
     */
    private final HomePageController.Listener homePageListener = new HomePageController.Listener() {
        @Override
        public void onChanged() {
            SceneStateRecorder.getInstance().refresh(1, 1);
        }
    };

    public HomePageBusinessImpl_GL(IQuaroVanContract$IViewInternal quaroVanView) {
        super(quaroVanView);
    }

    /**
     * True when the session has the EMPTY nav model; otherwise true only when a view exists and
     * its navigation has started.
     */
    private boolean canShowHomePage() {
        if (DriverSession.getInstance().getNavModel() == MapNavModel.EMPTY) {
            return true;
        }
        IQuaroVanContract$IViewInternal view = quaroVanView;
        return view != null && view.isNavStarted();
    }

    /**
     * Empty: in this class the camera moves only through syncTrafficStatus.
     */
    @Override
    protected void scheduleMoveCamera() {
    }

    /**
     * Resets the camera rather than touching traffic. It keeps the current target, sets tilt and
     * bearing to 0, and picks zoom by map vendor: 15 for DIDI and 13.3 for any other vendor.
     */
    private void syncTrafficStatus() {

        MapUtils.logDebug("HomePageBusinessImpl_GL", "mResetMoveCameraRunnable run");

        CameraUpdate.CameraUpdateParams resetcameraParams = new CameraUpdate.CameraUpdateParams(CameraUpdate.CameraUpdateParams.CameraUpdateType.CAMERA_POSITION);
        resetcameraParams.target = map.getCameraPosition().target;
        if(map.getMapVendor() == MapVendor.DIDI){
            resetcameraParams.zoom = 15.0f;

        }else {
            resetcameraParams.zoom = 13.3f;
        }
        resetcameraParams.tilt = 0;
        resetcameraParams.bearing = 0;
        CameraUpdate cup = new CameraUpdate(resetcameraParams);
        map.moveCamera(cup);
    }


    @Override
    public void updateNavView() {

    }

    @Override
    public void onCodriverVisibilityChanged(boolean codriverVisible, boolean present) {

    }

    /**
     * Sets the home scene type and a check bundle gated by canShowHomePage.
     */
    @Override
    protected void onPostInit() {
        this.sceneType = SceneType.HOME;
        idleChecker = this::canShowHomePage;
        sceneConfig = new CheckElementBundle(
                Collections.singletonList(InnerCheckElement.HomePageCar),
                Collections.singletonList(OuterCheckElement.HomePageMap),
                idleChecker, null);
    }

    @Override
    protected void registerMapSkinListeners() {
        IQuaroVanContract$IViewInternal view = this.quaroVanView;
        if (view != null) {
            Context context = view.getApplicationContext();
            SearchRouteCallback.init(context);
        }
    }

    @Override
    public void start() {
        setResumeEnabled(true);
    }


    @Override
    public void updateNavInfo() {

    }

    @Override
    public void applyNavConfig(NavListenerBase navContext) {
        MapLayerFlags mapLayerFlag = mapConfig;
        if (mapLayerFlag != null) {
            mapLayerFlag.configure(
                    88,
                    99,
                    95,
                    98,
                    93,
                    85,
                    0,
                    false,
                    false,
                    false);
        }
    }

    /**
     * Only an overlay is created; the route view, main map view and biz controller are set to
     * null.
     */
    @Override
    public void initComponents() {
        setMapOverlay(new DriverRouteBusiness(quaroVanView, mapConfig));
        setRouteView(null);
        setMainMapView(null);
        setBizController(null);
        initTrafficReport(true, 0);
    }

    /**
     * Hides layers and clears the visibility and pending-reset flags before the base stop runs.
     */
    @Override
    public void stop(Callback2 onStopCompleteCallback, IncomingSceneType toScene) {
        pauseMapOverlay();
        setTrafficLayerVisible(false);
        setRouteFeedbackLayer(false);
        MapElementsTracker.INSTANCE.leaveScene(sceneType);
        sceneConfig = null;

        mapVisible = false;
        bestViewPending = false;
        // stopped is read before super.stop, so the controller leave runs only when the scene was
        // not already stopped on entry; its failures are ignored.
        if (!stopped) {
            MapUtils.logDebug("HomePageBusinessImpl_GL", "HomePageController leave");
            try {
                HomePageController.getInstance(context, map).onLeave();
            } catch (Throwable ignore) {
            }
        }
        handler.removeCallbacks(syncTrafficRunnable);
        super.stop(onStopCompleteCallback, toScene);
        MapUtils.logDebug("HomePageBusinessImpl_GL", "stop");
    }

    @Override
    public void onEtaReceived(int distance, int etaSeconds) {

    }

    /**
     * Ignored once stopped. Otherwise it records visibility, toggles light-nav recording, and
     * resumes or pauses the controller and element tracker.
     */
    @Override
    public void setResumeEnabled(boolean pageIsShow) {
        if (stopped) {
            return;
        }
        MapUtils.logDebug("HomePageBusinessImpl_GL", "onMapVisibility:" + pageIsShow);
        mapVisible = pageIsShow;
        LightNavPackHelper.getInstance().setRecording(pageIsShow);
        try {
            if (pageIsShow) {
                HomePageController.getInstance(context, map).onResume();
            } else {
                HomePageController.getInstance(context, map).onPause();
            }
            MapElementsTracker.INSTANCE.setResumed(pageIsShow);
        } catch (Throwable ignore) {
        }
        // For example, bind sets the flag, then start calls setResumeEnabled(true), so the reset
        // is posted once and the flag is cleared; a later false followed by true posts nothing.
        if (bestViewPending && mapVisible) {
            MapUtils.logDebug("HomePageBusinessImpl_GL", "Best view when map visible.");
            bestViewPending = false;
            handler.post(syncTrafficRunnable);
        }
    }

    /**
     * The base bind and the overlay pause run before the null checks, so they happen even when the
     * method returns early.
     */
    @Override
    public void bindRoute(NavListenerBase navContext) {
        super.bindRoute(navContext);
        pauseMapOverlay();
        if (quaroVanView == null || navContext == null || map == null || context == null) {
            MapUtils.logDebug("HomePageBusinessImpl_GL", "start return");
            return;
        }
        if (map.getUiSettings() != null) {
            map.getUiSettings().setScrollGesturesEnabled(false);
            map.getUiSettings().setZoomGesturesEnabled(false);
            MapUtils.logDebug("HomePageBusinessImpl_GL", "HomePageController gesture disable");
        }
        bestViewPending = true;
        MapUtils.logDebug("HomePageBusinessImpl_GL", "HomePageController enter");
        SceneStateRecorder.getInstance().setActor(-1);
        SceneStateRecorder.getInstance().setScene(0);
        SceneStateRecorder.getInstance().enter(3, 1);
        SceneStateRecorder.getInstance().enter(1, 1);
        MapLoadTracker.getInstance().startMapLoad(map);
        // Any failure from the controller or from the scene's own onEnter is ignored, so the car
        // marker update and the tracking steps below still run.
        try {
            HomePageController.getInstance(context, map).onEnter();
            HomePageController.getInstance(context, map).addListener(homePageListener);
            if (navContext instanceof HomeScene) {
                ((HomeScene) navContext).onEnter();
            }
        } catch (Throwable ignore) {
        }
        NavigationManager.getInstance(context).updateCarMarker(true);
        MapLoadTracker.getInstance().reportStage(1);
        SceneStateRecorder.getInstance().refresh(3, 1);
        // Read into a local before the null check. The bundle is registered for monitoring only if
        // onPostInit created it and stop has not cleared it.
        CheckElementBundle sceneConfig = this.sceneConfig;
        if (sceneConfig != null) {
            MapElementsTracker.INSTANCE.addMonitoredScene(map, sceneType, sceneConfig, "");
        }
        TrackLogger.init(context);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public RoutePoint getNavEndPoint() {
        return null;
    }

    @Override
    public void onRouteCleared() {

    }

    @Override
    public void applyMargin(MarginInfo marginInfo) {

    }


    /**
     * If onDestroy throws, the listener removal and tracking stop in the same try are skipped; the
     * recorder reset and base destroy still run.
     */
    @Override
    public void destroy() {
        try {
            HomePageController.getInstance(context, map).onDestroy();
            HomePageController.getInstance(context, map).removeListener(homePageListener);
            MapLoadTracker.getInstance().stopTracking();
        } catch (Throwable ignore) {
        }
        SceneStateRecorder.getInstance().reset(1);
        super.destroy();
        MapUtils.logDebug("HomePageBusinessImpl_GL", "destroy:");
    }
}
