/*
 * Connects a map/navigation view with a BusinessDispatcher. Layout, zoom and margin calls go to
 * the view's map and nav skins and are also passed to the dispatcher, while route, scene and
 * parking calls go to the dispatcher alone. Starting waits for the view's navigation: startRoute
 * checks again every 100 ms on a main-thread handler until isNavStarted is true, then starts the
 * dispatcher with the current map visibility. Lifecycle callbacks keep that visibility in
 * mapVisible and push it to the dispatcher. After destroy the dispatcher is null, so all
 * dispatcher calls are skipped, and getParkingData falls back to STATION.
 */
package com.didichuxing.map.quarovan.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.didi.common.map.util.DLog;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.nightmode.sdk.NightModeState;

import app.dispatch.BusinessDispatcher;
import experiment.ExperimentManager;
import nav.skin.NavSkinView;
import route.EndPoint;
import mapmodel.MarginInfo;
import route.RoutePoint;
import traffic.TrafficLayerPrefs;

public class QuaroVanPresenter implements IQuaroVanContract$IPresenter {

    private IQuaroVanContract$IViewInternal viewInternal;

    private BusinessDispatcher routerDelegate;
    private boolean mapVisible = false;
    /**
     * Runs on the main looper, so start checks and startBusiness always run on the main thread
     * whichever thread called startRoute.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only kind sent; it carries the pending NavListenerBase in obj.
            if (msg.what == 1) {
                // Navigation still not started: queue another check, so the listener is passed
                // along until isNavStarted turns true.
                if (!viewInternal.isNavStarted()) {
                    scheduleStart((NavListenerBase) msg.obj);
                } else {
                    NavListenerBase listener = (NavListenerBase) msg.obj;
                    startBusiness(listener);
                }
            }
        }
    };
    /**
     * Stays null until startRoute gets a listener with order info.
     */
    private String orderId;

