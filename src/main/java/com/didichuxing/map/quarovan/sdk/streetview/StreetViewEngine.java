/*
 * Process-wide singleton that gathers pickup hints, driver location, viewport, offset, route
 * points and per-update ETA info, and turns them into street-view picture, notification and TTS
 * actions. setTipsData builds a StreetViewHintModel and hands it, along with the inner
 * StatusListener, to a StreetViewStatusManager. updateStreetViewInfo then forwards each ETA update
 * to that manager, which calls back into the listener. The listener checks config flags, app
 * foreground state and a TTS counter before it reaches the weakly held StreetViewCallback, the
 * notification manager or the TTS engine. Both setTipsData and updateStreetViewInfo return early
 * until getInstance has been called with a non-null context.
 */
package com.didichuxing.map.quarovan.sdk.streetview;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.DriverBeyondPickupFunc;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.streetview.MapStreetViewSize;
import com.didi.map.streetview.StreetViewOptions;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.util.CollectionUtils;

import activity.ActivityManager2;
import app.traffic.model2.StreetViewInfo;
import app.tts2.Tts;
import map.streetview.HintFlag;
import map.streetview.StreetViewHintModel;
import map.streetview.StreetViewTracker;
import map.streetview.ValueListener;
import app.navi.track.NavManager;
import notify.NotificationManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StreetViewEngine {
    /**
     * Application context from the latest non-null getInstance call; static, so all callers share
     * it with the singleton.
     */
    private static Context appContext;
    private StreetViewHintModel model;
    /**
     * Held weakly so the engine does not keep the UI callback alive; every use checks both the
     * reference and its referent.
     */
    private WeakReference<StreetViewCallback> listener;
    /**
     * Receives every value passed to setArrivalStatus.
     */
    private ValueListener callback;
    public static int nearDistance = 500;
    public static int farDistance = 280;
    private String orderId = "";
    /**
     * Sentinels for arrivalStatus: noneValue means no status has been set yet, and the status
     * manager compares the status against defaultValue.
     */
    public static int noneValue = -1;
    public static int zeroValue = 0;
    public static int defaultValue = 1;
    private int arrivalStatus = noneValue;
    /**
     * A single HintFlag instance that is mutated and reposted on the default EventBus for each
     * non-null info update.
     */
    private HintFlag eventInfo;

    private boolean inquiryShown = false;

    /**
     * pendingOrderId holds the latest non-null id passed to updateOrderId and previousOrderId
     * holds the one before it, so together they detect a change to an empty id.
     */
    private String previousOrderId = "";
    private String pendingOrderId = "";
    /**
     * Counts TTS plays accepted by onArrivedTts; it is capped at 1 and reset only by
     * closeOnOrderChange.
     */
    private int ttsCount = 0;

    /**
     * Bridge from the status manager to the UI, the notification manager and TTS; it is attached
     * to the manager only when setTipsData receives usable pickup guide data.
     */
    private IStreetViewStatusManager.StatusListener statusListener = new IStreetViewStatusManager.StatusListener() {
        @Override
        public void onPictureShow(IStreetViewStatusManager.PictureShowType type) {
            if (!MapDriverApolloConfig.isStreetViewEnabled()) {
                MapUtils.logDebug("StreetViewEngine", "StreetView should not show_Apollo engine");
                return;
            }

            MapUtils.logDebug("StreetViewEngine", "[onTriggerPictureAutoSwitch] ArrivedType = " + type);
            if (listener != null && listener.get() != null) {
                listener.get().onPictureShow(type);
                MapUtils.logDebug("StreetViewEngine", "call show street view");
            }
        }

        @Override
        public void onArrivedNotify(IStreetViewStatusManager.ArrivedType type) {
            // Notifications go out only while the app is not in the foreground.
            if (ActivityManager2.getInstance().isForeground()) {
                MapUtils.logDebug("StreetViewEngine", "StreetView notification not show background");
                return;
            }

            String text = StreetViewTextHelper.getNotificationText(appContext, model, type);
            showNotification(text);
        }

        @Override
        public void onArrivedTts(IStreetViewStatusManager.ArrivedType type, int eda) {
            // TTS needs navigation to be enabled for the context. It also allows one playback per
            // counter cycle: the first call moves ttsCount from 0 to 1 and plays, and later calls
            // return until closeOnOrderChange sets the counter back to 0.
            if (!NavManager.isNavEnabled(appContext)) {
                MapUtils.logDebug("StreetViewEngine", "StreetView tts not play no road");
                return;
            }

            if (ttsCount >= 1) {
                MapUtils.logDebug("StreetViewEngine", "StreetView tts reach its limit");
                return;
            }
            ttsCount += 1;

            MapUtils.logDebug("StreetViewEngine", "tts data: " + type + ", " + String.valueOf(eda));
            String text = StreetViewTextHelper.getTtsText(appContext, model, type, eda);
            playTts(text);
        }
    };
    /**
     * One manager for the engine's lifetime; it receives the model, the context and every ETA
     * update.
     */
    private IStreetViewStatusManager statusManager = new StreetViewStatusManager();

    /**
     * Options handed out by getStreetView, filled in piece by piece by updateDriverLocation,
     * setViewport, setOffset and updateStreetViewInfo.
     */
    private StreetViewOptions streetView = new StreetViewOptions();

    /**
     * True only when route, location, view size and offset are all set, so getStreetView never
     * hands out a partly filled options object.
     */
    private boolean isStreetViewReady() {
        if (streetView == null) {
            return false;
        }
        if (streetView.route == null) {
            return false;
        }
        if (streetView.getLocation() == null) {
            return false;
        }
        if (streetView.getViewSize() == null) {
            return false;
        }
        if (streetView.getOffset() == null) {
            return false;
        }
        return true;
    }

    /**
     * Resets the TTS counter. If setOrderId has stored a non-empty id, it also asks the live UI
     * callback to close.
     */
    private void closeOnOrderChange() {
        ttsCount = 0;
        if (!getOrderId().isEmpty() && listener != null && listener.get() != null) {
            MapUtils.logDebug("StreetViewEngine", "StreetView close due to order change");
            listener.get().close();
        }
    }

    /**
     * Holder idiom: the JVM creates the instance lazily and thread-safely on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static StreetViewEngine instance = new StreetViewEngine();
    }

    /**
     * The context argument only refreshes the shared application context; passing null returns the
     * same instance and leaves that context unchanged.
     */
    public static StreetViewEngine getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        return SingletonHolder.instance;
    }

    /**
     * Posts the text as a notification and reports the push to the tracker, unless the
     * notification config flag is off.
     */
    private void showNotification(String text) {
        if (!MapDriverApolloConfig.isNotificationEnabled()) {
            MapUtils.logDebug("StreetViewEngine", "StreetView notification should not show");
            return;
        }

        NotificationManager.show(appContext, text);
        StreetViewTracker.getInstance().reportMeetingPushSwitch();
        MapUtils.logDebug("StreetViewEngine", "StreetView notification shown");
    }

    private void playTts(String text) {
        if (!MapDriverApolloConfig.isTtsEnabled()) {
            MapUtils.logDebug("StreetViewEngine", "StreetView tts should not play");
            return;
        }

        Tts.speakWithPriority(text, Priority.fromInt(3));
        StreetViewTracker.getInstance().reportMeetingTts(appContext);
        MapUtils.logDebug("StreetViewEngine", "StreetView tts played");
    }

    /**
     * The tracker always receives the location, even when the options object is null.
     */
    public void updateDriverLocation(double latitude, double longitude) {
        if (streetView != null) {
            streetView.setLocation(new LatLng(latitude, longitude));
        }
        StreetViewTracker.getInstance().setDriverLocation(new LatLng(latitude, longitude));
    }

    /**
     * Stores the status and pushes it to the ValueListener; onStatusChanged and the status manager
     * compare it with noneValue and defaultValue.
     */
    public void setArrivalStatus(int status) {
        this.arrivalStatus = status;
        if (callback != null) {
            callback.onValueChanged(status);
        }
    }

    /**
     * Rebuilds the model from a pickup hint, and does nothing without a context or when
     * MapUtils.isJp is true. A null hint, or a hint without pickupGuideFunc, clears the model and
     * detaches the listener. A hint with nearby or intersection data returns early. Any other hint
     * builds a fresh model and attaches the listener. On every path that reaches the end, the
     * manager gets the current context and model, even when the model is null.
     */
    public void setTipsData(PickupHint pickupHint) {
        if (appContext == null) {
            MapUtils.logDebug("StreetViewEngine", "StreetView [setTipsData] context = null");
            return;
        }
        if (MapUtils.isJp(appContext)) {
            return;
        }
        if (pickupHint == null) {
            model = null;
            statusManager.setListener(null);
            MapUtils.logDebug("StreetViewEngine", "StreetView ora hint data null, so do not show street view 3");
        } else if (pickupHint.pickupNearbyHint != null || !CollectionUtils.isCollectionEmpty(pickupHint.intersectionsHints)) {
            MapUtils.logDebug("StreetViewEngine", "StreetView airport data is not null, so do not show street view 1");
            return;
        } else if (pickupHint.pickupGuideFunc == null) {
            model = null;
            statusManager.setListener(null);
            MapUtils.logDebug("StreetViewEngine", "StreetView ora pickup data null, so do not show street view 2");
        } else {
            MapUtils.logDebug("StreetViewEngine", "StreetView data is " + pickupHint.pickupGuideFunc.toString());
            statusManager.setListener(statusListener);
            model = new StreetViewHintModel();
            // ShowStreetScape is a boxed Boolean; null is read as false so unboxing cannot fail.
            model.inNeedShowStreetView = pickupHint.pickupGuideFunc.ShowStreetScape == null ?
                    false : pickupHint.pickupGuideFunc.ShowStreetScape;
            model.roadPosition = pickupHint.pickupGuideFunc.PosToRoute;
            StreetViewTracker.getInstance().setDirectionType(model.roadPosition);
            DriverBeyondPickupFunc func = pickupHint.driverBeyondPickupFunc;
            // Without driverBeyondPickupFunc, nearbyPickup keeps the new model's default value.
            if (func != null) {
                model.nearbyPickup = func.BeyondPickup;
            }
            MapUtils.logDebug("StreetViewEngine", "StreetView Model: " + model.toString());
        }
        if (statusManager != null) {
            statusManager.setContext(appContext);
            statusManager.setDriveInfo(model);
        }
    }

    /**
     * Tracks changes of order id, and only a change from a non-empty id to an empty string closes
     * the view. Example: "A" then "" leaves previous="A" and pending="", which calls
     * closeOnOrderChange; "A" then "B" does nothing. A null id is ignored and does not shift the
     * pair.
     */
    public void updateOrderId(String orderId) {
        if (orderId == null) {
            return;
        }
        this.previousOrderId = this.pendingOrderId;
        this.pendingOrderId = orderId;
        if (!previousOrderId.isEmpty() && this.pendingOrderId.isEmpty()) {
            MapUtils.logDebug("StreetViewEngine", "StreetView order changed, should clear");
            closeOnOrderChange();
        }
    }

    /**
     * Entry point for each ETA update; it is ignored until a context exists and setTipsData has
     * built a model.
     */
    public void updateStreetViewInfo(StreetViewInfo info) {
        if (appContext == null) {
            MapUtils.logDebug("StreetViewEngine", "updateStatusFromDriver context is null");
            return;
        }
        if (model == null) {
            return;
        }

        // Only a path with at least two points replaces the stored route, so a missing or
        // one-point path keeps the previous route.
        if (info != null && info.pathPoints != null && info.pathPoints.size() >= 2 && streetView != null) {
            streetView.route = info.pathPoints;
        }

        if (statusManager != null) {
            // The manager receives the info even when it is null; its canShow check then rejects
            // the update.
            statusManager.onInfoUpdate(info);
        }

        // Tracker fields and the EventBus flag are refreshed only for non-null info; the posted
        // flag carries arrived and realEda.
        if (info != null) {
            StreetViewTracker.getInstance().setRemainDistance(info.remainDistance);
            StreetViewTracker.getInstance().setRemainTime(info.remainTime);
            StreetViewTracker.getInstance().setEda(String.valueOf(info.realEda));
            StreetViewTracker.getInstance().setTripStep(info.stage);
            StreetViewTracker.getInstance().setScene(info.scene);

            if (eventInfo == null) {
                eventInfo = new HintFlag();
            }
            eventInfo.enabled = info.arrived;
            eventInfo.value = info.realEda;
            EventBus.getDefault().post(eventInfo);
        }
    }

    /**
     * Each call wraps the new callback in a fresh weak reference and replaces the old one; null
     * acts like having no listener.
     */
    public void setListener(StreetViewCallback listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Reacts to numeric status codes: 1 and 4 reset all manager state, 2 moves the manager to its
     * wait scene, and 4 also closes the UI. The reset comes before the early return, so it runs
     * even with no model and no arrival status. Example: status 4 with a model present resets,
     * skips the wait-scene branch and closes the callback.
     */
    public void onStatusChanged(int status) {
        if (statusManager != null && (status == 1 || status == 4)) {
            statusManager.resetAll();
        }
        if (model == null && this.arrivalStatus == StreetViewEngine.noneValue) {
            return;
        }

        if (statusManager != null && status == 2) {
            statusManager.onWaitScene();
        }

        if (listener != null && listener.get() != null && status == 4) {
            listener.get().close();
            MapUtils.logDebug("StreetViewEngine", "call close street view");
        }
    }

    /**
     * Returns null until isStreetViewReady holds.
     */
    public StreetViewOptions getStreetView() {
        if (isStreetViewReady()) {
            return streetView;
        }

        return null;
    }

    /**
     * Resets every manager flag and closes the UI callback if it is still alive.
     */
    public void stop() {
        if (statusManager != null) {
            statusManager.resetAll();
        }
        if (listener != null && listener.get() != null) {
            listener.get().close();
        }
    }

    public void onDriveAway() {
        MapUtils.logDebug("StreetViewEngine", "StreetView drive away");
        if (statusManager != null) {
            statusManager.onDriveAway();
        }
    }

    /**
     * Clears the manager's per-route flags so the checks can fire again. It also hides the inquiry
     * when street view is enabled, and does nothing without a model.
     */
    public void onGone() {
        if (model == null) {
            return;
        }
        if (statusManager != null) {
            statusManager.resetStatus();
        }

        if (listener != null && listener.get() != null && MapDriverApolloConfig.isStreetViewEnabled()) {
            listener.get().onPictureShow(IStreetViewStatusManager.PictureShowType.HIDE_INQUIRY);
            MapUtils.logDebug("StreetViewEngine", "StreetView gone the inquiry");
        }
    }

    public void setViewport(int width, int height) {
        if (streetView != null) {
            streetView.setViewSize(new MapStreetViewSize(width, height));
        }
    }

    public void setRoute(List<LatLng> route) {
    }

    public void setInquiryShown(boolean shown) {
        this.inquiryShown = shown;
        MapUtils.logDebug("StreetViewEngine", "StreetView inquiry has shown? " + shown);
    }

    public boolean isInquiryShown() {
        return inquiryShown;
    }

    public void setCallback(ValueListener callback) {
        this.callback = callback;
    }

    /**
     * The offset is stored as a MapStreetViewSize, which reuses the width/height type for x and y.
     */
    public void setOffset(int x, int y) {
        if (streetView != null) {
            streetView.setOffset(new MapStreetViewSize(x, y));
        }
    }

    /**
     * This is the id that closeOnOrderChange checks; it is separate from the ids tracked by
     * updateOrderId.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getArrivalStatus() {
        return arrivalStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private StreetViewEngine() {

    }
}
