/*
 * A RelativeLayout that serves as the navigation skin: it inflates its own layout with direction,
 * route, voice and camera-mode buttons, and hands most interface calls to static helper classes,
 * passing itself in. The only state it keeps is the nightMode and cameraMode fields, which
 * together pick the icons, plus the interaction listener. Button clicks go to that listener, and
 * the direction button also starts the directions activity. The constructor must run init before
 * setupClickListeners, because the listeners are attached to views that init looks up.
 */
package com.didi.map.sdk.googlenavadapter.fusion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.didi.map.sdk.googlenavadapter.R;
import com.didi.map.sdk.googlenavadapter.directions.GoogleDirectionActivity;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;
import com.didi.sdk.util.ScreenUtils;

import java.math.BigInteger;

import app.debug2.DebugLog;

import app.tripend2.NavDirectionsLauncher;

import app.core.config.DeviceUtils;

import app.map3.FullNavSkinCallback;
import callback.CallbackHelper;
import event.SkinEventInfo;

import nav.skin.NavSkinBitmapHelper;
import nav.skin.RoadInfoHelper;
import nav.skin.NavSkinControllerHelper;
import nav.skin.NavSkinViewHelper;
import nav.skin.NavSkinView;
import nav.skin.ChangeListener;
import nav.skin.SkinInteractionListener;
import nav.skin.SpeedHelper;
import nav.skin.TrafficStatusBar;

public class GoogleFusionSkinView extends RelativeLayout implements NavSkinView {

    private View directionButton;
    /**
     * Its height is rewritten by applyRightBottom so that it fills the space down to a given y
     * position.
     */
    private View rightBottomView;

    private ImageView routeButton;
    private ImageView voiceButton;
    private ImageView cameraModeButton;

    /**
     * Changed only by changeNightMode. It chooses the day or night icons and is passed to the
     * directions activity.
     */
    private boolean nightMode;
    /**
     * Read once in init. It pads both the right bottom height and the left guide bottom.
     */
    private int defaultMargin;
    /**
     * Starts as head-up. Only the camera-mode button and applyCameraMode change it; setCameraMode
     * and setCameraModeType go to helpers and leave it alone.
     */
    private CameraMode cameraMode = CameraMode.CAR_HEAD_UP;

    private View rootView;
    private View leftGuideView;

    /**
     * Stays null until setOnSkinInteractionListener is called, so every click handler checks it
     * first.
     */
    private SkinInteractionListener skinListener;

    @Override
    public int getSkinState() {
        return NavSkinViewHelper.getSkinState(this);
    }

    @Override
    public void setFullNavSkinCallback(FullNavSkinCallback fullNavSkinCallback) {
    }

    /**
     * The work is posted to the view's queue so that it runs after pending layout, when getBottom
     * holds laid-out positions. It does nothing if init found no such view.
     */
    public void setRightBottomForGoogleNav(int bottom) {
        if (rightBottomView == null) {
            return;
        }
        rightBottomView.post(() -> applyRightBottom(bottom));
    }

    private void applyRightBottom(int bottom) {
        // For example, with the view's bottom at 1800 px and bottom = 1500, bottomHeight is 300;
        // with a defaultMargin of 24 the new height is 324. A bottom value below the view's bottom
        // gives a negative bottomHeight.
        int bottomHeight = rightBottomView.getBottom() - bottom;
        DebugLog.debug("GoogleFusionSkinView", "setRightBottom : y = " + bottom
                + "  rightBottomMargin = " + bottomHeight
                + ", root: " + rootView.getBottom());
        rightBottomView.getLayoutParams().height = bottomHeight + defaultMargin;
        // The changed params are set again so that the view requests a new layout; changing the
        // height field alone does not trigger one.
        rightBottomView.setLayoutParams(rightBottomView.getLayoutParams());
    }

    public int getLeftGuideBottom() {
        // Returns 0 when the layout has no left guide view.
        return leftGuideView != null ? leftGuideView.getBottom() + defaultMargin : 0;
    }

    public void setLeftBottomForGoogleNav(int leftBottom) {
    }

    public GoogleFusionSkinView(Context context) {
        this(context, null);
    }