    /**
     * Private, so create is the only way in. The map skin's route listener sends each margin
     * through applyMargin, which drops null margins and anything that arrives after destroy.
     */
    private QuaroVanPresenter(IQuaroVanContract$IViewInternal iViewInternal) {
        this.viewInternal = iViewInternal;
        routerDelegate = new BusinessDispatcher(viewInternal);
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            viewInternal.getMapSkin().setRouteListener(
                marginInfo -> applyMargin(marginInfo)
            );
        }
    }

    private void applyMargin(MarginInfo marginInfo) {
        if (routerDelegate != null && marginInfo != null)
            routerDelegate.onMarginChanged(marginInfo);
    }

    private void attachMapView() {
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            // The container is attached only when both MapUtils.isJp and MapUtils.isBus return
            // false for the application context. Every map-skin setter below calls this first.
            if (!MapUtils.isJp(viewInternal.getApplicationContext()) && !MapUtils.isBus(viewInternal.getApplicationContext())) {
                // Requires the view to be a QuaroVanView, otherwise this cast throws.
                viewInternal.getMapSkin().attachContainer((QuaroVanView) viewInternal);
            }
        }
    }

    private void scheduleStart(NavListenerBase listener) {
        Message msg = Message.obtain();
        msg.obj = listener;
        msg.what = 1;
        //每100ms重试一次，直到导航启动
        handler.removeMessages(1);
        handler.sendMessageDelayed(msg, 100);
    }

    private void startBusiness(NavListenerBase listener) {
        if (routerDelegate != null) {
            routerDelegate.start(listener);
            MapUtils.logDebug("QuaroVanPresenter", "start business with onMapVisibility = " + mapVisible);
            // Uses mapVisible as last set by onResume/onPause, so a start that was delayed by
            // checks still gets the current visibility.
            routerDelegate.setMapVisible(mapVisible);
        }
    }

    @Override
    public boolean isNightModeEnabled() {
        if (viewInternal != null && viewInternal.getApplicationContext() != null) {
            // Reads the same TrafficLayerPrefs flag that setNightMode writes.
            return TrafficLayerPrefs.getInstance(viewInternal.getApplicationContext()).isTrafficEventShown();
        } else {
            return false;
        }
    }

    @Override
    public void notifySolteTixState(boolean isSolteTix, int switchFlag) {
        // Any exception, including one from the toggle lookup, is logged and not rethrown.
        try {
            if (ExperimentManager.getToggle("global_driver_map_soltetix_change").isAllowed()) {
                DLog.d("QuaroVanPresenter", "global_driver_map_soltetix_change allow stop notify Map bestView");
                return;
            }
            if (routerDelegate != null) {
                routerDelegate.notifySolteTixState(isSolteTix, switchFlag);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DLog.d("QuaroVanPresenter", "notifySolteTixStateChange -- exp = " + ex);
        }
    }

    @Override
    public void setIncomingScene(Callback2 callback2, IncomingSceneType incomingSceneType) {
        if (routerDelegate != null) {
            // A null scene is replaced with UNKNOWN before it is forwarded. After destroy nothing
            // is forwarded at all.
            if (incomingSceneType == null) {
                MapUtils.logDebug("QuaroVanPresenter", "incomingSceneType is null");
                incomingSceneType = IncomingSceneType.UNKNOWN;
            } else {
                MapUtils.logDebug("QuaroVanPresenter", "incomingSceneType is " + incomingSceneType);
            }
            routerDelegate.setIncomingScene(callback2, incomingSceneType);
        }
    }

    @Override
    public View applyNightModeView(@NonNull View nightModeView, NightModeState state) {
        if (routerDelegate != null) {
            return routerDelegate.applyNightModeView(nightModeView, state);
        }
        // Callers must handle null once the dispatcher is gone.
        return null;
    }

    @Override
    public void resetRouter() {
        if (routerDelegate != null)
            routerDelegate.reset();
    }

    @Override
    public View applyNightModeOverlay(@NonNull View nightModeOverlay, NightModeState state) {
        if (routerDelegate != null) {
            return routerDelegate.applyNightModeOverlay(nightModeOverlay, state);
        }
        return null;
    }

    @Override
    public ParkingData getParkingData(int type) {
        if (routerDelegate != null) {
            return routerDelegate.getParkingData(type);
        }
        return ParkingData.STATION;
    }

    @Override
    public void onNewMargin(MarginInfo marginInfo) {
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            attachMapView();
            // bindRouteInfo gets the margin even when it is null. Only the nav skin's bottom
            // update needs a non-null margin.
            viewInternal.getMapSkin().bindRouteInfo(marginInfo, viewInternal.getApplicationContext());
            if (viewInternal.getNavSkin() != null && marginInfo != null) {
                viewInternal.getNavSkin().setMapBottom(marginInfo.bottom);
            }
        } else {
            MapUtils.logDebug("QuaroVanPresenter", "onNewMargin error");
        }
    }

    @Override
    public void onZoomChanged(float zoom) {
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            attachMapView();
            // The same zoom value drives the card alpha, the nav skin scale and the dispatcher.
            // With no map skin, none of the three is updated.
            viewInternal.getMapSkin().setCardAlpha(zoom);
            if (viewInternal != null && viewInternal.getNavSkin() != null)
                viewInternal.getNavSkin().setScale(zoom);
            if (routerDelegate != null)
                routerDelegate.onZoomChanged(zoom);
        }
    }

    @Override
    public void pauseBusiness() {
        if (routerDelegate != null) {
            routerDelegate.pause();
        }
    }

    /**
     * Package-private; returns null after destroy.
     */
    NavSkinView getRouterNavSkin() {
        if (routerDelegate != null) {
            return routerDelegate.getNavSkin();
        } else {
            return null;
        }
    }

    @Override
    public void setMapEnabled(boolean enable) {
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            attachMapView();
            viewInternal.getMapSkin().setGuidanceVisible(enable);
        }
    }

    @Override
    public void setMapTopMargin(int topMargin) {
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            attachMapView();
            viewInternal.getMapSkin().setMapPadding(topMargin);
        }
    }

    public void destroy() {
        MapUtils.logDebug("QuaroVanPresenter", "onDestroy ");
        // Must run before routerDelegate is cleared, since setIncomingScene does nothing without a
        // dispatcher. END_SCENE goes out with a null callback.
        setIncomingScene(null, IncomingSceneType.END_SCENE);
        // Drops any pending start check so startBusiness cannot run after destroy.
        handler.removeMessages(1);
        if (routerDelegate != null) {
            routerDelegate.destroy();
            routerDelegate = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Lifecycle-driven teardown happens only when
        // MapDriverApolloConfig.isFinishShareTrackEnabled() is false. Otherwise destroy must be
        // called directly.
        if (!MapDriverApolloConfig.isFinishShareTrackEnabled()) {
            MapUtils.logDebug("QuaroVanPresenter", "onDestroy with lifecycle");
            destroy();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        MapUtils.logDebug("QuaroVanPresenter", "onPause");
        // Stored as well as pushed, because a start still waiting on checks reads mapVisible when
        // it finally runs.
        mapVisible = false;
        setMapVisibility(false);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        MapUtils.logDebug("QuaroVanPresenter", "onResume");
        mapVisible = true;
        setMapVisibility(true);
    }

    public void setMapVisibility(boolean isVisibility) {
        if (routerDelegate != null)
            routerDelegate.setMapVisible(isVisibility);
    }

    @Override
    public void setMapRightMargin(int rightMargin) {
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            attachMapView();
            viewInternal.getMapSkin().setBottomInset(rightMargin);
        }
    }

    @Override
    public void setRouteConfig(SolteTixStatus bs) {
        if (routerDelegate != null)
            routerDelegate.setRouteConfig(bs);
    }

    @Override
    public void setNightMode(boolean isShow) {
        if (viewInternal != null && viewInternal.getApplicationContext() != null) {
            // Saves the flag before forwarding it, so isNightModeEnabled reports it even with no
            // dispatcher.
            TrafficLayerPrefs.getInstance(viewInternal.getApplicationContext()).setTrafficEventShown(isShow);
        }
        if (routerDelegate != null)
            routerDelegate.setNightMode(isShow);
    }

    @Override
    public void setLeftBottom(int v) {
        // The same value goes to the map skin, the nav skin and the dispatcher. All three are
        // skipped when the map skin is missing.
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            attachMapView();
            viewInternal.getMapSkin().setLeftBottom(v);
            if (viewInternal.getNavSkin() != null) {
                viewInternal.getNavSkin().setLeftBottom(v);
            }
            if (routerDelegate != null)
                routerDelegate.setLeftBottom(v);
        }
    }

    @Override
    public void setNavSafeTool(View view) {
        if (viewInternal != null) {
            viewInternal.setNavSafeTool(view);
        } else {
            MapUtils.logDebug("QuaroVanPresenter", "setNavSafeTool error");
        }
    }

    @Override
    public void setNavTelephonyBtn(View view) {
        if (viewInternal != null) {
            viewInternal.setNavTelephonyBtn(view);
        } else {
            MapUtils.logDebug("QuaroVanPresenter", "setNavSafeTool error");
        }
    }

    @Override
    public void setRightBottom(int v) {
        // Same fan-out as setLeftBottom: map skin, then nav skin, then dispatcher.
        if (viewInternal != null && viewInternal.getMapSkin() != null) {
            attachMapView();
            viewInternal.getMapSkin().setRightBottom(v);
            if (viewInternal.getNavSkin() != null) {
                viewInternal.getNavSkin().setRightBottom(v);
            }
            if (routerDelegate != null)
                routerDelegate.setRightBottom(v);
        }
    }

    @Override
    public void startRoute(NavListenerBase listener) {
        MapUtils.logDebug("QuaroVanPresenter", "====start");
        if (viewInternal == null) {
            return;
        }
        // orderId is kept only when the listener has order info. A null listener still reaches
        // scheduleStart or startBusiness.
        if (listener != null) {
            OrderInfo orderInfo = listener.getOrderInfo();
            if (orderInfo != null) {
                orderId = orderInfo.getOrderId();
            }
        }
        // Example: if navigation starts 250 ms after this call, the checks at 100 and 200 ms
        // reschedule, and the one at 300 ms calls startBusiness.
        if (!viewInternal.isNavStarted()) {
            scheduleStart(listener);
        } else {
            startBusiness(listener);
        }
    }

    @Override
    public void onRouteChanged(RoutePoint start, EndPoint end, RoutePoint waypoints) {
        if (routerDelegate != null)
            routerDelegate.onRouteChanged(start, end, waypoints);
    }

    /**
     * Takes the view as its only argument; the dispatcher is created in the constructor.
     */
    public static IQuaroVanContract$IPresenter create(IQuaroVanContract$IViewInternal v) {
        return new QuaroVanPresenter(v);
    }

}
