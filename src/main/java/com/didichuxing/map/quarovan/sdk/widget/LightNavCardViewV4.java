/*
 * A navigation card that inflates its own layout and forwards most navigation calls to an embedded
 * top view. It adds a nav button container whose rounded background can show a countdown progress.
 * When gradients are enabled by config, startNavDelayAnim runs a ValueAnimator from 1 to 0 over
 * the given delay and feeds each value to the background's setProgress. Tapping the button calls
 * the caller's listener and then cancels the animation. A one-time traffic tip may appear at the
 * first animation, controlled by a persisted settings flag. Card visibility follows the same
 * show/hide/onChanged pattern: the second onChanged flag always hides the card, and otherwise it
 * shows only after show.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didi.common.map.util.DLog;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.view.NavCommonTopView;
import com.didichuxing.map.quarovan.sdk.util.MapPreferencesUtil;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import config.ConfigHolder;
import display.DensityUtil;
import app.traffic.model2.NavEventInfo;
import nav.skin.ChangeListener;
import nav.skin.NavSkinControllerHelper;
import app.screen.ScreenHelper;
import settings.PermissionSettings;
import settings.SettingsProvider;

public class LightNavCardViewV4 extends SimpleLightNavView {

    private final View navCard;
    private final FrameLayout navContainer;
    private final NavCommonTopView navTopView;

    private View tipView;
    private View tipCloseView;

    /**
     * Obtained only when gradients are enabled; reads and clears the flag that arms the one-time
     * tip.
     */
    private PermissionSettings trafficSettings;
    /**
     * A new animator is built on each startNavDelayAnim call; the running check there prevents a
     * second one from overlapping.
     */
    private ValueAnimator progressAnimator;
    private boolean gradientEnabled;
    /**
     * Armed from settings at construction. It is cleared in memory and written back as false when
     * the tip is shown, so the tip appears at most once.
     */
    private boolean tipPending;
    /**
     * Non-null only when gradients are enabled. Without it, startNavDelayAnim returns at once and
     * the caller's animator listener gets no callbacks.
     */
    private UserInfoApi roundBackground;
    private boolean navRequested;
    private boolean dayMode;
    private boolean naviMode;

    public LightNavCardViewV4(@NonNull Context context) {
        this(context, null);
    }

    public LightNavCardViewV4(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightNavCardViewV4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.car_layout_card_nav_v4, this);
        navCard = findViewById(R.id.nav_card);
        navContainer = findViewById(R.id.nav_btn_container);
        navTopView = findViewById(R.id.nav_top_view);

        tipView = findViewById(R.id.traffic_flow_tip);
        tipCloseView = findViewById(R.id.traffic_tip_close);
        navRequested = false;
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        dayMode = screenHelper.isFeatureAvailable(context);
        naviMode = screenHelper.isEnabled(context);
        // navRequested is still false here, so either branch of onChanged leaves the card hidden
        // until show.
        onChanged(dayMode, naviMode);

        gradientEnabled = ConfigHolder.getInstance().isGradientEnabled();
        if (gradientEnabled) {
            // 12 dp is converted to pixels for the current display density before building the
            // rounded background.
            float radius = DensityUtil.dpToPx(context, 12f);
            roundBackground = new UserInfoApi(radius, ContextCompat.getColor(context, R.color.app_bg_div_color));
            navContainer.setBackground(roundBackground);
            trafficSettings = SettingsProvider.getInstance(context);
            if (trafficSettings != null) {
                tipPending = trafficSettings.isAutoNight();
            }
        }
    }

    @Override
    public void setTopBarVisible(boolean isVisible) {
        if (navTopView != null) {
            navTopView.setTopBarVisible(isVisible);
        }
    }

    @Override
    public void reloadTopBar() {
        if (navTopView != null) {
            navTopView.reloadTopBar();
        }
    }

    @Override
    public void bindNavListener(NavEventInfo info) {
        navTopView.bindNavListener(info);
    }

    @Override
    public void setTopBarEnabled(boolean enabled) {
        navTopView.setTopBarEnabled(enabled);
    }

    @Override
    public void onNavPauseChange(boolean paused) {
        navTopView.onNavPauseChange(paused);
    }

    @Override
    public void onDrawerSlide(float v) {
        navTopView.onDrawerSlide(v);
    }

    @Override
    public void onNavEnableChange(boolean enable) {
        // The argument is not read; false is always passed to the top view.
        navTopView.setTopBarEnabled(false);
    }

    @Override
    public void setChangeListener(ChangeListener cameraObserver) {
        NavSkinControllerHelper.setChangeCallback(this, cameraObserver);
    }

    @Override
    public int getNavTravelStage() {
        return NavSkinControllerHelper.getCameraIndex(this);
    }

    @Override
    public void setCameraMode(CameraMode cameraMode) {
        NavSkinControllerHelper.setCameraModeHelper(this, cameraMode);
    }

    /**
     * Progress falls linearly from 1.0 to 0.0 over DelayTime milliseconds. For example, with 3000
     * ms the background receives about 0.5 at 1500 ms.
     */
    @Override
    public void startNavDelayAnim(long DelayTime, Animator.AnimatorListener animatorListener) {
        DLog.d("LightNavCardViewV4", "startNavDelayAnim   DelayTime = " + DelayTime);
        if (roundBackground == null) {
            return;
        }
        // 如果动画正在执行，就啥都不用做了
        if (progressAnimator != null && progressAnimator.isRunning()) {
            return;
        }
        // The tip needs the pending flag, a tip view and a specific map-source value from
        // preferences. Any Throwable from this step is swallowed so the countdown still starts.
        try {
            if (tipPending && tipView != null && "local_google".equals(MapPreferencesUtil.Companion.getInstance(getContext()).getMapSource())) {
                tipPending = false;
                if (trafficSettings != null) {
                    trafficSettings.setAutoNight(false);
                }
                // 显示tip
                tipView.setVisibility(View.VISIBLE);
                tipCloseView.setOnClickListener(this::onTipClose);
            }
        } catch (Throwable e) {
            // ignore
        }
        progressAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(DelayTime);
        progressAnimator.addUpdateListener(this::onProgressUpdate);
        // Cancelling a ValueAnimator calls onAnimationCancel and then onAnimationEnd. So a
        // cancelled run also resets progress to 0, hides the tip and forwards onAnimationEnd to
        // the caller.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (roundBackground != null) {
                    roundBackground.setProgress(0f);
                }
                if (tipView != null) {
                    tipView.setVisibility(View.GONE);
                }
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }
        });
        progressAnimator.start();
    }

    /**
     * The animated value is the float between 1 and 0 set up by ofFloat in startNavDelayAnim.
     */
    private void onProgressUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        if (roundBackground != null) {
            roundBackground.setProgress(progress);
        }
    }

    @Override
    public void setNavBtnClickListener(OnClickListener onClickListener) {
        navContainer.setOnClickListener(view -> dispatchClick(onClickListener, view));
    }

    private void onTipClose(View view) {
        tipView.setVisibility(View.GONE);
    }

    /**
     * The listener runs before the cancel, so a tap both performs the action and stops the
     * countdown, triggering the end path above.
     */
    private void dispatchClick(OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Override
    public View getNavCard() {
        return navCard;
    }

    @Override
    @Nullable
    public ViewGroup getMsgView() {
        return GenericNaviController.getMsgView(this);
    }

    @Override
    public void hide() {
        navRequested = false;
        MapUtils.hideViews(this, navCard);
    }

    @Override
    public void onChanged(boolean isFullScreen, boolean isDarkModeEnabled) {
        // The second flag hides the card no matter what; otherwise the card follows the last show
        // or hide request.
        dayMode = isFullScreen;
        naviMode = isDarkModeEnabled;
        if (isDarkModeEnabled) {
            MapUtils.hideViews(this, navCard);
        } else if (navRequested) {
            MapUtils.showViews(this, navCard);
        } else {
            MapUtils.hideViews(this, navCard);
        }
    }

    @Override
    public void show() {
        navRequested = true;
        if (naviMode) {
            MapUtils.hideViews(this, navCard);
        } else {
            MapUtils.showViews(this, navCard);
        }
    }

    @Override
    public void setRouteMode(String mode) {
        // Only these two mode strings change the camera mode; any other value leaves it as it was.
        if ("all_route".equals(mode)) {
            navTopView.setCameraMode(CameraMode.NORTH_UP);
        } else if ("nav".equals(mode)) {
            navTopView.setCameraMode(CameraMode.CAR_HEAD_UP);
        }
    }

    @Override
    public void setDestination(String destination) {
        navTopView.setDestination(destination);
    }

    @Override
    public void setNavButton(View view) {
        GenericNaviController.setNavButton(this, view);
    }

    @Override
    public void setOrderInfo(String orderId) {
        GenericNaviController.setOrderInfo(this, orderId);
    }

    @Override
    public void onTripStepChange(int tripStep) {
        DLog.d("LightNavCardViewV4", "tripStepChange -- tripStep = " + tripStep);
        // Step 0 shows the button with stage 1, step 1 hides it with stage 2, and step 2 shows it
        // with stage 4. Other steps change nothing.
        if (tripStep == 0) {
            navContainer.setVisibility(VISIBLE);
            navTopView.setNavStage(1);
        } else if (tripStep == 1) {
            navContainer.setVisibility(GONE);
            navTopView.setNavStage(2);
        } else if (tripStep == 2) {
            navContainer.setVisibility(VISIBLE);
            navTopView.setNavStage(4);
        }
    }
}
