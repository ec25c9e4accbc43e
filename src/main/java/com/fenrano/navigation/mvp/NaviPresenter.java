/*
 * Sits between the navigation engine, the map view, the model and a map-vendor-specific worker,
 * and turns engine events into view and worker updates. The engine reports to onEvent, which wraps
 * each event in a Message for messageDispatcher. handleMessage then drops everything once
 * navigation has ended, lets handleEvent act on the event, and forwards it to the outer
 * eventListener unless handleEvent returned true. Outside calls such as startNavi, changeRoute,
 * pauseNavi and the vector enlarge methods are passed on to the view, engine, worker or location
 * runner. Shared state includes routeProgress, the current route, and the passPointYawState and
 * enableMissionEvent flags that gate yaw and mission events.
 */
package com.fenrano.navigation.mvp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.common.map.MapVendor;
import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.map.outer.model.BusinessMarker;
import com.fenrano.navigation.api.core.INaviPlanner;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.ctx.INaviOptionExt;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.core.INaviLifecyle;
import com.fenrano.navigation.core.data.IDownloader;
import com.fenrano.navigation.core.overlay.IBubbleStatusListener;
import com.fenrano.navigation.engine.NaviEngineFactory;
import com.fenrano.navigation.engine.core.INaviEngine;
import com.fenrano.navigation.engine.core.INaviEventListener;
import com.fenrano.navigation.engine.event.ArriveEvent;
import com.fenrano.navigation.engine.event.BubbleClickedEvent;
import com.fenrano.navigation.engine.event.CameraEvent;
import com.fenrano.navigation.engine.event.CongestionEvent;
import com.fenrano.navigation.engine.event.DestinationEvent;
import com.fenrano.navigation.engine.event.DownloadEvent;
import com.fenrano.navigation.engine.event.DownloadVecEvent;
import com.fenrano.navigation.engine.event.EnlargeMapEvent;
import com.fenrano.navigation.engine.event.HawkEyeEvent;
import com.fenrano.navigation.engine.event.IntersectionEvent;
import com.fenrano.navigation.engine.event.LaneEvent;
import com.fenrano.navigation.engine.event.LimitSpeedCameraEvent;
import com.fenrano.navigation.engine.event.MatchLocationEvent;
import com.fenrano.navigation.engine.event.MissionEvent;
import com.fenrano.navigation.engine.event.NaviEvent;
import com.fenrano.navigation.engine.event.RegulationsReasonEvent;
import com.fenrano.navigation.engine.event.RoutesEvent;
import com.fenrano.navigation.engine.event.SpeedIconEvent;
import com.fenrano.navigation.engine.event.SpeedIconEventV2;
import com.fenrano.navigation.engine.event.TrafficLightEvent;
import com.fenrano.navigation.engine.event.TrafficUpdateEvent;
import com.fenrano.navigation.engine.event.VecEnlargeMapEvent;
import com.fenrano.navigation.engine.event.VoiceEvent;
import com.fenrano.navigation.engine.event.YawEvent;
import com.fenrano.navigation.engine.simple.SimpleLocation;
import com.fenrano.navigation.location.ILocationRunner;
import com.fenrano.navigation.route.IRouteProgress;
import com.fenrano.navigation.utils.HWLogWrapper;
import com.fenrano.navigation.utils.HawaiiYawApollo;
import com.fenrano.navigation.utils.MvpApolloUtils;
import overlay.FenceOverlay;
import progress.NaviRouteProgress;
import session.DriverSession;
import eventloop.HandlerEventPoster;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;

