/*
 * Decides, from each ETA update, when to preload, show or resize the street-view picture and when
 * to send the arrival notification and TTS. onInfoUpdate stores the update and, if canShow passes
 * and a listener is set, runs five checks in a fixed order: preload, picture trigger, TTS,
 * notification, inquiry. The first four are latched by boolean flags, so each fires once until
 * resetOffRoute clears them; resetAll also restarts first-trigger tracking. Along the way the
 * checks write analytics fields to StreetViewTracker, and some handlers read the arrival status
 * back from the StreetViewEngine singleton.
 */
package com.didichuxing.map.quarovan.sdk.streetview;

import android.content.Context;

import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import map.streetview.StreetViewHintModel;
import map.streetview.StreetViewTracker;

import app.traffic.model2.StreetViewInfo;

import setting.StreetViewSetting;

public class StreetViewStatusManager implements IStreetViewStatusManager {

    private StreetViewHintModel driveInfo;
    private StreetViewInfo etaInfo;
    private Context context;
    private StatusListener listener;
    /**
     * Latches: each is set when its action fires and cleared by resetOffRoute.
     */
    private boolean preLoaded = false;
    private boolean inquiryShownFlag = false;
    private boolean ttsSent = false;
    private boolean notificationSent = false;
    /**
     * True until the first non-arrived picture trigger, so it separates trigger type 1 from type
     * 2; only resetAll sets it back.
     */
    private boolean firstTrigger = true;



    /**
     * Not latched, unlike the other checks, so SHOW_INQUIRY is sent on every update while arrived
     * is true.
     */
    private void checkArrivedInquiry() {
        if (!MapDriverApolloConfig.isStreetViewEnabled()) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView should not show_Apollo first arrived");
            return;
        }

