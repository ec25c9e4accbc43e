/*
 * Hosts the driver home page as a fragment that feeds its own lifecycle, plus its hidden and shown
 * changes, into a private LifecycleRegistry. A HomeRootComponent receives that registry, builds
 * the view and supplies the menu requests. onCreate registers with EventBus and AppStateMonitor,
 * leaves receiver setup, status fetching and the Bluetooth prompt until the main queue first goes
 * idle, and posts create-time tracking one second later. Index-setting events are split into a
 * bottom-menu state event and side-bar handling, which sets whether the stay region is allowed and
 * posts a pending-index flag. onDestroy releases the controller and undoes the registrations.
 */
package com.didiglobal.driver.main;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper;
import com.didiglobal.driver.component.teltevex.TelteVexManager;
import com.didiglobal.driver.core.support.router.RedirectRouteResolver;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.DispatchStartOffLooper;
import com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig;
import com.didiglobal.driver.home.component.main.homepageflutter.flutterFragment.HomePageFlutterFragment;
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didiglobal.privacy.disclosure.PositiveResultReason;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit;
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum;

import app.tracking2.SharedPrefs;

import pay.EventReporterProxy;

import appstate.AppStateMonitor;

import app.floating.AppStateUtil;

import app.net.BffClient;
import app.net.BffRequest;

import app.blue.BlueHelper;
import app.blue.BlueHelperProvider;

import app.order.config.SolteTixConfigStore;

import app.darkmode.DarkModeManager;

import java.util.HashMap;
import java.util.List;

import app.landscape.LandscapeApi;
import app.orientation.TabletLandscapeManager;

import driver.home.menu.IndexSettingEvent;
import driver.home.menu.MenuItemState;

import meter.MeterManager;
import meter.MeterStatusChangeEvent;

import app.order3.OrderCache;

import models.OrderSettingTipsEvent;

import floatwindow.DriverFloatViewManager;

import map.settings.Defaults;
import map.settings.IndexState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.omega.DriverStatusManager;

import melbeza.DriverPreferences;

import v3.StatusBarUtils;

import app.ui.util.ToastUtil;

import app.context.TrackerProvider;

import app.tts2.Tts;

import homeroot.HomeRootComponent;

/**
 * Implements AppStateListener so that onAppStateChanged sees each foreground and background switch
 * reported by AppStateMonitor while the fragment is alive.
 */