class NaviPresenter implements INaviContract.IPresenter, Handler.Callback, INaviEventListener, INaviOptionExt.OptionChangedListener, IBubbleStatusListener {
    /**
     * Given this presenter at construction. onEvent sends each engine event through it, and
     * handleMessage casts msg.obj back to NaviEvent.
     */
    private final HandlerEventPoster messageDispatcher;
    @NonNull
    final HashMap<INaviPlanner.Type, INaviPlanner.Callback> callbacksByType = new HashMap<>();
    final INaviEngine naviEngine;
    @Nullable
    private INaviEventListener eventListener;
    /**
     * Shared with the model. It is read for the matched and last location, the last passed index
     * and the navi-ended flag that handleMessage checks.
     */
    final NaviRouteProgress routeProgress;

    @Nullable
    INaviLifecyle lifecycle;
    final ILocationRunner locationRunner;

    /**
     * False until setEnableHandleMissionEvent(true) is called, so MissionEvents are suppressed by
     * default.
     */
    boolean enableMissionEvent = false;
    boolean showPermissionSetting = false;
    /**
     * Set through updatePassPointYawState and reset to false by startNavi and stopNavi. Yaw events
     * are suppressed only while isPassPointYawState holds.
     */
    private boolean passPointYawState = false;
    private boolean unusedFlag = true;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    final INaviContract.IView view;
    final INaviContract.IModel model;
    private final CommonMap didiMap;
    private final PresenterWorker naviController;
    /**
     * The route passed to the latest startNavi; isPassPointYawState requires it to have at least
     * one point.
     */
    private IRoute route;

    NaviPresenter(INaviContext ctx, CommonMap map) {
        didiMap = map;
        messageDispatcher = new HandlerEventPoster(true, this);
        routeProgress = new NaviRouteProgress();
        // The vendor of the map picks the worker: DIDI maps get PresenterWorker, every other
        // vendor gets GoogleNaviPresenter. locationRunner and all map calls below go through
        // whichever is chosen.
        if (didiMap.getMapVendor() == MapVendor.DIDI) {
            this.naviController = new PresenterWorker(ctx, this);
        } else {
            this.naviController = new GoogleNaviPresenter(ctx, this);
        }
        // Taken from the worker, so location updates come from whichever worker the vendor check
        // chose.
        this.locationRunner = this.naviController.getLocationRunner();
        this.view = NaviFactory.createNaviView(ctx, map);
        this.naviEngine = NaviEngineFactory.createNaviEngine(ctx);
        // The presenter registers as the engine's listener before the model is built, and the
        // model receives this same engine instance.
        this.naviEngine.setNaviEventListener(this);
        this.model = NaviFactory.createNaviModel(ctx, routeProgress, map, this.naviEngine);

        ((INaviOptionExt) ctx.getNaviOption()).setOptionChangedListener(this);
        // The worker is bound to the map only after the view, engine and model exist.
        naviController.bindMap(didiMap);
    }