    public GoogleFusionSkinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both chained constructors end here, so every instance gets inflated and wired the same way.
     */
    public GoogleFusionSkinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setupClickListeners();
    }

    private void init() {
        // Because this view is passed as the root, the layout's children attach to it and inflate
        // returns this same view, so rootView is the skin itself.
        rootView = LayoutInflater.from(getContext()).inflate(2131494023, this);
        directionButton = rootView.findViewById(2131299687);
        rightBottomView = rootView.findViewById(2131298358);
        leftGuideView = rootView.findViewById(2131298353);
        routeButton = rootView.findViewById(2131299696);
        voiceButton = rootView.findViewById(2131299698);
        cameraModeButton = rootView.findViewById(2131299690);
        defaultMargin = ScreenUtils.getDefaultMargin(getContext());
    }

    @Override
    public void setRouteEnabled(boolean enabled) {
        NavSkinControllerHelper.setCameraLock(this, enabled);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        NavSkinControllerHelper.setCameraFlag(this, enabled);
    }

    @Override
    public void setNightMode(boolean enabled) {
        // Despite its name, this only shows or hides the route button; the nightMode field and the
        // icons change only through changeNightMode.
        if (routeButton != null) {
            routeButton.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    public boolean isTrafficVisible() {
        // Reports the route button's visibility, which setNightMode and the route button's click
        // handler change.
        return routeButton.getVisibility() == VISIBLE;
    }

    @Override
    public void resetView() {
        NavSkinBitmapHelper.clearLane(this);
    }

    @Override
    public boolean isArrived() {
        return NavSkinViewHelper.isSkinVisible(this);
    }

    @Override
    public CameraMode getCameraMode() {
        // Callers get null here; the current mode lives only in the cameraMode field.
        return null;
    }

    @Override
    public void setSpeedVisible(boolean visible) {
        SpeedHelper.setSpeedFlag(this, visible);
    }

    @Override
    public int[] getMapLocOnScreen() {
        return NavSkinViewHelper.getMapLocation(this);
    }

    @Override
    public int getRoadNameBottom() {
        return NavSkinViewHelper.getRoadNameBottom(this);
    }

    @Override
    public TrafficStatusBar getTrafficStatusBarView() {
        return NavSkinViewHelper.getTrafficBar(this);
    }

    @Override
    public View getMainView() {
        return NavSkinBitmapHelper.asMainView(this);
    }

    @Override
    public View getSkinRootView() {
        return null;
    }

    @Override
    public void updateSkinState(boolean enabled, int type) {
        NavSkinViewHelper.setNightFlag(this, enabled, type);
    }

    public int getNavTravelStage() {
        return NavSkinControllerHelper.getCameraIndex(this);
    }

    public int getMapBottom() {
        return NavSkinViewHelper.getMapBottom(this);
    }

    @Override
    public void updateEtaEda(int eta, int eda) {
        NavSkinViewHelper.updateEtaEdaInfo(this, eta, eda);
    }

    @Override
    public void updateEda(int naviTime, int naviDistance) {
        // Uses the same helper as updateEtaEda, with time first and distance second.
        NavSkinViewHelper.updateEtaEdaInfo(this, naviTime, naviDistance);
    }

    // The fusion skin shows no junction guidance; the navigation view draws its own.
    @Override
    public void updateIntersection(app.traffic.model2.NavEventInfo intersectionInfo) {
    }

    @Override
    public void setBottomButtonState(View button, boolean settle) {
        // The settle flag is not used; this behaves the same as setBottomButton.
        NavSkinViewHelper.attachBottomButton(this, button);
    }

    @Override
    public void setBottomButton(View button) {
        NavSkinViewHelper.attachBottomButton(this, button);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setSafeToolView(View view) {
        NavSkinViewHelper.attachSafeTool(this, view);
    }

    @Override
    public void setTelephoneView(View view) {
        NavSkinViewHelper.attachTelephoneSlot(this, view);
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        NavSkinControllerHelper.setChangeCallback(this, listener);
    }

    @Override
    public void setMode(int mode) {
        NavSkinBitmapHelper.setLaneStatus(this, mode);
    }

    public void setEventInfo(SkinEventInfo info) {
        CallbackHelper.setEventInfo(this, info);
    }

    @Override
    public void setIntersection(int nextRoadSign, int distance) {
        RoadInfoHelper.setIntersectionPos(this, nextRoadSign, distance);
    }

    @Override
    public void setLeftBottom(int marginBottom) {
        NavSkinViewHelper.setLeftBottomPadding(this, marginBottom);
    }

    @Override
    public void setLeftDistance(int distance) {
        RoadInfoHelper.setLeftDistanceValue(this, distance);
    }

    @Override
    public void setMapBottom(int mapBottom) {
        // Goes to the same right-padding helper as setRightBottom.
        NavSkinViewHelper.setRightBottomPadding(this, mapBottom);
    }

    public void setNextRoadName(String name) {
        RoadInfoHelper.setRoadNameText(this, name);
    }

    @Override
    public void setOnSkinInteractionListener(SkinInteractionListener listener) {
        skinListener = listener;
    }

    public void setOrderId(String orderId) {
        NavSkinViewHelper.setSkinTitle(this, orderId);
    }

    @Override
    public void setRightBottom(int marginBottom) {
        NavSkinViewHelper.setRightBottomPadding(this, marginBottom);
    }

    @Override
    public void setRoadName(String roadName) {
        RoadInfoHelper.setRoadNameHint(this, roadName);
    }

    public void setScale(float scale) {
    }

    @Override
    public void setSkinVisibility(int visibility) {
    }

    @Override
    public void setViewData(long arrivalMillis, BigInteger baseEda, int skinLevel, long regularEda) {
        NavSkinViewHelper.updateEtaInfo(this, arrivalMillis, baseEda, skinLevel, regularEda);
    }

    /**
     * Sets the mode and icon without notifying the listener, unlike the camera-mode button.
     */
    public void applyCameraMode(CameraMode mode) {
        cameraMode = mode;
        updateCameraModeIcon();
    }

    public void setVoiceButtonVisible(boolean visible) {
        if (voiceButton != null) {
            voiceButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void updateCameraModeIcon() {
        if (cameraModeButton == null) {
            return;
        }
        // Only head-up and north-up have icons; any other mode leaves the current image in place.
        if (cameraMode == CameraMode.CAR_HEAD_UP) {
            if (nightMode) {
                cameraModeButton.setImageResource(R.drawable.icon_route_mode_head_up_night);
            } else {
                cameraModeButton.setImageResource(R.drawable.icon_route_mode_head_up_day);
            }
        } else if (cameraMode == CameraMode.NORTH_UP) {
            if (nightMode) {
                cameraModeButton.setImageResource(R.drawable.icon_route_mode_north_up_night);
            } else {
                cameraModeButton.setImageResource(R.drawable.icon_route_mode_north_up_day);
            }
        }
    }

    private void setupClickListeners() {
        directionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the view's own context; "is_night" carries the current nightMode
                // value.
                Intent intent = new Intent(getContext(), GoogleDirectionActivity.class);
                intent.putExtra("is_night", nightMode);
                getContext().startActivity(intent);
                NavDirectionsLauncher.reportNavTabClick();
            }
        });

        routeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the route and voice buttons are hidden before the listener is asked for the
                // current cameraMode.
                routeButton.setVisibility(GONE);
                voiceButton.setVisibility(GONE);
                if (skinListener != null) {
                    skinListener.onModeRequested(cameraMode);
                }
            }
        });

        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skinListener != null) {
                    skinListener.onInteractionRefresh();
                }
            }
        });

        cameraModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within 800 ms
                if (DeviceUtils.isDebounced(800L)) {
                    return;
                }
                // Any mode other than CAR_HEAD_UP becomes CAR_HEAD_UP, so a NORTH_UP start gives
                // CAR_HEAD_UP. The listener is told before the icon changes.
                cameraMode = cameraMode == CameraMode.CAR_HEAD_UP ? CameraMode.NORTH_UP : CameraMode.CAR_HEAD_UP;
                if (skinListener != null) {
                    skinListener.onModeChanged(cameraMode);
                }
                updateCameraModeIcon();
            }
        });
    }

    public void setProgress(float v) {
        NavSkinViewHelper.setSkinScale(this, v);
    }

    @Override
    public void onLaneEvent(Bitmap lane, int key) {
        NavSkinBitmapHelper.setLaneBitmap(this, lane, key);
    }

    @Override
    public void changeNightMode(boolean isNightMode) {
        // This is the only writer of nightMode; updateNightIcons then redraws every icon that
        // depends on it.
        nightMode = isNightMode;
        updateNightIcons();
    }

    @Override
    public boolean isNightMode() {
        return nightMode;
    }

    private void updateNightIcons() {
        // Guards against calls before init has filled the views.
        if (rootView == null) {
            return;
        }
        if (nightMode) {
            routeButton.setImageResource(R.drawable.icon_route_guide_night);
            voiceButton.setImageResource(R.drawable.icon_voice_simple_night);
        } else {
            routeButton.setImageResource(R.drawable.icon_route_guide_day);
            voiceButton.setImageResource(R.drawable.icon_voice_simple_day);
        }
        // The camera icon also depends on nightMode, so it is redrawn here.
        updateCameraModeIcon();
    }

    @Override
    public void onGpsStatusChanged(int level) {
        NavSkinBitmapHelper.setLaneIndex(this, level);
    }

    @Override
    public boolean isActive() {
        return NavSkinViewHelper.isSkinActive(this);
    }

    @Override
    public void setDestination(String destText) {
        NavSkinControllerHelper.setDestinationText(this, destText);
    }

    @Override
    public void setCameraModeType(CameraMode mode) {
        NavSkinViewHelper.setSkinCameraMode(this, mode);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setCameraMode(CameraMode mode) {
        NavSkinControllerHelper.setCameraModeHelper(this, mode);
    }

    @Override
    public void onSkinRefresh() {
        NavSkinViewHelper.refreshSkin(this);
    }

    @Override
    public void setRouteResult(NavEventInfo event) {
        NavSkinViewHelper.setRouteInfo(this, event);
    }

    public void setSize(int width, int height) {
        CallbackHelper.setSize(this, width, height);
    }

    @Override
    public boolean isFinished() {
        return NavSkinViewHelper.isSkinLoaded(this);
    }

    @Override
    public void setMuteEnabled(boolean isMuted) {
        NavSkinControllerHelper.setTrafficCamera(this, isMuted);
    }

    @Override
    public void onSkinClear() {
        NavSkinViewHelper.hideSkinView(this);
    }

    @Override
    public boolean isAttached() {
        return NavSkinViewHelper.isSkinAttached(this);
    }

    @Override
    public boolean isReady() {
        // Uses the same helper as isActive.
        return NavSkinViewHelper.isSkinActive(this);
    }

    @Override
    public boolean isRouteReady() {
        // Uses the same helper as isAttached.
        return NavSkinViewHelper.isSkinAttached(this);
    }

    @Override
    public void onSkinHidden() {
        NavSkinViewHelper.releaseSkin(this);
    }

    @Override
    public void setVolumeLevel(int level) {
        NavSkinControllerHelper.setCameraLevel(this, level);
    }

    @Override
    public void showRouteDetail(long eventId, String title, String content, int distance) {
        NavSkinViewHelper.showRouteDetail(this, eventId, title, content, distance);
    }

    @Override
    public void solteTixStateChange(boolean isSelf, int state) {
        NavSkinViewHelper.setSkinVisibleFlag(this, isSelf, state);
    }

    @Override
    public void onNaviStart() {
        NavSkinControllerHelper.startCamera(this);
    }

    @Override
    public void onNaviStop() {
        NavSkinControllerHelper.resetCamera(this);
    }

    @Override
    public void onSkinReset() {
        NavSkinViewHelper.resetSkin(this);
    }

    @Override
    public void onSkinDismiss() {
        NavSkinViewHelper.resetSkinState(this);
    }

    @Override
    public void onSkinShown() {
        NavSkinViewHelper.showSkinView(this);
    }

    @Override
    public void setRouteDetail(BigInteger mileage, long eta, String startText, String endText, String orderState) {
        NavSkinViewHelper.updateTripInfo(this, mileage, eta, startText, endText, orderState);
    }

    @Override
    public void onSkinClosed() {
        NavSkinViewHelper.destroySkin(this);
    }

    @Override
    public void setRefreshInterval(long interval) {
        NavSkinViewHelper.setRemainingTime(this, interval);
    }
}
