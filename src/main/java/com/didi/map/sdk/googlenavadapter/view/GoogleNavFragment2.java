/*
 * Hosts a Google Navigation SDK fragment inside this app's own skin and mask views, keeping camera
 * mode, map padding, night mode, the trip progress bar and teardown in step with events from the
 * skin. attachNewFragment adds the fragment to an activity container on the back stack.
 * onCreateView then inflates the layout, wires the listeners, creates the inner navigation
 * fragment and applies night mode. The map arrives asynchronously, so padding, camera mode and
 * trip bar choices are kept in fields and reapplied once mGoogleMap is set. finish either pops the
 * back stack or, when the activity is finishing, tears down the navigator and inner fragment and
 * reports how the removal went.
 */
package com.didi.map.sdk.googlenavadapter.view;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.ddmap.sdk.degrade.gnav.GoogleNavDegrade;
import com.didi.common.map.model.EdgePadding;
import com.didi.map.common.apollo.NavReplaceApollo;
import com.didi.map.sdk.googlenavadapter.R;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.DriverNavigator;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;
import com.didi.map.sdk.sharetrack.external.NavFragmentApi;
import com.didi.map.sdk.sharetrack.external.NavFragmentEvents;
import com.didi.map.sdk.sharetrack.external.view.FullNavSettingFragment;
import com.didi.map.sdk.sharetrack.external.view.FullRevisionNavView;
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;
import com.didi.map.sdk.sharetrack.external.view.RouteOptionsFragment;
import com.didi.map.sdk.sharetrack.util.ApolloUtils;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.NightModeChangedEvent;
import com.google.android.libraries.navigation.SpeedAlertSeverity;
import com.google.android.libraries.navigation.SpeedometerUiOptions;
import com.google.android.libraries.navigation.StylingOptions;
import com.google.android.libraries.navigation.SupportNavigationFragment;

import session.DriverSession;

import app.debug2.DebugLog;

import analytics.AnalyticsSender;

import map.nav.NavStateHolder;

import nav.skin.NavSettingListener;
import nav.skin.SkinInteractionHelper;
import nav.skin.SkinInteractionListener;

import app.nav.order.AnalyticsTracker;

import nightmode.NightModeManager;

import app.sharetrack2.ShareTrackApolloConfig;

import settings.PermissionSettings;
import settings.SettingsProvider;

import app.mapdriver.ApolloToggle;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

@Keep
public class GoogleNavFragment2 extends Fragment implements NavFragmentApi {

    private static final String TAG = "GoogleNavFragment2";

    /**
     * Back stack entry name used by attachNewFragment; finish pops inclusively to this name, so
     * that entry and anything pushed above it are removed together.
     */
    private static final String NAV_FRAG_NAME = "QuaroVanGoogleNav";

    /**
     * Bound to the main looper so mAutoBackTask runs on the UI thread, where the views it touches
     * live; pending posts are removed in onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Fragments need a public no-argument constructor because the framework recreates them by
     * reflection after a configuration change or process restart.
     */
    @Keep
    public GoogleNavFragment2() {
        // Default constructor
    }

