/*
 * Full-screen navigation overlay that inflates its skin layout into itself and runs its zoom,
 * recenter, camera-mode and feedback buttons, a traffic status bar, a refresh animation, a
 * lane-enlarge container and a bottom card container. Taps and host callbacks (drawer slides,
 * top-card state, visibility, camera mode) update shared fields such as cameraMode,
 * bottomDrawerOpen, topCardState and trafficIntroShowing, and several of them then call
 * onSkinClear, which decides whether the traffic status bar may appear. Layout passes and padding
 * inputs feed updateMapPadding, which reports the unobstructed map area to the
 * SkinInteractionListener and moves the road name through FullNavSkinCallback. Night-mode changes
 * come from NightModeManager, registered at init and removed in destroy, and swap icon resources.
 * Many interface methods pass straight to static helper classes with this view as the argument.
 */
package com.didi.map.sdk.sharetrack.external.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;
import com.didi.sdk.util.ScreenUtils;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.global.didi.elvish.DateStyle;
import com.global.didi.elvish.DistanceStyle;
import com.global.didi.elvish.TimeStyle;

import java.math.BigInteger;

import app.debug2.DebugLog;
import app.core.config.DeviceUtils;
import map.nav.NavModelChecker;
import settings.PermissionSettings;
import settings.SettingsProvider;
import formatter.DistanceFormatter;
import app.device.DensityUtil;
import app.mapdriver.ApolloToggle;

import nightmode.NavSkinListener;
import nightmode.NightModeManager;

import app.map3.FullNavSkinCallback;
import navcallback.CallbackHelper;

import nav.skin.LaneEnlargeView;
import nav.skin.NavSkinBitmapHelper;
import nav.skin.NavSkinMainView;
import nav.skin.NavSkinFlags;
import nav.skin.RoadInfoHelper;
import nav.skin.NavSkinViewHelper;
import nav.skin.NavSkinView;
import nav.skin.ChangeListener;
import nav.skin.NavSkinControllerHelper;
import nav.skin.SpeedHelper;
import nav.skin.TrafficStatusBar;
import nav.skin.SkinInteractionListener;

public class FullRevisionNavView extends RelativeLayout implements NavSkinView, NavSkinListener {

    /**
     * Holds the result of inflating the skin layout with this view as the parent, which
     * LayoutInflater returns as the parent itself, so lookups through it search this layout and
     * its visibility is this view's visibility.
     */
    private View skinRootView;

    private ImageView zoomButton;
    private ImageView recenterButton;
    private ImageView cameraModeButton;
    private ImageView feedbackImage;
    private LottieAnimationView animationView;

    private View leftBottomView;
    private View rightBottomView;

    /**
     * Looked up only on the older-skin path of initSkin and stays null otherwise, so every
     * traffic-bar step checks for null before use.
     */
    private TrafficStatusBarView trafficStatusBarView;
    private SkinInteractionListener skinCallback;
    /**
     * Set only when the skin delegate also implements NavSkinFlags; while null, isReady, isArrived
     * and isFinished each return true.
     */
    private NavSkinFlags bestViewHelper;
    private NavSkinMainView skinDelegate;
    private FullNavSkinCallback fullNavSkinCallback;
    private RelativeLayout bottomCardContainer;
    private RelativeLayout telephoneContainer;
    private LaneEnlargeView  enlargeViewHolder;

    /**
     * isDriveEnabled gates the traffic bar in onSkinClear, isSoundEnabled keeps the intro from
     * showing again, and closing the intro calls setDriveMode(true).
     */
    private PermissionSettings trafficStatusPrefs;

    /**
     * Last y passed to setRightBottom and setLeftBottom, kept so onVisibilityChanged can apply it
     * again if the target view had not been laid out yet.
     */
    private int pendingRightBottom;
    private int pendingLeftBottom;
    /**
     * Zero makes getMapBottom use the right-bottom view's height; any other value is a y
     * coordinate subtracted from this view's bottom.
     */
    private int mapBottomOverride;
    /**
     * -1 means nothing reported yet; updateMapPadding notifies the listener only when top or
     * bottom differ from these, and setSkinVisibility resets the top to -1 to force the next
     * report.
     */
    private int lastTopPadding = -1;
    private int lastBottomPadding = -1;
    /**
     * The camera button toggles only between CAR_HEAD_UP and NORTH_UP, while setCameraModeType can
     * store any mode.
     */
    private CameraMode cameraMode = CameraMode.CAR_HEAD_UP;

    private boolean nightMode;
    /**
     * setRefreshInterval clears this when it starts the animation and only onSkinDismiss sets it
     * back, so after one play further calls do nothing until the skin is dismissed.
     */
    private boolean animationIdle = true;
    boolean trafficIntroShowing = false;
    boolean enableTrafficReport = false;
    /**
     * While true, solteTixValue replaces the computed bottom padding in updateMapPadding.
     */
    private boolean solteTixShowing = false;
    private int solteTixValue = 0;
    /**
     * When enabled, padBottomValue is a floor for the bottom padding, applied after the solteTix
     * override.
     */
    private boolean padBottomEnabled = false;
    private int padBottomValue = 0;
    /**
     * Set by onDrawerSlide; while open the road name is not moved, getRoadNameBottom returns 0,
     * the traffic bar is kept hidden and canShowEnlargeView returns -1.
     */
    private boolean bottomDrawerOpen = false;
    /**
     * Stays -1 until the top card reports a state; onSkinClear shows the bar only while this is -1
     * or 1.
     */
    private int topCardState = -1;

