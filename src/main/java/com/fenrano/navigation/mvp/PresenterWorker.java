/*
 * Does the working side of a navigation presenter: it starts a location runner that reports back
 * here, filters each location by the configured location level, and feeds it to the navigation
 * engine, the route progress and the view. Engine events (routes, yaw, missions, cameras,
 * congestion, hawk-eye bubbles, lanes, map matching, arrival) become view updates and tracking
 * calls. Yaw progress, remaining distance and time, navigation mode and status, and the
 * user-interaction flag are shared by these paths. Map gesture and scale listeners are added in
 * bindMap and removed in unbindMap. A main-looper Handler runs the 8-second view reset, the
 * 60-second traffic refresh and day/night updates, and destroy clears it before tearing down the
 * map, model, engine and view.
 */
package com.fenrano.navigation.mvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.didi.common.map.CommonMap;
import com.didi.common.map.model.Marker;
import com.didi.hawaii.utils.ActionLogger;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.core.base.OnMapScaleChangedListener;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapAllGestureListener;
import com.didi.map.outer.model.Polyline;
import track.NetworkUtil;
import com.didichuxing.bigdata.dp.locsdk.ntp.TimeServiceManager;
import com.fenrano.navigation.api.core.INaviPlanner;
import com.fenrano.navigation.api.core.INaviPlannerInner;
import com.fenrano.navigation.api.core.INaviTrafficUpdater;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.location.IPassPoint;
import com.fenrano.navigation.base.route.IRoute;
import com.fenrano.navigation.core.INaviLifecyle;
import com.fenrano.navigation.core.data.IDownloader;
import com.fenrano.navigation.core.data.MapDataManager;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.engine.event.ArriveEvent;
import com.fenrano.navigation.engine.event.BubbleClickedEvent;
import com.fenrano.navigation.engine.event.CameraEvent;
import com.fenrano.navigation.engine.event.CongestionEvent;
import com.fenrano.navigation.engine.event.DestinationEvent;
import com.fenrano.navigation.engine.event.DownloadEvent;
import com.fenrano.navigation.engine.event.DownloadVecEvent;
import com.fenrano.navigation.engine.event.HawkEyeEvent;
import com.fenrano.navigation.engine.event.IntersectionEvent;
import com.fenrano.navigation.engine.event.LaneEvent;
import com.fenrano.navigation.engine.event.LimitSpeedCameraEvent;
import com.fenrano.navigation.engine.event.MatchLocationEvent;
import com.fenrano.navigation.engine.event.MissionEvent;
import com.fenrano.navigation.engine.event.NaviEvent;
import com.fenrano.navigation.engine.event.RoutesEvent;
import com.fenrano.navigation.engine.event.TrafficLightEvent;
import com.fenrano.navigation.engine.event.TrafficUpdateEvent;
import com.fenrano.navigation.engine.event.VoiceEvent;
import com.fenrano.navigation.engine.event.YawEvent;
import com.fenrano.navigation.engine.simple.SimpleNaviCamera;
import com.fenrano.navigation.jni.swig.MapRoutePoint;
import com.fenrano.navigation.jni.swig.NaviBusinessBridge;
import com.fenrano.navigation.location.ILocationHandler;
import com.fenrano.navigation.location.ILocationRunner;
import com.fenrano.navigation.utils.AppContextHolder;
import com.didi.hawaii.utils.DisplayUtils;
import com.fenrano.navigation.utils.FixSizeLinkedList;
import com.fenrano.navigation.utils.HWLogWrapper;
import com.fenrano.navigation.utils.HawaiiAnimOpt;
import com.fenrano.navigation.utils.HawaiiYawApollo;
import com.fenrano.navigation.utils.LocationTraceUtils;
import com.fenrano.navigation.utils.MvpApolloUtils;
import com.didi.hawaii.utils.StorageUtils;
import app.navi.NaviCallbackHelper;
import app.map.overlay.LaneGuideIcon;
import map.listener.MarkerFilter;
import overlay.FenceOverlay;
import progress.NaviRouteProgress;
import app.location.didi.DiDiLocationRunner;
import app.tracking6.NaviLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter的工作部分,由Presenter包装
 * 实现ILocationHandler
 */
class PresenterWorker implements ILocationHandler {

    private final static String TAG = "PresenterWorker";

    /**
     * Bound to the main looper, so the traffic refresh, the view reset and the day/night update
     * all run on the UI thread; destroy removes every pending message from it.
     */
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected final INaviContext naviContext;
    protected final NaviPresenter presenter;
    /**
     * 当前导航模式
     */
    private int naviMode = 5;

    /**
     * 导航状态
     */
    protected int naviStatus = 5;
    protected MapDataManager mapDataManager;

    /**
     * 地图比例尺：用于红绿灯显隐变化
     */
    private float scaleLevel = 0;

    /**
     * Null until bindMap gives a map, so the scale listener checks it and handleLocation passes it
     * to the trace helper as it is.
     */
    private DidiMapExt mapExt;

    /**
     * Mission id to the distance last reported with display code 4; read when a mission bubble is
     * clicked and dropped when the mission is removed with code 1.
     */
    private final Map<Long, Integer> missionDistances = new HashMap<>();
    /**
     * Hawk-eye entries whose thumbnail has loaded, kept so a later event can refresh or remove the
     * same marker data.
     */
    private final Map<Long, NaviEventData> hawkEyes = new HashMap<>();

    private boolean userInteracting = false; // 地图是否被用户交互（缩放，移动，或者点击）
    /**
     * Reset on ACTION_DOWN and counted up per ACTION_MOVE; the touch listener treats more than two
     * moves as a drag.
     */
    private int touchMoveCount = 0;
    private View touchView;
    /**
     * Both stay -1 until a DestinationEvent with index 0 arrives; yaw tracking and route reports
     * use these values.
     */
    private int remainingDistance = -1;
    private int remainingTime = -1;
    protected boolean yawRequesting = false; // 正在偏航请求
    private boolean yawActive = false;       // 偏航期间标志
    private int yawOriginDistance = -1;      // 偏航开始时的剩余距离
    private long yawStartTime = -1;  // 偏航开始时间
    private boolean openingVoicePlayed; // 是否已播放开场白
    private boolean autoPassEnabled = true; //是否开启自动过点的开关
    final ILocationRunner locationRunner;
    /**
     * Timestamps of route-click requests that passed the rate check; checkRequestFrequency reads
     * and trims this list.
     */
    private final FixSizeLinkedList<Long> recentRequestTimes = new FixSizeLinkedList<Long>(7);

    /**
     * The location runner is started last, once mapDataManager and the app context holder are
     * ready, because it may call handleLocation on this object as soon as it runs.
     */
    PresenterWorker(INaviContext naviContext, NaviPresenter presenter) {
        this.naviContext = naviContext;
        this.presenter = presenter;
        this.mapDataManager = new MapDataManager(naviContext.getAndroidContext(), StorageUtils.getStoragePath());
        AppContextHolder.init(naviContext.getAndroidContext());

        locationRunner = new DiDiLocationRunner(naviContext, this);
        locationRunner.start();
    }

    /**
     * Maps a hawk-eye index to bubble text: 100 gives the congestion string, 2 the other status
     * string, any other index or a missing context gives an empty string.
     */
    private String getStatusText(Context context, int index) {
        if (context == null || context.getResources() == null) {
            return "";
        }
        switch (index) {
            case 100:
                return context.getResources().getString(R.string.navi_congestion);
            case 2:
                return context.getResources().getString(R.string.navi_migong);
            default:
                return "";
        }
    }

    /**
     * Builds the text that goes with a route change; an empty string means the route did not
     * change or the data to compare is missing.
     */
    private String getRouteChangePrompt(BigInteger routeId, IRouteEx curRoute) {
        BigInteger curRouteId = curRoute == null ? null : curRoute.getRouteId();
        if (routeId != null && routeId.equals(curRouteId)) {
            return "";
        }

        // Without route progress or an Android context neither route can be looked up nor a string
        // resolved, so no prompt is given.
        if (presenter.routeProgress == null || naviContext == null || naviContext.getAndroidContext() == null) {
            return "";
        }

        IRoute newRoute = presenter.routeProgress.getRoute(routeId);

        // Travel time is checked before distance, so a new route that is both faster and shorter
        // gets the time prompt; if either route is not found the default prompt is used.
        if (curRoute != null && newRoute != null) {
            if (newRoute.getTime() < curRoute.getTime()) {
                return naviContext.getAndroidContext().getString(R.string.didinavi_route_change_time_short);
            }

            //新路线距离更短
            if (newRoute.getDistance() < curRoute.getDistance()) {
                return naviContext.getAndroidContext().getString(R.string.didinavi_route_change_distance_short);
            }
        }

        return naviContext.getAndroidContext().getString(R.string.didinavi_route_change_default);
    }