    /**
     * Handles an engine event internally; returns true when the event must not be
     * passed on to the outer event listener.
     */
    private boolean handleEvent(NaviEvent event) {
        // Events that the worker handles and that then fall through to return false are also
        // forwarded. For example, an ArriveEvent goes to onArrive and then to the outer listener.
        if (event instanceof ArriveEvent) {
            naviController.onArrive((ArriveEvent) event);
        } else if (event instanceof CameraEvent) {
            naviController.onCameraEvent((CameraEvent) event);
        } else if (event instanceof DestinationEvent) {
            DestinationEvent destinationEvent = (DestinationEvent) event;
            // An index above zero suppresses forwarding after the worker has handled the event.
            // Index 2 returns true; index 0 returns false, so the event reaches the outer
            // listener.
            boolean hasIndex = destinationEvent.getIndex() > 0;
            naviController.onDestinationEvent(destinationEvent);
            return hasIndex;
        } else if (event instanceof IntersectionEvent) {
            HWLogWrapper.logDebug("NaviPresenter", "IntersectionEvent: " + event.toString());
            naviController.onIntersectionEvent((IntersectionEvent) event);
        } else if (event instanceof LaneEvent) {
            naviController.onLaneEvent((LaneEvent) event);
        } else if (event instanceof LimitSpeedCameraEvent) {
            // Speed camera events are only ever handled internally and never forwarded.
            naviController.onLimitSpeedCameraEvent((LimitSpeedCameraEvent) event);
            return true;
        } else if (event instanceof MatchLocationEvent) {
            naviController.onMatchLocationEvent((MatchLocationEvent) event);
        } else if (event instanceof RoutesEvent) {
            naviController.onRoutesEvent((RoutesEvent) event);
        } else {
            // SpeedIconEvent and SpeedIconEventV2 skip all handling below and fall through to
            // return false, so they are only forwarded. VoiceEvent is forwarded the same way.
            if (!(event instanceof SpeedIconEvent) && !(event instanceof SpeedIconEventV2)) {
                if (event instanceof VoiceEvent) {
                    return false;
                }
                if (event instanceof YawEvent) {
                    // While the pass-point yaw state holds, yaw events are neither handled nor
                    // forwarded. Otherwise the worker handles them and they are forwarded.
                    if (isPassPointYawState()) {
                        HWLogWrapper.logDebug("NaviPresenter", "isArrivedNotAway is True : Not handle Yaw Event");
                        return true;
                    }
                    naviController.onYawEvent((YawEvent) event);
                } else if (!(event instanceof TrafficUpdateEvent)) {
                    if (event instanceof DownloadEvent) {
                        // Download events are never forwarded. The worker sees them only when
                        // bitmap enlarge is enabled.
                        if (MvpApolloUtils.isEnableBitmapEnlarge()) {
                            naviController.onDownloadEvent((DownloadEvent) event);
                        }
                        return true;
                    }
                    if (event instanceof EnlargeMapEvent) {
                        EnlargeMapEvent enlargeMapEvent = (EnlargeMapEvent) event;
                        // The engine fills two-element arrays, and only the first entry of each is
                        // copied into the event.
                        int[] totalMeter = new int[2];
                        int[] leftMeter = new int[2];
                        naviEngine.getActiveLargeMapDistances(totalMeter, leftMeter);
                        enlargeMapEvent.setTotalMeter(totalMeter[0]);
                        enlargeMapEvent.setLeftMeter(leftMeter[0]);
                        // Forwarded only when bitmap enlarge is enabled, with the distances
                        // already set on the event.
                        return !MvpApolloUtils.isEnableBitmapEnlarge();
                    } else if (event instanceof DownloadVecEvent) {
                        if (MvpApolloUtils.isEnableVecEnlarge()) {
                            DownloadVecEvent downloadVecEvent = (DownloadVecEvent) event;
                            // Downloaded vector data is cached only after the view accepts it, so
                            // showVecEnlarge later finds only data the view has already taken.
                            naviController.onDownloadVecEvent(downloadVecEvent, new IDownloader.DownloaderCallback() {
                                @Override
                                public void onVecSuccess(String url, final String key, byte[] result, int vecFlag) {
                                    if (result != null) {
                                        if (view.setVecEnlargeData(key, result, result.length, vecFlag)) {
                                            HWLogWrapper.logDebug("NaviPresenter", "DownloadVecEvent setVecEnlargeData success   key = " + key);
                                            naviController.getMapDataManager().putVecToCache(url, key, result);
                                        } else {
                                            HWLogWrapper.logDebug("NaviPresenter", "DownloadVecEvent setVecEnlargeData fail   key = " + key);
                                        }
                                    } else {
                                        HWLogWrapper.logDebug("NaviPresenter", "DownloadVecEvent result is null");
                                    }

                                }

                                @Override
                                public void onSuccess(byte[] result) {

                                }

                                @Override
                                public void onFail(int error) {
                                    HWLogWrapper.logDebug("NaviPresenter", "DownloadVecEvent onFail error = " + error);
                                }
                            });

                        }
                        // DownloadVecEvent is never forwarded, whether or not vector enlarge is
                        // enabled.
                        return true;
                    } else {
                        if (event instanceof VecEnlargeMapEvent) {
                            // With vector enlarge disabled, the event is dropped before any
                            // distances are read.
                            if (!MvpApolloUtils.isEnableVecEnlarge()) {
                                return true;
                            }
                            VecEnlargeMapEvent vecEnlargeMapEvent = (VecEnlargeMapEvent) event;
                            int[] totalMeter = new int[2];
                            int[] leftMeter = new int[2];
                            naviEngine.getActiveLargeMapDistances(totalMeter, leftMeter);
                            vecEnlargeMapEvent.setTotalMeter(totalMeter[0]);
                            vecEnlargeMapEvent.setLeftMeter(leftMeter[0]);

                            int type = vecEnlargeMapEvent.getUpdateType();
                            // Update type 2 hides the overlay for the event's key, and the event
                            // is still forwarded even if hiding fails. Type 0 is forwarded only
                            // when the cache already holds data for its url and key. Any other
                            // type is forwarded with no extra check.
                            if (type == 2) {
                                if (!view.hideVecEnlarge(vecEnlargeMapEvent.getKey())) {
                                    HWLogWrapper.logDebug("NaviPresenter", "hideVecEnlarge fail");
                                }
                            } else if (type == 0) {
                                if (naviController.getMapDataManager().getVecCache(vecEnlargeMapEvent.getUrl(), vecEnlargeMapEvent.getKey()) == null) {
                                    HWLogWrapper.logDebug("NaviPresenter", "VecEnlargeMapEvent set dat to map fail");
                                    return true;
                                }
                            }
                        } else if (event instanceof MissionEvent) {
                            HWLogWrapper.logDebug("NaviPresenter", "receive MissionEvent !!!");
                            if (!enableMissionEvent) {
                                HWLogWrapper.logDebug("NaviPresenter", "receive MissionEvent but isEnableHandleMissionEvent is false");
                                return true;
                            }
                            naviController.onMissionEvent((MissionEvent) event);
                        } else if (event instanceof TrafficLightEvent) {
                            HWLogWrapper.logDebug("NaviPresenter", "receive TrafficLightEvent !!!");
                            naviController.onTrafficLightEvent((TrafficLightEvent) event);
                        } else if (event instanceof HawkEyeEvent) {
                            // HawkEye and congestion events are acted on only when the session
                            // order status is 1 or 4; any other status drops them unhandled.
                            if (DriverSession.getInstance().getOrderStatus() != 1 && DriverSession.getInstance().getOrderStatus() != 4) {
                                return true;
                            }
                            naviController.onHawkEyeEvent((HawkEyeEvent) event);
                            // After handling, an eventDisplay of 0 keeps the event from the outer
                            // listener.
                            if (((HawkEyeEvent) event).getEventDisplay() == 0) {
                                return true;
                            }
                        } else if (event instanceof CongestionEvent) {
                            if (DriverSession.getInstance().getOrderStatus() != 1 && DriverSession.getInstance().getOrderStatus() != 4) {
                                return true;
                            }
                            naviController.onCongestionEvent((CongestionEvent) event);
                            // Congestion events are never forwarded, even when the worker has
                            // handled them.
                            return true;
                        } else if (event instanceof RegulationsReasonEvent) {
                            if (view != null) {
                                view.updateTrafficRegulationsEvent((RegulationsReasonEvent) event);
                            }
                        } else if (event instanceof BubbleClickedEvent) {
                        }
                    }
                }
            }


        }
        // Every path that reaches here is forwarded, including RegulationsReasonEvent and any
        // event type not listed above.
        return false;
    }

