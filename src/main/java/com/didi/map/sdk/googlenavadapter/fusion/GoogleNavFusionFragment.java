/*
 * Shows a navigation map and guidance view from the Google Navigation SDK inside a fragment, with
 * a custom skin overlay drawn on top, and exposes it to the app through NavFragmentApi.
 * attachNewFragment adds the fragment to an activity's back stack. onCreateView then wires the
 * listeners, creates the child SupportNavigationFragment and applies the stored night-mode
 * setting. The GoogleMap arrives later through a callback, and only then are padding, compass and
 * traffic settings applied. Callbacks from the skin, the drag mask, the drawer and the navigator
 * change shared fields such as camera mode, drawer state, trip-bar flags and bottom offsets. Each
 * change leads to updateCameraMode, updateTrafficBarVisibility or updateDrawerPadding. finish and
 * onDestroy pop or remove the fragment and release the navigator, the listeners and any pending
 * handler tasks.
 */
package com.didi.map.sdk.googlenavadapter.fusion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.device.DensityUtil;
import app.device.NavConfig;
import app.debug2.DebugLog;
import app.sharetrack.navsetting.NavSettingManager;
import app.sharetrack2.ShareTrackApolloConfig;
import app.traffic.model2.PassPointItem;
import map.nav.NavStateHolder;
import nav.skin.NavSettingListener;
import nav.skin.SkinInteractionHelper;
import nav.skin.SkinInteractionListener;
import settings.SettingsProvider;

import com.ddmap.sdk.degrade.gnav.GoogleNavDegrade;
import com.didi.common.map.model.EdgePadding;
import com.didi.map.common.apollo.NavReplaceApollo;
import com.didi.map.sdk.googlenavadapter.R;
import com.didi.map.sdk.googlenavadapter.view.GoogleNavMaskView;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.DriverNavigator;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;
import com.didi.map.sdk.sharetrack.external.NavFragmentApi;
import com.didi.map.sdk.sharetrack.external.NavFragmentEvents;
import com.didi.map.sdk.sharetrack.external.view.FullNavSettingFragment;
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;
import com.didi.map.sdk.sharetrack.util.ApolloUtils;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.SpeedAlertSeverity;
import com.google.android.libraries.navigation.SpeedometerUiOptions;
import com.google.android.libraries.navigation.StylingOptions;
import com.google.android.libraries.navigation.SupportNavigationFragment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import session.DriverSession;
import analytics.AnalyticsSender;
import app.nav.order.AnalyticsTracker;
import nightmode.NightModeManager;
import app.map3.RouteListener;
import app.mapdriver.ApolloToggle;

/**
 * Kept from shrinking because it is created by reflection-style lookup through its public no-arg
 * constructor and attached by attachNewFragment. It implements NavFragmentApi so callers can drive
 * it without knowing the map library behind it.
 */
@Keep
public class GoogleNavFusionFragment extends Fragment implements NavFragmentApi {
    /**
     * Serves both as the log tag and as the fragment tag that finish later passes to
     * findFragmentByTag.
     */
    private static final String TAG = "GoogleNavFusionFragment";
    /**
     * Back-stack entry name shared by attachNewFragment and finish. finish pops inclusively up to
     * this name, which removes this fragment together with anything added on top of it.
     */
    private static final String NAV_FRAG_NAME = "QuaroVanGoogleNavFusion";
    private static final String TAG_GOOGLE_NAV = "GoogleNavFusionFragment";

    /**
     * Bound to the main looper, so every delayed task below (auto-back, route-search follow-up,
     * return to head-up) runs on the UI thread. onDestroy clears all of them at once with
     * removeCallbacksAndMessages(null).
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private GoogleNavMaskView mMaskView;
    private SupportNavigationFragment mNavFragment;
    private GoogleMap mGoogleMap;
    private FullNavSettingFragment mNavSettingFragment;
    private GoogleFusionSkinView mSkinView;

    /**
     * Starts in heading-up follow mode. The skin, the route-search tasks and updateCameraMode all
     * read and write this single value.
     */
    private CameraMode mCurrentCameraMode = CameraMode.CAR_HEAD_UP;
    /**
     * Set by onModifyRoutes and consumed once by mFinishRouteSearchDelayTask, which clears it
     * after it shows the route overview.
     */
    private boolean mPendingChange2CarHeadUp = false;

    /**
     * Holds the map padding to restore when the destination view hides. setLeftBottomForGoogleNav
     * replaces it, and solteTixStateChange recreates it if it is null.
     */
    private EdgePadding mOriginPadding = new EdgePadding();

