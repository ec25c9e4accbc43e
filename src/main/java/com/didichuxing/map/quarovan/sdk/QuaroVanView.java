/*
 * A RelativeLayout that hosts a pooled map view, a map skin and, once requested, a navigation skin
 * overlay; it also acts as its own LifecycleOwner. The host forwards activity callbacks to the
 * matching onCreate through onDestroy methods. Each one records lifecycleEvent, drives the map
 * view, and then dispatches the event through lifecycleRegistry to the presenter and the internal
 * observer. The map is configured asynchronously: the getMapAsync callback runs setupMap, which
 * sets vendor-specific map type, zoom, language, padding and load reporting. Nav skin handling
 * works in steps: setNavVisible attaches the presenter's nav skin hidden, refreshNavView and
 * dismissNav swap which skin is visible, and startNavigation detaches and destroys it.
 * ScreenHelper reports multi-window changes through onChanged, and these decide whether the map
 * pauses.
 */
package com.didichuxing.map.quarovan.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ddmap.sdk.degrade.gnav.GoogleNavDegrade;
import com.didi.common.map.CommonMap;
import com.didi.common.map.MapBestViewUtil;
import com.didi.common.map.MapVendor;
import com.didi.common.map.MapView;
import com.didi.common.map.constant.DiDiMapLanguage;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.quarovan.MapType;
import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;
import com.didichuxing.map.quarovan.sdk.util.LocationCache;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import app.screen.EngineCallback;
import app.screen.ScreenHelper;
import app.dispatch.MapSkinView;
import app.dispatch.MapSkinView2;
import app.tripend2.TripEndTracker;
import session.MapSession;
import nav.skin.NavSkinView;
import map.nav.NavModelChecker;
import map.nav.NavSetter;
import settings.PermissionSettings;
import settings.SettingsProvider;
import session.DriverSession;
import tracking.FeatureToggle;
import tracking.TrackingReporter;
import mapstats.MapStats;
import app.map4.MapViewPool;
import app.map.track.EventLogger;
import searchroute.SearchRouteCallback;
import mapmodel.MarginInfo;

import java.util.HashMap;

public class QuaroVanView extends RelativeLayout implements IQuaroVanContract$IViewInternal, EngineCallback {
    /**
     * Static, so only the first instance's onCreate registers the link-state receiver. onDestroy
     * of any instance clears it.
     */
    private static boolean sReceiverRegistered = false;

    private IQuaroVanContract$IPresenter presenter;
    private LifecycleRegistry lifecycleRegistry;
    private ViewLifecycleObserver lifecycleObserver;
    private NavSkinView navSkin;
    private MapSkin mapSkin;
    private MapView mapView;
    private Context context;
    private MapSession xData;
    /**
     * Last forwarded lifecycle event, starting as ON_ANY. onChanged reads it to tell whether the
     * view is currently paused.
     */
    private Lifecycle.Event lifecycleEvent = Lifecycle.Event.ON_ANY;
    private View navSafeTool;
    private View navTelephonyBtn;
    private View navBottomButton;
    /**
     * When true, onDestroy skips mapView.onDestroy, onResume moves the map view back into this
     * layout, and onStop stops the map only while this layout still parents it.
     */
    private boolean mapRetained = false;
    /**
     * Set by setupMap once the map callback fires. isNavStarted returns it.
     */
    private boolean mapReady = false;
    /**
     * Seeded from ScreenHelper in init and updated in onChanged. onPause combines it with
     * shouldKeepMapOnPause.
     */
    private boolean multiWindowMode = false;

    public QuaroVanView(Context context) {
        this(context, null, 0);
    }

