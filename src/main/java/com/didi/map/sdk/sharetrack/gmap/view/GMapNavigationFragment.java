/*
 * Hosts full-screen navigation on a map view set to the GOOGLE vendor. onCreateView inflates the
 * layout, wires the skin view's interaction listener and requests the map asynchronously. When the
 * map arrives and the fragment is still live, the camera moves to the last known location, and
 * initNavigator builds the navigator, info views, BestViewHandler and a one-minute memory-trim
 * loop before the day/night style is applied. Skin, settings and best-view callbacks forward into
 * the navigator, with the interaction area kept in mPadding so it can be applied once the
 * navigator exists. stopNav and onDestroy tear down the navigator, handlers and listeners, and
 * stopNav also removes the fragment itself.
 */
package com.didi.map.sdk.sharetrack.gmap.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map3.NavigatorCallback;
import app.navconfig.MapMargins;
import app.orderstage.NavigatorInterface;
import app.traffic.model2.PassPoint;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapBestViewUtil;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.NavEventInfo;
import com.didi.map.sdk.sharetrack.external.view.FullNavSettingFragment;
import com.didi.map.sdk.sharetrack.external.view.FullScreenNavSkinView;
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiLimitSpeedView;
import com.didi.map.sdk.sharetrack.hawaii.view.HawaiiNavCardView;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationClient;
import com.didichuxing.nightmode.sdk.NightModeState;

import java.math.BigInteger;
import java.util.List;

import navigation.NavigationControl;
import navigation.NavViewHost;

import nav.skin.NavSettingHelper;
import nav.skin.NavSettingListener;
import nav.skin.NavSkinMainView;
import nav.skin.NavSkinView;
import nav.skin.SkinInteractionHelper;
import nav.skin.SkinInteractionListener;
import nav.skin.SpeedLimitView;

import nightmode.NavSkinListener;
import nightmode.NightModeManager;

import settings.SettingsProvider;

@Keep
public class GMapNavigationFragment extends MapLifecycleFragment implements NavViewHost, NavSkinListener {
    /**
     * 1 * 60 * 1000 = 60000 ms, the delay before the first memory trim and between later ones.
     */
    private static final Long INTERVAL_MEMORY = 1 * 60 * 1000L;
    private Context mContext = null;
    private FullScreenNavSkinView mSkinView = null;
    private HawaiiNavCardView mNavInfoView = null;
    private HawaiiLimitSpeedView mSpeedView = null;
    private CommonMap mMap;
    private NavigatorInterface mGetter;
    private NavigationControl mNavigator = null;
    private String mDestName;
    /**
     * Set by stopNav; isDestroy checks it so a map that becomes ready after stopping is ignored.
     */
    private boolean mIsStopNav = false;
    private Handler mHandler;
    private BestViewHandler mBestViewHandler;
    /**
     * Touch-up switches the skin to setNightMode(true); an automatic best view re-centres through
     * the navigator and switches it back with setNightMode(false).
     */
    private final BestViewHandler.BestViewListener mBestListener = new BestViewHandler.BestViewListener() {
        @Override
        public void onTouchUp() {
            if (mSkinView != null) {
                mSkinView.setNightMode(true);
            }
        }

        @Override
        public void doBestView() {
            if (mNavigator != null) {
                mNavigator.doBestView();
            }
            if (mSkinView != null) {
                mSkinView.setNightMode(false);
            }
        }
    };
    private FullNavSettingFragment mNavSettingFragment;
    private NightModeState mNightModeState;