    /**
     * Returns 1 when the route for newRouteId is both faster and shorter than the one for
     * oldRouteId, 2 when it is only faster, 3 when it is not faster but shorter, else 0. Example:
     * new 600 s / 5000 m against old 700 s / 5200 m gives time and distance differences of -100
     * and -200, so the result is 1. Equal ids or routes that cannot be found give 0.
     */
    private int compareRoutes(BigInteger newRouteId, BigInteger oldRouteId) {
        if (newRouteId != null && newRouteId.equals(oldRouteId)) {
            return 0;
        }

        if (presenter.routeProgress != null) {
            IRoute newRoute = presenter.routeProgress.getRoute(oldRouteId);
            IRoute oldRoute = presenter.routeProgress.getRoute(newRouteId);
            if (newRoute != null && oldRoute != null) {
                int timeDiff = oldRoute.getTime() - newRoute.getTime();
                int distanceDiff = oldRoute.getDistance() - newRoute.getDistance();

                if (timeDiff < 0 && distanceDiff < 0) {
                    return 1;
                } else if (timeDiff < 0) {
                    return 2;
                } else if (oldRoute.getDistance() < newRoute.getDistance()) {
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * Gives "0" when there is no current route; selectRoute reads "0" as no selected route and
     * does nothing.
     */
    private String getCurrentRouteIdString() {
        return presenter.routeProgress != null && presenter.routeProgress.getCurrentRoute() != null ? String.valueOf(presenter.routeProgress.getCurrentRoute().getRouteId()) : "0";
    }

    /**
     * 检查是否到达切路频率限制
     *
     * @param callback
     * @return true：到达限制, false: 没有达到限制
     */
    private boolean checkRequestFrequency(final INaviPlanner.Callback callback, final long selectRouteId) {
        // remainSecond is the wait shown to the user; it stays -1 unless one of the limits below
        // is hit.
        int failType = 0;   // 1 ：表示2s短时间限制 2:表示30s内次数过多限制
        long current = System.currentTimeMillis();
        long remainSecond = -1;

        if (recentRequestTimes.size() > 0) {
            // A click less than 2000 ms after the last accepted one is refused with a 2-second
            // wait.
            long lastTime = current - recentRequestTimes.get(recentRequestTimes.size() - 1);
            if (lastTime < 2000) {
                failType = 1;
                remainSecond = 2;
            } else if (recentRequestTimes.size() == 6) {
                long earlier = current - recentRequestTimes.get(0);
                if (earlier < 30000) {
                    recentRequestTimes.add(current);
                    failType = 2;
                    remainSecond = 30;
                }
            } else if (recentRequestTimes.size() > 6) {
                failType = 2;
                remainSecond = 30 - (current - recentRequestTimes.get(recentRequestTimes.size() - 1)) / 1000;
            }

            // A refusal needs a positive wait and a callback with a context to show the message;
            // otherwise the click counts as accepted and is recorded below.
            if (remainSecond > 0) {
                if (callback != null && naviContext != null && naviContext.getAndroidContext() != null) {
                    callback.onChangeMultiRouteTooMany(naviContext.getAndroidContext().getString(R.string.didinavi_change_multi_route_too_fre, String.valueOf(remainSecond)));
                    RouteEventReporter.trackFrequencyControl(failType, selectRouteId);
                    return true;
                }
            }
        }

        // Once more than six entries are held (after a 30-second block has run out), the history
        // starts again from this click.
        if (recentRequestTimes.size() > 6) {
            recentRequestTimes.clear();
        }
        recentRequestTimes.add(current);
        return false;
    }

    /**
     * Reports nothing when the selection did not change; any exception from the comparison or the
     * bubble lookup is swallowed so route handling goes on.
     */
    private void reportMultiRoute(long newRouteId, long oldRouteId, final int type, boolean isDemo) {
        if (newRouteId == oldRouteId) {
            return;
        }

        try {
            int result = compareRoutes(BigInteger.valueOf(newRouteId), BigInteger.valueOf(oldRouteId));
            RouteEventReporter.trackRouteResult(result, this.remainingTime, this.remainingDistance, presenter.view == null ? null : presenter.view.getMultiRouteBubbleContent(newRouteId), newRouteId, type, isDemo);
        } catch (Throwable e) {
            // if throw exception, just ignore
        }
    }

    /**
     * On entry the origin distance and start time are kept from the first yaw, so repeated yaw
     * events do not restart the timer; leaving yaw resets both to -1 and clears the logger's
     * timeout flag.
     */
    private void setYawActive(boolean isActive) {
        yawActive = isActive;
        if (isActive) {
            yawOriginDistance = yawOriginDistance < 0 ? remainingDistance : yawOriginDistance;
            yawStartTime = yawStartTime < 0 ? System.currentTimeMillis() : yawStartTime;
        } else {
            NaviLogger.yawTimeoutReported = false;
            yawOriginDistance = -1;
            yawStartTime = -1;
        }
    }

    /**
     * Loads the thumbnail through Glide at 32 dp, center-cropped, and touches the view only when
     * the bitmap is ready. With isUpdate the existing marker is refreshed; otherwise the marker is
     * added, given a click listener and tracked. Load failures are only logged, so no marker
     * appears.
     */
    private void loadHawkEyeIcon(final NaviEventData hawkEye, final String url, final boolean isUpdate) {
        try {
            Glide.with(naviContext.getAndroidContext())
                    .asBitmap()
                    .load(url)
                    .override(DisplayUtils.dip2px(naviContext.getAndroidContext(), 32.0F))
                    .centerCrop()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            HWLogWrapper.logDebug(TAG, "HawkEyeEvent pic onLoadCleared");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            HWLogWrapper.logDebug(TAG, "HawkEyeEvent pic load failed");
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            HWLogWrapper.logDebug(TAG, "HawkEyeEvent pic onResourceReady");
                            // The URL is stored as the image key, which onHawkEyeEvent compares
                            // against to decide whether to reload.
                            hawkEye.setData(new NaviEventData.ImageData(resource, url, getStatusText(naviContext.getAndroidContext(), hawkEye.getIndex()), getSeeMoreText(naviContext.getAndroidContext())));
                            if (isUpdate) {
                                presenter.view.refreshHawkEyes(hawkEye);
                            } else {
                                presenter.view.updateHawkEyes(true, hawkEye);
                                presenter.view.setHawkEyeBubbleListener(hawkEye, new MarkerFilter() {
                                    @Override
                                    public boolean accept(Marker marker) {
                                        NaviLogger.trackBubbleCheck(hawkEye.getTimestamp(), hawkEye.getIndex(), getCurrentRouteIdString());
                                        NaviEvent event = hawkEye.getEvent();
                                        presenter.onBubbleClicked(new BubbleClickedEvent(event));
                                        // Returning false leaves the marker's default click
                                        // handling in place after the bubble click is forwarded.
                                        return false;
                                    }
                                });
                                NaviLogger.trackBubbleSwitch(hawkEye.getTimestamp(), hawkEye.getIndex(), getCurrentRouteIdString());
                            }
                            // Only entries whose image loaded are stored, keyed by their
                            // timestamp.
                            hawkEyes.put(hawkEye.getTimestamp(), hawkEye);
                        }
                    });
        } catch (Exception e) {
            HWLogWrapper.logDebug(TAG, "Glide Exception:" + e);
        }
    }

    /**
     * Coordinates and phone time stay -1 when no last location is known or reading it fails.
     */
    private void reportYawLocation(int yawOriginDistance, int remainingDistance) {
        double locLat = -1;
        double locLon = -1;
        long phoneTime = -1;
        try {
            if (presenter.routeProgress != null && presenter.routeProgress.getLastLocation() != null) {
                INaviLocation location = presenter.routeProgress.getLastLocation();
                locLat = location.getLatLng().getLat();
                locLon = location.getLatLng().getLng();
                phoneTime = location.getPhoneTime();
            }
        } catch (Throwable e) {
            // ignore
        }
        NaviLogger.trackYawBackToRoute(yawOriginDistance, remainingDistance, locLat, locLon, phoneTime);
    }

    /**
     * Called on each location; once a yaw with a known origin has lasted over 60 s, reports how
     * the remaining distance changed. Example: origin 5000 m, now 5400 m gives 400.
     */
    private void reportYawDuration() {
        if (yawActive && yawOriginDistance > 0 && yawStartTime > 0) {
            long duration = System.currentTimeMillis() - yawStartTime;
            if (duration > 60 * 1000) {
                NaviLogger.trackYawTimeOut(remainingDistance - yawOriginDistance);
            }
        }
    }

    /**
     * Pushes traffic events to the engine, then copies the boxed ETA list into an int array, since
     * the engine takes a count and a plain array.
     */
    private void applyTrafficResponse(INaviTrafficUpdater.ITrafficResponse response) {
        presenter.naviEngine.updateTrafficStatus(response.getNaviEvents());
        int[] etas = new int[response.getEtas().size()];
        for (int i = 0; i < response.getEtas().size(); i++) {
            etas[i] = response.getEtas().get(i);
        }
        presenter.naviEngine.updateTrafficEtas(response.getEtas().size(), etas);
    }

    /**
     * Clears yaw when the remaining distance has dropped enough since yaw began. Example: if the
     * threshold were 200, an origin of 5000 m and a remaining 4700 m give 300 > 200, so the driver
     * counts as back on the route.
     */
    private void checkYawReturn() {
        if (yawActive && MvpApolloUtils.isClearYawBySelfEnabled()
                && yawOriginDistance > 0
                && yawOriginDistance - remainingDistance > MvpApolloUtils.getClearYawEDAThreshold()) {
            HWLogWrapper.logDebug(TAG, "backToNoOffRoute");
            reportYawLocation(yawOriginDistance, remainingDistance);
            setYawActive(false);
            if (presenter.view != null) {
                presenter.view.finishYawReq(true);
            }

            // The pending yaw request is cancelled only when the stop-request switch is on;
            // otherwise its result may still arrive and change the route.
            if (null != presenter.model && MvpApolloUtils.isStopYawRouteReq()) {
                presenter.model.cancelYawRouteReq();
                yawRequesting = false;
            }

            // The YAW callback gets code 100 and no routes to mark the yaw as ended here rather
            // than by a new route.
            INaviPlanner.Callback callback = presenter.callbacksByType.get(INaviPlanner.Type.YAW);
            if (callback != null) {
                callback.onFinish(null, 100, 0);
            }
        }
    }

    /**
     * Any plain tap on the map counts as user interaction and starts the 8-second reset timer.
     */
    private final DidiMap.OnMapClickListener mapClickListener = new DidiMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            onUserInteracted();
        }
    };

    /**
     * Watches the map's SurfaceView directly; after more than two move events since the finger
     * went down, each further move counts as interaction. It returns false so the map still
     * handles the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchMoveCount = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                touchMoveCount++;
            }
            if (touchMoveCount > 2) {
                onUserInteracted();
                ActionLogger.record("触摸移动底图");
                return false;
            }
            return false;
        }
    };

    private final DidiMap.OnCompassClickedListener compassListener = new DidiMap.OnCompassClickedListener() {
    };

    /**
     * Only double tap, two-finger move and drag, and a move beyond 12 units from the down point
     * count as interaction; every method returns false so the map still handles each gesture.
     */
    private final MapAllGestureListener gestureListener = new MapAllGestureListener() {
        private float touchX, touchY;

        @Override
        public void onMapStable() {
        }

        @Override
        public boolean onUp(float x, float y) {
            return false;
        }

        @Override
        public boolean onDown(float x, float y) {
            // Stores the down point that onMove measures against.
            touchX = x;
            touchY = y;
            return false;
        }

        @Override
        public boolean onSingleTap(float x, float y) {
            return false;
        }

        @Override
        public boolean onDoubleTap(float x, float y) {
            onUserInteracted();
            return false;
        }

        @Override
        public boolean onScroll(float x, float y) {
            return false;
        }

        @Override
        public boolean onZoom(float distance) {
            return false;
        }

        @Override
        public boolean onLongPress(float x, float y) {
            return false;
        }

        @Override
        public boolean onFling(float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onTwoFingerMove(float ratio, float centerX) {
            onUserInteracted();
            return false;
        }

        // Movement of 12 or less on both axes counts as jitter, not a drag.
        @Override
        public boolean onMove(float x, float y) {
            // 移动超过12才算用户拖动
            if (Math.abs(x - touchX) > 12 || Math.abs(y - touchY) > 12) {
                onUserInteracted();
            }
            return false;
        }

        @Override
        public boolean onTwoFingerUp() {
            return false;
        }

        @Override
        public boolean onTwoFingerDrag(float ratio, float centerX) {
            onUserInteracted();
            return false;
        }

        @Override
        public boolean onTwoFingerTilt(float beginRatio, float endRatio) {
            return false;
        }

        @Override
        public boolean onTwoFingerDown(float degree, float centerX) {
            return false;
        }

        @Override
        public boolean onRotate(PointF beginPoint, PointF endPoint, double x, double y) {
            return false;
        }

        @Override
        public boolean onScale(PointF beginPoint, PointF endPoint, float distance) {
            return false;
        }

        @Override
        public boolean onTwoFingerSingleTap() {
            return false;
        }
    };


    /**
     * Uses the scale level to show or hide map items. A level of 0 is ignored. Only SCALE_CHANGED
     * stores the level in scaleLevel, which updateRouteNameVisibility reads.
     */
    private final OnMapScaleChangedListener scaleChangedListener = new OnMapScaleChangedListener() {

        @Override
        public void onScaleChanged(final OnMapScaleChangedListener.ScaleChangedType type) {
            if (presenter.view == null || mapExt == null || presenter.routeProgress.getCurrentRoute() == null
                    || mapExt == null) {
                return;
            }
            final float curScaleLevel = mapExt.getScaleLevel();
            // Fine scale changes only switch traffic lights, shown at or above the hide level from
            // HawaiiAnimOpt.
            if (type == OnMapScaleChangedListener.ScaleChangedType.SCALE_CHANGED) {
                if (curScaleLevel != 0) {
                    scaleLevel = curScaleLevel;
                    boolean lightVisible = scaleLevel >= HawaiiAnimOpt.getInstance().getTrafficLightHideLevel();
                    presenter.view.setLightsVisible(lightVisible);

                    updateRouteNameVisibility();
                }
            } else if (type == OnMapScaleChangedListener.ScaleChangedType.SCALE_LEVEL_CHANGED) { // 比例尺级别发生变化
                if (curScaleLevel != 0) {

                    HWLogWrapper.logDebug(TAG, "curScaleLevel == " + curScaleLevel);
                    boolean visible = curScaleLevel >= HawaiiAnimOpt.getInstance().getTrafficLightHideLevel();
                    // Below the hide level cameras, missions, hawk-eyes and congestion are hidden;
                    // above it they are shown again only when the status is 1 or 3, and otherwise
                    // left as they are.
                    if (!visible) {
                        presenter.view.setCameraVisible(false);
                        presenter.view.setMissionVisible(false);
                        presenter.view.setHawkEyeVisible(false);
                        presenter.view.setCongestionVisible(false);
                    } else if (naviStatus == 1 || naviStatus == 3) {
                        presenter.view.setCameraVisible(true);
                        presenter.view.setMissionVisible(true);
                        presenter.view.setHawkEyeVisible(true);
                        presenter.view.setCongestionVisible(true);
                    }
                    presenter.view.setLightsVisible(visible);

                    updateRouteNameVisibility();
                }
            }
        }
    };

    /**
     * A tap on a route line selects that route, subject to the checks in selectRoute.
     */
    private final DidiMap.OnPolylineClickListener polylineClickListener = new DidiMap.OnPolylineClickListener() {

        @Override
        public void onPolylineClick(Polyline polyline, LatLng latLng) {
            if (polyline != null) {
                selectRoute(polyline.getRouteId());
            }
        }
    };

    /**
     * Route picks made through the label marker manager take the same path as a line tap.
     */
    private final LableMarkerManager.OnSelectMapRouteIdListener selectRouteListener = new LableMarkerManager.OnSelectMapRouteIdListener() {

        @Override
        public void onSelectMapRouteId(long routeId) {
            selectRoute(routeId);
        }
    };

    /**
     * In light mode (5) nothing changes; in other modes route names are hidden at scale 15 or
     * above and shown below it.
     */
    protected void updateRouteNameVisibility() {
        if (naviMode != 5) {   //路线名称视图
            if (scaleLevel >= 15) {
                if (presenter.view != null) {
                    presenter.view.setRouteNameVisible(false);
                }
            } else {
                if (presenter.view != null) {
                    presenter.view.setRouteNameVisible(true);
                }
            }
        }
    }

    /**
     * Takes the map's extended interface, hooks the first SurfaceView child for raw touches, and
     * registers all listeners; a null map leaves everything unbound.
     */
    void bindMap(final CommonMap map) {
        if (map != null) {
            mapExt = (DidiMapExt) map.getOuterMap();
            // 获取触摸事件
            int size = mapExt.getMapView().getChildCount();
            View v = null;
            // v is reset at the end of each pass, so it is non-null after the loop only when a
            // SurfaceView was found and the loop broke.
            for (int i = 0; i < size; i++) {
                v = mapExt.getMapView().getChildAt(i);
                if (v != null) {
                    if (v instanceof SurfaceView) {
                        break;
                    }
                }
                v = null;
            }
            if (v != null) {
                touchView = v;
                touchView.setOnTouchListener(touchListener);
            }
            // Each listener set here is removed in unbindMap, so the two must be changed together.
            mapExt.setOnCompassClickedListener(compassListener);
            mapExt.addMapAllGestureListener(gestureListener);
            mapExt.addOnMapScaleChangedListener(scaleChangedListener);
            mapExt.setNaviOnMapClickListener(mapClickListener);
            mapExt.setNaviOnPolylineClickListener(polylineClickListener);
            mapExt.getLableMarkerManager().setOnSelectMapRouteIdListener(selectRouteListener);
        }
    }

    /**
     * Coordinates and fence overlays given by setRouteLines; zoom calls pass them to the view and
     * may receive null if it was never called.
     */
    private List<com.didi.common.map.model.LatLng> routeLatLngs;
    private List<FenceOverlay> routeLines;

    void setRouteLines(List<com.didi.common.map.model.LatLng> latLngs, List<FenceOverlay> fencePolylines) {
        this.routeLatLngs = latLngs;
        this.routeLines = fencePolylines;
    }

    /**
     * Feeds a location through yaw timing, tracing and filtering, then to the engine, route
     * progress and view depending on state.
     */
    @Override
    public void handleLocation(INaviLocation location) {
        // Runs before the null and level checks, so the yaw timeout is checked even for rejected
        // locations.
        reportYawDuration();

        LocationTraceUtils.trace(mapExt, location);

        if (location == null || !isLocationAccepted(location)) {
            return;
        }
        // While a pass-point yaw is active the engine gets no locations; only the view and the
        // route progress move.
        if (presenter.isPassPointYawState()) {
            HWLogWrapper.logDebug(TAG, "handleLocation isPassPointYawState ");
            if (presenter.view != null) {
                presenter.view.updateLocation(location);
            }
            if (presenter.routeProgress != null) {
                presenter.routeProgress.updateLocation(location);
            }
            return;
        }

        // During active navigation the view gets matched positions from onMatchLocationEvent; the
        // raw location is shown only while the separate feature is active during yaw.
        if (!presenter.routeProgress.isFinished() && presenter.routeProgress.getCurrentRoute() != null) {
            presenter.naviEngine.updateLocation(location);
            presenter.routeProgress.updateLocation(location);
            if (isSeparateFeatureActive() && presenter.view != null) {
                HWLogWrapper.logDebug(TAG, "handleLocation location = " + location);
                presenter.view.updateLocation(location);
            }
        } else if (presenter.view != null) {
            presenter.view.updateLocation(location);
        }
    }

    /**
     * Passes GPS state to the view; switching GPS on plays a voice prompt unless the permission
     * settings are showing, and the lifecycle gets 1 for on and 2 for off.
     */
    @Override
    public void handleLocationStatus(boolean isOpenGPS, int status) {
        if (presenter.view != null) {
            presenter.view.updateLocationStatus(isOpenGPS, status);
        }
        if (isOpenGPS) {
            //开启GPS	启动定位
            if (!presenter.showPermissionSetting) {
                presenter.onEvent(new VoiceEvent("", naviContext.getAndroidContext().getResources().getString(R.string.didinavi_opengps), 0, 0, 0, 0, 0, 0, 0));
            }
            if (presenter.lifecycle != null) {
                presenter.lifecycle.onGPSStatusChanged(1);
            }
        } else {
            if (presenter.lifecycle != null) {
                presenter.lifecycle.onGPSStatusChanged(2);
            }
        }
    }

    /**
     * The configured level sets which providers are accepted by a case-insensitive substring
     * match: above 0 GPS, above 1 VDR, above 2 Wi-Fi or network, above 3 cell; inertial_global is
     * accepted at any level. Example: level 2 accepts "VDR" but refuses "network".
     */
    protected boolean isLocationAccepted(INaviLocation location) {
        int alevel = naviContext.getNaviOption().getNaviLocLevel();
        boolean gps = alevel > 0 && location.getProvider().toLowerCase().contains("gps");
        boolean vdr = alevel > 1 && location.getProvider().toLowerCase().contains("vdr");
        boolean wifi = alevel > 2 && (location.getProvider().toLowerCase().contains("wifi") || location.getProvider().toLowerCase().contains("network"));
        boolean cell = alevel > 3 && location.getProvider().toLowerCase().contains("cell");
        boolean inertial = location.getProvider().toLowerCase().contains("inertial_global");
        return gps || vdr || wifi || cell || inertial;
    }

    /**
     * Each URL is downloaded as a separate enlarged map under the "enlarge" type.
     */
    void onDownloadEvent(DownloadEvent e) {
        for (String url : e.getUrls()) {
            mapDataManager.downloadEnlargeMap(url, "enlarge");
        }
    }

    /**
     * Vector enlarged maps carry key, data and version, and report back through the given
     * callback.
     */
    void onDownloadVecEvent(DownloadVecEvent e, IDownloader.DownloaderCallback callback) {
        mapDataManager.downloadVecEnlargeMap(e.getUrl(), e.getKey(), "vec_enlarge", e.getData(), e.getVersion(), callback);
    }

    /**
     * A terminal arrival sends a destination event; in auto-pass mode with auto-pass on, the
     * engine moves to the next pass point instead of waiting.
     */
    void onArrive(ArriveEvent e) {

        if (e.isTerminal()) {
            presenter.onEvent(new DestinationEvent(0, 0, 1, 0, 1));
        }

        // The presenter's route progress must be a NaviRouteProgress here or the cast fails.
        if (naviContext.getNaviOption().getPassNavMode() == NaviBusinessBridge.getAUTO_PASS_NAVI_MODE() && autoPassEnabled) {
            // 自动过点时，自动跳转至下一个过点
            presenter.naviEngine.forcePassedNext();

            NaviRouteProgress dsRouteProgress = (NaviRouteProgress) presenter.getRouteProgress();
            dsRouteProgress.setPassedNext(true);

            // 关闭定时更新路况的任务
            handler.removeCallbacks(trafficUpdateRunnable);

            if (presenter.view != null) {
                presenter.view.clearNaviOverlay();
            }
        }

    }

    /**
     * Display codes: 2 swaps the bubble for an icon, 3 swaps the icon for a clickable bubble, 1
     * removes both, and 4 only stores the mission's distance for later clicks.
     */
    void onMissionEvent(MissionEvent event) {
        HWLogWrapper.logDebug(TAG, "event == " + event.toString());
        if (event.getMissionDisplay() == 2) {
            if (presenter.view != null) {
                presenter.view.updateMissions(false, new NaviEventData(event.getRouteId(), event.getMissionId(), event.getMissionType(), event.getMissionPos(), IEventData.MarkerType.TRAFFIC_BUBBLE));
                presenter.view.updateMissions(true, new NaviEventData(event.getRouteId(), event.getMissionId(), event.getMissionType(), event.getMissionPos(), IEventData.MarkerType.TRAFFIC_ICON));
            }
        } else if (event.getMissionDisplay() == 3) {
            if (presenter.view != null) {
                presenter.view.updateMissions(false, new NaviEventData(event.getRouteId(), event.getMissionId(), event.getMissionType(), event.getMissionPos(), IEventData.MarkerType.TRAFFIC_ICON));
                // The bubble keeps the event so a click can forward it with updated origin and
                // distance.
                final NaviEventData bubble = new NaviEventData(event.getRouteId(), event.getMissionId(), event.getMissionType(), event.getMissionPos(), IEventData.MarkerType.TRAFFIC_BUBBLE, event);
                presenter.view.updateMissions(true, bubble);
                if (MvpApolloUtils.isFennoLorOptEnable()) {
                    presenter.view.setMissionBubbleListener(bubble, new MarkerFilter() {
                        @Override
                        public boolean accept(Marker marker) {
                            // Marks the click as coming from the bubble (1) and adds the last
                            // distance stored by code 4, when one exists, before the presenter
                            // handles it.
                            NaviEvent e = bubble.getEvent();
                            if (e instanceof MissionEvent) {
                                ((MissionEvent) e).setMissionFrom(1);
                                Integer missionDis = missionDistances.get(((MissionEvent) e).getMissionId());
                                if (missionDis != null) {
                                    ((MissionEvent) e).setMissionDistance(missionDis);
                                }
                                presenter.onBubbleClicked(e);
                            }
                            return false;
                        }
                    });
                }
            }
        } else if (event.getMissionDisplay() == 1) {
            if (presenter.view != null) {
                presenter.view.updateMissions(false, new NaviEventData(event.getRouteId(), event.getMissionId(), event.getMissionType(), event.getMissionPos(), IEventData.MarkerType.TRAFFIC_ICON));
                presenter.view.updateMissions(false, new NaviEventData(event.getRouteId(), event.getMissionId(), event.getMissionType(), event.getMissionPos(), IEventData.MarkerType.TRAFFIC_BUBBLE));
            }
            // The stored distance goes with the mission so a reused id does not pick up an old
            // value.
            missionDistances.remove(event.getMissionId());
        } else if (event.getMissionDisplay() == 4) {
            missionDistances.put(event.getMissionId(), event.getMissionDistance());
        }
    }

    /**
     * Update type 0 adds the cameras and 2 removes them; any other type is ignored.
     */
    void onCameraEvent(CameraEvent event) {
        if (event.getUpdateType() == 0) {
            if (presenter.view != null) {
                presenter.view.updateCameras(true, event.getCameras());
            }
        } else if (event.getUpdateType() == 2) {
            if (presenter.view != null) {
                presenter.view.updateCameras(false, event.getCameras());
            }
        }
    }

    /**
     * Wraps the single speed-limit camera in a list so it goes through the same view call as
     * regular cameras; types other than 0 and 2 are ignored.
     */
    void onLimitSpeedCameraEvent(LimitSpeedCameraEvent event) {
        boolean add = false;
        if (event.getUpdateType() == 0) {
            add = true;
        } else if (event.getUpdateType() == 2) {
            add = false;
        } else {
            return;
        }

        List<INaviCamera> cameraList = new ArrayList<>();
        SimpleNaviCamera camera = new SimpleNaviCamera(event.getType(), event.getSpeed(), event.getLocation(), event.getDescribe());
        cameraList.add(camera);
        if (presenter.view != null) {
            presenter.view.updateCameras(add, cameraList);
        }
    }

    /**
     * Update type 0 adds the bubble and tracks a show (1), 1 refreshes its text, 2 removes it and
     * tracks a hide (2).
     */
    void onCongestionEvent(CongestionEvent event) {
        NaviEventData2 congestion = new NaviEventData2(event.getEventId(), event.getEventPos(), event.getJamReason(),
                NaviEventData2.buildTimeText(naviContext.getAndroidContext(), event.getJamReason(), event.getBubbleType(), event.getLeftTime()),
                IEventData.MarkerType.TRAFFIC_BUBBLE);
        if (presenter.view != null) {
            int updateType = event.getUpdateType();
            if (updateType == 0) {
                presenter.view.updateCongestion(true, congestion);
                NaviLogger.trackTrafficBubble(event.getBubbleType(), getCurrentRouteIdString(), 1, event.getEventPos(), event.getLeftTime());
            } else if (updateType == 1) {
                presenter.view.refreshCongestion(congestion);
            } else if (updateType == 2) {
                presenter.view.updateCongestion(false, congestion);
                NaviLogger.trackTrafficBubble(event.getBubbleType(), getCurrentRouteIdString(), 2, event.getEventPos(), event.getLeftTime());
            }
        }
    }

    /**
     * Only index 0 updates the remaining distance and time used for yaw and reports; every index
     * updates the current route's EDA and ETA.
     */
    void onDestinationEvent(DestinationEvent event) {
        if (event.getIndex() == 0) {
            remainingDistance = event.getDistance();
            remainingTime = event.getTime();
        }
        // Runs after the remaining distance is updated, so the yaw-return test uses the newest
        // value.
        checkYawReturn();

        IRouteEx route = (IRouteEx) presenter.getRouteProgress().getCurrentRoute();
        if (route != null) {
            route.updateEda(event.getIndex(), event.getDistance());
            route.updateEta(event.getIndex(), event.getTime());
        }
    }

    void onTrafficLightEvent(TrafficLightEvent event) {
        if (presenter != null && presenter.view != null) {
            presenter.view.updateTrafficLightEvent(event, presenter.naviEngine);
        }
    }

    /**
     * Intersection views are dropped once the route is finished.
     */
    void onIntersectionEvent(IntersectionEvent event) {
        if (presenter.routeProgress.isFinished()) {
            return;
        }
        if (presenter.view != null) {
            presenter.view.updateIntersection(event);
        }
    }

    /**
     * Renders the lane guide bitmap into the event itself; nothing is sent to the view here.
     */
    void onLaneEvent(LaneEvent event) {
        event.setBitmap(new LaneGuideIcon(naviContext.getAndroidContext(), event.getLane(), event.getFlag(), event.getProperty(),
                naviContext.getNaviOption().isLaneHovGrayEnable()).getBitmap());
    }

    /**
     * Ignores matches for routes other than the current one; a negative match index means the
     * match failed but the location is still stored.
     */
    void onMatchLocationEvent(MatchLocationEvent event) {
        if (presenter.getRouteProgress().getCurrentRoute() != null
                && event.getRouteId().equals(presenter.getRouteProgress().getCurrentRoute().getRouteId())) {
            if (event.getMatchIndex() >= 0) {
                presenter.routeProgress.updateMatchSuccess(event.getLocation(), event.getMatchIndex());
            } else {
                HWLogWrapper.logDebug(TAG, "match load failed, location = " + event);
            }
            presenter.routeProgress.updateMatchLocation(event.getLocation(), event.getMatchIndex());
            // A successful match is not drawn while the separate feature is active, because
            // handleLocation then draws the raw location.
            if (event.getMatchIndex() >= 0 && isSeparateFeatureActive()) {
                return;
            }
            if (presenter.view != null) {
                presenter.view.updateMatchLocation(event.getRouteId(), event, naviStatus);
            }
        }
    }

    /**
     * Rebuilds the route list from the engine, then reacts by reason: engine changes sync the
     * selection and report with type 2, manual changes report with type 1. Finally traffic, routes
     * and lights are pushed and the camera may zoom.
     */
    void onRoutesEvent(RoutesEvent event) {

        // Both are read before setCurrentRoute below, so they describe the route in use before
        // this event.
        IRouteEx oldRoute = presenter.routeProgress.getCurrentRoute();
        BigInteger selectedId = getCurrentRouteId();

        List<IRouteEx> routes = new ArrayList<>();

        if (event.getAllRouteIds() != null) {
            for (BigInteger routeId : event.getAllRouteIds()) {
                // Ids the engine cannot resolve are skipped, so the list may be shorter than
                // getAllRouteIds().
                IRouteEx route = (IRouteEx) presenter.naviEngine.getRouteById(routeId);
                if (route != null) {
                    routes.add(route);
                    if (event.getCurrentRouteId().equals(route.getRouteId())) {
                        presenter.routeProgress.setCurrentRoute(route);
                    }
                }
            }
        }

        presenter.routeProgress.setRoutes(routes);

        boolean isDemo = false;
        // The engine picked a new route, so the model is told about the move before the prompt is
        // built.
        if (event.getReason() == RoutesEvent.RouteEventReason.ROUTE_ENGINE.getValue()) {
            BigInteger newSelectedId = event.getCurrentRouteId();

            syncSelectedRoute(newSelectedId, selectedId, oldRoute);
            event.setRouteChangedPrompt(getRouteChangePrompt(event.getCurrentRouteId(), oldRoute));
            long newSelectedIdValue = newSelectedId == null ? -1 : newSelectedId.longValue();
            long selectedIdValue = selectedId == null ? -1 : selectedId.longValue();
            reportMultiRoute(newSelectedIdValue, selectedIdValue, 2, true);

        } else if (event.getReason() == RoutesEvent.RouteEventReason.ROUTE_MANUAL.getValue()) {
            // isDemo is set only for manual changes and gates the mode-2 zoom below.
            isDemo = true;
            final BigInteger newSelectedId = event.getCurrentRouteId();
            event.setRouteChangedPrompt(getRouteChangePrompt(newSelectedId, oldRoute));
            long newSelectedIdValue = newSelectedId == null ? -1 : newSelectedId.longValue();
            long selectedIdValue = selectedId == null ? -1 : selectedId.longValue();
            reportMultiRoute(newSelectedIdValue, selectedIdValue, 1, true);
        }

        // Sends traffic for the current route and, for manual changes, the last matched point of
        // each route so the view can place alternatives.
        if (presenter.routeProgress.getCurrentRoute() != null) {
            TrafficUpdateEvent e = new TrafficUpdateEvent(presenter.routeProgress.getCurrentRoute().getRouteId(), presenter.routeProgress.getCurrentRoute().getRouteTrafficIndex());
            presenter.onEvent(e);
            if (presenter.view != null) {
                Map<BigInteger, MapRoutePoint> matchSuccPointMap = null;
                if (event.getReason() == RoutesEvent.RouteEventReason.ROUTE_MANUAL.getValue()) {
                    matchSuccPointMap = new HashMap<>();
                    for (IRouteEx route : routes) {
                        BigInteger routeId = route.getRouteId();
                        matchSuccPointMap.put(routeId, presenter.naviEngine.getLastMatchedSuccessPoint(routeId));
                    }
                }
                presenter.view.updateRoutes(event.getCurrentRouteId(), routes, matchSuccPointMap);
                presenter.view.addLights(presenter.routeProgress.getCurrentRoute().getLights());
            }
        }

        // In light mode (5), or mode 2 after a manual change, the map zooms to the next pass point
        // after the last passed one.
        if (naviMode == 5 || (isDemo && naviMode == 2)) {
            zoomToNextPassPoint(routeLatLngs, routeLines, presenter.getRecentlyPassedIndex() + 1);
        }
    }


    /**
     * Display codes: 0 loads a thumbnail and adds the bubble, 2 removes it, 1 reloads the
     * thumbnail when its URL changed.
     */
    void onHawkEyeEvent(HawkEyeEvent event) {
        if (event.getEventDisplay() == 0) {
            HWLogWrapper.logDebug(TAG, "event == " + event);
            if (presenter.view != null) {
                NaviEventData hawkEye = new NaviEventData(BigInteger.valueOf(0), event.getEventId(), event.getEventType(), event.getEventPos(), IEventData.MarkerType.TRAFFIC_BUBBLE, event);
                loadHawkEyeIcon(hawkEye, event.getEventThumbPicUrl(), false);
            }
        } else if (event.getEventDisplay() == 2) {
            HWLogWrapper.logDebug(TAG, "event == " + event);
            // When nothing was stored (the image never loaded) a fresh entry is built so the view
            // can still remove the marker.
            NaviEventData hawkEye = hawkEyes.remove(event.getEventId());
            if (hawkEye == null) {
                hawkEye = new NaviEventData(BigInteger.valueOf(0), event.getEventId(), event.getEventType(), event.getEventPos(), IEventData.MarkerType.TRAFFIC_BUBBLE, event);
            }
            if (presenter.view != null) {
                presenter.view.updateHawkEyes(false, hawkEye);
            }
        } else if (event.getEventDisplay() == 1) {
            if (presenter.view != null) {
                String thumbPicUrl = event.getEventThumbPicUrl();
                NaviEventData hawkEye = hawkEyes.get(event.getEventId());
                // The stored URL key lets an unchanged thumbnail skip a reload.
                if (hawkEye != null && hawkEye.getData() != null && thumbPicUrl != null && !thumbPicUrl.equals(hawkEye.getData().key)) {
                    loadHawkEyeIcon(hawkEye, thumbPicUrl, true);
                }
            }
        }
    }

    /**
     * Marks yaw active and asks the model for a new route; while a request is running and the yaw
     * switch is on, later yaw events only refresh the yaw state.
     */
    void onYawEvent(YawEvent event) {
        HWLogWrapper.logDebug(TAG, "handleYawEvent request start");
        // Set before the guard, so the origin distance and start time are kept even when no new
        // request is sent.
        setYawActive(true);
        if (yawRequesting && MvpApolloUtils.isYawOptEnable()) {
            HWLogWrapper.logDebug(TAG, "handleYawEvent request is Loading");
            return;
        }
        final INaviPlanner.Callback callback = presenter.callbacksByType.get(INaviPlanner.Type.YAW);
        presenter.model.getYawRoute(event.getBindLocation(), event.getBindIndex(), event.getMainSideYaw(), event.getCurrentYawType(), event.getMatchSuccStackingPointTime(), new INaviPlannerInner.Callback() {
            @Override
            public void onBegin(int reqId) {
                yawRequesting = true;
                if (callback != null) {
                    callback.onBegin(event.getToastBehavior());
                }
                if (presenter.view != null) {
                    presenter.view.beginYawReq();
                }
                NaviLogger.trackRouteRequest(1);
            }

            @Override
            public void onRetry(int reqId) {
                // The requesting flag is reset on retry only when the retry switch is on; the
                // caller is told either way.
                if (HawaiiYawApollo.getInstance().isOptRetry()) {
                    yawRequesting = true;
                    HWLogWrapper.logDebug(TAG, "handleYawEvent onRetry count = " + reqId);
                }
                if (callback != null) {
                    callback.onRetry(reqId);
                }
            }

            @Override
            public void onFinish(INaviPlannerInner.INaviRequest iNaviRequest, INaviPlannerInner.INaviResponse iNaviResponse) {
                yawRequesting = false;
                IRoute route = null;
                if (iNaviResponse.getRoutesList() != null && iNaviResponse.getRoutesList().size() > 0) {
                    route = iNaviResponse.getRoutesList().get(0);
                }
                // The first returned route replaces the current one and ends yaw; with no route
                // yaw stays active for the next event or checkYawReturn.
                if (route != null) {
                    HWLogWrapper.logDebug(TAG, "yaw finish routeid = " + route.getRouteId());
                    presenter.changeRoute(route);
                    setYawActive(false);
                    NaviLogger.trackRouteSuccess(1);
                } else {
                    HWLogWrapper.logDebug(TAG, "yaw finish route == null");
                    NaviLogger.trackRouteFail(1);
                }
                if (presenter.view != null) {
                    presenter.view.finishYawReq(true);
                }
            }

            // Overload that forwards the plain route list and code to the caller's YAW callback.
            @Override
            public void onFinish(List<IRoute> list, int code, int request) {
                if (callback != null) {
                    callback.onFinish(list, code, request);
                }
            }

            @Override
            public void onChangeMultiRouteTooMany(String reason) {
                NaviCallbackHelper.invokeCallback(this, reason);
            }
        });
    }

    /**
     * Refreshes traffic for the current route and always posts itself again, so the loop runs
     * until its callbacks are removed in onArrive or destroy.
     */
    private final Runnable trafficUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter.routeProgress.getCurrentRoute() != null) {
                presenter.model.updateTraffic(trafficCallback);
            } else {
                HWLogWrapper.logDebug(TAG, "update traffic route == null");
            }
            scheduleTrafficUpdate();
        }
    };

    /**
     * Posts one run 60 s ahead; with the self re-posting above, this starts a repeating cycle.
     */
    protected void scheduleTrafficUpdate() {
        handler.postDelayed(trafficUpdateRunnable, 60000L);
    }

    private final INaviTrafficUpdater.Callback trafficCallback = new INaviTrafficUpdater.Callback() {
        @Override
        public void onBegin() {
        }

        @Override
        public void onFinish(INaviTrafficUpdater.ITrafficResponse response) {
            // A null response is dropped and the current traffic stays as it is.
            if (response != null) {
                onTrafficUpdate(response);
            }
        }
    };

    /**
     * Suspends following and hides the compass and current route name, then restarts the 8-second
     * reset. Example: gestures at 0 s and 5 s reset the view at 13 s.
     */
    protected void onUserInteracted() {
        setUserInteracting(true);
        if (presenter.view != null) {
            presenter.view.setAssistCompassMode(false);
            presenter.view.setCurRouteNameVisible(false);
        }
        handler.removeCallbacks(resetViewRunnable);
        handler.postDelayed(resetViewRunnable, 8000L);
    }

    /**
     * Removes what bindMap added and releases the touch view; with no map bound it does nothing.
     */
    protected void unbindMap() {
        if (mapExt != null) {
            mapExt.removeMapAllGestureListener(gestureListener);
            mapExt.removeOnMapScaleChangedListener(scaleChangedListener);
            mapExt.getLableMarkerManager().setOnSelectMapRouteIdListener(null);
            mapExt.setNaviOnPolylineClickListener(null);
            mapExt.setNaviOnMapClickListener(null);
            mapExt.setOnCompassClickedListener(null);
            mapExt.setOnMapClickListener(null);

            mapExt.getLableMarkerManager().setOnSelectMapRouteIdListener(null);
            if (touchView != null) {
                touchView.setOnTouchListener(null);
                touchView = null;
            }
        }
    }

    /**
     * Needs a current route, which it dereferences; view updates come before the engine gets the
     * new events and ETAs.
     */
    protected void onTrafficUpdate(INaviTrafficUpdater.ITrafficResponse response) {
        TrafficUpdateEvent e = new TrafficUpdateEvent(presenter.routeProgress.getCurrentRoute().getRouteId(), response.getTrafficIndex());
        presenter.onEvent(e);
        if (presenter.view != null) {
            presenter.view.updateTraffic(response);
            presenter.view.updateTraffic(presenter.routeProgress.getCurrentRoute(), response.getTrafficIndex(), response.getTrafficInsertPoint());
        }
        applyTrafficResponse(response);
    }

    /**
     * Runs 8 s after the last interaction: in light mode it zooms to the route ahead of the next
     * pass point, otherwise it reapplies the current status.
     */
    protected final Runnable resetViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (naviMode == 5) {
                int nextIndex = presenter.getRecentlyPassedIndex() + 1;
                presenter.zoomToLeftRoute(routeLatLngs, routeLines, nextIndex);
            } else if (presenter.view != null) {
                presenter.view.changeNaviStatus(naviStatus);
            }
            // Cleared last, so lifecycle and follow-location updates come after the view is
            // restored.
            setUserInteracting(false);
        }
    };

    /**
     * Tells the model the engine moved the selection from oldRouteId to nextRouteId and routes the
     * outcome to the MULTI_MOVE callback.
     */
    void syncSelectedRoute(final BigInteger nextRouteId, final BigInteger oldRouteId, IRouteEx oldRoute) {
        HWLogWrapper.logDebug(TAG, "syncSelectedRoute request start");
        final INaviPlanner.Callback callback = presenter.callbacksByType.get(INaviPlanner.Type.MULTI_MOVE);
        presenter.model.moveSelectRoute(nextRouteId, oldRouteId, oldRoute, new INaviPlannerInner.Callback() {
            @Override
            public void onBegin(int reqId) {
                if (callback != null) {
                    callback.onBegin(reqId);
                }
            }

            @Override
            public void onRetry(int reqId) {
                if (callback != null) {
                    callback.onRetry(reqId);
                }
            }

            @Override
            public void onFinish(INaviPlannerInner.INaviRequest iNaviRequest, INaviPlannerInner.INaviResponse iNaviResponse) {
                // Clears the yaw request flag too; a returned route replaces the current one.
                yawRequesting = false;
                IRoute route = null;
                if (iNaviResponse.getRoutesList() != null && iNaviResponse.getRoutesList().size() > 0) {
                    route = iNaviResponse.getRoutesList().get(0);
                }
                if (route != null) {
                    HWLogWrapper.logDebug(TAG, "syncSelectedRoute finish routeid = " + route.getRouteId());
                    presenter.changeRoute(route);
                } else {
                    HWLogWrapper.logDebug(TAG, "syncSelectedRoute finish route == null");
                }
            }

            @Override
            public void onFinish(List<IRoute> list, int code, int request) {
                if (callback != null) {
                    callback.onFinish(list, code, request);
                }
            }

            @Override
            public void onChangeMultiRouteTooMany(String reason) {
                NaviCallbackHelper.invokeCallback(this, reason);
            }
        });
    }

    /**
     * Stops user interaction, then zooms to the next pass point's coordinate index when nextIndex
     * is in range, else passes -1. With no current route nothing zooms.
     */
    void zoomToNextPassPoint(List<com.didi.common.map.model.LatLng> from, List<FenceOverlay> to, int nextIndex) {
        setUserInteracting(false);
        if (presenter.routeProgress.getCurrentRoute() != null) {
            List<IPassPoint> points = presenter.routeProgress.getCurrentRoute().getRoutePassPoints();
            if (points != null && points.size() > 0 && nextIndex >= 0 && nextIndex < points.size()) {
                IPassPoint nextPoint = points.get(nextIndex);
                if (nextPoint != null) {
                    if (presenter.view != null) {
                        presenter.view.zoomToLeftRoute(from, to, nextPoint.getCoorIndex(), false);
                    }
                    return;
                }
            }

            // Out-of-range index, no pass points or a null point all fall back to -1.
            if (presenter.view != null) {
                presenter.view.zoomToLeftRoute(from, to, -1, false);
            }
        }

        // Cancels a pending reset so it does not undo this zoom.
        if (resetViewRunnable != null) {
            handler.removeCallbacks(resetViewRunnable);
        }
    }

    /**
     * naviStatus takes every mode, but naviMode only takes 1, 3 and 5. Mode 5 uses the light
     * engine model; other modes use the full model and play the opening voice once. Modes other
     * than 1 to 5 return before the engine is changed.
     */
    void changeNaviMode(int uiMode) {
        if (resetViewRunnable != null) {
            handler.removeCallbacks(resetViewRunnable);
        }
        naviStatus = uiMode;
        if (uiMode == 1 || uiMode == 3 || uiMode == 5) {
            naviMode = uiMode;
        }
        if (presenter.view != null) {
            presenter.view.changeNaviStatus(uiMode);
        }
        int naviModel;
        // Leaving for light mode clears the flag so the opening voice plays again on the next
        // full-mode entry.
        if (uiMode == 5) {
            naviModel = NaviBusinessBridge.getNAVI_MODEL_LIGHT();
            openingVoicePlayed = false;
        } else {
            naviModel = NaviBusinessBridge.getNAVI_MODEL_FULL();

            // 首次进入完整模式时，播放开场白
            if (!openingVoicePlayed && presenter.routeProgress.getCurrentRoute() != null) {
                openingVoicePlayed = true;
                presenter.naviEngine.playOpenningVoice(presenter.resolveLocation(presenter.routeProgress.getCurrentRoute()));
            }

            if (uiMode == 2) {
                if (presenter.view != null) {
                    presenter.view.zoomToLeftRoute(routeLatLngs, routeLines, -1, true);
                }
                if (presenter.lifecycle != null) {
                    presenter.lifecycle.onOverView();
                }
            } else if (uiMode == 4) {
                int nextIndex = presenter.getRecentlyPassedIndex() + 1;
                zoomToNextPassPoint(routeLatLngs, routeLines, nextIndex);
                if (presenter.lifecycle != null) {
                    presenter.lifecycle.onOverView();
                }
            } else if (uiMode == 3) {
                setUserInteracting(false);
                if (presenter.lifecycle != null) {
                    presenter.lifecycle.onResetView();
                }
            } else if (uiMode == 1) {
                setUserInteracting(false);
                if (presenter.lifecycle != null) {
                    presenter.lifecycle.onResetView();
                }
            } else {
                // Unknown modes stop here, so the engine model and the virtual location below are
                // skipped.
                return;
            }
        }
        presenter.naviEngine.changeNaviStutas(naviModel);

        // A virtual location from resolveLocation is sent through handleLocation so the engine and
        // view redraw at once in the new mode.
        if (presenter.routeProgress.getCurrentRoute() != null && !presenter.routeProgress.isFinished()) {
            INaviLocation location = presenter.resolveLocation(presenter.routeProgress.getCurrentRoute());
            if (location != null) {
                location.setNaviSource(INaviLocation.NaviSource.VIRTUAL);
            }
            handleLocation(location);
        }
    }

    /**
     * Acts only on a change: the lifecycle gets 1 when interaction starts and 2 when it ends, and
     * the view stops following the location during interaction.
     */
    void setUserInteracting(boolean isInteracting) {
        if (this.userInteracting != isInteracting) {
            this.userInteracting = isInteracting;
            if (presenter.lifecycle != null) {
                presenter.lifecycle.onStatusChanged(isInteracting ? 1 : 2);
            }
            if (presenter.view != null) {
                presenter.view.followMyLocation(!isInteracting);
            }
        }
    }

    /**
     * Starts navigation on the view, sets up the engine and route, applies the current status,
     * starts the traffic loop and passes the NTP offset; a null route is ignored.
     */
    void onRouteStarted(IRoute route) {
        if (route != null) {
            if (presenter.view != null) {
                presenter.view.startNavi((IRouteEx) route);
            }
            // The engine is initialised before changeRoute so the route goes into a ready engine.
            presenter.naviEngine.init();
            presenter.changeRoute(route);
            changeNaviMode(naviStatus);
            scheduleTrafficUpdate();
            // The offset is cut to whole seconds by integer division; 1500 ms becomes 1.
            long ntpOffsetSeconds = TimeServiceManager.getInstance().getNtpOffsetMillis() / 1000;
            HWLogWrapper.logDebug("TrafficLightHandler", "ntpOffsetSeconds = " + ntpOffsetSeconds + " ntpTimeMillis = " + TimeServiceManager.getInstance().getNtpTimeMillis());
            presenter.naviEngine.setNetworkTimeOffset(ntpOffsetSeconds);
        }
    }

    /**
     * Tears down in order: pending handler work, map listeners, model, location, engine, view,
     * downloads, then click history and yaw state.
     */
    void destroy() {
        // Removing everything first keeps the traffic and reset runnables from firing into a
        // torn-down presenter.
        handler.removeCallbacksAndMessages(null);
        unbindMap();
        presenter.model.destroy();
        presenter.locationRunner.stop();
        presenter.naviEngine.stopNavi();
        if (presenter.view != null) {
            presenter.view.stopNavi();
        }
        mapDataManager.destroy();
        clearRecentRequests();
        setYawActive(false);
    }

    MapDataManager getMapDataManager() {
        return mapDataManager;
    }

    private void clearRecentRequests() {
        recentRequestTimes.clear();
    }

    /**
     * 选择其他路线
     *
     * @param routeId
     */
    private void selectRoute(final long routeId) {

        // Ids of zero or less are ignored.
        if (routeId <= 0) {
            return;
        }
        final String newSelectedIdValue = String.valueOf(routeId);
        String oldSelectedIdValue = getCurrentRouteIdString();
        final BigInteger oldSelectedId = getCurrentRouteId();
        // With no current route or the same route picked again, nothing is requested.
        if (!TextUtils.isEmpty(oldSelectedIdValue) && !"0".equals(oldSelectedIdValue) && !"null".equals(oldSelectedIdValue)) {
            if (newSelectedIdValue.equals(oldSelectedIdValue)) {
                return;
            }
            final BigInteger newSelectedId = new BigInteger(newSelectedIdValue);
            final INaviPlanner.Callback selectCallback = presenter.callbacksByType.get(INaviPlanner.Type.MULTI_CLICK);

            // Offline clicks fail at once with -1, but only when a MULTI_CLICK callback exists to
            // receive it.
            if (selectCallback != null && naviContext.getAndroidContext() != null && !NetworkUtil.isNetworkAvailable(naviContext.getAndroidContext())) {
                selectCallback.onFinish(null, -1, 0);
                return;
            }
            // The click is recorded in the history before the request is sent, whatever its
            // outcome.
            if (checkRequestFrequency(selectCallback, routeId)) {
                return;
            }

            presenter.model.clickSelectRoute(newSelectedId, getCurrentRouteId(), new INaviTrafficUpdater.Callback() {
                @Override
                public void onBegin() {
                    if (selectCallback != null) {
                        selectCallback.onBegin(0);
                    }
                }

                @Override
                public void onFinish(INaviTrafficUpdater.ITrafficResponse response) {
                    if (response != null) {
                        applyTrafficResponse(response);
                        // The presenter's selectRoute code goes to the caller; a non-zero code, or
                        // a null response reported as -1, triggers a route report.
                        int code = presenter.selectRoute(newSelectedId, false);
                        if (selectCallback != null) {
                            selectCallback.onFinish(null, code, 0);
                        }
                        if (code != 0) {
                            reportMultiRoute(newSelectedId.longValue(), oldSelectedId != null ? oldSelectedId.longValue() : -1, 1, false);
                        }
                    } else {
                        if (selectCallback != null) {
                            selectCallback.onFinish(null, -1, 0);
                        }
                        reportMultiRoute(newSelectedId.longValue(), oldSelectedId != null ? oldSelectedId.longValue() : -1, 1, false);
                    }
                }
            });
            // Tracked right after the request is sent, comparing the picked route with the one
            // still current.
            RouteEventReporter.trackRouteClick(routeId, compareRoutes(newSelectedId, getCurrentRouteId()));
        }
    }

    /**
     * Null when there is no route progress or no current route.
     */
    private BigInteger getCurrentRouteId() {
        return presenter.routeProgress != null && presenter.routeProgress.getCurrentRoute() != null ? presenter.routeProgress.getCurrentRoute().getRouteId() : null;
    }

    public ILocationRunner getLocationRunner() {
        return locationRunner;
    }

    /**
     * True only during yaw and when its switch is on; handleLocation and onMatchLocationEvent use
     * it to decide who draws the location.
     */
    boolean isSeparateFeatureActive() {
        return yawActive && MvpApolloUtils.isSeparateFeatureEnabled();
    }

    /**
     * Falls back to the literal "See More" when no context or resources are available.
     */
    private String getSeeMoreText(Context context) {
        if (context == null || context.getResources() == null) {
            return "See More";
        }
        return context.getResources().getString(R.string.navi_hawkeye_seemore);
    }

    /**
     * Read in onArrive; when false, arrival in auto-pass mode does not jump to the next pass
     * point.
     */
    public void setAutoPassEnabled(boolean enabled) {
        autoPassEnabled = enabled;
    }

    /**
     * Posted to the main thread; lights are added again after the theme change so they match the
     * current route.
     */
    void updateDayNight(final boolean isNight) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (presenter.view != null) {
                    presenter.view.updateDayNight(isNight);
                    if (presenter.routeProgress.getCurrentRoute() != null) {
                        presenter.view.addLights(presenter.routeProgress.getCurrentRoute().getLights());
                    }
                }
            }
        });
    }
}