    /**
     * Written by initNightMode and the night-mode listener, and read by onResume to decide whether
     * to change the status bar flags.
     */
    private boolean mIsNight;

    /**
     * User preference for the trip progress bar. It is the first condition checked in
     * updateTrafficBarVisibility, so false hides the bar whatever else holds.
     */
    private boolean mNeedTripBarShow = false;

    private BroadcastReceiver mThirdNavReceiver;

    /**
     * Bottom offsets come from the "init_bottom_left" and "init_bottom_right" arguments or from
     * the setters. They are applied to the map only once both are above zero.
     */
    private int mLeftBottomY = 0;
    private int mRightBottomY = 0;
    /**
     * Cleared by onForceToggleTrafficBar(false) to hide the trip bar while another view, such as
     * street view, asks for it.
     */
    private boolean mCanShowTrafficDueToStreetView = true;
    /**
     * True when the drawer is fully open (offset 1, or slide_progress 1.0 at creation). While true
     * the trip bar stays hidden.
     */
    private boolean mIsDrawerOpen = false;
    /**
     * Created in initListeners. After a map drag it is posted 10 s later to reset the skin and
     * recenter through updateCameraMode.
     */
    private Runnable mAutoBackTask;
    private NavigationView.OnNightModeChangedListener mOnNightModeChangeListener;
    private SkinInteractionListener mOnSkinInteractionListener;
    private NavSettingListener mFullNavSettingListener;
    private INavSettingListener mNavSettingListener;

    private DriverNavigator mNavigator;

    /**
     * Returns to heading-up mode 3 s after the route overview was forced. It checks for NORTH_UP
     * first, so if the user has already switched modes in between it does nothing.
     */
    private Runnable mChange2CarHeadUpTask = () -> {
        if (mCurrentCameraMode == CameraMode.NORTH_UP) {
            mCurrentCameraMode = CameraMode.CAR_HEAD_UP;
            updateCameraMode();
            if (mSkinView != null) {
                mSkinView.applyCameraMode(mCurrentCameraMode);
            }
        }
    };

    /**
     * Runs 1 s after every route-search result. It acts only when onModifyRoutes marked a pending
     * change: it shows the overview in NORTH_UP mode, schedules mChange2CarHeadUpTask, and clears
     * the flag so that later results without a route change leave the camera alone.
     */
    private Runnable mFinishRouteSearchDelayTask = new Runnable() {
        @Override
        public void run() {
            if (mPendingChange2CarHeadUp) {
                mCurrentCameraMode = CameraMode.NORTH_UP;
                updateCameraMode();
                if (mSkinView != null) {
                    mSkinView.applyCameraMode(mCurrentCameraMode);
                }
                mHandler.postDelayed(mChange2CarHeadUpTask, 3 * 1000);
                mPendingChange2CarHeadUp = false;
            }
        }
    };

    /**
     * Registered with the navigator in setGoogleNavigator. Each result posts the delay task, which
     * decides by itself whether to change the camera.
     */
    private RouteListener searchRouteCallback = new RouteListener() {
        @Override
        public void onSearchStart() {
        }

        @Override
        public void onResult(ArrayList<PassPointItem> arrayList, String retCode) {
            mHandler.postDelayed(mFinishRouteSearchDelayTask, 1000);
        }
    };

    /**
     * Returns null, without throwing, when the activity is null, when the container view is
     * missing, or when the transaction throws. Otherwise it returns the new fragment at once, even
     * though commitAllowingStateLoss only schedules the add, so its view and map do not exist yet.
     */
    public static NavFragmentApi attachNewFragment(FragmentActivity activity, @IdRes int containerId,
                                                   INavSettingListener listener, Bundle params) {
        if (activity == null) {
            return null;
        }

        if (activity.findViewById(containerId) == null) {
            DebugLog.debug(TAG, "attachNewFragment containerId's view is null");
            return null;
        }

        GoogleNavFusionFragment newFrag = new GoogleNavFusionFragment();
        // The listener must be set before the fragment is attached, because initListeners passes
        // it to NavSettingManager during onCreateView.
        newFrag.setNavSettingListener(listener);
        newFrag.setArguments(params);

        try {
            // The fragment tag is used only under this flag. finish looks the fragment up by the
            // same TAG under the same flag, so the two places must change together.
            if (ApolloUtils.INSTANCE.isInnerNavAutobackLight()) {
                activity.getSupportFragmentManager().beginTransaction()
                        .add(containerId, newFrag, TAG)
                        .addToBackStack(NAV_FRAG_NAME)
                        .commitAllowingStateLoss();
            } else {
                activity.getSupportFragmentManager().beginTransaction()
                        .add(containerId, newFrag)
                        .addToBackStack(NAV_FRAG_NAME)
                        .commitAllowingStateLoss();
            }
            return newFrag;
        } catch (Exception e) {
            DebugLog.debug(TAG, "attachNewFragment " + e.getMessage());
            return null;
        }
    }