    /**
     * Returns null when the activity is null, the container view is missing or the transaction
     * throws. Otherwise the fragment is returned right after an asynchronous commit, so its views
     * do not exist yet; setSafeToolView and setTelephoneView therefore keep their views in fields
     * for onCreateView to pick up.
     */
    public static NavFragmentApi attachNewFragment(final FragmentActivity activity,
                                                   @IdRes int containerId,
                                                   INavSettingListener navSettingListener) {
        if (activity == null) {
            return null;
        }
        View targetView = activity.findViewById(containerId);
        if (targetView == null) {
            DebugLog.debug(TAG, "attachNewFragment containerId's view is null");
            return null;
        }
        GoogleNavFragment2 fragment = new GoogleNavFragment2();
        fragment.setNavSettingListener(navSettingListener);
        try {
            // Only this branch tags the fragment, with the same string as TAG_GOOGLE_NAV, so
            // finish can look it up by tag when the state is already saved; untagged instances are
            // not found that way.
            if (ApolloUtils.INSTANCE.isInnerNavAutobackLight()) {
                // commitAllowingStateLoss lets the add go through even after onSaveInstanceState,
                // where a plain commit would throw.
                activity.getSupportFragmentManager().beginTransaction()
                        .add(containerId, fragment, "GoogleNavFragment2")
                        .addToBackStack(NAV_FRAG_NAME)
                        .commitAllowingStateLoss();
            } else {
                activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).
                        addToBackStack(NAV_FRAG_NAME).commitAllowingStateLoss();
            }
            return fragment;
        } catch (Exception e) {
            DebugLog.debug(TAG, "attachNewFragment " + e.getMessage());
            return null;
        }
    }

    /**
     * Only onModeChanged changes this; updateCameraMode reads it to choose between head-up
     * tracking and route overview.
     */
    private CameraMode mCurrentCameraMode = CameraMode.CAR_HEAD_UP;
    private GoogleNavMaskView mMaskView;
    private FullRevisionNavView mSkinView;
    /**
     * Last area reported by onInteractionArea, without the extra 100 dp top offset;
     * solteTixStateChange rebuilds the padding from it.
     */
    private EdgePadding mOriginPadding = new EdgePadding();
    private SupportNavigationFragment mNavFragment;
    private View mSafeToolView;
    private View mTelephoneView;
    /**
     * Created lazily in night-mode level 0 and reused, so each remove and add call refers to the
     * same instance.
     */
    private NavigationView.OnNightModeChangedListener mOnNightModeChangeListener;
    private boolean mIsNight;
    private INavSettingListener mNavSettingListener;
    private DriverNavigator mNavigator;
    private RouteOptionsFragment mRouteOptionsFragment;
    private FullNavSettingFragment mNavSettingFragment;
    private static final String TAG_GOOGLE_NAV = "GoogleNavFragment2";

    /**
     * Null until the getMapAsync callback runs; every method that touches the map returns early
     * until then.
     */
    private GoogleMap mGoogleMap;

    /**
     * 导航界面是否暂时显示行程进度条
     */
    private boolean mNeedTripBarShow = false;

    @Override
    public void setGoogleNavigator(DriverNavigator navigator) {
        mNavigator = navigator;
    }

    /**
     * Shared by RouteOptionsFragment and FullNavSettingFragment, so both sheets drive the same
     * navigator and view state.
     */
    private NavSettingListener mFullNavSettingListener = new NavSettingListener() {
        @Override
        public void onSettingToggled(boolean isOpen) {
            if (mNavigator != null) {
                mNavigator.setAudioGuidanceEnabled(isOpen);
            }
        }

        @Override
        public void onSettingIndex(int index) {
            // The route option is applied only when both the config and the remote flag are on;
            // otherwise the chosen index is dropped.
            if (mNavigator != null && NavConfig.isRouteOptionEnabled() && ApolloUtils.INSTANCE.isNavRouteOptionJp()) {
                mNavigator.updateRouteOption(index);
            }
        }

        @Override
        public void onSettingChecked(boolean isOpen) {
            // Kept so updateCameraMode can turn the bar back on when the camera returns to
            // head-up.
            mNeedTripBarShow = isOpen;
            if (mNavFragment != null) {
                mNavFragment.setTripProgressBarEnabled(isOpen);
            }
        }

        @Override
        public void onLaunchThirdNav(Activity activity) {
            if (mNavSettingListener != null) {
                mNavSettingListener.onLaunchThirdNav(activity);
            }
        }

        @Override
        public void onSettingValue(int v) {
            // The passed value is ignored; initNightMode rereads the level from SettingsProvider
            // and reapplies it.
            initNightMode();
        }
    };

    /**
     * Posted 10 seconds after a mask drag. It resets the skin's night flag that the drag set and
     * reapplies the current camera mode, which in head-up restores the location layer and, if
     * wanted, the trip bar.
     */
    private Runnable mAutoBackTask = new Runnable() {
        @Override
        public void run() {
            if (mSkinView != null) {
                mSkinView.setNightMode(false);
            }
            updateCameraMode();
        }
    };

    private SkinInteractionListener mOnSkinInteractionListener = new SkinInteractionListener() {
        @Override
        public void onModeRequested(CameraMode cameraMode) {
            // Reports 1 for CAR_HEAD_UP and 0 for any other mode.
            AnalyticsTracker.getInstance().trackNavEvent("map_in_app_recenter", cameraMode == CameraMode.CAR_HEAD_UP
                    ? 1 : 0);
            // A recenter does not change mCurrentCameraMode; it only reapplies the current mode to
            // the map.
            updateCameraMode();
            if (mHandler != null) {
                // Cancels a pending auto-back so it does not reapply the mode again after the
                // manual recenter.
                mHandler.removeCallbacks(mAutoBackTask);
            }
        }

        @Override
        public void onInteractionShow() {
            SkinInteractionHelper.onInteractionEnd(this);
        }

        @Override
        public void onInteractionReset() {
            // Reports the remaining distance from getRemainMeters(-1), or -999 when no navigator
            // is set, and then leaves through the activity's back handling.
            AnalyticsTracker.getInstance().reportCloseNavi(mNavigator != null ? mNavigator.getRemainMeters(-1) : -999);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }

        @Override
        public void onInteractionRoute(NavEventInfo navEventInfo) {
            SkinInteractionHelper.setInteractionRoute(this, navEventInfo);
        }

        @Override
        public void setInteractionInfo(long interactionId, String content) {
            SkinInteractionHelper.setInteractionText(this, interactionId, content);
        }

        @Override
        public void onInteractionHide() {
            // Created once and reused, with the shared settings listener, on every later call.
            if (mRouteOptionsFragment == null) {
                mRouteOptionsFragment = new RouteOptionsFragment();
                mRouteOptionsFragment.setListener(mFullNavSettingListener);
            }
            if (getActivity() != null) {
                // The class name is used as the tag for showing the sheet.
                mRouteOptionsFragment.showSafely(getActivity().getSupportFragmentManager(),
                        RouteOptionsFragment.class.getName());
            }
        }

        @Override
        public void onInteractionFinish() {
            SkinInteractionHelper.showInteraction(this);
        }

        @Override
        public void updateInteractionRouteInfo(long minLeftTime, BigInteger biggerUrl, int
                trafficStatus, long minLeftDistance) {
            SkinInteractionHelper.updateInteractionRoute(this, minLeftTime, biggerUrl,
                    trafficStatus, minLeftDistance);
        }

        @Override
        public void updateInteractionDetail(BigInteger bubbleId, long bubbleType,
                                            String leftContent, String middleContent,
                                            String rightContent) {
            SkinInteractionHelper.setInteractionDetail(this, bubbleId, bubbleType, leftContent,
                    middleContent, rightContent);
        }

        @Override
        public void detachInteractionView(View interactionView) {
            SkinInteractionHelper.clearInteractionView(this, interactionView);
        }

        @Override
        public void onInteractionRefresh() {
            if (mNavSettingFragment == null) {
                mNavSettingFragment = new FullNavSettingFragment();
                mNavSettingFragment.setListener(mFullNavSettingListener);
            }
            if (getActivity() != null) {
                mNavSettingFragment.showSafely(getActivity().getSupportFragmentManager(),
                        FullNavSettingFragment.class.getName());
            }
        }

        @Override
        public void onInteractionArea(int left, int top, int right, int bottom) {
            try {
                // The area is stored even when the map is not ready yet, so solteTixStateChange
                // can later restore these values.
                mOriginPadding = new EdgePadding(left, top, right, bottom);
                // The area is applied only once both the inner fragment and the map exist, with
                // 100 dp added to the top. Example: an area of (0, 50, 0, 200) at a density of 2
                // gives setPadding(0, 50 + 200, 0, 200), that is (0, 250, 0, 200).
                if (mNavFragment != null && mGoogleMap != null) {
                    DebugLog.debug("GoogleFull", "viewPadding: left:" + left
                            + " top:" + top + " right:" + right + " bottom:" + bottom);
                    mGoogleMap.setPadding(left,
                            top +
                                    DensityUtil.dpToPx(100, getContext()),
                            right, bottom);
                }
            } catch (Throwable ignored) {
                // Failures here are printed and swallowed so a bad padding call does not crash the
                // skin callback.
                ignored.printStackTrace();
            }
        }

        @Override
        public void onInteractionCancel() {
            SkinInteractionHelper.dismissInteraction(this);
        }

        @Override
        public void attachInteractionView(View interactionView) {
            SkinInteractionHelper.setInteractionView(this, interactionView);
        }

        @Override
        public void onInteractionBegin() {
            SkinInteractionHelper.resetInteraction(this);
        }

        @Override
        public void onModeChanged(CameraMode cameraMode) {
            // Reports 1 for CAR_HEAD_UP and 0 otherwise, before the new mode is stored.
            AnalyticsTracker.getInstance().trackNavEvent("in_app_navi_mode_shift", cameraMode == CameraMode
                    .CAR_HEAD_UP ?
                    1 : 0);
            // Stored before updateCameraMode runs, because that method reads this field to decide
            // what to show.
            mCurrentCameraMode = cameraMode;
            if (mHandler != null) {
                mHandler.removeCallbacks(mAutoBackTask);
            }
            updateCameraMode();
            if (mSkinView != null) {
                // An explicit mode change also clears the skin's night flag set by a mask drag, as
                // mAutoBackTask would.
                mSkinView.setNightMode(false);
            }
        }

    };

    /**
     * Used for all four theme colors, so day and night mode share the same header styling.
     */
    private static final int COLOR_TOP = 0xFF212A34;

    /**
     * Returns true when there is no activity, and false only when both fine and coarse location
     * are denied; either grant alone is enough.
     */
    private boolean checkPermissions() {
        if (getActivity() == null) return true;
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(getActivity(),
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
            DebugLog.debug(TAG, "updateCameraMode: ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION" +
                    " not granted.");
            return false;
        }
        return true;
    }

    private void initGoogleNav() {
        try {
            mNavFragment = new SupportNavigationFragment();
            // The inner fragment goes into R.id.dd_nav_fragment, the same view that onCreateView
            // looks up as mMaskView, so the map sits inside the mask that reports drags.
            getChildFragmentManager().beginTransaction().add(R.id.dd_nav_fragment, mNavFragment)
                    .commitAllowingStateLoss();
            mNavFragment.setStylingOptions(new StylingOptions()
                    .primaryDayModeThemeColor(COLOR_TOP)
                    .secondaryDayModeThemeColor(COLOR_TOP)
                    .primaryNightModeThemeColor(COLOR_TOP)
                    .secondaryNightModeThemeColor(COLOR_TOP));

            // The SDK's ETA card and recenter button are hidden; the skin shows ETA through
            // updateEtaEda and recenters through onModeRequested.
            mNavFragment.setEtaCardEnabled(false);
            mNavFragment.setRecenterButtonEnabled(false);
            // The speed limit icon is shown only when the speedometer is off, so the two are never
            // enabled together.
            mNavFragment.setSpeedLimitIconEnabled(!ApolloToggle.isSpeedometerEnabled());

            // Only when the trip bar feature is enabled does the saved setting set
            // mNeedTripBarShow; otherwise it stays false and updateCameraMode never turns the bar
            // on.
            if (isEnableTripProgressBar() && getContext() != null) {
                PermissionSettings provider = SettingsProvider.getInstance(getContext());
                mNeedTripBarShow = provider.isDriveEnabled();
                mNavFragment.setTripProgressBarEnabled(mNeedTripBarShow);
            }
            if (ApolloToggle.isSpeedometerEnabled()) {
                // Colors are set for the MINOR and MAJOR severities, each in day and night mode.
                SpeedometerUiOptions speedometerUiOptions = new SpeedometerUiOptions.Builder()
                        .setBackgroundColorDayMode(SpeedAlertSeverity.MINOR, 0xFFFFFFFF)
                        .setBackgroundColorNightMode(SpeedAlertSeverity.MINOR, 0xFF000000)
                        .setTextColorDayMode(SpeedAlertSeverity.MINOR, 0xFFD93025)
                        .setTextColorNightMode(SpeedAlertSeverity.MINOR, 0xFFD93025)
                        .setBackgroundColorDayMode(SpeedAlertSeverity.MAJOR, 0xFFD93025)
                        .setBackgroundColorNightMode(SpeedAlertSeverity.MAJOR, 0xFFD93025)
                        .setTextColorDayMode(SpeedAlertSeverity.MAJOR, 0xFFFFFFFF)
                        .setTextColorNightMode(SpeedAlertSeverity.MAJOR, 0xFFFFFFFF)
                        .build();
                mNavFragment.setSpeedometerUiOptions(speedometerUiOptions);
                mNavFragment.setSpeedometerEnabled(true);
            }
            // Once the map arrives it is stored, traffic is optionally enabled, the stored padding
            // is reapplied through onInteractionArea and the camera mode is applied. A null map
            // still overwrites mGoogleMap, leaving the map-dependent methods inert.
            mNavFragment.getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                if (googleMap != null) {
                    if (ApolloUtils.INSTANCE.isGoogleNavTraffic()) {
                        mGoogleMap.setTrafficEnabled(true);
                    }
                    // mOnSkinInteractionListener is cleared in onDestroy, so a callback arriving
                    // after teardown skips the padding step.
                    if (mOnSkinInteractionListener != null && mOriginPadding != null) {
                        mOnSkinInteractionListener.onInteractionArea(mOriginPadding.left,
                                mOriginPadding.top, mOriginPadding.right, mOriginPadding.bottom);
                    }
                    updateCameraMode();
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs even if setup threw; while the map is still missing this returns without effect,
        // and the map callback repeats it later.
        updateCameraMode();
    }

    /**
     * Requires mSkinView and mMaskView to be set, which is why onCreateView calls it only after
     * looking both up.
     */
    private void initListeners() {
        mSkinView.setOnSkinInteractionListener(mOnSkinInteractionListener);
        // A drag hides the trip bar and marks the skin with setNightMode(true). Removing before
        // posting restarts the 10 second timer, so repeated drags push the auto-back later instead
        // of queueing several runs.
        mMaskView.setOnNavMaskDraggedListener(() -> {
            if (mNavFragment != null) {
                mNavFragment.setTripProgressBarEnabled(false);
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(mAutoBackTask);
                mHandler.postDelayed(mAutoBackTask, 10 * 1000);
            }
            if (mSkinView != null) {
                mSkinView.setNightMode(true);
            }
        });
    }

    /**
     * Does nothing without a context or before initGoogleNav has created mNavFragment. Level 0
     * follows the SDK's own day and night switching through a listener, 1 forces the day state and
     * 2 forces the night state; any other level matches no case and changes nothing.
     */
    private void initNightMode() {
        if (getContext() != null && mNavFragment != null) {
            PermissionSettings provider = SettingsProvider.getInstance(getContext());
            int state = provider.getDriveLevel();
            switch (state) {
                case 0:
                    try {
                        // Each SDK call is wrapped separately so a failure forcing the mode still
                        // lets the listener be registered.
                        mNavFragment.setForceNightMode(0);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        if (mOnNightModeChangeListener == null) {
                            mOnNightModeChangeListener = event -> {
                                // Mirrors every SDK switch into mIsNight, the skin view and the
                                // app-wide NightModeManager.
                                mIsNight = event.inNightMode();
                                if (mSkinView != null) {
                                    mSkinView.changeNightMode(mIsNight);
                                }
                                if (getContext() != null) {
                                    NightModeManager.getInstance(getContext()).setNightModeState(
                                            mIsNight ? NightModeState.NIGHT : NightModeState.DAY);
                                }
                            };
                        }
                        // The listener is removed before being added each time this case runs,
                        // for example from onSettingValue, so it stays registered only once.
                        mNavFragment.removeOnNightModeChangedListener(mOnNightModeChangeListener);
                        mNavFragment.addOnNightModeChangedListener(mOnNightModeChangeListener);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        // Level 1 is paired with the day state for the skin and NightModeManager.
                        mNavFragment.setForceNightMode(1);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    mIsNight = false;
                    if (mSkinView != null) {
                        mSkinView.changeNightMode(mIsNight);
                    }
                    if (getContext() != null) {
                        NightModeManager.getInstance(getContext()).setNightModeState(NightModeState.DAY);
                    }
                    break;
                case 2:
                    try {
                        // Level 2 is paired with the night state for the skin and
                        // NightModeManager.
                        mNavFragment.setForceNightMode(2);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    mIsNight = true;
                    if (mSkinView != null) {
                        mSkinView.changeNightMode(mIsNight);
                    }
                    if (getContext() != null) {
                        NightModeManager.getInstance(getContext()).setNightModeState(NightModeState.NIGHT);
                    }
                    break;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup order matters here: the skin views get their extra views first, the listeners need
        // both looked-up views, and initNightMode comes last because it returns early until
        // initGoogleNav has created mNavFragment.
        View view = inflater.inflate(R.layout.gnav_fragment_google_nav, container, false);
        mMaskView = view.findViewById(R.id.dd_nav_fragment);

        mSkinView = view.findViewById(R.id.dd_nav_skin);
        // Passes views set before the view existed; these may be null if the setters have not been
        // called yet.
        mSkinView.setSafeToolView(mSafeToolView);
        mSkinView.setTelephoneView(mTelephoneView);

        initListeners();
        initGoogleNav();

        initNightMode();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setSafeToolView(View safeToolView) {
        // Works before or after onCreateView: the field is read there, and an existing skin view
        // is updated at once.
        mSafeToolView = safeToolView;
        if (mSkinView != null) {
            mSkinView.setSafeToolView(safeToolView);
        }
    }

    @Override
    public void setBottomButton(@Nullable View bottomButtonView) {
        // Forwarded with this fragment to NavFragmentEvents rather than handled here; the other
        // dispatch methods below work the same way.
        NavFragmentEvents.dispatchBottomButton(this, bottomButtonView);
    }

    @Override
    public void setTelephoneView(View telView) {
        // Same pattern as setSafeToolView: kept for onCreateView and pushed to an existing skin
        // view.
        mTelephoneView = telView;
        if (mSkinView != null) {
            mSkinView.setTelephoneView(telView);
        }
    }

    public void setNavSettingListener(INavSettingListener listener) {
        mNavSettingListener = listener;
    }

    @Override
    public void updateEtaEda(int eta, int eda) {
        if (mSkinView != null) {
            // The first ETA update makes a hidden skin visible before the values are shown.
            if (mSkinView.getVisibility() != View.VISIBLE) {
                mSkinView.setSkinVisibility(View.VISIBLE);
            }
            mSkinView.updateEtaEda(eta, eda);
        }
    }

    @Override
    public void onForceToggleTrafficBar(boolean showTrafficBar) {
        NavFragmentEvents.dispatchForceToggleTrafficBar(this, showTrafficBar);
    }

    @Override
    public void setLeftBottomForGoogleNav(int leftBottom) {
        NavFragmentEvents.dispatchLeftBottomForGoogleNav(this, leftBottom);
    }

    public void onArrival() {
        DebugLog.debug(TAG, "onArrival");
        // Turns off the trip progress bar on arrival without changing mNeedTripBarShow.
        if (mNavFragment != null) {
            mNavFragment.setTripProgressBarEnabled(false);
        }
    }

    @Override
    public void setRightBottomForGoogleNav(int rightBottom) {
        NavFragmentEvents.dispatchRightBottomForGoogleNav(this, rightBottom);
    }

    @Override
    public void onModifyRoutes() {
        NavFragmentEvents.dispatchModifyRoutes(this);
    }

    @Override
    public void onDrawerSlideForGoogleNav(float slideOffset) {
        NavFragmentEvents.dispatchDrawerSlideForGoogleNav(this, slideOffset);
    }

    @Override
    public void solteTixStateChange(boolean isShow, int bottomHight) {
        try {
            // Returns until both the inner fragment and the map exist. Example: a stored area of
            // (0, 50, 0, 200) at a density of 2 with isShow and a height of 300 sets (0, 250, 0,
            // 300); hiding sets (0, 250, 0, 200).
            if (mNavFragment == null) {
                return;
            }

            if (mGoogleMap == null) {
                return;
            }

            if (mOriginPadding == null) {
                // Guards against a null field so the padding can still be built from zeros.
                mOriginPadding = new EdgePadding();
            }

            // While the order panel is shown only the bottom padding is replaced by its height;
            // hiding restores the stored bottom. The top here is the stored value plus the
            // extra 100 dp added in onInteractionArea.
            int top = mOriginPadding.top + DensityUtil.dpToPx(100, getContext());
            if (isShow) {
                mGoogleMap.setPadding(mOriginPadding.left, top, mOriginPadding.right, bottomHight);
            } else {
                mGoogleMap.setPadding(mOriginPadding.left, top, mOriginPadding.right, mOriginPadding.bottom);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void updateCameraMode() {
        try {
            // Does nothing until both the inner fragment and the map exist; any exception is only
            // logged.
            if (mNavFragment != null && mGoogleMap != null) {
                if (mCurrentCameraMode == CameraMode.CAR_HEAD_UP) {
                    // The location layer is skipped when neither fine nor coarse location is
                    // granted, but the progress bar is still restored. The map here is the maps
                    // library's GoogleMap, which has no followMyLocation: its location layer
                    // stands for it.
                    if (checkPermissions()) {
                        mGoogleMap.setMyLocationEnabled(true);
                    }
                    if (mNeedTripBarShow) {
                        mNavFragment.setTripProgressBarEnabled(true);
                    }
                } else {
                    // Any mode other than CAR_HEAD_UP shows the route overview and hides the trip
                    // bar, whatever mNeedTripBarShow says.
                    mNavFragment.showRouteOverview();
                    mNavFragment.setTripProgressBarEnabled(false);
                }
            }
        } catch (Throwable throwable) {
            DebugLog.debug(TAG, "camera: " + throwable.getMessage());
        }
    }

    @Override
    public void finish() {
        // Nothing happens without an activity. While the activity is alive the back stack entry is
        // popped; when it is finishing, the fragment cleans up directly instead.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            if (!getActivity().isFinishing()) {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // Popping after the state has been saved throws, so under the flag the tagged
                    // fragment is removed with a state-loss commit and the method returns. If no
                    // tagged fragment is found, it falls through to the pop, and an exception
                    // there ends in safeDestroy.
                    if (ApolloUtils.INSTANCE.isInnerNavAutobackLight() && fragmentManager.isStateSaved()) {
                        Fragment oldGoogleNavFragment = fragmentManager.findFragmentByTag(TAG_GOOGLE_NAV);
                        if (oldGoogleNavFragment != null) {
                            fragmentManager.beginTransaction()
                                    .remove(oldGoogleNavFragment)
                                    .commitAllowingStateLoss();
                            return;
                        }
                    }
                    if (ShareTrackApolloConfig.INSTANCE.isGooglePopOptEnabled()) {
                        // popBackStack is queued and runs later; popBackStackImmediate runs the
                        // pop before returning.
                        fragmentManager.popBackStack(NAV_FRAG_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        fragmentManager.popBackStackImmediate(NAV_FRAG_NAME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                } catch (Exception e) {
                    DebugLog.debug(TAG, "pop: " + e.getMessage());
                    // When popping fails, the fragment cleans itself up directly instead.
                    safeDestroy();
                }
            } else {
                // safeDestroy runs onDestroy here, while its own removal step is skipped because
                // the activity is finishing.
                safeDestroy();
                DebugLog.debug(TAG, "destroy when finishing");
                if (ShareTrackApolloConfig.INSTANCE.isGoogleNavDestroyEnabled()) {
                    // Remove codes: 0 when the inner fragment was removed, 2 when it was null, and
                    // 1 stays when the removal threw.
                    int removeType = 1;
                    try {
                        if (mNavFragment != null) {
                            // commitNow removes the inner fragment synchronously, so removeType
                            // reflects the real outcome before it is reported.
                            getChildFragmentManager().beginTransaction().remove(mNavFragment).commitNow();
                            removeType = 0;
                            DebugLog.debug(TAG, "remove nav fragment success");
                        } else {
                            removeType = 2;
                            DebugLog.debug(TAG, "nav fragment is null");
                        }
                    } catch (Exception e) {
                        DebugLog.debug(TAG, "exception when remove nav fragment: " + e.toString());
                    }
                    reportRemoveNavFragmentResultEvent(removeType);
                } else {
                    DebugLog.debug(TAG, "getShouldCallDestroy = true");
                }
            }
        }
    }

    /**
     * Sends the driver id, the current order value from NavStateHolder, the remove code and the
     * current time; any failure is only logged.
     */
    private void reportRemoveNavFragmentResultEvent(int removeType) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("order_id", NavStateHolder.getInstance().getValue());
            params.put("remove_type", removeType);
            params.put("timestamp", System.currentTimeMillis());
            AnalyticsSender.send("tech_map_driversharetrack_navi_exit", params);
            DebugLog.debug(TAG, "report tech_map_driversharetrack_navi_exit success");
        } catch (Exception e) {
            DebugLog.debug(TAG, "exception when report tech_map_driversharetrack_navi_exit", e);
        }
    }

    private boolean isEnableTripProgressBar() {
        // The trip bar is used only when its toggle is on and the navigation replacement is off.
        return ApolloToggle.isTripProgressBarEnabled() && !NavReplaceApollo.isNavReplaceEnabled();
    }

    private void safeDestroy() {
        try {
            // Calls onDestroy directly to release resources at once, then removes this fragment
            // only while the activity is still alive. onDestroy null-checks and clears each field,
            // so a later framework call finds them already cleared.
            onDestroy();
            if (getActivity() != null && !getActivity().isFinishing()
                    && getActivity().getSupportFragmentManager() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                        .commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            DebugLog.debug(TAG, "destroy: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops a pending auto-back so it cannot touch views after teardown.
            mHandler.removeCallbacks(mAutoBackTask);
        }
        if (mMaskView != null) {
            mMaskView.setOnNavMaskDraggedListener(null);
            mMaskView = null;
        }
        if (mSkinView != null) {
            mSkinView.destroy();
            mSkinView = null;
            // Clearing the listener makes a late getMapAsync callback skip its padding step.
            mOnSkinInteractionListener = null;
        }
        if (mNavigator != null) {
            // The navigator is stopped before being destroyed, and then cleared so a second
            // onDestroy skips it.
            mNavigator.stop();
            mNavigator.destroy();
            mNavigator = null;
            DebugLog.debug(TAG, "mNavigator destroyed");
        }

        try {
            if (mNavFragment != null && mOnNightModeChangeListener != null) {
                // The listener is detached from the inner fragment so SDK night-mode events no
                // longer reach this fragment.
                mNavFragment.removeOnNightModeChangedListener(mOnNightModeChangeListener);
                mOnNightModeChangeListener = null;
            }
        } catch (Throwable ignored) {

        }

        mNavSettingListener = null;

        mSafeToolView = null;
        mTelephoneView = null;

        DebugLog.debug(TAG, "fragment destroyed");
        if (getActivity() != null) {
            // The degrade handler is told only while the fragment is still attached to an
            // activity.
            GoogleNavDegrade.Companion.getInstance().onNavFragmentDestroyed(getActivity());
        }
    }
}