    private void notifyEventListener(NaviEvent event) {
        if (eventListener != null) {
            eventListener.onEvent(event);
        }
    }

    @Override
    public void addBusinessMarker(BusinessMarker options) {
        if (view != null) {
            view.addBusinessMarker(options);
        }
    }

    /**
     * Picks a start location in fixed order: the route-matched location, then the runner's last
     * known fix, then the last location in routeProgress, then the route's first point wrapped in
     * a SimpleLocation. It returns null when all are missing, for example with no fixes and a
     * route with an empty point list.
     */
    INaviLocation resolveLocation(IRoute currentRoute) {
        INaviLocation currentLocation = routeProgress.getMatchedLocation();
        if (currentLocation != null) {
            return currentLocation;
        }

        INaviLocation lastKnownLocation = locationRunner.getLastKnownLocation();
        if (lastKnownLocation != null) {
            return lastKnownLocation;
        }

        INaviLocation previousLocation = routeProgress.getLastLocation();
        if (previousLocation != null) {
            return previousLocation;
        }
        if (currentRoute != null && currentRoute.getRoutePoints() != null && currentRoute.getRoutePoints().size() > 0) {
            return new SimpleLocation(currentRoute.getRoutePoints().get(0));
        }

        return null;
    }

    @Override
    public void changeRoadNamePosition(int point) {
        if (view != null) {
            view.changeRoadNamePosition(point);
        }
    }