    @Keep
    public GoogleNavFusionFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initListeners uses both views without null checks, so the layout must contain both ids.
        View view = inflater.inflate(R.layout.fragment_google_nav_fusion, container, false);
        mMaskView = view.findViewById(R.id.fragment_not_change_drawer_nav);
        mSkinView = view.findViewById(R.id.fragment_inner_nav_skin_view);

        if (getArguments() != null) {
            // Only an exact value of 1.0 counts as an open drawer. For example 0.99 leaves
            // mIsDrawerOpen false.
            float slideProgress = getArguments().getFloat("slide_progress", 0);
            if (slideProgress == 1.0) {
                mIsDrawerOpen = true;
            }
            mLeftBottomY = getArguments().getInt("init_bottom_left", 0);
            mRightBottomY = getArguments().getInt("init_bottom_right", 0);
        }
        // Order matters: initListeners needs the inflated skin and mask views, and initNightMode
        // returns early unless initGoogleNav has already created mNavFragment.
        initListeners();
        initGoogleNav();
        initNightMode();
        initThirdNavReceiver();
        return view;
    }

    @Deprecated
    private void initThirdNavReceiver() {
    }

    /**
     * Returns true when the fragment is detached, so a missing activity does not block follow
     * mode. It returns false only when both fine and coarse location are denied, so either grant
     * is enough.
     */
    private boolean checkPermissions() {
        if (getActivity() == null) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DebugLog.debug(TAG, "updateCameraMode: ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION not granted.");
            return false;
        }
        return true;
    }

    private void initGoogleNav() {
        try {
            // The child fragment is added with a commit that is only scheduled, yet its styling
            // and feature setters are called right away on the instance.
            mNavFragment = new SupportNavigationFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_not_change_drawer_nav, mNavFragment)
                    .commitAllowingStateLoss();

            mNavFragment.setStylingOptions(new StylingOptions()
                    .primaryDayModeThemeColor(0xFF212A34)
                    .secondaryDayModeThemeColor(0xFF212A34)
                    .primaryNightModeThemeColor(0xFF212A34)
                    .secondaryNightModeThemeColor(0xFF212A34));
            //disable eta card
            mNavFragment.setEtaCardEnabled(false);
            //disable default recenter button
            mNavFragment.setRecenterButtonEnabled(false);
            // The built-in speed limit icon and the custom speedometer below are mutually
            // exclusive, both driven by the same toggle.
            mNavFragment.setSpeedLimitIconEnabled(!ApolloToggle.isSpeedometerEnabled());
            // The trip bar preference is read only when the remote toggle enables the bar and
            // navigation replacement is off. Otherwise mNeedTripBarShow stays false, which keeps
            // the bar hidden.
            if (isEnableTripProgressBar()) {
                if (getContext() != null) {
                    mNeedTripBarShow = SettingsProvider.getInstance(getContext()).isDriveEnabled();
                    updateTrafficBarVisibility();
                }
            }

            if (ApolloToggle.isSpeedometerEnabled()) {
                SpeedometerUiOptions options = new SpeedometerUiOptions.Builder()
                        .setBackgroundColorDayMode(SpeedAlertSeverity.MINOR, 0xFFFFFFFF)
                        .setBackgroundColorNightMode(SpeedAlertSeverity.MINOR, 0xFF000000)
                        .setTextColorDayMode(SpeedAlertSeverity.MINOR, 0xFFD93025)
                        .setTextColorNightMode(SpeedAlertSeverity.MINOR, 0xFFD93025)
                        .setBackgroundColorDayMode(SpeedAlertSeverity.MAJOR, 0xFFD93025)
                        .setBackgroundColorNightMode(SpeedAlertSeverity.MAJOR, 0xFFD93025)
                        .setTextColorDayMode(SpeedAlertSeverity.MAJOR, 0xFFFFFFFF)
                        .setTextColorNightMode(SpeedAlertSeverity.MAJOR, 0xFFFFFFFF).build();
                mNavFragment.setSpeedometerUiOptions(options);
                mNavFragment.setSpeedometerEnabled(true);
            }

            // The map arrives asynchronously. Until then mGoogleMap is null, and updateCameraMode,
            // solteTixStateChange and updateDrawerPadding return early.
            mNavFragment.getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                if (mGoogleMap != null) {
                    mGoogleMap.getUiSettings().setCompassEnabled(false);
                }
                if (mGoogleMap != null) {
                    if (ApolloUtils.INSTANCE.isGoogleNavTraffic()) {
                        mGoogleMap.setTrafficEnabled(true);
                    }
                }
                DebugLog.debug(TAG, "init bottom y: left: " + mLeftBottomY + ", right: " + mRightBottomY);
                // Both offsets must be positive. With left 300 and right 0, no padding is applied
                // and the skin keeps its default right offset until the setters or the drawer
                // callbacks provide values.
                if (mLeftBottomY > 0 && mRightBottomY > 0) {
                    setLeftBottomForGoogleNav(mLeftBottomY);
                    setRightBottomForGoogleNav(mRightBottomY);
                    updateDrawerPadding();

                    if (mSkinView != null) {
                        mSkinView.setRightBottomForGoogleNav(mRightBottomY);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs right after setup, but like the other map-dependent methods it only acts once
        // mGoogleMap has been set by the callback.
        updateCameraMode();
    }

    private void initListeners() {
        // Registers whatever listener attachNewFragment set. onDestroy unregisters it by passing
        // null.
        NavSettingManager.getInstance().setNavSettingListener(mNavSettingListener);
        mFullNavSettingListener = new NavSettingListener() {
            @Override
            public void onSettingToggled(boolean on) {
                // Every setting callback checks mNavigator, since setGoogleNavigator may not have
                // been called yet or onDestroy may have cleared it.
                if (mNavigator != null) {
                    mNavigator.setAudioGuidanceEnabled(on);
                }
            }

            @Override
            public void onSettingIndex(int index) {
                // Route options are changed only when both the local config and the remote flag
                // allow them. The index is passed through as it is.
                if (mNavigator != null && NavConfig.isRouteOptionEnabled() && ApolloUtils.INSTANCE.isNavRouteOptionJp()) {
                    mNavigator.updateRouteOption(index);
                }
            }

            @Override
            public void onSettingValue(int index) {
                // Re-reads the stored drive level and applies it again, so a change in the
                // settings panel takes effect without recreating the fragment.
                initNightMode();
            }

            @Override
            public void onSettingChecked(boolean checked) {
                mNeedTripBarShow = checked;
                updateTrafficBarVisibility();
            }

            @Override
            public void onLaunchThirdNav(Activity activity) {
                if (mNavSettingListener != null) {
                    mNavSettingListener.onLaunchThirdNav(activity);
                }
            }
        };


        mOnSkinInteractionListener = new SkinInteractionListener() {
            //camera control
            @Override
            public void onModeRequested(CameraMode modeState) {
                // The tracked value is 1 for heading-up and 0 for every other mode.
                AnalyticsTracker.getInstance().trackNavEvent("map_in_app_recenter", modeState == CameraMode.CAR_HEAD_UP ? 1 : 0);
                // Recenters using the current mode without changing it, and cancels any pending
                // auto-back because the user has acted.
                updateCameraMode();
                if (mHandler != null) {
                    mHandler.removeCallbacks(mAutoBackTask);
                }
            }

            @Override
            public void onModeChanged(CameraMode modeState) {
                AnalyticsTracker.getInstance().trackNavEvent("in_app_navi_mode_shift", modeState == CameraMode.CAR_HEAD_UP ? 1 : 0);
                // The mode is stored before updateCameraMode runs, because that method reads
                // mCurrentCameraMode to choose between follow mode and route overview.
                mCurrentCameraMode = modeState;
                if (mHandler != null) {
                    mHandler.removeCallbacks(mAutoBackTask);
                }
                updateCameraMode();
                if (mSkinView != null) {
                    mSkinView.setNightMode(false);
                    mSkinView.setVoiceButtonVisible(false);
                }
            }

            @Override
            public void onInteractionReset() {
                // Reports the remaining distance, or -999 when no navigator is set, before closing
                // through the activity's back handling.
                AnalyticsTracker.getInstance().reportCloseNavi(mNavigator != null ? mNavigator.getRemainMeters(-1) : -999);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onInteractionRefresh() {
                // The settings fragment is created lazily and reused, so its listener is attached
                // only once.
                if (mNavSettingFragment == null) {
                    mNavSettingFragment = new FullNavSettingFragment();
                    mNavSettingFragment.setListener(mFullNavSettingListener);
                }

                if (getActivity() != null) {
                    mNavSettingFragment.showSafely(getActivity().getSupportFragmentManager(), FullNavSettingFragment.class.getName());
                }
            }


            //===========================route interaction================================
            @Override
            public void updateInteractionRouteInfo(long segId, BigInteger segDistance, int segCount, long etaText) {
                // Each route-interaction callback forwards itself and its arguments to
                // SkinInteractionHelper, which holds the logic for these events.
                SkinInteractionHelper.updateInteractionRoute(this, segId, segDistance, segCount, etaText);
            }

            @Override
            public void updateInteractionDetail(BigInteger distance, long timestamp, String prefix, String suffix, String roadName) {
                SkinInteractionHelper.setInteractionDetail(this, distance, timestamp, prefix, suffix, roadName);
            }

            @Override
            public void onInteractionBegin() {
                SkinInteractionHelper.resetInteraction(this);
            }

            @Override
            public void onInteractionHide() {
                SkinInteractionHelper.onInteractionEnd(this);
            }

            @Override
            public void onInteractionCancel() {
            }

            @Override
            public void onInteractionRoute(NavEventInfo navEventInfo) {
                SkinInteractionHelper.setInteractionRoute(this, navEventInfo);
            }

            @Override
            public void onInteractionArea(int left, int top, int right, int bottom) {

            }

            @Override
            public void onInteractionFinish() {
                SkinInteractionHelper.showInteraction(this);
            }

            @Override
            public void attachInteractionView(View view) {
                SkinInteractionHelper.clearInteractionView(this, view);
            }

            @Override
            public void detachInteractionView(View view) {
                SkinInteractionHelper.setInteractionView(this, view);
            }

            @Override
            public void setInteractionInfo(long timestampApprox, String infoId2Info) {
                SkinInteractionHelper.setInteractionText(this, timestampApprox, infoId2Info);
            }

            @Override
            public void onInteractionShow() {
                SkinInteractionHelper.dismissInteraction(this);
            }

        };
        // Called without a null check, which depends on onCreateView having found the skin view.
        mSkinView.setOnSkinInteractionListener(mOnSkinInteractionListener);

        mAutoBackTask = () -> {
            if (mSkinView != null) {
                mSkinView.setNightMode(false);
                mSkinView.setVoiceButtonVisible(false);
            }
            updateCameraMode();
        };

        // A drag starts a 10 s countdown, restarted on every drag because the old task is removed
        // first. It also switches the skin's night and voice-button state and re-checks the trip
        // bar.
        mMaskView.setOnNavMaskDraggedListener(() -> {
            if (mHandler != null) {
                mHandler.removeCallbacks(mAutoBackTask);
                mHandler.postDelayed(mAutoBackTask, 10 * 1000);
            }
            if (mSkinView != null) {
                mSkinView.setNightMode(true);
                mSkinView.setVoiceButtonVisible(true);
            }
            updateTrafficBarVisibility();
        });
    }

    /**
     * Maps the stored drive level to the SDK's forced night mode. Level 0 follows the SDK's own
     * day/night changes through a listener, level 2 forces night and level 1 forces day. Any other
     * value leaves everything unchanged.
     */
    private void initNightMode() {
        if (getContext() == null) {
            return;
        }
        if (mNavFragment == null) {
            return;
        }
        int nightModeSetting = SettingsProvider.getInstance(getContext()).getDriveLevel();
        switch (nightModeSetting) {
            case 0:
                try {
                    mNavFragment.setForceNightMode(0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                try {
                    // The listener object is created only once and kept so that onDestroy can
                    // remove the same instance.
                    if (mOnNightModeChangeListener == null) {
                        mOnNightModeChangeListener = event -> {
                            // Each SDK change is passed to the skin and to the app-wide
                            // NightModeManager, so other screens follow the map's theme.
                            mIsNight = event.inNightMode();
                            if (mSkinView != null) {
                                mSkinView.changeNightMode(mIsNight);
                            }
                            if (getContext() != null) {
                                NightModeManager.getInstance(getContext()).setNightModeState(mIsNight ? NightModeState.NIGHT : NightModeState.DAY);
                            }
                        };
                    }
                    mNavFragment.addOnNightModeChangedListener(mOnNightModeChangeListener);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    mNavFragment.setForceNightMode(2);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                mIsNight = true;
                if (mSkinView != null) {
                    mSkinView.changeNightMode(mIsNight);
                }
                if (getContext() != null) {
                    NightModeManager.getInstance(getContext()).setNightModeState(mIsNight ? NightModeState.NIGHT : NightModeState.DAY);
                }
                break;
            case 1:
                try {
                    mNavFragment.setForceNightMode(1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                mIsNight = false;
                if (mSkinView != null) {
                    mSkinView.changeNightMode(mIsNight);
                }
                if (getContext() != null) {
                    NightModeManager.getInstance(getContext()).setNightModeState(mIsNight ? NightModeState.NIGHT : NightModeState.DAY);
                }
                break;
        }
    }

    @Override
    public void setSafeToolView(View view) {
    }

    @Override
    public void setBottomButton(@Nullable View btn) {
        // Forwards the button to NavFragmentEvents instead of placing it here.
        NavFragmentEvents.dispatchBottomButton(this, btn);
    }

    @Override
    public void setTelephoneView(View view) {
    }

    /**
     * MissingPermission is suppressed because checkPermissions guards setMyLocationEnabled at
     * runtime.
     */
    @SuppressLint("MissingPermission")
    private void updateCameraMode() {
        try {
            //添加 null 判断，防止执行到的时候发生了变化
            if (mNavFragment == null) return;
            if (mGoogleMap == null) return;
            if (mCurrentCameraMode == CameraMode.CAR_HEAD_UP) {
                if (checkPermissions()) {
                    // Follow mode is entered only with a location permission. Otherwise the camera
                    // is left as it was, while the trip bar visibility is still refreshed below.
                    // The maps library's GoogleMap has no followMyLocation: its location layer
                    // stands for it.
                    mGoogleMap.setMyLocationEnabled(true);
                }
            } else {
                // Every mode other than heading-up is treated as overview.
                mNavFragment.showRouteOverview();
            }
            // Runs after both branches because the trip bar depends on the camera mode.
            updateTrafficBarVisibility();
        } catch (Throwable e) {
            // Any failure from the SDK is logged and swallowed, so callers never see an exception
            // from a camera change.
            DebugLog.debug(TAG, "camera: " + e.getMessage());
        }
    }

    @Override
    public void updateEtaEda(int second, int meters) {
        if (mSkinView != null) {
            // The skin becomes visible on the first ETA update and stays visible afterwards.
            if (mSkinView.getVisibility() != View.VISIBLE) {
                mSkinView.setSkinVisibility(View.VISIBLE);
            }
            mSkinView.updateEtaEda(second, meters);
        }
    }

    @Override
    public void setGoogleNavigator(DriverNavigator navigator) {
        this.mNavigator = navigator;
        if (mNavigator != null) {
            // Links route-search results to the camera-switch sequence. onDestroy detaches it by
            // passing null.
            mNavigator.setSearchRouteCallbck(searchRouteCallback);
        }
    }

    @Override
    public void onModifyRoutes() {
        // No pending switch is recorded in overview mode, since the sequence would start from and
        // return to a mode the user did not choose.
        if (mCurrentCameraMode == CameraMode.NORTH_UP) {
            return;
        }
        mPendingChange2CarHeadUp = true;
    }

    @Override
    public void onForceToggleTrafficBar(boolean isShowTraffic) {
        mCanShowTrafficDueToStreetView = isShowTraffic;
        updateTrafficBarVisibility();
    }

    /**
     * Checks its conditions in order and hides the bar at the first one that holds: preference
     * off, overview mode, skin traffic view visible, drawer open, or blocked by street view. For
     * example, with the preference on and heading-up mode but the drawer open, the bar is hidden.
     * It does nothing before both mNavFragment and mSkinView exist.
     */
    private void updateTrafficBarVisibility() {
        if (mNavFragment != null && mSkinView != null) {
            if (!mNeedTripBarShow) {
                DebugLog.debug(TAG, "updateTrafficBarVisibility, but: !mNeedTripBarShow");
                mNavFragment.setTripProgressBarEnabled(false);
            } else if (mCurrentCameraMode == CameraMode.NORTH_UP) {
                DebugLog.debug(TAG, "updateTrafficBarVisibility, but: mCurrentCameraMode");
                mNavFragment.setTripProgressBarEnabled(false);
            } else if (mSkinView.isTrafficVisible()) {
                DebugLog.debug(TAG, "updateTrafficBarVisibility, but: mSkinView.isZoomBackVisible");
                mNavFragment.setTripProgressBarEnabled(false);
            } else if (mIsDrawerOpen) {
                DebugLog.debug(TAG, "updateTrafficBarVisibility, but: mIsDrawerOpen");
                mNavFragment.setTripProgressBarEnabled(false);
            } else if (!mCanShowTrafficDueToStreetView) {
                DebugLog.debug(TAG, "updateTrafficBarVisibility, but: !mCanShowTrafficDueToStreetView");
                mNavFragment.setTripProgressBarEnabled(false);
            } else {
                mNavFragment.setTripProgressBarEnabled(true);
            }
        }
    }

    public void setNavSettingListener(INavSettingListener listener) {
        mNavSettingListener = listener;
    }

    @Override
    public void solteTixStateChange(boolean isShowDestView, int paddingBottom) {
        try {
            if (mNavFragment == null) {
                return;
            }
            if (mGoogleMap == null) {
                return;
            }
            if (mOriginPadding == null) {
                mOriginPadding = new EdgePadding();
            }
            // Only the bottom inset changes. For example, with an origin bottom of 300, showing
            // the destination view with 500 sets the bottom to 500, and hiding it sets it back to
            // 300.
            if (isShowDestView) {
                mGoogleMap.setPadding(mOriginPadding.left, mOriginPadding.top, mOriginPadding.right, paddingBottom);
            } else {
                mGoogleMap.setPadding(mOriginPadding.left, mOriginPadding.top, mOriginPadding.right, mOriginPadding.bottom);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onArrival() {
        DebugLog.debug(TAG, "onArrival");
    }

    /**
     * The top inset is a fixed 100 dp, converted to pixels. The bottom inset is the skin's left
     * guide bottom minus mLeftBottomY, so a guide bottom of 900 and an offset of 300 give 600.
     * Left and right are zero, and this replaces any padding set by solteTixStateChange.
     */
    private void updateDrawerPadding() {
        try {
            if (mNavFragment == null) {
                return;
            }
            if (mGoogleMap == null) {
                return;
            }
            if (mSkinView == null) {
                return;
            }
            DebugLog.debug(TAG, "updateDrawerPadding, y: " + mLeftBottomY);
            mGoogleMap.setPadding(0, DensityUtil.dip2px(100, getContext()), 0, mSkinView.getLeftGuideBottom() - mLeftBottomY);
        } catch (Throwable e) {
            DebugLog.debug(TAG, "updateDrawerPadding exception: " + e.getMessage());
        }
    }

    @Override
    public void onDrawerSlideForGoogleNav(float slideOffset) {
        if (mSkinView == null) {
            return;
        }
        mSkinView.setScale(slideOffset);
        // Only the fully closed (0) and fully open (1) positions update the drawer flag, the
        // padding and the skin's right offset. Positions in between only scale the skin and
        // re-check the trip bar.
        if (slideOffset == 0) {
            mIsDrawerOpen = false;
            updateDrawerPadding();
            mSkinView.setRightBottomForGoogleNav(mRightBottomY);
        } else if (slideOffset == 1) {
            mIsDrawerOpen = true;
            updateDrawerPadding();
            mSkinView.setRightBottomForGoogleNav(mRightBottomY);
        }
        updateTrafficBarVisibility();
    }

    private boolean isEnableTripProgressBar() {
        // Both conditions must hold: the remote toggle on and navigation replacement off.
        return ApolloToggle.isTripProgressBarEnabled() && !NavReplaceApollo.isNavReplaceEnabled();
    }

    @Override
    public void setLeftBottomForGoogleNav(int y) {
        // Only the value is stored here. The padding itself is applied later by
        // updateDrawerPadding or solteTixStateChange.
        mLeftBottomY = y;
        // The saved origin padding uses only the bottom inset. solteTixStateChange restores it.
        mOriginPadding = new EdgePadding(0, 0, 0, mLeftBottomY);
    }

    @Override
    public void setRightBottomForGoogleNav(int y) {
        // Stored for the skin, which receives it when the map is ready and on each full drawer
        // open or close.
        mRightBottomY = y;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // In day mode, keeps the layout stable and clears the light-status-bar flag, which
            // makes the system draw light status bar icons. A null activity leads to an exception
            // that is caught and logged.
            if (!mIsNight) {
                Window window = getActivity().getWindow();
                View decorView = window.getDecorView();
                int uiVisibility = decorView.getSystemUiVisibility();
                uiVisibility = uiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                uiVisibility = uiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                decorView.setSystemUiVisibility(uiVisibility);
            }
        } catch (Exception e) {
            DebugLog.debug(TAG, "onResume e: " + e.getMessage());
        }
    }

    @Override
    public void finish() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            try {
                // With the autoback flag on and the state already saved, a pop is not done.
                // Instead the tagged fragment is removed with a state-loss commit, and the method
                // returns. If no fragment has the tag, it falls through to the normal pop.
                if (ApolloUtils.INSTANCE.isInnerNavAutobackLight() && fragmentManager.isStateSaved()) {
                    Fragment fragment = fragmentManager.findFragmentByTag(TAG);
                    if (fragment != null) {
                        fragmentManager.beginTransaction()
                                .remove(fragment)
                                .commitAllowingStateLoss();
                        return;
                    }
                }
                // Chooses between an asynchronous pop and an immediate one. Both remove everything
                // up to and including the back-stack entry named by NAV_FRAG_NAME.
                if (ShareTrackApolloConfig.INSTANCE.isGooglePopOptEnabled()) {
                    fragmentManager.popBackStack(NAV_FRAG_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    fragmentManager.popBackStackImmediate(NAV_FRAG_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } catch (Exception e) {
                DebugLog.debug(TAG, "pop: " + e.getMessage());
                // If the pop fails, the fragment is released and removed directly instead.
                safeDestroy();
            }
        } else {
            safeDestroy();
            DebugLog.debug(TAG, "destroy when finishing");
            // While the activity is finishing, the child navigation fragment is also removed
            // synchronously when the remote flag asks for it, and the outcome is reported.
            boolean needDestroy = ShareTrackApolloConfig.INSTANCE.isGoogleNavDestroyEnabled();
            if (needDestroy) {
                // Result codes: 0 means removed, 2 means there was no child fragment, and 1 stays
                // in place when the removal threw.
                int remove_type = 1;
                try {
                    if (mNavFragment != null) {
                        getChildFragmentManager().beginTransaction()
                                .remove(mNavFragment)
                                .commitNow();
                        DebugLog.debug(TAG, "remove nav fragment success");
                        remove_type = 0;
                    } else {
                        DebugLog.debug(TAG, "nav fragment is null");
                        remove_type = 2;
                    }
                } catch (Exception e) {
                    DebugLog.debug(TAG, "exception when remove nav fragment: " + e.toString());
                }
                reportRemoveNavFragmentResultEvent(remove_type);
            } else {
                DebugLog.debug(TAG, "getShouldCallDestroy = true");
            }
        }
    }

    private void reportRemoveNavFragmentResultEvent(int remove_type) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            // The order id comes from NavStateHolder's current value. Any failure while building
            // or sending the event is only logged.
            params.put("order_id", NavStateHolder.getInstance().getValue());
            params.put("remove_type", remove_type);
            params.put("timestamp", System.currentTimeMillis());
            AnalyticsSender.send("tech_map_driversharetrack_navi_exit", params);
            DebugLog.debug(TAG, "report tech_map_driversharetrack_navi_exit success");
        } catch (Exception e) {
            DebugLog.debug(TAG, "exception when report tech_map_driversharetrack_navi_exit", e);
        }
    }

    private void safeDestroy() {
        try {
            // Runs the cleanup in onDestroy directly, before the removal, so the navigator and
            // listeners are released even when the transaction fails or is skipped.
            onDestroy();
            if (getActivity() != null) {
                // The transaction is skipped while the activity is finishing, and the commit
                // allows state loss so that it can run after the state is saved.
                if (!getActivity().isFinishing()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction()
                                .remove(this)
                                .commitNowAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.debug(TAG, "destroy: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NavSettingManager.getInstance().setNavSettingListener(null);
        if (mHandler != null) {
            // A null token removes every pending task, including auto-back, the route-search
            // follow-up and the return to heading-up.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMaskView != null) {
            mMaskView.setOnNavMaskDraggedListener(null);
            mMaskView = null;
        }
        if (mSkinView != null) {
            mSkinView.destroy();
            mSkinView = null;
            // The interaction listener is dropped along with the skin, since the skin was its only
            // holder in this class.
            mOnSkinInteractionListener = null;
        }
        if (mNavigator != null) {
            // The search callback is detached before stop and destroy, so a late route result
            // cannot post camera tasks for a destroyed fragment.
            mNavigator.setSearchRouteCallbck(null);
            mNavigator.stop();
            mNavigator.destroy();
            mNavigator = null;
            DebugLog.debug(TAG, "mNavigator destroyed");
        }
        try {
            if (mNavFragment != null) {
                if (mOnNightModeChangeListener != null) {
                    // Removes the same instance that initNightMode registered. Errors from the SDK
                    // here are ignored on purpose so that the rest of the teardown still runs.
                    mNavFragment.removeOnNightModeChangedListener(mOnNightModeChangeListener);
                    mOnNightModeChangeListener = null;
                }
            }
        } catch (Throwable e) {
        }
        mNavSettingListener = null;
        DebugLog.debug(TAG, "fragment destroyed");
        if (getActivity() != null) {
            // Notifies the degrade handler only while the fragment still has an activity.
            GoogleNavDegrade.Companion.getInstance().onNavFragmentDestroyed(getActivity());
        }
    }

}