    public QuaroVanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflated or code-built views pass -1 on to setTopOffset.
     */
    public QuaroVanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        setTopOffset(-1);
        init();
    }

    public QuaroVanView(Context context, boolean isProxy) {
        this(context, isProxy, -1);
    }

    public QuaroVanView(Context context, boolean isProxy, int topOffset) {
        super(context, null, 0);
        this.context = context;
        setTopOffset(topOffset);
        init();
    }

    /**
     * The value is not stored. It goes to NavSetter.setScreenOrientation, except in the Jp build,
     * where reverse landscape is always used.
     */
    private void setTopOffset(int topOffset) {
        if (MapUtils.isJp(context)) {
            NavSetter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            NavSetter.setScreenOrientation(topOffset);
        }
    }

    /**
     * The map may keep running while paused only when the multi-window config is on and the nav
     * model is one of the two DMap models.
     */
    private boolean shouldKeepMapOnPause() {
        return MapDriverApolloConfig.isMultiWindowAdaptEnabled()
                && (NavModelChecker.isDMapDNav() || NavModelChecker.isDMapGNav());
    }

    /**
     * Order matters. The observer exists before getMapAsync so that the ready callback can reach
     * it. The map view is added at full size before the skin is chosen. The presenter is created
     * last, with this view already populated.
     */
    private void init() {
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleObserver = new QuaroVanViewObserver();
        multiWindowMode = ScreenHelper.INSTANCE.isEnabled(context);

        xData = new MapSession();
        mapView = MapViewPool.getInstance().obtainMapView(context, null);
        addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        createMapSkin();

        // setupMap runs before the observer hears onMapLoaded, so the observer sees a map that is
        // already configured.
        mapView.getMapAsync(new com.didi.common.map.OnMapReadyCallback() {
            @Override
            public void onMapReady(CommonMap map) {
                setupMap();
                if (lifecycleObserver != null) {
                    lifecycleObserver.onMapLoaded(map);
                }
                TripEndTracker.Companion.getInstance().setMapView(map);
            }
        });

        presenter = QuaroVanPresenter.create(this);
        SearchRouteCallback.init(getContext());

        // MapStats is initialised and stamped with the construction time only when the feature
        // toggle is on.
        if (FeatureToggle.getInstance().isEnabled()) {
            MapStats.getInstance().init(context);
            MapStats.getInstance().setTimestamp(System.currentTimeMillis());
        }

        MapUtils.logDebug("QuaroVanView", "QuaroVanView 1构造" + presenter.hashCode());
        MapUtils.logDebug("QuaroVanView", "mapkit PlatInfo:%s", DriverSession.getInstance().toString());
    }

    /**
     * Picks the compact MapSkinView2 or the regular MapSkinView from ScreenHelper's compact mode
     * and records the choice in DriverSession. The instance is created reflectively through its
     * no-arg constructor. It is kept only if it implements MapSkin. Any failure is logged and
     * leaves mapSkin null, and callers guard against that.
     */
    private void createMapSkin() {
        if (mapSkin != null) return;

        try {
            Class<?> skinClazz;
            if (ScreenHelper.INSTANCE.isCompactMode(context)) {
                skinClazz = MapSkinView2.class;
                MapSkinView2.Companion companion = MapSkinView2.Companion;
                DriverSession.getInstance().setCompactMode(true);
            } else {
                skinClazz = MapSkinView.class;
                DriverSession.getInstance().setCompactMode(false);
            }

            Object obj = skinClazz.getConstructor().newInstance();
            if (obj instanceof MapSkin) {
                mapSkin = (MapSkin) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MapUtils.logDebug("QuaroVanView", "QuaroVanView Exception: %s", e.toString());
        }
    }

    @Override
    public MapVendor getMapVendor() {
        if (mapView != null) {
            return mapView.getMapVendor();
        }
        return null;
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    public IQuaroVanContract$IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public MapSkin getMapSkin() {
        return mapSkin;
    }

    @Override
    public NavSkinView getNavSkin() {
        return navSkin;
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    /**
     * Walks up the parent chain and returns the first ancestor whose context is an Activity. It
     * returns null when the view is detached or no ancestor has one. The view's own context is not
     * checked.
     */
    @Override
    public Activity getOwnerActivity() {
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            Context context = ((ViewGroup) parent).getContext();
            if (context instanceof Activity) {
                return (Activity) context;
            }
            parent = parent.getParent();
        }

        return null;
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Called in onCreate before ON_CREATE is dispatched, so both observers receive it.
     */
    private void registerObservers() {
        if (presenter != null) {
            lifecycleRegistry.addObserver(presenter);
        }
        lifecycleRegistry.addObserver(lifecycleObserver);
    }

    /**
     * Called in onDestroy only after ON_DESTROY has been dispatched, so both observers still see
     * that event.
     */
    private void unregisterObservers() {
        if (presenter != null) {
            lifecycleRegistry.removeObserver(presenter);
        }
        lifecycleRegistry.removeObserver(lifecycleObserver);
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleEvent = Lifecycle.Event.ON_CREATE;
        registerObservers();

        ScreenHelper.INSTANCE.attach(context, this);

        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            // Registration happens only when a map view exists and no instance has registered yet.
            // The static flag stops duplicate registrations across instances.
            if (!sReceiverRegistered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("action_link_state_offline");
                intentFilter.addAction("action_link_state_online");
                LocalBroadcastManager.getInstance(context).registerReceiver(mLinkStateReceiver, intentFilter);
                sReceiverRegistered = true;
            }
        }

        // The event is dispatched after the map view has received onCreate, so observers see a
        // created map view.
        lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);
        MapUtils.logDebug("QuaroVanView", "View onCreate");
    }

    public void onDestroy() {
        lifecycleEvent = Lifecycle.Event.ON_DESTROY;
        MapUtils.logDebug("QuaroVanView", "View onDestroy");

        // ScreenHelper is detached first, so onChanged stops arriving during teardown.
        ScreenHelper.INSTANCE.detach(this);

        lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);
        unregisterObservers();

        // Unregistering clears the static flag, so the next instance's onCreate registers again.
        if (context != null && mLinkStateReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mLinkStateReceiver);
            sReceiverRegistered = false;
        }

        if (mapSkin != null) {
            mapSkin.detachContainer(this);
            mapSkin = null;
        }

        // Tears down any attached nav skin and drops the safe tool and telephony views before the
        // map view goes.
        startNavigation();

        // After this the map view is null, so any later lifecycle call skips its map work.
        if (mapView != null) {
            if (!mapRetained) {
                mapView.onDestroy();
            }

            mapView = null;
        }
    }

    public void onStart() {
        lifecycleEvent = Lifecycle.Event.ON_START;
        if (mapView != null) {
            mapView.onStart();
        }
        lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);

        PermissionSettings settings = SettingsProvider.getInstance(context);
        // With the drive-alert setting on, the map is also resumed at start, ahead of onResume.
        if (settings != null && settings.isDriveAlert() && mapView != null) {
            mapView.onResume();
        }

        try {
            // The same business environment values are set again in setupMap. Any exception while
            // gathering or applying them is ignored.
            HashMap<String, String> envParams = new HashMap<>();
            String appName = MapUtils.getPackageName3(context);
            envParams.put("app_name", appName);
            String appVersion = DriverSession.getInstance().getAppVersion();
            envParams.put("app_version", appVersion);
            String uid = String.valueOf(DriverSession.getInstance().getUid());
            envParams.put("uid", uid);
            String countryCode = DriverSession.getInstance().getCountry();
            envParams.put("location_country", countryCode);
            mapView.setMapBusinessEnvironmentParam(envParams);
        } catch (Exception ignored) {
        }

        MapUtils.logDebug("QuaroVanView", "View onStart");
    }

    public void onResume() {
        lifecycleEvent = Lifecycle.Event.ON_RESUME;

        if (mapRetained) {
            // A view can have only one parent. If another layout holds the retained map view, it
            // is removed there before being added back here at full size.
            ViewGroup mapParent = (ViewGroup) mapView.getParent();
            if (!this.equals(mapParent)) {
                if (mapParent != null) {
                    mapParent.removeView(mapView);
                }
                addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        if (mapView != null) {
            mapView.onResume();
        }

        lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);

        MapUtils.logDebug("QuaroVanView", "View onResume");
    }

    public void onPause() {
        lifecycleEvent = Lifecycle.Event.ON_PAUSE;

        // Keep map if in multi-window mode.
        if (!shouldKeepMapOnPause() || !multiWindowMode) {
            // The map is paused unless both shouldKeepMapOnPause and multiWindowMode are true. For
            // example, with the config on, a DMap nav model and multi-window active, the map keeps
            // running, and onChanged pauses it later on leaving multi-window.
            if (mapView != null) {
                mapView.onPause();
            }
        }

        lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);
        MapUtils.logDebug("QuaroVanView", "View onPause");
        TrackingReporter.getInstance().recordAppState(2);
    }

    public void onStop() {
        lifecycleEvent = Lifecycle.Event.ON_STOP;
        if (mapView != null) {
            // A retained map view is stopped only while it is parented here, since another layout
            // may be showing it.
            if (!mapRetained) {
                mapView.onStop();
            } else {
                if (mapView.getParent().equals(this)) {
                    mapView.onStop();
                }
            }
            TrackingReporter.getInstance().recordState(9, 0);
        }
        lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);
        MapUtils.logDebug("QuaroVanView", "View onStop");
    }

    /**
     * Forwarded only to the map view. The lifecycle registry has no restart event, so observers
     * are not told.
     */
    public void onRestart() {
        if (mapView != null) {
            mapView.onRestart();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TrackingReporter.getInstance().recordEvent(2, 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The skin gets the same bounds after this layout has positioned its children.
        if (mapSkin != null) {
            mapSkin.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mapSkin != null) {
            // When a skin exists, its result is returned and super is never consulted.
            return mapSkin.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setNavVisible(boolean visible) {
        // Nothing happens until the map view, the presenter and the presenter's nav skin all
        // exist. The presenter is cast to QuaroVanPresenter.
        if (mapView == null
                || presenter == null
                || ((QuaroVanPresenter) presenter).getRouterNavSkin() == null) {
            return;
        }

        // Only the first successful call attaches the skin, hidden and at full size. Visibility is
        // changed by refreshNavView and dismissNav. Once navSkin exists this method changes
        // nothing.
        if (navSkin == null) {
            navSkin = ((QuaroVanPresenter) presenter).getRouterNavSkin();

            navSkin.setSkinVisibility(GONE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(navSkin.getSkinRootView(), params);

            if (mapSkin != null) {
                navSkin.setRightBottom(mapSkin.getBottomOffset());
            }

            // Stored views are handed over only if they have no parent, because adding a view that
            // already has a parent fails. Otherwise the case is just logged.
            if (navSafeTool != null && navSafeTool.getParent() == null) {
                navSkin.setSafeToolView(navSafeTool);
            } else if (navSafeTool == null) {
                MapUtils.logDebug("QuaroVanView", "attachNavSkin mNavSafeToolView is null");
            } else {
                MapUtils.logDebug("QuaroVanView", "attachNavSkin mNavSafeToolView parent is not null");
            }
            if (navTelephonyBtn != null && navTelephonyBtn.getParent() == null) {
                navSkin.setTelephoneView(navTelephonyBtn);
            } else if (navTelephonyBtn == null) {
                MapUtils.logDebug("QuaroVanView", "attachNavSkin mNavTelephonyView is null");
            } else {
                MapUtils.logDebug("QuaroVanView", "attachNavSkin mNavTelephonyView parent is not null");
            }
        }
    }

    @Override
    public boolean isNavStarted() {
        // Reports whether setupMap has run, not whether a nav skin is attached.
        return mapReady;
    }

    @Override
    public void startNavigation() {
        // Removes and destroys the nav skin and forgets the safe tool and telephony views. They
        // must be set again before the next setNavVisible can attach them.
        if (navSkin != null) {
            removeView(navSkin.getSkinRootView());
            navSkin.destroy();
            navTelephonyBtn = null;
            navSafeTool = null;
            navSkin = null;
            MapUtils.logDebug("QuaroVanView", "detachNavSkin called");
        }
    }

    @Override
    public void refreshNavView() {
        MapUtils.logDebug("QuaroVanView", "showNavSkin enter full nav");
        // The map skin is hidden even when no nav skin exists. The nav status is updated only when
        // one is shown.
        if (getMapSkin() != null) getMapSkin().setVisibility(View.GONE);
        if (getNavSkin() != null) {
            getNavSkin().setSkinVisibility(View.VISIBLE);
            NavStatusManager.getInstance().updateNavStatus(NavStatusManager.NavStatus.INNER_HAWAII);
        }
    }

    @Override
    public void dismissNav() {
        MapUtils.logDebug("QuaroVanView", "hideNavSkin enter light nav");
        // This is the inverse of refreshNavView: the map skin is shown, and the status becomes
        // LIGHT_NAV only if a nav skin is hidden.
        if (getMapSkin() != null) getMapSkin().setVisibility(View.VISIBLE);
        if (getNavSkin() != null) {
            getNavSkin().setSkinVisibility(View.GONE);
            NavStatusManager.getInstance().updateNavStatus(NavStatusManager.NavStatus.LIGHT_NAV);
        }
    }

    @Override
    public void setNavSafeTool(View view) {
        // Stored so that setNavVisible can pass the view to a nav skin created later. It is
        // forwarded immediately if one already exists.
        this.navSafeTool = view;
        if (getNavSkin() != null) {
            getNavSkin().setSafeToolView(view);
        }
    }

    @Override
    public View getNavSafeTool() {
        return navSafeTool;
    }

    @Override
    public void setNavTelephonyBtn(View view) {
        this.navTelephonyBtn = view;
        if (getNavSkin() != null) {
            getNavSkin().setTelephoneView(view);
        }
    }

    @Override
    public View getNavTelephonyBtn() {
        return navTelephonyBtn;
    }

    public void setNavBottomButton(View view) {
        this.navBottomButton = view;
        if (getNavSkin() != null) {
            getNavSkin().setBottomButton(view);
        }
    }

    @Nullable
    @Override
    public View getNavBottomButton() {
        return this.navBottomButton;
    }

    @Override
    public MapSession getXData() {
        return xData;
    }

    /**
     * Set as the map-loaded callback when that config is on. reportMapDisplayed is used otherwise,
     * and both record the same state.
     */
    private static void reportMapReady() {
        TrackingReporter.getInstance().recordState(2, 1);
    }

    private static void reportMapDisplayed() {
        TrackingReporter.getInstance().recordState(2, 1);
    }

    @Override
    public void onChanged(boolean isLandscape, boolean isMultiWindowMode) {
        DLog.d("QuaroVanView", "onChanged: landscape = " + isLandscape + ", inMultiWindow = " + isMultiWindowMode);
        // Only a real change of the multi-window flag is acted on. The skin is told about every
        // change.
        if (multiWindowMode != isMultiWindowMode) {
            multiWindowMode = isMultiWindowMode;
            if (shouldKeepMapOnPause()) {
                // Leaving multi-window mode while paused: pause the map that was kept running.
                if (mapView != null && !isMultiWindowMode && lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
                    mapView.onPause();
                }
            }
        }

        if (mapSkin != null) {
            mapSkin.onChanged(isLandscape, isMultiWindowMode);
        }
    }

    private void setupMap() {
        // Set before the null check, so isNavStarted becomes true even when getMap returns null.
        mapReady = true;
        if (mapView.getMap() != null) {

            try {
                HashMap<String, String> extra = new HashMap<>();
                String appName = MapUtils.getPackageName3(context);
                extra.put("app_name", appName);
                String appVersion = DriverSession.getInstance().getAppVersion();
                extra.put("app_version", appVersion);
                String uid = String.valueOf(DriverSession.getInstance().getUid());
                extra.put("uid", uid);
                String countryCode = DriverSession.getInstance().getCountry();
                extra.put("location_country", countryCode);
                mapView.setMapBusinessEnvironmentParam(extra);

            } catch (Exception ignored) {
            }

            // Exactly one of the loaded or rendered callbacks is registered, chosen by remote
            // config.
            if (MapDriverApolloConfig.isMapLoadedCallbackEnabled()) {
                mapView.getMap().setOnMapLoadedCallback(() -> reportMapReady());
            } else {
                mapView.getMap().setOnMapRenderedCallback(() -> reportMapDisplayed());
            }

            DeviceCapability.syncNavModel(mapView.getMap());

            PermissionSettings settings = SettingsProvider.getInstance(context);
            if (settings != null) {
                mapView.getMap().setDriveLevelEnabled(settings.isDriveLevel());
                // Drive speech is enabled from DeviceCapability's nav support, not from a user
                // setting.
                settings.setDriveSpeak(DeviceCapability.isNavEnabled());
            }

            mapView.getMap().set3DBuildingEnabled(MapDriverApolloConfig.is3DBuildingEnabled());

            // The default zoom is 12, and the Google vendor lowers it to 10.5. The value is used
            // only if a cached location exists; for example, Google with a cached fix gives a best
            // view at 10.5.
            float zoomLevel = 12.f;
            if (mapView.getMap().getUiSettings() != null) {
                mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
                mapView.getMap().getUiSettings().setCompassEnabled(false);
                mapView.getMap().getUiSettings().setMyLocationButtonEnabled(false);
                if (MapUtils.isJp(context)) {
                    mapView.getMap().getUiSettings().setScaleViewType(8);
                }

                mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
                MapVendor vendor = mapView.getMap().getMapVendor();
                if (xData != null) {
                    xData.setVendor(vendor);
                }

                if (vendor == MapVendor.HUAWEI) {
                    NavSetter.setMapType(MapType.huawei);
                } else if (vendor == MapVendor.GOOGLE) {
                    NavSetter.setMapType(MapType.google);
                    zoomLevel = 10.5f;
                    GoogleNavDegrade googleNavDegrade = GoogleNavDegrade.Companion.getInstance();
                    googleNavDegrade.init(context);
                } else if (vendor == MapVendor.DIDI) {
                    NavSetter.setMapType(MapType.didi);
                    mapView.getMap().setExtraLayerEnabled(false);
                } else if (vendor == MapVendor.Empty) {
                    NavSetter.setMapType(MapType.empty);
                    // The Empty vendor has no usable map, so an error message asking for a retry
                    // is shown in the map view.
                    mapView.showErrorMessage(context.getString(R.string.update_gms_retry));
                }
            }

            LatLng cacheLocation = LocationCache.getInstance().getCachedLatLng(context);
            if (cacheLocation != null) {
                MapBestViewUtil.setBestView(mapView.getMap(), false,
                        zoomLevel, cacheLocation, mapView.getMap().getCameraPadding(), null);
            }

            // Both the HK and TW builds use the same Chinese map language. Other builds keep the
            // map's default.
            if (MapUtils.isHk(context)) {
                mapView.getMap().setLanguage(DiDiMapLanguage.LAN_CHINESE_FON);
            } else if (MapUtils.isTwBuild(context)) {
                mapView.getMap().setLanguage(DiDiMapLanguage.LAN_CHINESE_FON);
            }
            // Padding from the skin is applied only for the Google vendor. The Jp build uses the
            // current route margins and other builds use the route margins.
            if (mapSkin != null && xData != null && xData.getVendorName().equalsIgnoreCase(MapVendor.GOOGLE.toString())) {
                MarginInfo margin;
                if (MapUtils.isJp(context)) {
                    margin = mapSkin.getCurrentRouteInfo();
                } else {
                    margin = mapSkin.getRouteInfo();
                }
                if (margin != null) {
                    MapUtils.logDebug("QuaroVanView", "setPadding-1:%s", margin.toString());
                    mapView.getMap().setPadding(margin.left, margin.top,
                            margin.right, margin.bottom);
                }
            }
            EventLogger.reportNavVoiceStateIfDue(context);
        }
    }

    private final BroadcastReceiver mLinkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action returns early. Actions other than the two registered ones
            // only reach the log.
            final String action = intent == null ? null : intent.getAction();
            if (action == null) {
                return;
            }

            if (action.equals("action_link_state_online")) {
                DriverSession.getInstance().setLinkState(true);
            } else if (action.equals("action_link_state_offline")) {
                DriverSession.getInstance().setLinkState(false);
            }
            MapUtils.logDebug("QuaroVanView", "receive push connect action = " + action);
        }
    };
}