    private final SkinInteractionListener mSkinListener = new SkinInteractionListener() {
        @Override
        public void setInteractionMode(CameraMode cameraMode) {
            if (mNavigator != null) {
                mNavigator.doBestView();
            }
        }

        // The same mode goes to the navigator and to the best-view handler, so the automatic
        // re-centring timer follows the new camera mode.
        @Override
        public void onModeChanged(CameraMode newMode) {
            if (mNavigator != null) {
                mNavigator.onCameraModeChange(newMode);
            }
            if (mBestViewHandler != null) {
                mBestViewHandler.onCameraModeChange(newMode);
            }
        }

        @Override
        public void onInteractionReset() {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }

        @Override
        public void onInteractionRefresh() {
            GMapNavigator.Companion.log("点击设置按钮");
            // The settings fragment is created once and reused, and its listener is attached only
            // at creation.
            if (mNavSettingFragment == null) {
                mNavSettingFragment = new FullNavSettingFragment();
                mNavSettingFragment.setSettingListener(mFullNavSettingListener);
            }
            if (getActivity() != null) {
                mNavSettingFragment.showSetting(getActivity().getSupportFragmentManager(), FullNavSettingFragment.class.getName());
            }
        }

        @Override
        public void onInteractionArea(int left, int top, int right, int bottom) {
            // Stored before the navigator check so initNavigator can apply this area when the
            // navigator is created later.
            mPadding = new MapMargins(left, right, top, bottom);
            if (mNavigator != null) {
                mNavigator.setMapPadding(left, top, right, bottom);
            }
        }

        @Override
        public void setInteractionInfo(long expectArriveTime, String dest) {
            SkinInteractionHelper.setInteractionText(this, expectArriveTime, dest);
        }

        @Override
        public void onInteractionClick() {
            SkinInteractionHelper.dismissInteraction(this);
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
        public void updateInteractionRouteInfo(long expectTime, BigInteger eta, int distanceMeter, long expectFinishTime) {
            SkinInteractionHelper.updateInteractionRoute(this, expectTime, eta, distanceMeter, expectFinishTime);
        }

        @Override
        public void onInteractionShow() {
            SkinInteractionHelper.onInteractionEnd(this);
        }

        @Override
        public void onInteractionHide() {
            SkinInteractionHelper.onInteractionStart(this);
        }

        @Override
        public void updateInteractionDetail(BigInteger eta, long minInteractionShowTime, String interactionTitle, String interactionContent, String interactionContentType) {
            SkinInteractionHelper.setInteractionDetail(this, eta, minInteractionShowTime, interactionTitle, interactionContent, interactionContentType);
        }

        @Override
        public void onInteractionBegin() {
            SkinInteractionHelper.resetInteraction(this);
        }

        @Override
        public void onInteractionFinish() {
            SkinInteractionHelper.showInteraction(this);
        }

        @Override
        public void onInteractionRoute(NavEventInfo info) {
            SkinInteractionHelper.setInteractionRoute(this, info);
        }
    };

    private final NavSettingListener mFullNavSettingListener = new NavSettingListener() {
        @Override
        public void onSettingToggled(boolean isOpen) {
            if (mGetter != null && mGetter.getNavSettingCallback() != null) {
                mGetter.getNavSettingCallback().onSettingToggled(isOpen);
            }
        }

        @Override
        public void onSettingValue(int index) {
            // Only index 0 is handled: it re-reads the night-mode state and switches only when it
            // differs from the last state applied by onNightModeStateChange.
            if (getContext() == null) {
                return;
            }
            if (index == 0) {
                NightModeState newState = NightModeManager.getInstance(mContext).getNightModeState();
                if (mNightModeState != newState) {
                    NightModeManager.getInstance(getContext().getApplicationContext()).switchNightMode(newState == NightModeState.NIGHT);
                }
            }
        }

        @Override
        public void onLaunchThirdNav(Activity activity) {
            if (mGetter != null && mGetter.getNavSettingCallback() != null) {
                mGetter.getNavSettingCallback().onLaunchThirdNav(activity);
            }
        }

        @Override
        public void onSettingIndex(int index) {
            NavSettingHelper.setSettingIndex(this, index);
        }

        @Override
        public void onSettingChecked(boolean isChecked) {
            NavSettingHelper.setSettingEnabled(this, isChecked);
        }
    };
    /**
     * Trims map memory every INTERVAL_MEMORY and reschedules itself. Errors from trimMemory are
     * swallowed so the loop keeps running. It ends once stopNav or onDestroy removes the handler's
     * callbacks and clears mHandler.
     */
    private final Runnable mMemoryTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (mMap != null) {
                    mMap.trimMemory();
                }
            } catch (Throwable ignore) {

            }
            if (mHandler != null) {
                mHandler.postDelayed(this, INTERVAL_MEMORY);
            }
        }
    };
    private MapMargins mPadding;


    /**
     * The getter supplies the view provider, the navigator callback and the setting callbacks;
     * stopNav clears it, so it must be set before the map becomes ready.
     */
    public GMapNavigationFragment(@NonNull NavigatorInterface getter) {
        mGetter = getter;
    }

    /**
     * The card and speed views are created once and reused. mSkinView and mGetter must be non-null
     * here, which initNavigator ensures by running only after onCreateView and before stopNav.
     */
    private void attachInfoView() {
        if (mNavInfoView == null) {
            mNavInfoView = new HawaiiNavCardView(mContext);
        }
        mSkinView.setNavCardView(mNavInfoView);

        if (mSpeedView == null) {
            mSpeedView = new HawaiiLimitSpeedView(mContext);
        }
        mSkinView.setBottomButtonState(mSpeedView, false);

        NavigatorInterface.ViewProvider viewProvider = mGetter.getViewProvider();
        mSkinView.setTelephoneView(viewProvider.getTelephoneView());
        mSkinView.setSafeToolView(viewProvider.getSafeToolView());
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for view creation and night-mode access; mContext is not cleared afterwards.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.did_share_gmap_navigation_layout, container, false);
        mMapView = (MapView) rootView.findViewById(R.id.map_view);
        mMapView.setMapVendor(MapVendor.GOOGLE);
        // The callback can arrive after the activity is gone or after stopNav, so isDestroy is
        // checked before touching any state.
        mMapView.getMapAsync(readyMap -> {
            if (isDestroy()) {
                GMapNavigator.Companion.log("onMapReady.but isDestroy");
                return;
            }
            GMapNavigator.Companion.log("onMapReady");
            mMap = readyMap;
            mMap.getUiSettings().setZoomControlsEnabled(false);
            if (getContext() != null) {
                DIDILocation location = LocationClient.getInstance(getContext()).getLastKnownLocation();
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // Starts at zoom 16.55 on the last location fix, before navigation begins; the
                    // move is skipped when there is no fix.
                    MapBestViewUtil.moveCamera(mMap, false, 16.55f, latLng, null, null);
                }
            }
            initNavigator();
            // mNightModeState starts as null, so this first call always applies a map style and
            // updates the views.
            if (isNight()) {
                onNightModeStateChange(NightModeState.NIGHT);
            } else {
                onNightModeStateChange(NightModeState.DAY);
            }
        });
        mSkinView = (FullScreenNavSkinView) rootView.findViewById(R.id.nav_skin_view_full);
        mSkinView.setOnSkinInteractionListener(mSkinListener);
        if (mContext != null) {
            // Unregistered in onDestroy.
            NightModeManager.getInstance(mContext.getApplicationContext()).addListener(this, false);
        }
        return rootView;
    }

    private void initNavigator() {
        attachInfoView();
        // Padding saved earlier by onInteractionArea is applied before startNav, and the
        // destination name is applied right after it.
        mNavigator = new GMapNavigator(mMap, mGetter, this);
        if (mPadding != null) {
            mNavigator.setMapPadding(mPadding.left, mPadding.top, mPadding.right, mPadding.bottom);
        }
        NavigatorCallback callback = mGetter.getNavigatorCallback();
        mNavigator.setNavigatorCallback(callback);
        mNavigator.startNav();
        mNavigator.setDestName(mDestName);
        mBestViewHandler = new BestViewHandler(mMap);
        mBestViewHandler.setListener(mBestListener);

        // The handler exists only from here on, so the first memory trim runs 60000 ms after the
        // navigator starts.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(mMemoryTask, INTERVAL_MEMORY);
    }

    private boolean isDestroy() {
        // True when the activity is missing, finishing or destroyed, when the fragment is not
        // attached or is being removed, or after stopNav.
        return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached() || isRemoving() || !isAdded() || mIsStopNav;
    }

    /**
     * A drive level of 1 forces day and 2 forces night; any other value follows the night-mode
     * manager, where any state other than DAY counts as night. Without a context the result is
     * day.
     */
    private boolean isNight() {
        boolean isNight = false;
        if (mContext != null) {
            int mode = SettingsProvider.getInstance(mContext).getDriveLevel();
            if (1 == mode) {
                isNight = false;
            } else if (2 == mode) {
                isNight = true;
            } else {
                isNight = NightModeManager.getInstance(mContext).getNightModeState() != NightModeState.DAY;
            }
        }
        return isNight;
    }

    /**
     * With saved margins, noOrder swaps only the bottom value: saved (10,20,30,40) with padding
     * 200 gives (10,20,30,200), and noOrder false restores (10,20,30,40). Without saved margins
     * the padding is left as it is. Best view is redone in both cases.
     */
    @Override
    public void solteTixStateChange(boolean noOrder, int padding) {
        if (mNavigator != null) {
            if (mPadding != null) {
                if (noOrder) {
                    mNavigator.setMapPadding(mPadding.left, mPadding.top, mPadding.right, padding);
                } else {
                    mNavigator.setMapPadding(mPadding.left, mPadding.top, mPadding.right, mPadding.bottom);
                }
            }
            if(mNavigator!=null){
                mNavigator.doBestView();
            }
        }
    }

    @Override
    public void modifyDest(@NonNull LatLng latLng, @Nullable List<PassPoint> passPoints, long time) {
        if (mNavigator != null) {
            mNavigator.modifyDest(latLng, passPoints, time);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mNavigator != null) {
            mNavigator.stopNav();
            mNavigator = null;
        }
        if (mBestViewHandler != null) {
            mBestViewHandler.detach();
        }
        if (mSkinView != null) {
            mSkinView.destroy();
            mSkinView = null;
        }
        if (mContext != null) {
            NightModeManager.getInstance(mContext.getApplicationContext()).removeListener(this);
        }
    }

    @Override
    public void onNightModeStateChange(NightModeState newState) {
        // Repeating the current state does nothing. Otherwise the map gets one of two raw styles,
        // and the speed, card and skin views get the same night flag.
        if (mNightModeState != newState) {
            mNightModeState = newState;
            boolean night = (newState == NightModeState.NIGHT);
            if (mMap != null) {
                if (night) {
                    mMap.setMapStyle(R.raw.did_share_cs);
                } else {
                    mMap.setMapStyle(R.raw.did_std_norm_cs);
                }
            }
            if (mSpeedView != null) {
                mSpeedView.setSpeedVisible(night);
            }
            if (mNavInfoView != null) {
                mNavInfoView.updateNightMode(night);
            }
            if (mSkinView != null) {
                mSkinView.changeNightMode(night);
            }
        }
    }

    @Override
    public void setDestName(@Nullable String destName) {
        // Kept so initNavigator can pass it on if the navigator does not exist yet.
        mDestName = destName;
        if (mNavigator != null) {
            mNavigator.setDestName(mDestName);
        }
    }

    @Override
    public void stopNav() {
        // Set first so a map callback still pending afterwards bails out in isDestroy.
        mIsStopNav = true;
        if (null != mNavigator) {
            mNavigator.stopNav();
            mNavigator = null;
        }
        if (mBestViewHandler != null) {
            mBestViewHandler.detach();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mGetter != null) {
            mGetter = null;
        }
        mNavInfoView = null;
        mSpeedView = null;
        try {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            // If the removal transaction throws, resources are released by calling onDestroy
            // directly.
            onDestroy();
        }
    }

    /**
     * Returns null until attachInfoView runs after the map is ready, and again after stopNav.
     */
    @Override
    public NavSkinMainView getNavCardView() {
        return mNavInfoView;
    }

    @Override
    public NavSkinView getSkinView() {
        return mSkinView;
    }

    @Override
    @NonNull
    public SpeedLimitView getSpeedInfoView() {
        return mSpeedView;
    }
}