public class HomePageNewFragment extends Fragment implements AppStateMonitor.AppStateListener {
    private HomeRootComponent homePageController;
    private BlueHelper permissionChecker;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * is used only for the delayed trackCreateInfo call.
     */
    private Handler mainHandler = new Handler();
    /**
     * Driven by hand from the fragment callbacks and from onHiddenChanged, so the controller sees
     * a paused lifecycle while the fragment is hidden, even though the fragment itself stays
     * resumed.
     */
    private LifecycleRegistry lifecycleRegistry;
    /**
     * False until the first visible onResume; it is passed as sendNid, so the first menu refresh
     * sends false and every later one sends true.
     */
    private boolean hasResumed;
    private BroadcastReceiver carStatusReceiver;
    /**
     * Stays true until trackCreateInfo runs, about one second after onCreate; until then onResume
     * skips the home_resume report, which leaves the first resume to the home_create report.
     */
    private boolean justCreated = true;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The multi-window flag is looked up again, asynchronously, on each configuration change;
        // the callback relies on homePageController, which onCreate has already set.
        TabletLandscapeManager.queryLandscape(getActivity(), new LandscapeApi.LandscapeCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                homePageController.setMultiWindow(value);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The registry is moved to CREATED before the controller is initialised, so the controller
        // starts from a lifecycle that is already created.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        homePageController = new HomeRootComponent();
        // Only the landscape state at creation is passed here; later changes reach the controller
        // through setMultiWindow.
        homePageController.init(getContext(), lifecycleRegistry, TabletLandscapeManager.isLandscape(getContext()));

        permissionChecker = BlueHelperProvider.create(getActivity());
        scheduleIdleInit();

        // The one-second delay keeps the tracking work off the critical path of the first frame.
        mainHandler.postDelayed(this::trackCreateInfo, 1000L);
        AppStateMonitor.getInstance().addListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The controller owns the view tree; its result is cast to View and returned unchanged.
        final View view = (View) homePageController.createView();
        HomeOmegaUtil.trackViewTimeSw(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homePageController != null) {
            homePageController.release();
        }
        if (permissionChecker != null) {
            permissionChecker.release();
        }
        // ON_DESTROY is sent before DESTROYED is forced, so observers get the event before the
        // registry reaches its final state.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        EventBus.getDefault().unregister(this);
        AppStateMonitor.getInstance().unregister(this);
        if (carStatusReceiver != null) {
            // The receiver exists only if the idle init has already run.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(carStatusReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments are hidden or shown first, then the controller is paused or resumed to
        // follow visibility.
        setChildFragmentsHidden(hidden);

        if (hidden) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }
    
    private void setChildFragmentsHidden(boolean hidden) {
        // Flutter功能开关关闭时，不处理子Fragment
        if (!HomepageFlutterConfig.isFlutterHomeAvailable()) {
            return;
        }

        // 获取所有子Fragment
        List<Fragment> childFragments = getChildFragmentManager().getFragments();

        // 对每个子Fragment进行隐藏/显示操作
        for (Fragment fragment : childFragments) {
            // Hiding commits synchronously. Showing is posted to the main looper with a zero
            // delay, so it runs after the current message, for example after onHiddenChanged has
            // returned.
            if (hidden) {
                // 隐藏子Fragment
                getChildFragmentManager().beginTransaction()
                        .hide(fragment)
                        .commitNowAllowingStateLoss();
            } else {
                // 显示子Fragment
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    showChildFragment(fragment);
                }, 0L);
            }
        }
    }

    /**
     * 检查Flutter子Fragment是否已就绪（可供外部调用）
     */
    public boolean isFlutterFragmentReady() {
        // The cast assumes that whatever fragment holds this tag is a HomePageFlutterFragment.
        Fragment flutterFragment = getChildFragmentManager().findFragmentByTag("home_page_flutter_fragment");
        return flutterFragment != null && ((HomePageFlutterFragment) flutterFragment).isReady();
    }

    @Subscribe
    public void onIndexSettingAction(IndexSettingEvent event) {
        NIndexSettingInfoV2 info = event.settingInfo;
        // When the event carries no setting info, neither the bottom-menu nor the side-bar
        // handling runs, so no events are posted.
        if (info == null) {
            return;
        }

        // 把底部动作通过EventBus广播
        postBottomMenuEvent(info.indexBottomMenus);

        // 设置侧边栏动作数据
        applySideBarMenus(info.sideBarMenus);
    }

    @Subscribe
    public void onHomeBffRequest(Defaults defaults) {
        // The Defaults payload is ignored; the event only triggers a menu refresh using the
        // current hasResumed value.
        refreshMenuData(hasResumed);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        TabletLandscapeManager.queryLandscape(getActivity(), new LandscapeApi.LandscapeCallback<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                homePageController.setMultiWindow(value);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment was already paused by onHiddenChanged(true), so skipping it here
        // avoids a second ON_PAUSE.
        if (!isHidden()) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden, none of the resume work runs; ON_RESUME reaches the registry later,
        // through onHiddenChanged(false).
        if (isHidden()) {
            return;
        }
        OmegaUtil.trackHomeView(DriverPreferences.getInstance2().getUid2());
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        // The refresh uses the old value before it is set, so the first visible resume passes
        // false and the second passes true.
        refreshMenuData(hasResumed);
        hasResumed = true;
        StatusBarUtils.setLightMode(getActivity(), !NightModeHelper.isNightModeActive(getContext()));

        // Counts as having orders when the cache holds any, or when a serial order id is stored
        // and is not empty.
        boolean hasOrders = OrderCache.getInstance().hasOrders() || !TextUtils.isEmpty(SolteTixConfigStore.getInstance().getSerialOrderIdStored());
        // Reported only on resumes after trackCreateInfo has cleared justCreated.
        if (hasOrders && !justCreated) {
            EventReporterProxy.getInstance().report(false, false, "home_resume");
            OmegaUtil.reportHomepageCacheState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onAppStateChanged(int state, Activity activity) {
        // state 2: 应用切到后台
        if (state == 2) {
            // The notice needs API 29 or higher (SDK_INT above P), an online driver, the app not
            // in the foreground, and the stored preference allowing it.
            boolean needShowNotice = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                    && DriverStatusManager.getInstance().isOnline()
                    && !DriverApplication.getInstance().isForeground()
                    && DriverPreferences.getInstance2().shouldShowOrderBackgroundNotice();
            if (needShowNotice) {
                // The same resource text is both spoken and shown as an alert, and afterwards the
                // notice date is stored.
                String text = getString(2131822903);
                Tts.speakMessage(text);
                ToastUtil.showAlert(text);
                DriverPreferences.getInstance2().updateBackgroundNoticeDate();
                OmegaSDKAdapter.trackEvent("driver_switch_background_tts");
            }
        }
        // Tracked for every state; any state other than 2 is reported as a switch to the front.
        OmegaSDKAdapter.trackEvent(state == 2 ? "driver_switch_app_condition_back" :
                "driver_switch_app_condition_front");
    }

    public void refreshMenuData(boolean sendNid) {
        // Sends no nid; only sendMenuData callers can supply one.
        sendMenuData(sendNid, null);
    }

    public void sendMenuData(boolean sendNid, String nid) {
        List<BffRequest> batchRequests = homePageController.buildMenuRequests(sendNid);
        // An empty request list means no network call; otherwise a new BffClient sends every
        // request in one batch.
        if (batchRequests.isEmpty()) {
            return;
        }
        new BffClient().callBatch(nid, batchRequests);
    }

    private void scheduleIdleInit() {
        // Uses the queue of the thread calling onCreate; because initOnIdle returns false, the
        // idle handler is removed after its first run, so this init happens only once.
        Looper.myQueue().addIdleHandler(this::initOnIdle);
    }

    private boolean initOnIdle() {
        // 监听车辆熄火或者开始收车
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_car_status_off");
        filter.addAction("action_start_off_success");
        carStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver removes itself on the first matching broadcast and does nothing
                // else, so only the first car-off or start-off-success action reaches it.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(carStatusReceiver, filter);

        DriverStatusManager.getInstance().fetchOnlineStatus();
        OrderSettingRepository.Companion.getInstance().loadGoHomeSetting();

        requestBluetoothPermission();
        // Returning false tells the MessageQueue to drop this idle handler.
        return false;
    }

    private void trackCreateInfo() {
        // 刷新状态
        AppStateUtil.getInstance().loadFloatingSetting();

        boolean floatable = DriverFloatViewManager.isFloatSupported();
        // Overlay permission is checked only when floating is supported; otherwise it is reported
        // as false.
        boolean floatPermissionGranted = floatable
                && DriverFloatViewManager.checkOverlayPermission(DriverApplication.getInstance().getApplicationContext());
        OmegaUtil.trackFloatWindowPermission(
                floatable,
                floatPermissionGranted,
                AppStateUtil.getInstance().isFloatingEnabled());

        NotificationManager notificationManager =
                (NotificationManager) DriverApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // canUseFullScreenIntent exists only from API 34 (UPSIDE_DOWN_CAKE), which is why the
        // version check is needed.
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            HashMap<String, Object> fullScreenNotificationMap = new HashMap<>();
            fullScreenNotificationMap.put("isEnabled", notificationManager.canUseFullScreenIntent());
            TrackerProvider.byName("android_14").track("全屏通知权限", fullScreenNotificationMap);
        }

        boolean hasCollectedAbi = SharedPrefs.getBoolean("app_visit_info", "key_cpu_collected", false);
        if (!hasCollectedAbi) {
            // The flag is set before tracking, so the ABI list is sent once for as long as this
            // preference is kept.
            SharedPrefs.putBoolean("app_visit_info", "key_cpu_collected", true);
            String[] abis = Build.SUPPORTED_ABIS;
            HashMap<String, Object> arch = new HashMap<>();
            arch.put("abis", abis);
            TrackerProvider.byName("android_14").track("架构支持", arch);
        }
        EventReporterProxy.getInstance().report(false, true, "home_create");

        RedirectRouteResolver.Companion.getInstance().loadRedirectConfig();
        // Clearing the flag here lets later onResume calls send the home_resume report.
        justCreated = false;
    }

    private void postBottomMenuEvent(List<NIndexSettingInfoV2.MenuItem> bottomMenus) {
        MenuItemState state = new MenuItemState();
        // A default MenuItemState is still posted when the list is null, so subscribers get a
        // state either way.
        if (bottomMenus == null) {
            EventBus.getDefault().post(state);
            return;
        }

        for (NIndexSettingInfoV2.MenuItem item : bottomMenus) {
            if (item == null) {
                continue;
            }

            switch (item.id) {
                // Only id 3 enables the state; if several items have id 3, the last one wins.
                case 3:
                    state.setEnabled(true);
                    state.setMenuItem(item);
                    state.setMenuRouter(item.menuRouter);
                    break;
                default:
                    break;
            }
        }
        EventBus.getDefault().post(state);
    }

    private void applySideBarMenus(List<NIndexSettingInfoV2.MenuGroup> sideBarMenus) {
        // A null side-bar list disallows the stay region and returns without posting an
        // IndexState.
        if (sideBarMenus == null) {
            DispatchStartOffLooper.getInstance().setStayRegionAllowed(false);
            return;
        }

        boolean weatherStayRegion = false;
        int indexPending = 0;
        for (NIndexSettingInfoV2.MenuGroup group : sideBarMenus) {
            if (group == null) {
                continue;
            }

            if (group.groupId == 1) {
                // 静止围栏group
                TelteVexManager.getInstance().setMode(group.type);
            }

            for (NIndexSettingInfoV2.MenuItem item : group.indexMenus) {
                if (item == null) {
                    continue;
                }

                // Item 12 posts its bubble text only when the bubble is flagged as shown and the
                // text is not empty.
                if (item.id == 12 && item.menuBubbleShow && !TextUtils.isEmpty(item.menuBubbleText)) {
                    EventBus.getDefault().post(new OrderSettingTipsEvent(item.menuBubbleText));
                }

                // The route is matched case-insensitively; any match marks the stay region as
                // allowed, and the fence setting is fetched only when no fences are held yet.
                if ("unidriver://menu/stayArea".equalsIgnoreCase(item.menuRouter)) {
                    if (!TelteVexManager.getInstance().hasFences()) {
                        OrderSettingRepository.Companion.getInstance().fetchTelteVexSetting(null, null);
                    }
                    weatherStayRegion = true;
                }

                // Any item outside group 1 with its new flag shown sets the pending index to 1;
                // items in group 1 never do.
                if (group.groupId != 1 && item.isNewFlagShown()) {
                    indexPending = 1;
                }
            }
        }
        DispatchStartOffLooper.getInstance().setStayRegionAllowed(weatherStayRegion);
        IndexState changeEvent = new IndexState();
        changeEvent.pendingIndex = indexPending;
        EventBus.getDefault().post(changeEvent);
    }

    private void requestBluetoothPermission() {
        // Work happens only when MeterManager reports that permission is still needed, and its
        // state is reset before the disclosure is shown.
        if (MeterManager.getInstance().needsPermission()) {
            MeterManager.getInstance().resetState();
            String[] permissionList;
            // Runtime Bluetooth permissions exist from API 31 (S); below that the disclosure is
            // shown with an empty permission list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionList = new String[]{
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                };
            } else {
                permissionList = new String[0];
            }
            PrivacyDisclosureInit.getInstance().showDisclosure(
                    getActivity(),
                    PrivacyTypeEnum.BLUETOOTH,
                    permissionList,
                    new PrivacyDisclosureBaseDialog.DisclosureCallback() {
                        @Override
                        public void onAgree(PositiveResultReason defer) {
                            // Agreeing is not enough on its own; the permission is marked handled
                            // only if the checker then reports it available.
                            boolean granted = permissionChecker.isAvailable(false);
                            if (granted) {
                                MeterManager.getInstance().markHandled("from_homeActivity");
                            }
                        }

                        @Override
                        public void onDisagree() {
                            // Below S there is no runtime permission to deny, so refusal still
                            // marks it handled; from S on, a status change event is posted
                            // instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                MeterManager.getInstance().markHandled("from_homeActivity");
                            } else {
                                EventBus.getDefault().post(new MeterStatusChangeEvent(0, -1));
                            }
                        }
                    },
                    DarkModeManager.INSTANCE.isDarkActive()
            );
        }
    }

    private void showChildFragment(Fragment child) {
        // The show commits synchronously and is tolerated even after state has been saved,
        // matching the hide path in setChildFragmentsHidden.
        getChildFragmentManager().beginTransaction()
                .show(child)
                .commitNowAllowingStateLoss();
    }
}