    /**
     * onLayout removes this before reposting it with a 100 ms delay, so a burst of layout passes
     * yields a single padding update.
     */
    private final Runnable mapPaddingRunnable = FullRevisionNavView.this::updateMapPadding;
    /**
     * Posted by setRefreshInterval to end the animation after its delay and removed again by
     * onSkinDismiss; it does not reset animationIdle.
     */
    private final Runnable animationStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (animationView != null) {
                animationView.cancelAnimation();
                animationView.setVisibility(View.INVISIBLE);
            }
        }
    };

    public FullRevisionNavView(Context context) {
        this(context, null);
    }

    public FullRevisionNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Used for XML inflation; passes newFullSkin true with no skin or enlarge view, so the traffic
     * bar, feedback image, enlarge container and skin delegate stay unset.
     */
    public FullRevisionNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSkin(null, null, null, false, true);
    }

    /**
     * The skin's main view and its NavSkinFlags side are taken only when newFullSkin is false; on
     * the true path initSkin ignores the skin.
     */
    public FullRevisionNavView(Context context, NavSkinMainView skin, View bottomView,
                               LaneEnlargeView enlargeLayout,
                               boolean enableTrafficReport, boolean newFullSkin) {
        super(context);
        initSkin(skin, bottomView, enlargeLayout, enableTrafficReport, newFullSkin);
    }

    /**
     * The older skin's form (the navigator's FullScreenNavSkinView): the card's main view alone goes
     * into the bottom container, with no card to forward the skin's calls to.
     */
    public FullRevisionNavView(Context context, View mainView, View bottomView,
                               LaneEnlargeView enlargeLayout,
                               boolean enableTrafficReport, boolean newFullSkin) {
        super(context);
        initSkin(null, bottomView, enlargeLayout, enableTrafficReport, newFullSkin);
        // skinRootView is null only when initSkin returned early for a null context, so this check
        // keeps setMainView from being called without a root.
        if (mainView != null && skinRootView != null) {
            setMainView(mainView);
        }
    }

    /**
     * Top comes from the visible bottom card container's bottom edge, replaced by the enlarge
     * view's bottom when that is visible; bottom starts at getMapBottom, is replaced while
     * solteTix shows and then raised to padBottomValue. Nothing happens while the skin is not
     * shown.
     */
    private void updateMapPadding() {
        if (!isVisible()) {
            return;
        }
        int macBottom = getMapBottom();

        if (!bottomDrawerOpen) {
            // The road name moves only while the drawer is closed, and the comparison uses the raw
            // getMapBottom value before the solteTix and floor adjustments.
            if (fullNavSkinCallback != null && macBottom != lastBottomPadding) {
                fullNavSkinCallback.changeRoadNamePosition(macBottom);
            }
        }
        int top = 0;
        if (bottomCardContainer != null
                && bottomCardContainer.getVisibility() == View.VISIBLE) {
            top = bottomCardContainer.getBottom();
        }
        // Checked after the card container so a visible enlarge view's bottom wins over the
        // card's.
        if(enlargeViewHolder != null && enlargeViewHolder.isVisible() && enlargeViewHolder.getEnlargeView() != null) {
            top = enlargeViewHolder.getEnlargeView().getBottom();
        }
        if(solteTixShowing) {
            macBottom = solteTixValue;
        }
        if(padBottomEnabled) {
            macBottom = Math.max(macBottom,padBottomValue);
        }
        // Example: card bottom 300, enlarge hidden, map bottom 200, solteTix showing with 250 and
        // floor 400 enabled gives onInteractionArea(0, 300, 0, 400); calling again with the same
        // inputs sends nothing.
        if(lastTopPadding != top || lastBottomPadding != macBottom) {
            DebugLog.debug("FullRevisionNavView", "calculateMapPadding :  top = " + top + " bottom = " + macBottom);
            lastTopPadding = top;
            lastBottomPadding = macBottom;
            if(skinCallback != null) {
                skinCallback.onInteractionArea(0, top, 0, macBottom);
            }
        }
    }

    /**
     * With no context every field stays unset. Preferences come first, then inflation, then on the
     * older path the delegate, main view, traffic bar, enlarge view and feedback image; the shared
     * buttons must be found before bindClickListeners, which dereferences them.
     */
    private void initSkin(NavSkinMainView skin, View bottomView,
                          LaneEnlargeView enlargeView,
                          boolean enableTrafficReport, boolean newFullSkin) {
        if(getContext() == null)
            return;
        trafficStatusPrefs = SettingsProvider.getInstance(getContext().getApplicationContext());
        if(newFullSkin) {
            skinRootView = LayoutInflater.from(getContext())
                    .inflate(R.layout.dmap_fullnav_skin_view, this);

        } else {
            skinRootView = LayoutInflater.from(getContext())
                    .inflate(R.layout.dmap_fullnav_skin_view, this);

            if(skin != null && skin.getMainView() != null) {
                skinDelegate = skin;
                setMainView(skin.getMainView());
                if(skin instanceof NavSkinFlags) {
                    bestViewHelper = (NavSkinFlags) skin;
                }
            }

            trafficStatusBarView = skinRootView.findViewById(R.id.dmap_navi_traffic_bar);
            if (enlargeView != null) {
                View fullMapLayout = enlargeView.getEnlargeView();
                if(fullMapLayout != null) {
                    enlargeViewHolder = enlargeView;
                    // A view that already has a parent cannot be added to another ViewGroup, so it
                    // is removed from its current one first.
                    if (fullMapLayout.getParent() instanceof ViewGroup) {
                        ((ViewGroup) fullMapLayout.getParent()).removeView(fullMapLayout);
                    }
                    FrameLayout frameLayout = skinRootView.findViewById(R.id.dmap_full_map_enlarge_container);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The top margin of one status-bar height keeps the enlarge view below the
                    // status bar.
                    layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext());
                    frameLayout.addView(fullMapLayout,layoutParams);
                }
            }

            this.enableTrafficReport = enableTrafficReport;
            // The feedback image is found and shown only when traffic reporting is on; otherwise
            // it stays null and its click and icon steps are skipped.
            if (enableTrafficReport) {
                feedbackImage = skinRootView.findViewById(R.id.dmap_feedback_img);
                feedbackImage.setVisibility(View.VISIBLE);
            }
        }
        leftBottomView = skinRootView.findViewById(R.id.dmap_left_bottom);
        rightBottomView = skinRootView.findViewById(R.id.dmap_right_bottom);

        animationView = skinRootView.findViewById(R.id.dmap_refresh_anim_view);

        zoomButton   = skinRootView.findViewById(R.id.dmap_zoom_img);
        recenterButton   = skinRootView.findViewById(R.id.dmap_recenter_img);
        cameraModeButton = skinRootView.findViewById(R.id.dmap_camera_mode_img);
        bindClickListeners();
    }

    private void bindClickListeners() {
        zoomButton.setOnClickListener(this::onZoomClick);
        recenterButton.setOnClickListener(this::onRecenterClick);
        if(feedbackImage != null) {
            feedbackImage.setOnClickListener(this::onFeedbackClick);
        }
        cameraModeButton.setOnClickListener(this::onCameraModeClick);
        // Top-card state changes reach onTopCardStateChange only when a skin delegate was
        // supplied.
        if(skinDelegate != null) {
            skinDelegate.setChangeListener(this::onTopCardStateChange);
        }
        // Paired with removeListener in destroy; until then night-mode changes arrive through
        // onNightModeStateChange.
        NightModeManager.getInstance(getContext().getApplicationContext()).addListener(this,false);
    }

    private void onZoomClick(View v) {
        if(skinCallback != null) {
            skinCallback.onInteractionRefresh();
        }
    }

    /**
     * The recenter button is visible while the map is away from its default view (see
     * isZoomLocked). It is hidden before onSkinClear because onSkinClear refuses to show the bar
     * while it is visible; the listener is asked for the current mode, not a new one.
     */
    private void onRecenterClick(View v) {
        recenterButton.setVisibility(View.GONE);
        if(skinCallback != null) {
            skinCallback.onModeRequested(cameraMode);
        }
        if(trafficStatusBarView != null && cameraMode == CameraMode.CAR_HEAD_UP) {
            onSkinClear();
        }
    }

    private void onFeedbackClick(View v) {
        if(skinCallback != null) {
            skinCallback.onInteractionBegin();
        }
    }

    /**
     * Taps are ignored while DeviceUtils.isDebounced(800L) reports true. After toggling, the
     * recenter button is hidden, the icon updated, the bar hidden for north-up or retried for
     * head-up, leaving the default view reported for north-up, and the listener told the new mode
     * last.
     */
    private void onCameraModeClick(View v) {
        if (DeviceUtils.isDebounced(800L)) return;
        if(cameraMode == CameraMode.CAR_HEAD_UP) {
            cameraMode = CameraMode.NORTH_UP;
        } else {
            cameraMode = CameraMode.CAR_HEAD_UP;
        }
        if(recenterButton != null) {
            recenterButton.setVisibility(View.GONE);
        }
        updateCameraModeIcon();
        if(trafficStatusBarView != null) {
            if(cameraMode == CameraMode.NORTH_UP) {
                trafficStatusBarView.hide();
            } else {
                onSkinClear();
            }
        }
        if (fullNavSkinCallback != null && cameraMode != CameraMode.CAR_HEAD_UP) {
            fullNavSkinCallback.onLeaveDefaultView();
        }
        if(skinCallback != null) {
            skinCallback.onModeChanged(cameraMode);
        }
    }

    /**
     * The stored state also matters later: onSkinClear refuses the bar for any state other than -1
     * or 1.
     */
    private void onTopCardStateChange(int state) {
        topCardState = state;
        if(state == 1) {
            onSkinClear();
        } else if(trafficStatusBarView != null) {
            trafficStatusBarView.hide();
        }
    }

    /**
     * Height becomes bottom minus y, so the view spans from y down to its current bottom; e.g.
     * bottom 1800 and y 1500 give 300. Before the first layout getBottom is 0, which is why
     * onVisibilityChanged reapplies the pending value.
     */
    private void applyLeftBottom(int y) {
        int leftBottomMargin = leftBottomView.getBottom() - y;
        DebugLog.debug("onDrawerSlide", "setLeftBottom : y = " + y + "  leftBottomMargin = " + leftBottomMargin);
        leftBottomView.getLayoutParams().height = leftBottomMargin;
        leftBottomView.setLayoutParams(leftBottomView.getLayoutParams());
    }

    private void applyRightBottom(int y) {
        int rightBottomMargin = rightBottomView.getBottom() - y;
        DebugLog.debug("onDrawerSlide", "setRightBottom : y = " + y + "  rightBottomMargin = " + rightBottomMargin);
        rightBottomView.getLayoutParams().height = rightBottomMargin;
        rightBottomView.setLayoutParams(rightBottomView.getLayoutParams());
    }

    /**
     * Runs from the intro view's listener; setDriveMode(true) records in the preferences that the
     * intro was closed.
     */
    private void hideTrafficIntro() {
        trafficIntroShowing = false;
        if(trafficStatusPrefs != null) {
            trafficStatusPrefs.setDriveMode(true);
        }
    }

    /**
     * Checks run in order: DMap navigation and preferences present, remote toggle on, root
     * attached, skin shown, intro not already recorded as seen, intro not already showing. The
     * flag is set before addView so a second call during the same pass is refused.
     */
    private void showTrafficIntro() {
        if (!NavModelChecker.isDMapDNav() || trafficStatusPrefs == null)
            return;
        if (!ApolloToggle.isTrafficBarEnabled()) {
            return;
        }
        if (skinRootView == null || skinRootView.getParent() == null) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but Navi skin is hide. mRootView or mRootView.getParent() is null ");
            return;
        }

        if(skinRootView.getParent() != null && !isVisible()) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but Navi skin is hide. isVisible = false ");
            return;
        }

        if (trafficStatusPrefs.isSoundEnabled()) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but already shown ");
            return;
        }
        if (trafficIntroShowing) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but is showing ");
            return;
        }

        // The root is this RelativeLayout, so the intro is laid over the whole skin at full size.
        if (skinRootView != null && (skinRootView instanceof RelativeLayout)) {

            RelativeLayout layout = (RelativeLayout) skinRootView;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            TrafficStatusIntroView introView = new TrafficStatusIntroView(getContext());
            introView.setLayoutParams(params);
            introView.setListener(() -> hideTrafficIntro());
            trafficIntroShowing = true;
            layout.addView(introView);
        }
    }

    /**
     * Only head-up and north-up have icons; any other mode leaves the current image in place.
     */
    private void updateCameraModeIcon() {
        if(cameraMode == CameraMode.CAR_HEAD_UP) {
            if(nightMode) {
                cameraModeButton.setImageResource(R.drawable.key_up_night);
            } else {
                cameraModeButton.setImageResource(R.drawable.key_up);
            }
        } else {
            if(cameraMode == CameraMode.NORTH_UP) {
                if(nightMode) {
                    cameraModeButton.setImageResource(R.drawable.key_north_night);
                } else {
                    cameraModeButton.setImageResource(R.drawable.key_north);
                }
            }
        }
    }

    /**
     * The camera icon is refreshed through updateCameraModeIcon so it keeps matching the current
     * mode, and the traffic bar gets setHighlighted with the night flag.
     */
    private void updateNightModeIcons() {
        if(skinRootView == null) {
            return;
        }
        if(nightMode) {
            if(feedbackImage != null) {
                feedbackImage.setImageResource(R.drawable.feedback_image_night);
            }
            recenterButton.setImageResource(R.drawable.recenter_night);
            zoomButton.setImageResource(R.drawable.key_zoom_night);
        } else {
            if(feedbackImage != null) {
                feedbackImage.setImageResource(R.drawable.feedback_image);
            }
            recenterButton.setImageResource(R.drawable.recenter);
            zoomButton.setImageResource(R.drawable.key_zoom);
        }
        updateCameraModeIcon();
        if(trafficStatusBarView != null) {
            trafficStatusBarView.setHighlighted(nightMode);
        }
    }

    @Override
    public void onSkinReset() {
        if(trafficStatusBarView != null) {
            trafficStatusBarView.hide();
        }
    }

    @Override
    public boolean isNightMode() {
        // Returns true only when traffic reporting was enabled at construction, the skin is shown,
        // NavModelChecker.isDMapDNav() holds and the traffic intro is not showing; each failed
        // check logs and returns false.
        if(!enableTrafficReport) {
            DebugLog.debug("FullScreenNavSkinView", "canShowFennoLorView: mEnableTrafficReport = false");
            return false;
        }
        if(!isVisible()) {
            DebugLog.debug("FullScreenNavSkinView", "canShowFennoLorView: isVisible() = false");
            return false;
        }
        if (!NavModelChecker.isDMapDNav()) {
            DebugLog.debug("FullScreenNavSkinView", "canShowFennoLorView: Not WholeHawaii");
            return false;
        }
        if (trafficIntroShowing) {
            DebugLog.debug("FullScreenNavSkinView", "canShowFennoLorView: trafficStatusIntroViewShowing = true");
            return false;
        }
        return true;
    }

    @Override
    public void setNightMode(boolean isNightMode) {
        // true shows the recenter button, marking the map as away from its default view, reports
        // onLeaveDefaultView and hides the traffic bar; false hides the button and retries the bar
        // in head-up mode.
        if(recenterButton != null) {
            recenterButton.setVisibility(isNightMode ? View.VISIBLE : View.GONE);
            if (fullNavSkinCallback != null && isNightMode) {
                fullNavSkinCallback.onLeaveDefaultView();
            }
        }
        if (trafficStatusBarView != null) {
            if (isNightMode) {
                trafficStatusBarView.hide();
            }
            if (!isNightMode && cameraMode == CameraMode.CAR_HEAD_UP) {
                onSkinClear();
            }
        }
    }

    @Override
    public void onSkinShown() {
        DebugLog.debug("FullRevisionNavView","hideYawReasonFeedbackView");
        if(skinCallback != null) {
            skinCallback.onInteractionFinish();
        }
    }

    @Override
    public void onSkinHidden() {
        DebugLog.debug("FullScreenNavSkinView", "hideTrafficReportView");
        if(skinCallback != null) {
            skinCallback.onInteractionHide();
        }

    }

    @Override
    public void onSkinClosed() {
        DebugLog.debug("FullScreenNavSkinView", "hideFennoLorView");
        if(skinCallback != null) {
            skinCallback.onInteractionShow();
        }

    }

    /**
     * The container is looked up once and cached; each call replaces its children, raises its top
     * margin by the status-bar height and shows it. The cast needs the container's layout params
     * to be FrameLayout params.
     */
    public void setMainView(@NonNull View mainView) {
        if(bottomCardContainer == null) {
            bottomCardContainer = skinRootView.findViewById(R.id.dmap_skin_bottom_container);
        }
        bottomCardContainer.removeAllViews();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomCardContainer.getLayoutParams();
        layoutParams.topMargin += ScreenUtils.getStatusBarHeight(getContext());
        bottomCardContainer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomCardContainer.addView(mainView, params);
        bottomCardContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Cancels the scheduled stop, hides a running animation and re-arms animationIdle so
     * setRefreshInterval can play again.
     */
    @Override
    public void onSkinDismiss() {
        if (getHandler() != null) {
            getHandler().removeCallbacks(animationStopRunnable);
        }
        if(animationView != null && animationView.isAnimating()) {
            animationView.setVisibility(View.INVISIBLE);
            animationView.cancelAnimation();
        }
        animationIdle = true;
    }

    @Override
    public void setCameraModeType(CameraMode type) {
        cameraMode = type;
        updateCameraModeIcon();
    }

    @Override
    public boolean isZoomLocked() {
        // A visible recenter button means the map is not at its best view; canShowEnlargeView and
        // onSkinClear both read this.
        return recenterButton != null && recenterButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isReady() {
        // True when there is no flags helper or the enlarge view is showing; otherwise
        // bestViewHelper.isNaviStarted() decides.
        if(bestViewHelper == null) {
            return true;
        }
        if(enlargeViewHolder != null
                && enlargeViewHolder.isVisible()) {
            return true;
        }
        return bestViewHelper.isNaviStarted();
    }

    @Override
    public void setBottomButtonState(@NonNull View telephoneView, boolean cancelPlanMode) {
        // The slot is chosen on the first call from cancelPlanMode; later calls reuse it whatever
        // the flag says.
        if(telephoneContainer == null) {
            telephoneContainer =  skinRootView.findViewById(cancelPlanMode ?
                    R.id.dmap_telephone_button_no_plan_mode : R.id.dmap_telephone_button);
        }
        telephoneContainer.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        telephoneContainer.addView(telephoneView,params);
        telephoneContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshInterval(long delayMs) {
        // Example: with delay 3000 on an idle, stopped animation, it plays and is cancelled and
        // hidden 3 s later; a delay of zero or less, a running animation or a cleared idle flag
        // leaves it untouched.
        if(animationView != null && !animationView.isAnimating()) {
            if(delayMs > 0 && animationIdle) {
                animationIdle = false;
                animationView.setVisibility(VISIBLE);
                animationView.playAnimation();
                if(getHandler() != null) {
                    getHandler().removeCallbacks(animationStopRunnable);
                    getHandler().postDelayed(animationStopRunnable, delayMs);
                }
            }
        }
    }

    @Override
    public void solteTixStateChange(boolean solteTix, int value) {
        solteTixShowing = solteTix;
        solteTixValue = value;
        updateMapPadding();
    }

    @Override
    public void onDrawerSlide(float ratio) {
        // The delegate receives the ratio before local state changes. Exactly 0 means closed and
        // retries the bar; any other value hides it and marks the drawer open; exactly 1 also
        // reports leaving the default view.
        if(skinDelegate != null) {
            skinDelegate.onDrawerSlide(ratio);
        }
        if(ratio == 0) {
            bottomDrawerOpen = false;
            onSkinClear();
        } else {
            if(trafficStatusBarView != null) {
                trafficStatusBarView.hide();
            }
            bottomDrawerOpen = true;
        }
        if(ratio == 1) {
            if(fullNavSkinCallback != null) {
                fullNavSkinCallback.onLeaveDefaultView();
            }
        }
    }

    @Override
    public void changeNightMode(boolean isNightMode) {
        nightMode = isNightMode;
        updateNightModeIcons();
    }

    /**
     * Clears the listener and unregisters from NightModeManager; posted runnables are not removed
     * here.
     */
    @Override
    public void destroy() {
        skinCallback = null;
        NightModeManager.getInstance(getContext().getApplicationContext()).removeListener(this);
    }

    /**
     * Example: with no override and the right-bottom view spanning 1500 to 1700 the result is 200;
     * with override 1600 and this view's bottom at 2000 it is 400. A result of zero or less falls
     * back to 50 dp in pixels.
     */
    public int getMapBottom() {
        int mapBottom = 0;
        if(mapBottomOverride == 0) {
            if(rightBottomView != null) {
                mapBottom = rightBottomView.getBottom() - rightBottomView.getTop();
            }
        } else {
            mapBottom = getBottom() - mapBottomOverride;
        }
        if(mapBottom <= 0) {
            mapBottom = DensityUtil.dpToPx(getContext(), 50.0F);
        }
        return mapBottom;
    }

    @Override
    public int[] getMapLocOnScreen() {
        int location[] = new int[2];
        // The root is this view, so both branches give this view's screen position; the array is
        // {x, y}.
        if(skinRootView != null) {
            skinRootView.getLocationOnScreen(location);
        } else {
            getLocationOnScreen(location);
        }
        return location;
    }

    @Override
    public int getRoadNameBottom() {
        // 0 while the drawer is open, so the road name is not pushed up by the map bottom then.
        return bottomDrawerOpen ? 0 : getMapBottom();
    }

    /**
     * Checks run in order and the first failure decides: not shown gives 3, not head-up 6,
     * recenter visible 4, intro showing 5, drawer open -1; 0 means the enlarge view may show.
     */
    @Override
    public int canShowEnlargeView() {
        if(!isVisible()) {
            DebugLog.debug("HawaiiEnlargeView", "全屏导航不可见");
            return 3;
        }
        if(cameraMode != CameraMode.CAR_HEAD_UP) {
            DebugLog.debug("HawaiiEnlargeView", "不是车头模式");
            return 6;
        }
        if(isZoomLocked()) {
            DebugLog.debug("HawaiiEnlargeView", "不是最佳view");
            return 4;
        }
        if(trafficIntroShowing) {
            DebugLog.debug("HawaiiEnlargeView", "路况条引导页可见");
            return 5;
        }
        if(bottomDrawerOpen) {
            DebugLog.debug("HawaiiEnlargeView", "底部栏打开");
            return -1;
        }
        return 0;
    }

    @Override
    public void setRouteResult(NavEventInfo eventInfo) {
        // Rewrites the passed object in place. A non-empty title gets {{distance}} replaced by the
        // formatted status distance, or is replaced by the subtitle when status is 0 or less or
        // the formatted text is empty; detail gets {{report_time}} replaced by the formatted
        // duration or by an empty string.
        DebugLog.debug("FullScreenNavSkinView", "showFennoLorView, eventId = " + eventInfo.timestamp);
        if (!TextUtils.isEmpty(eventInfo.title)) {
            if (eventInfo.status> 0) {
                String disText = DistanceFormatter.INSTANCE.formatDistance(eventInfo.status, DistanceStyle.M, 0, false);
                if (!TextUtils.isEmpty(disText)) {
                    eventInfo.title = eventInfo.title.replace("{{distance}}", disText);
                } else {
                    eventInfo.title = eventInfo.subtitle;
                }
            } else {
                eventInfo.title = eventInfo.subtitle;
            }
        }
        if (!TextUtils.isEmpty(eventInfo.detail) && eventInfo.duration >= 0) {
            String time = DistanceFormatter.INSTANCE.formatTime(eventInfo.duration, DateStyle.NONE, TimeStyle.TIME_HH_MM, true);
            if (TextUtils.isEmpty(time)) {
                time = "";
            }
            eventInfo.detail = eventInfo.detail.replace("{{report_time}}", time);
        }
        if(skinCallback != null) {
            skinCallback.onInteractionRoute(eventInfo);
        }
    }

    /**
     * Each guard logs and returns: skin hidden, remote toggle off, preference off, north-up,
     * recenter visible, enlarge view showing, drawer open, or top card not -1 or 1. Only then is
     * the bar shown and measured.
     */
    @Override
    public void onSkinClear() {
        if (!isVisible()) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but fullSkin is not visible");
            return;
        }
        if (!ApolloToggle.isTrafficBarEnabled()) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but apollo Disable");
            return;
        }
        if (!trafficStatusPrefs.isDriveEnabled()) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but pref");
            return;
        }
        if(cameraMode == CameraMode.NORTH_UP) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but north up");
            return;
        }
        if(recenterButton != null && recenterButton.getVisibility() == View.VISIBLE) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but not best view");
            return;
        }
        if(enlargeViewHolder != null && enlargeViewHolder.isVisible()) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but mEnlargeView is showing");
            return;
        }
        if(bottomDrawerOpen) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but bottomDrawer is Open");
            return;
        }
        if(topCardState != -1 && topCardState != 1) {
            DebugLog.debug("TrafficStatusBarView", "tryShowTrafficStatusBar but TopCardView is big");
            return;
        }
        if(trafficStatusBarView != null) {
            trafficStatusBarView.show();
            int height = trafficStatusBarView.getHeight();
            // Before the bar has been measured its height is 0, so the gap between the feedback
            // image top and the telephone container top stands in; e.g. tops 800 and 700 give 100.
            if(height == 0) {
                height = (feedbackImage != null ? feedbackImage.getTop() : 0) - (telephoneContainer != null
                        ? telephoneContainer.getTop() : 0);
            }
            DebugLog.debug("TrafficStatusBarView","mTrafficStatusBarView.height2  = " + height);
            // Example: where 90 dp is 270 px, a height of 200 turns the global toggle off and
            // hides the bar, while 300 turns it on and tries the intro; a height of 0 also takes
            // the second branch.
            if(height != 0 && height <= DensityUtil.dpToPx(trafficStatusBarView.getContext(), 90)) {
                ApolloToggle.setGlobalEnabled(false);
                trafficStatusBarView.hide();
            } else {
                ApolloToggle.setGlobalEnabled(true);
                showTrafficIntro();
            }
        }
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
    public void updateEda(int routeIndex, int routeSize) {
        CallbackHelper.updateEda(this, routeIndex, routeSize);
    }

    @Override
    public void hideFennoLorViewDelayed(long eventId, BigInteger subEventBitSet, int routeSize, long delayHideTime) {
        DebugLog.debug("FullScreenNavSkinView", "hideFennoLorViewDelayed delayMillis = " + delayHideTime);
        // Passes the event, bitset, route count and delay straight to the listener; nothing is
        // hidden or scheduled here.
        if(skinCallback != null) {
            skinCallback.updateInteractionRouteInfo(eventId, subEventBitSet, routeSize, delayHideTime);
        }
    }

    @Override
    public void updateSkinState(boolean bottomEnabled, int bottomValue) {
        // Unlike setMapBottom, this recomputes the padding at once.
        padBottomEnabled = bottomEnabled;
        padBottomValue = bottomValue;
        updateMapPadding();
    }

    @Override
    public void showRouteDetail(long eventId, String title, String content, int distance) {
        // Same substitution as setRouteResult but on local copies: a non-empty title gets
        // {{distance}} filled in, or falls back to content when distance is 0 or less or formats
        // empty; only the resulting text and event id reach the listener.
        DebugLog.debug("FullScreenNavSkinView", "updateFeedbackInfo, eventId = " + eventId + ", title = " + title + ", distance = " + distance);
        String ratio = content;
        String prefix = title;
        if (!TextUtils.isEmpty(prefix)) {
            if (distance> 0) {
                String disText = DistanceFormatter.Companion.getInstance().formatDistance(distance, DistanceStyle.M, 0, false);
                if (!TextUtils.isEmpty(disText)) {
                    prefix = prefix.replace("{{distance}}", disText);
                } else {
                    prefix = ratio;
                }
            } else {
                prefix = ratio;
            }
        }
        if(skinCallback != null) {
            skinCallback.setInteractionInfo(eventId, prefix);
        }
    }

    @Override
    public void setRouteDetail(BigInteger subEventBitSet,long delayMillis, String title, String prefix, String content) {
        DebugLog.debug("FullRevisionNavView","showYawReasonFeedbackView");
        if(skinCallback != null) {
            skinCallback.updateInteractionDetail(subEventBitSet, delayMillis, title, prefix, content);
        }
    }

    @Override
    public void onSkinRefresh() {
        // A refresh only retries showing the traffic bar; all of onSkinClear's guards still apply.
        onSkinClear();
    }

    @Override
    public boolean isVisible() {
        // isShown is true only when this view and all its ancestors are VISIBLE, so a hidden
        // container above the skin also counts as not visible.
        return skinRootView != null && skinRootView.isShown();
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        NavSkinControllerHelper.setCameraFlag(this,enabled);
    }

    @Override
    public void setRouteEnabled(boolean locked) {
        NavSkinControllerHelper.setCameraLock(this,locked);
    }

    @Override
    public void setMuteEnabled(boolean enabled) {
        NavSkinControllerHelper.setTrafficCamera(this,enabled);
    }

    @Override
    public void onGpsStatusChanged(int status) {
        NavSkinBitmapHelper.setLaneIndex(this,status);
    }

    @Override
    public void onLaneEvent(Bitmap bitmap, int visibility) {
        NavSkinBitmapHelper.setLaneBitmap(this,bitmap,visibility);
    }

    @Override
    public void setVolumeLevel(int level) {
        NavSkinControllerHelper.setCameraLevel(this,level);
    }

    @Override
    public void setSpeedVisible(boolean visible) {
        SpeedHelper.setSpeedFlag(this,visible);
    }

    public void setOrderId(String orderId) {

    }

    @Override
    public void updateIntersection(app.traffic.model2.NavEventInfo event) {
        CallbackHelper.updateIntersection(this, event);
    }

    @Override
    public void setBottomButton(View container) {
        NavSkinViewHelper.attachSafeTool(this,container);
    }

    @Override
    public void setCameraMode(CameraMode mode) {
        NavSkinControllerHelper.setCameraModeHelper(this,mode);
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        NavSkinControllerHelper.setChangeCallback(this,listener);
    }

    @Override
    public void setDestination(String text) {
        NavSkinControllerHelper.setDestinationText(this,text);
    }

    @Override
    public void setFullNavSkinCallback(FullNavSkinCallback callback) {
        fullNavSkinCallback = callback;
    }

    @Override
    public void setIntersection(int type, int direction) {
        RoadInfoHelper.setIntersectionPos(this,type,direction);
    }

    @Override
    public void setLeftDistance(int distanceMeters) {
        RoadInfoHelper.setLeftDistanceValue(this,distanceMeters);
    }

    public void setNextRoadName(String name) {
        RoadInfoHelper.setRoadNameText(this,name);
    }

    @Override
    public void setOnSkinInteractionListener(SkinInteractionListener listener) {
        skinCallback = listener;
    }

    @Override
    public void setRoadName(String name) {
        RoadInfoHelper.setRoadNameHint(this,name);
    }

    @Override
    public void setSafeToolView(View container) {
       NavSkinViewHelper.attachTelephoneSlot(this,container);
    }

    @Override
    public void setTelephoneView(View container) {
        NavSkinViewHelper.attachBottomButton(this,container);
    }

    @Override
    public View getSkinRootView() {
        return skinRootView;
    }

    @Override
    public TrafficStatusBar getTrafficStatusBarView() {
        return trafficStatusBarView;
    }

    @Override
    public View getMainView() {
        return NavSkinBitmapHelper.asMainView(this);
    }

    @Override
    public void setMode(int mode) {
        NavSkinBitmapHelper.setLaneStatus(this,mode);
    }

    @Override
    public CameraMode getCameraMode() {
        return cameraMode;
    }

    @Override
    public void updateEtaEda(int etaMain, int etaSub) {
        CallbackHelper.updateEtaEda(this,etaMain,etaSub);
    }

    public int getNavTravelStage() {
        return NavSkinControllerHelper.getCameraIndex(this);
    }

    public boolean isArrived() {
        if(bestViewHelper == null) {
            return true;
        }
        // Same pattern as isReady: true without a flags helper or with the enlarge view showing,
        // else bestViewHelper.isMuted() decides.
        if(enlargeViewHolder != null
                && enlargeViewHolder.isVisible()) {
            return true;
        }
        return bestViewHelper.isMuted();
    }

    @Override
    public void setLeftBottom(int y) {
        if (null == leftBottomView) {
            return;
        }
        // Stored before posting so onVisibilityChanged can reapply it; posting to the view's queue
        // lets the work run after pending layout.
        pendingLeftBottom = y;
        leftBottomView.post(() -> applyLeftBottom(y));
    }

    /**
     * Goes back through setRightBottom so the value is stored and posted again.
     */
    private void applyRightBottomPending() {
        setRightBottom(pendingRightBottom);
    }

    private void applyLeftBottomPending() {
        setLeftBottom(pendingLeftBottom);
    }

    @Override
    public void setMapBottom(int y) {
        // Only stored; getMapBottom uses it on the next padding update, such as the one after the
        // next layout pass.
        if (mapBottomOverride != y) {
            DebugLog.debug("FullRevisionNavView", "setMapBottom : mapBottom = " + y);
            mapBottomOverride = y;
        }
    }

    @Override
    public void setRightBottom(int y) {
        if (null == rightBottomView) {
            return;
        }
        pendingRightBottom = y;
        rightBottomView.post(() -> applyRightBottom(y));
    }

    @Override
    public void onNightModeStateChange(NightModeState state) {
        // Any state other than NIGHT counts as day.
        nightMode = state == NightModeState.NIGHT;
        updateNightModeIcons();
    }

    @Override
    public void setSkinVisibility(int visibility) {
        if (skinRootView != null) {
            skinRootView.setVisibility(visibility);
            if (fullNavSkinCallback != null) {
                fullNavSkinCallback.onSkinVisibilityChanged(visibility == VISIBLE);
            }
        }
        // Clearing the last top value makes the next padding update report even if the area is
        // unchanged.
        if (visibility == VISIBLE) {
            lastTopPadding = -1;
        }
    }

    public boolean isFinished() {
        if(bestViewHelper == null) {
            return true;
        }
        // Same pattern as isReady, with bestViewHelper.isDayMode() deciding the last case.
        if(enlargeViewHolder != null
                && enlargeViewHolder.isVisible()) {
            return true;
        }
        return bestViewHelper.isDayMode();
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    /**
     * 重置view
     */
    @Override
    public void resetView() {
        NavSkinBitmapHelper.clearLane(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Without a handler the view is not attached, so the update runs inline instead of being
        // debounced.
        if(isVisible()) {
            if(getHandler() != null) {
                getHandler().removeCallbacks(mapPaddingRunnable);
                getHandler().postDelayed(mapPaddingRunnable, 100);
            } else {
                mapPaddingRunnable.run();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 视图尚未完成布局时，重新设置底部高度
        try {
            // Also fires for changes to ancestors, so the shown check covers the whole chain. A
            // pending value is reapplied only when it is positive and the target view's bottom is
            // still 0; any Throwable is swallowed.
            if(!isShown()) {
                return;
            }
            if(rightBottomView != null && rightBottomView.getBottom() == 0 && pendingRightBottom > 0) {
                post(this::applyRightBottomPending);
            }
            if(leftBottomView != null && leftBottomView.getBottom() == 0 && pendingLeftBottom > 0) {
                post(this::applyLeftBottomPending);
            }
        } catch (Throwable t) {

        }
    }
}