        if (etaInfo.arrived) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView INQUIRY: is Arrived and eda: " + etaInfo.realEda);
            listener.onPictureShow(PictureShowType.SHOW_INQUIRY);
        }
    }

    /**
     * Sends at most one notification per reset. Nearby pickups always send; other pickups need
     * realEda within the push threshold and the driver on route. Example: with a push threshold of
     * 200, realEda 150, onRoute true and arrived false give setDistanceType(2) and ALMOST_ARRIVE.
     */
    private void checkArrivedNotification() {
        if (notificationSent) {
            return;
        }

        if (driveInfo.nearbyPickup) {
            StreetViewTracker.getInstance().setDistanceType(etaInfo.arrived ? 0 : 2);

            MapUtils.logDebug("StreetViewStatusManager", "StreetView notification nearby trigger");
        } else {
            if (etaInfo.realEda > MapDriverApolloConfig.getPushEda()) {
                return;
            }

            if (!etaInfo.onRoute) {
                return;
            }

            StreetViewTracker.getInstance().setDistanceType(etaInfo.arrived ? 1 : 2);

            MapUtils.logDebug("StreetViewStatusManager", "StreetView notification not nearby trigger");
        }

        listener.onArrivedNotify(etaInfo.arrived ?
                ArrivedType.ALREADY_ARRIVED :
                ArrivedType.ALMOST_ARRIVE);
        notificationSent = true;
    }

    /**
     * The nearby branch never sets ttsSent, so it records the distance type again on every update.
     */
    private void checkArrivedTts() {
        if (ttsSent) {
            return;
        }

        if (driveInfo.nearbyPickup) {
            // nearby pickups only record the trigger, no tts is played
            StreetViewTracker.getInstance().setDistanceType(etaInfo.arrived ? 0 : 2);

            MapUtils.logDebug("StreetViewStatusManager", "StreetView tts nearby trigger");
        } else {
            // Uses the TTS threshold, which is separate from the push, load and photo thresholds.
            if (etaInfo.realEda > MapDriverApolloConfig.getTtsEda()) {
                return;
            }

            if (!etaInfo.onRoute) {
                return;
            }

            StreetViewTracker.getInstance().setDistanceType(etaInfo.arrived ? 1 : 2);

            MapUtils.logDebug("StreetViewStatusManager", "StreetView tts not nearby trigger");
            listener.onArrivedTts(etaInfo.arrived?
                    ArrivedType.ALREADY_ARRIVED :
                    ArrivedType.ALMOST_ARRIVE, etaInfo.realEda);
            ttsSent = true;
        }


    }

    /**
     * Fires PRE_LOAD once, when realEda first reaches the load threshold or drops below it; this
     * check has no onRoute condition.
     */
    private void checkPreLoad() {
        if (preLoaded) {
            return;
        }
        if (etaInfo.realEda > MapDriverApolloConfig.getLoadEda()) {
            return;
        }

        preLoaded = true;
        listener.onPictureShow(PictureShowType.PRE_LOAD);
    }

    /**
     * Sends one picture trigger per reset. Nearby pickups trigger at any distance and use the
     * NEARBY types; other pickups need realEda within the photo threshold and onRoute. Both kinds
     * pick the big type when the config group is 1, and otherwise follow the user's big-picture
     * setting.
     */
    private void checkTriggerPicture() {
        if (inquiryShownFlag) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView has trigger before");
            return;
        }

        if (driveInfo.nearbyPickup) {
            StreetViewTracker.getInstance().setTriggerType(etaInfo.arrived ? 0 : 1);
            StreetViewTracker.getInstance().setOpenType( 4);

            int group = MapDriverApolloConfig.getStreetViewGroup();
            if (group == 1) {
                StreetViewTracker.getInstance().setShowMode(2);
                listener.onPictureShow(PictureShowType.BIG_NEARBY);
            } else {
                StreetViewTracker.getInstance().setShowMode(2);
                if (StreetViewSetting.getInstance().isBigPicture()) {
                    listener.onPictureShow(PictureShowType.BIG_NEARBY);
                } else {
                    listener.onPictureShow(PictureShowType.SMALL_NEARBY);
                }
            }
        } else {
            if (etaInfo.realEda > MapDriverApolloConfig.getPhotoShowEda()) {
                return;
            }

            if (!etaInfo.onRoute) {
                return;
            }
            if (etaInfo.arrived) {
                StreetViewTracker.getInstance().setTriggerType(0);
            } else {
                if (firstTrigger) {
                    StreetViewTracker.getInstance().setTriggerType(1);
                    firstTrigger = false;
                } else {
                    StreetViewTracker.getInstance().setTriggerType(2);
                }
            }
            int reason = 0;
            // After the return above, the eda part of this condition already holds, so the reason
            // depends only on stopCount: stopCount 2 gives 2, stopCount 1 gives 0.
            if (etaInfo.realEda <= MapDriverApolloConfig.getPhotoShowEda() && etaInfo.stopCount > 1) {
                reason = 2;
            }
            StreetViewTracker.getInstance().setOpenType(reason);

            int group = MapDriverApolloConfig.getStreetViewGroup();
            if (group == 1) {
                StreetViewTracker.getInstance().setShowMode(2);
                listener.onPictureShow(PictureShowType.BIG);
            } else {
                StreetViewTracker.getInstance().setShowMode(2);
                if (StreetViewSetting.getInstance().isBigPicture()) {

                    listener.onPictureShow(PictureShowType.BIG);
                } else {
                    listener.onPictureShow(PictureShowType.SMALL);
                }
            }
        }
        // Latched in both branches, so later updates log and return until a reset.
        inquiryShownFlag = true;
        MapUtils.logDebug("StreetViewStatusManager", "StreetView has triggered with model:" + etaInfo.toString());
    }

    /**
     * Clears the four latches but keeps firstTrigger, so after this reset the next non-arrived
     * trigger reports type 2.
     */
    private void resetOffRoute() {
        inquiryShownFlag = false;
        preLoaded = false;
        ttsSent = false;
        notificationSent = false;
        MapUtils.logDebug("StreetViewStatusManager", "StreetView reset off route status");
    }

    /**
     * Requires a model that asks for street view and an info whose lastDistance is at least the
     * default distance; a null model or null info fails.
     */
    private boolean canShow() {
        if (driveInfo == null || !driveInfo.inNeedShowStreetView) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView should not show_ora");
            return false;
        }

        if (etaInfo == null || etaInfo.lastDistance < MapDriverApolloConfig.getDefaultDistance()) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView should not show_last_eda");
            return false;
        }

        return true;
    }

    @Override
    public void onDriveAway() {
        if (!canShow()) {
            return;
        }

        if (listener == null) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView listener is null drive_away");
            return;
        }
        // Switches to SMALL only while the engine's arrival status equals defaultValue.
        if (context != null && StreetViewEngine.getInstance(context).getArrivalStatus() == StreetViewEngine.defaultValue) {
            MapUtils.logDebug("StreetViewStatusManager", " change to small due to not arrive");
            StreetViewTracker.getInstance().setShowMode(1);
            StreetViewTracker.getInstance().setOpenType(5);

            StreetViewTracker.getInstance().setSmallReason(1);
            listener.onPictureShow(PictureShowType.SMALL);
        }
    }

    @Override
    public void resetAll() {
        resetOffRoute();
        firstTrigger = true;
        MapUtils.logDebug("StreetViewStatusManager", "StreetView reset all status");
    }

    /**
     * In the wait scene an arrived driver gets SMALL. A driver who has not arrived gets BIG when
     * the arrival status equals defaultValue, and SMALL otherwise.
     */
    @Override
    public void onWaitScene() {
        if (context == null) {
            return;
        }

        if (!canShow()) {
            return;
        }

        if (!MapDriverApolloConfig.isStreetViewEnabled()) {
            return;
        }

        if (listener == null) {
            return;
        }

        StreetViewTracker.getInstance().setShowMode(2);
        StreetViewTracker.getInstance().setOpenType(5);
        if (etaInfo != null && etaInfo.arrived) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView change to small due to wait");
            listener.onPictureShow(PictureShowType.SMALL);
            if (StreetViewEngine.getInstance(context).getArrivalStatus() == StreetViewEngine.defaultValue) {
                StreetViewTracker.getInstance().setSmallReason(2);
            }
        } else {
            if (StreetViewEngine.getInstance(context).getArrivalStatus() == StreetViewEngine.defaultValue) {
                listener.onPictureShow(PictureShowType.BIG);
            } else {
                listener.onPictureShow(PictureShowType.SMALL);
            }
        }

        MapUtils.logDebug("StreetViewStatusManager", "StreetView change to wait scene");
    }

    /**
     * The update is stored before canShow runs, so onWaitScene and onDriveAway see the latest info
     * even when this update is rejected.
     */
    @Override
    public void onInfoUpdate(StreetViewInfo eta) {
        this.etaInfo = eta;

        if (!canShow()) {
            return;
        }

        if (listener == null) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView listener is null");
            return;
        }

        // Logs only updates whose realEda lies in [0, 500).
        if (etaInfo.realEda >= 0 && etaInfo.realEda < 500) {
            MapUtils.logDebug("StreetViewStatusManager", "StreetView info: " + eta.toString());
        }
        // Order matters: when both thresholds are met on the same update, PRE_LOAD reaches the
        // listener before the picture trigger.
        checkPreLoad();
        checkTriggerPicture();
        checkArrivedTts();
        checkArrivedNotification();
        checkArrivedInquiry();
    }

    @Override
    public void resetStatus() {
        resetOffRoute();
    }

    /**
     * May be null; canShow then blocks every path that would read it.
     */
    @Override
    public void setDriveInfo(StreetViewHintModel driveInfo) {
        this.driveInfo = driveInfo;
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

}