    @Override
    public void changeRoute(IRoute currentRoute) {
        HWLogWrapper.logDebug("nv", this + "changeRoute = " + (currentRoute != null ? currentRoute.getRouteId() : "null"));
        // The old model state is torn down before the engine restarts on the new route.
        model.destroy();
        // resolveLocation may return null for a missing route or a route with no points. When
        // present, the starting location is marked VIRTUAL before the engine restarts on the
        // new route.
        INaviLocation location = resolveLocation(currentRoute);
        if (location != null) {
            location.setNaviSource(INaviLocation.NaviSource.VIRTUAL);
        }
        naviEngine.startNavi(currentRoute, location);
    }

    @Override
    public void destroy() {
        HWLogWrapper.logDebug("nv", this + "destroy");
        // Stops only the location runner and the dispatcher; the worker is torn down by stopNavi.
        locationRunner.stop();
        messageDispatcher.destroy();
    }

    @Override
    public int getNextIntersectionCode() {
        // -1 is returned only when no engine exists; the constructor always assigns one.
        if (naviEngine != null) {
            return naviEngine.getNextIntersectionCode();
        }
        return -1;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Once navigation has ended, each queued event is consumed without being handled or
        // forwarded, until startNavi clears the flag.
        if (routeProgress.isNaviEnded()) {
            return true;
        }
        NaviEvent event = (NaviEvent) msg.obj;
        if (!handleEvent(event)) {
            notifyEventListener(event);
        }
        return true;
    }

    @Override
    public boolean hideVecEnlarge(String url, String key) {
        if (view != null) {
            return view.hideVecEnlarge(key);
        }
        return false;
    }

    @Override
    public boolean isPassPointYawState() {
        // All three must hold: the local flag, the remote yaw switch, and a current route with at
        // least one point.
        if (passPointYawState && HawaiiYawApollo.getInstance().isOptPassPointYaw()) {
            if (route != null && route.getRoutePoints() != null && route.getRoutePoints().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRouteDisplayed() {
        if (view != null) {
            return view.isRouteDisplayed();
        }
        return false;
    }

    @Override
    public boolean isVehicleDisplayed() {
        if (view != null) {
            return view.isVehicleDisplayed();
        }
        return false;
    }

    @Override
    public boolean isVehicleRouteSeparated() {
        if (naviController != null) {
            return naviController.isSeparateFeatureActive();
        }
        return false;
    }

    @Override
    public void onBubbleClicked(NaviEvent data) {
        notifyEventListener(data);
    }

    @Override
    public void onChanged(String key, String newValue) {
        // Values go through Boolean.parseBoolean, so only "true" in any letter case turns an
        // element on. Keys other than these three are ignored.
        switch (key) {
            case "main_route":
                if (view != null) {
                    view.setMainRouteVisible(Boolean.parseBoolean(newValue));
                }
                break;
            case "main_route_bubble":
                if (view != null) {
                    view.setMainRouteBubbleVisible(Boolean.parseBoolean(newValue));
                    // The bubble key also drives whether the current road name is visible.
                    view.setCurRouteNameVisible(Boolean.parseBoolean(newValue));
                }
                break;
            case "guide":
                if (view != null) {
                    view.setGuideVisible(Boolean.parseBoolean(newValue));
                }
                break;
        }
    }

    @Override
    public void onEvent(NaviEvent event) {
        // Events are not handled here. They are queued through messageDispatcher and processed
        // later in handleMessage.
        Message message = Message.obtain();
        message.obj = event;
        messageDispatcher.sendMessage(message);
    }

    @Override
    public void setShowPermissionSetting(boolean show) {
        showPermissionSetting = show;
    }

    @Override
    public void pauseNavi() {
        // Pause and resume both act in the same order: view, then location runner, then the
        // lifecycle callback.
        if (view != null) {
            view.pauseNavi();
        }
        locationRunner.pause();
        if (lifecycle != null) {
            lifecycle.onPause();
        }
    }

    @Override
    public void playOpenningVoice() {
        if (routeProgress.getCurrentRoute() != null) {
            // Needs a current route. The voice is given whatever location resolveLocation picks
            // for that route.
            naviEngine.playOpenningVoice(resolveLocation(routeProgress.getCurrentRoute()));
        }
    }

    @Override
    public void removeBusinessMarker(BusinessMarker options) {
        if (view != null) {
            view.removeBusinessMarker(options);
        }
    }

    @Override
    public void resumeNavi() {
        if (view != null) {
            view.resumeNavi();
        }
        locationRunner.resume();
        if (lifecycle != null) {
            lifecycle.onResume();
        }
    }

    @Override
    public void setAutoForceArrived(boolean enabled) {
        if (naviController != null) {
            naviController.setAutoPassEnabled(enabled);
        }
    }

    @Override
    public void setEnableHandleMissionEvent(boolean isHandleMissionEvent) {
        HWLogWrapper.logDebug("NaviPresenter", "setEnableHandleMissionEvent = " + isHandleMissionEvent);
        enableMissionEvent = isHandleMissionEvent;
    }

    @Override
    public void setLocatorBitmap(Bitmap aircraftBmp, Bitmap satelliteBmp) {
        if (view != null) {
            view.setLocatorBitmap(aircraftBmp, satelliteBmp);
        }
    }

    @Override
    public void setNavigationLineMargin(int left, int top, int right, int bottom) {
        if (view != null) {
            view.setNavigationLineMargin(left, top, right, bottom);
        }
    }

    @Override
    public void setVecEnlargeVisibleArea(int top, int bottom, int left, int right, float mapScale) {
        if (view != null) {
            view.setVecEnlargeVisibleArea(top, bottom, left, right, mapScale);
            HWLogWrapper.logDebug("NaviPresenter", "init VecEnlargeVisibleArea");
        }
    }

    @Override
    public VecShowRes showVecEnlarge(String url, String key, int left, int bottom, int right, int top, float scale, int reservedFlag) {

        if (view != null) {
            // Returns UNKNOWN without a view, DOWNLOAD_FAIL when no cached data exists for the url
            // and key, MAP_ENGINE_FAIL when the view rejects the data, and SUCCESS otherwise.
            byte[] vecImage = naviController.getMapDataManager().getVecCache(url, key);
            if (vecImage != null) {
                if (view.showVecEnlarge(key, left, bottom, right, top, scale, vecImage, reservedFlag)) {
                    return VecShowRes.SUCCESS;
                } else {
                    HWLogWrapper.logDebug("NaviPresenter", "showVecEnlarge view.showVecEnlarge return false key=" + key);
                    // Rejected data is evicted, so a repeat call for the same key reports
                    // DOWNLOAD_FAIL until the data is downloaded and accepted again.
                    naviController.getMapDataManager().removeVecFromCache(url, key);
                    return VecShowRes.MAP_ENGINE_FAIL;
                }
            } else {
                HWLogWrapper.logDebug("NaviPresenter", "showVecEnlarge view.showVecEnlarge return false data is null");
                return VecShowRes.DOWNLOAD_FAIL;
            }
        }
        return VecShowRes.UNKNOWN;
    }

    @Override
    public void startNavi(IRoute currentRoute) {
        HWLogWrapper.logDebug("nv", this + "startNavi = " + (currentRoute != null ? currentRoute.getRouteId() : "null"));
        // The worker is told first; then the ended flag is cleared so handleMessage resumes
        // processing events, and then the lifecycle is started.
        naviController.onRouteStarted(currentRoute);
        if (routeProgress != null) {
            routeProgress.setNaviEnded(false);
        }
        if (lifecycle != null) {
            lifecycle.onStart();
        }
        this.route = currentRoute;
        // Each new navigation starts with the pass-point yaw state off.
        updatePassPointYawState(false);
    }

    @Override
    public void stopNavi() {
        HWLogWrapper.logDebug("nv", this + "stopNavi");
        // Tears down the worker and notifies the lifecycle; the ended flag in routeProgress is not
        // changed here.
        naviController.destroy();
        if (lifecycle != null) {
            lifecycle.onStop();
        }
        updatePassPointYawState(false);
    }

    @Override
    public void onChanged(boolean isVoiceOn, boolean isVoiceCarVoice) {
        if (view != null) {
            view.onChanged(isVoiceOn, isVoiceCarVoice);
        }
    }

    @Override
    public void changeNaviStatus(int status) {
        naviController.changeNaviMode(status);
    }

    @Override
    public void forcePassNext() {
        naviEngine.forcePassedNext();
    }

    @Override
    public Bitmap getEnlargeImage(String key) {
        return naviController.getMapDataManager().getBitmapCache(key, null);
    }

    @Override
    public int getRecentlyPassedIndex() {
        return routeProgress.getLastPassedIndex();
    }

    @Override
    public IRouteProgress getRouteProgress() {
        return routeProgress;
    }

    @Override
    public void playMannalVoice() {
        naviEngine.playMannalVoice();
    }

    @Override
    public int selectRoute(BigInteger routeId, boolean isSimpleDataList) {
        return naviEngine.selectRoute(routeId, isSimpleDataList);
    }

    @Override
    public void setCallbackByType(INaviPlanner.Type type, INaviPlanner.Callback callback) {
        callbacksByType.put(type, callback);
    }

    @Override
    public void setDayNight(boolean day) {
        naviController.updateDayNight(day);
    }

    @Override
    public void setNaviEngineVecEnlargeInfo(int totalMeter, int leftMeter) {
        naviEngine.setVecEnlargeInfo(totalMeter, leftMeter);
    }

    @Override
    public void setNaviEventListener(@Nullable INaviEventListener naviEventListener) {
        this.eventListener = naviEventListener;
    }

    @Override
    public void setNaviLifeCyleCallback(INaviLifecyle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void setOverlayForBestVision(List<LatLng> passPoints, List<FenceOverlay> fenceOverlays) {
        naviController.setRouteLines(passPoints, fenceOverlays);
    }

    @Override
    public void updateAppAction(int status) {
        naviEngine.updateAppAction(status);
    }

    @Override
    public void updatePassPointYawState(boolean isChecked) {
        passPointYawState = isChecked;
    }

    @Override
    public void zoomToLeftRoute(List<LatLng> points, List<FenceOverlay> fences, int passPoint) {
        naviController.zoomToNextPassPoint(points, fences, passPoint);
    }
}
