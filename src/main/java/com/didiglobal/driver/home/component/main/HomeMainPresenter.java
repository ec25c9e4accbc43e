/*
 * Drives the driver home page by building three backend requests once in onCreate (index info,
 * index settings v2 and a terms check) and returning them from getItems for the group to send,
 * with their parameters rewritten on each call. Index-info responses show dialogs, debounce
 * redirects, switch heat-map dispatch, update skin levels and the ban card, and post an
 * IndexInfoHolder event. Settings responses cache the menu, then choose traffic-report visibility,
 * map type, heat-map mode and traffic display; map work waits for getMapAsync and
 * HomePageController init callbacks. EventBus is registered from onCreate to onDestroy, and a
 * GovernAnceData event re-sends the batch. The static pageResumed flag records the resume state
 * for other code.
 */
package com.didiglobal.driver.home.component.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.flutter4.InitCallbacks;
import app.flutter4.VoidCallback;
import app.flutter.plugin3.FlutterChannelRegistrar;
import app.home.map.HomeMapPresenterFactory;
import app.listen.ListenModeManager;
import app.proxy.NavSkin;
import app.proxy.OrderStateManager;
import app.ban.BanMessage;
import app.core.log.DriverLogger;
import app.net.BffClient;
import app.net.BffRequest;
import app.router.RouterFacade;
import driver.home.menu.IndexSettingEvent;
import driver.support.TimeUtils;
import melbeza.DriverPreferences;
import melbeza.HomePreferences;
import app.map.nav.MapConfigSync;
import map.settings.FeatureFlag;
import map.settings.IndexInfoHolder;
import map.settings.MapDisplaySettings;
import map.settings.TrafficEnableEvent;
import pay.LogProxy;
import config.ConfigManager;

import com.didi.common.map.CommonMap;
import com.didi.map.sdk.homepage.HomePageController;
import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didi.map.sdk.homepage.viewmodel.HeatMapDispatchViewModel;
import com.didichuxing.map.quarovan.sdk.QuaroVanView;
import com.didiglobal.driver.biz.map.DriverMapManager;
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.gsui.main.singlemap.mapkit.bizpresenter.HomeMapPresenter;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.home.base.HomePresenterGroup;
import com.didiglobal.driver.home.component.message.mannager.MessageManager;
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;
import com.didiglobal.driver.home.setting.settingDrawer.SettingInfoHolder;
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;
import com.didiglobal.driver.online.CheckTerms;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.didiglobal.driver.ui.dialog.BirthdayDialog;
import com.didiglobal.driver.ui.dialog.IndexInfoDialog;
import com.didiglobal.driver.ui.dialog.IndexInfoFaceVerifyManager;
import com.didiglobal.driver.ui.dialog.OnlineOptionDialog;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMainPresenter extends HomePresenterGroup<HomeMainView> {

    /**
     * Static, so it is shared by every instance; onResume sets it, onPause clears it, and
     * isPageResumed reads it.
     */
    private static boolean pageResumed;
    /**
     * The three requests stay null until createRequests runs from onCreate, and getItems
     * dereferences them, so onCreate must come first; the same objects are reused, so their params
     * carry over between batches.
     */
    private BffRequest<DIndexInfoData> indexInfoRequest;
    private BffRequest<NIndexSettingInfoV2> settingRequest;
    private BffRequest<CheckTerms> termsRequest;
    /**
     * Guards onResume against running twice without an onPause in between; onPause resets it.
     */
    private boolean resumed;
    // 首次启动
    private boolean firstLoad = true;
    /** 上次调转时间 */
    private long lastRedirectTime = 0;
    /**
     * Set true when mix heat-map mode is first switched on and false when a group's default map
     * type is applied; applySideBarMenus reports it once through trackHeatmapSw.
     */
    private boolean heatMapActive = false;
    /**
     * Created in onCreate, and receives this presenter's create, resume, pause and destroy calls.
     */
    private HomeMapPresenter mapPresenter;

    public HomeMainPresenter(Context context) {
        super(context);
    }

    /**
     * Looks for a menu item with id 2 in the group; if one exists nothing is posted, otherwise
     * traffic is switched off. With filterFlag the switch-off is a full MapDisplaySettings, whose
     * heat-map flags still follow reqType. Without it, a TrafficEnableEvent(false, false) is
     * posted. Does nothing when indexMenus is null.
     */
    private void postTrafficMenuEvent(@NonNull NIndexSettingInfoV2.MenuGroup groups, boolean filterFlag) {
        if (groups.indexMenus == null) {
            return;
        }
        boolean filter = false;
        for (NIndexSettingInfoV2.MenuItem item : groups.indexMenus) {
            if (item != null && item.id == 2) {
                filter = true;
                break;
            }
        }
        if (!filter) {
            if (filterFlag) {
                MapDisplaySettings settings = createMapDisplaySettings();
                settings.setTrafficModeOn(false);
                EventBus.getDefault().post(settings);
            } else {
                EventBus.getDefault().post(new TrafficEnableEvent(false, false));
            }
        }
    }

    /**
     * Only while the has_set_map_type preference is false, the first item with isDefault 1 picks
     * the request type: id 0 stores reqType 1 and id 1 stores reqType 0. The map is reloaded only
     * when the stored type actually changes; for example, a stored 1 with id 0 skips the reload.
     */
    private void applyDefaultMapType(NIndexSettingInfoV2.MenuGroup groups, CommonMap map) {
        if (groups.indexMenus != null)
        for (NIndexSettingInfoV2.MenuItem settingItemV2 : groups.indexMenus) {
            if (settingItemV2.isDefault == 1) {
                if (!HomePreferences.getInstance().getBoolean("has_set_map_type", false)) {
                    switch (settingItemV2.id) {
                        case 0:
                            if (DriverHeatMapPrefs.obtain().getReqType() != 1) {
                                reloadMapView(map);
                            }
                            DriverHeatMapPrefs.obtain().setReqType(1);
                            break;
                        case 1:
                            if (DriverHeatMapPrefs.obtain().getReqType() != 0) {
                                reloadMapView(map);
                            }
                            DriverHeatMapPrefs.obtain().setReqType(0);
                            break;
                    }
                    // Leaves the loop after the first default item whatever its id, so an id other
                    // than 0 or 1 changes nothing, and later defaults are ignored.
                    break;
                }
            }
        }
        // Runs even when indexMenus is null or nothing matched: applying the default map type
        // always turns mix heat-map mode off and hides the dispatch view once the controller is
        // ready.
        DriverPreferences.getInstance2().setUsingMixHeatMap(false);
        heatMapActive = false;
        HomePageController.addInitCallback(controller -> clearHeatMapDispatch(controller));
    }

    /**
     * Switches to reqType 6 only when the usingMixHeatMap preference is still false.
     * createMapDisplaySettings reads 6 as order and price heat maps both on. The guard keeps
     * repeated settings responses from clearing drawers again.
     */
    private void applyHeatMapMode(CommonMap map, boolean filter) {
        if (!DriverPreferences.getInstance2().isUsingMixHeatMap()) {
            DriverHeatMapPrefs.obtain().setReqType(6);
            HomePageController.clearResourceDrawers();
            HomePageController.updateLocationMode(true, true, map.isMapMode());
            DriverPreferences.getInstance2().setUsingMixHeatMap(true);
            heatMapActive = true;
        }
        // The dispatch visibility is set on every call, even when mix mode was already on.
        HomePageController.addInitCallback(controller -> setHeatMapDispatch(filter, controller));
    }

    /**
     * Queues the stored traffic display first, then builds the three requests and their callbacks;
     * it is called once, from onCreate.
     */
    private void createRequests() {
        refreshMapTrafficState();
        //index-settings-v2
        settingRequest = new BffRequest<>("driver/index-settings-v2", new ResponseCallback<NIndexSettingInfoV2>() {
            @Override
            public void onSuccess(String apiName, NIndexSettingInfoV2 settingInfoV2) {
                // The cached JSON is rewritten at most once per 24 hours (86,400,000 ms). The
                // timestamp is refreshed only when the cached JSON is rewritten.
                if (System.currentTimeMillis() - DriverInfoPreferences.getInstance().getLong(
                        "menu_index_response_Time", 0) > 24 * 60 * 60 * 1000) {
                    // A null response still rewrites the cache when the window has passed, storing
                    // an empty string; with no stored time the default 0 makes the first response
                    // always write.
                    String json = settingInfoV2 != null ? settingInfoV2.toString() : "";
                    DriverInfoPreferences.getInstance().setString("menu_index_response_json", json);
                    DriverInfoPreferences.getInstance().setLong("menu_index_response_Time", System.currentTimeMillis());
                }
                // 缓存后台配置的菜单
                SettingInfoHolder.getInstance().setSettingInfo(settingInfoV2);
                // Only a non-null response posts the event, but the two calls below still run with
                // null and handle it themselves: the traffic sync returns early, and the menu step
                // saves the default heat-map config.
                if (settingInfoV2 != null) {
                    EventBus.getDefault().post(new IndexSettingEvent(settingInfoV2, true));
                }
                // The traffic-report visibility is settled before the map-dependent menu settings,
                // which wait for the map.
                syncTrafficReportSetting(settingInfoV2);
                applyMenuSettings(settingInfoV2);
            }

            @Override
            public void onFailure(String apiName, NBaseResponse response) {
                // A failure is only logged; the held setting info and the map state stay as they
                // were.
                DriverLogger.getInstance().warnDefault("dIndexSettingV2 [onReceiveError] response = " + response);
            }
        });
        indexInfoRequest = new BffRequest<>("driver/dIndexInfo", new ResponseCallback<DIndexInfoData>() {
            @Override
            public void onSuccess(String apiName, DIndexInfoData data) {
                // A null payload changes nothing: no dialogs, no redirect and no IndexInfoHolder
                // event.
                if (data == null) {
                    return;
                }

                // 重置听单状态
                if (data.showSetListenModeButtonActive != 1) {
                    ListenModeManager.getInstance().checkResetSetting(true);
                }
                if (data.popup != null) {
                    IndexInfoDialog indexInfoDialog = new IndexInfoDialog(context);
                    indexInfoDialog.showIndexInfo(data.popup);
                }
                if (data.commonPopup != null) {
                    // A popup_type of 1 also sets the order state to 0 before the option dialog is
                    // shown.
                    if (data.commonPopup.popup_type == 1) {
                        OrderStateManager.getInstance().setState(0);
                    }
                    OnlineOptionDialog.show(data.commonPopup);
                }
                if (data.drvBirthDayInfo != null) {
                    BirthdayDialog dialog = new BirthdayDialog(context);
                    DIndexInfoData.DriverBirthInfo info = data.drvBirthDayInfo;
                    dialog.show(info.title, info.content, info.btnOk, info.btnCancel);
                }
                // Dispatch is enabled only when status info is present with color 1; any other
                // value, or missing info, disables it. Either change waits for the controller to
                // initialize.
                if (data.mDriverStatusInfo != null && data.mDriverStatusInfo.color == 1) {
                    HomePageController.addInitCallback(controller -> enableHeatMapDispatch(controller));
                } else {
                    HomePageController.addInitCallback(controller -> disableHeatMapDispatch(controller));
                }

                // 重定向跳转
                if (!TextUtils.isEmpty(data.redirect_url_main_page)) {
                    long currentTimeMillis = TimeUtils.currentTimeMillis();
                    // Debounces redirects by 600 ms: with the last at 1000 ms, a response at 1500
                    // ms is skipped and one at 1700 ms opens. The starting value of 0 lets the
                    // first redirect through.
                    if (currentTimeMillis - lastRedirectTime > 600) {
                        RouterFacade.getRouter(data.redirect_url_main_page).open();
                        lastRedirectTime = currentTimeMillis;
                    }
                }
                // Runs for every non-null response, whether or not faceVerifyPop is set.
                IndexInfoFaceVerifyManager.Companion.getInstance().execute(context, data.faceVerifyPop);
                if (data.receiveLevelRepair != null) {
                    // The receive-level type is applied only when positive, but the required
                    // levels are set whenever repair info is present.
                    if (data.receiveLevelRepair.receive_level_type > 0) {
                        NavSkin.getInstance().setReceiveLevelsType(data.receiveLevelRepair.receive_level_type);
                    }
                    NavSkin.getInstance().setDriverRequireLevels(data.receiveLevelRepair.driver_require_levels);
                }
                EventBus.getDefault().post(new IndexInfoHolder(data));
                // A present banInfo adds a BanMessage card; an absent one calls clearCard(1)
                // instead.
                if (data.banInfo != null) {
                    MessageManager.getInstance().addCard(new BanMessage(data.banInfo));
                } else {
                    MessageManager.getInstance().clearCard(1);
                }

            }

            // ViewModelProvider keyed on the controller returns the same HeatMapDispatchViewModel
            // that the visibility helpers use, so enabled and visible are two flags on one
            // instance.
            private static void enableHeatMapDispatch(HomePageController controller) {
                HeatMapDispatchViewModel viewModel = new ViewModelProvider(controller).get(HeatMapDispatchViewModel.class);
                viewModel.setEnabled(true);
            }

            private static void disableHeatMapDispatch(HomePageController controller) {
                HeatMapDispatchViewModel viewModel = new ViewModelProvider(controller).get(HeatMapDispatchViewModel.class);
                viewModel.setEnabled(false);
            }

            // Failures are ignored; the previous dialogs and dispatch state stay.
            @Override
            public void onFailure(String apiName, NBaseResponse response) {

            }
        });
        termsRequest = new BffRequest<>("minos/mCheckTermsOfService", new ResponseCallback<CheckTerms>() {
            @Override
            public void onSuccess(String apiName, CheckTerms checkTerms) {
                // The terms dialog appears only for a non-null result whose isDisplay is true.
                if (checkTerms != null && checkTerms.isDisplay()) {
                    // 弹框显示
                    LegalNoticeManager.getInstance().showTermsDialog(checkTerms);
                }
            }

            @Override
            public void onFailure(String apiName, NBaseResponse response) {

            }
        });
    }

    /**
     * Does nothing while the configured limit is 0 or less, so a popup param left by an earlier
     * call stays on the reused request. On the first load, popup=1 is added only while the per-uid
     * count is under the limit; for example, limit 3 and count 2 adds it, count 3 adds nothing.
     * Later loads send popup=0.
     */
    private void requestPopupInfo() {
        int showTimes = ConfigManager.getInstance().getIndexInfoPopupLimit();
        if (showTimes > 0) {
            if (firstLoad) {
                String key = "index_info_popup_count" + DriverPreferences.getInstance().getUid();
                int count = HomePreferences.getInstance().getInt(key, 0);
                if (count < showTimes) {
                    indexInfoRequest.addParam("popup", 1);
                }
            } else {
                indexInfoRequest.addParam("popup", 0);
            }
        }
    }

    /**
     * Applies the stored traffic-report flag (false when unset) at create time; a later settings
     * response may overwrite it.
     */
    private void syncTrafficReportType() {
        boolean hasSet = HomePreferences.getInstance().getBoolean("traffic_report_type", false);
        DriverMapManager.Companion.getInstance().setMapVisible(hasSet);
    }

    /**
     * Used as the delayed retry after direct logging threw; it reads currentState when it runs,
     * and any exception is swallowed, so there is at most one retry.
     */
    private void reportPageState() {
        try {
            if (currentState == Lifecycle.State.RESUMED) {
                LogProxy.getInstance().logMessage("HomePageOnResume");
            } else {
                LogProxy.getInstance().logMessage("HomePageOnPause");
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * A saved type of 0 posts the full display settings, and 1 posts a TrafficEnableEvent with the
     * stored traffic flag. The default -1, or any other value, posts nothing.
     */
    private void applyMapTrafficType(HomePageController controller) {
        int saveType = HomePreferences.getInstance().getInt("map_traffic_type", -1);
        if (saveType == 0) {
            EventBus.getDefault().post(createMapDisplaySettings());
        } else if (saveType == 1) {
            boolean trafficEnabled = HomePreferences.getInstance().getBoolean("map_traffic_enable", false);
            EventBus.getDefault().post(new TrafficEnableEvent(trafficEnabled, false));
        }
    }

    /**
     * Only the first group with groupId 1 is applied. Type 1 enters heat-map mode with dispatch
     * hidden, type 2 with dispatch shown, and any other type applies the default map type. Each
     * branch then posts the matching traffic event.
     */
    private void applySideBarMenus(NIndexSettingInfoV2 data, CommonMap map) {
        for (NIndexSettingInfoV2.MenuGroup groups : data.sideBarMenus) {
            if (groups != null && groups.groupId == 1) {
                switch (groups.type) {
                    default:
                        applyDefaultMapType(groups, map);
                        postTrafficMenuEvent(groups, false);
                        break;
                    case 1:
                        applyHeatMapMode(map, false);
                        postTrafficMenuEvent(groups, true);
                        break;
                    case 2:
                        applyHeatMapMode(map, true);
                        postTrafficMenuEvent(groups, true);
                        break;
                }
                break;
            }
        }
        // The heat-map state is tracked once while the DriverMapManager flag is false; this runs
        // even when no group had groupId 1.
        if (!DriverMapManager.Companion.getInstance().getFlag()) {
            HomeOmegaUtil.trackHeatmapSw(heatMapActive, DriverHeatMapPrefs.obtain().getReqType(), map.isMapMode());
            DriverMapManager.Companion.getInstance().setFlag(true);
        }
    }

    /**
     * Maps reqType to layers: 4 turns the order heat map on, 2 the price heat map, and 6 both. Any
     * other type leaves both off. Traffic follows the map_traffic_enable preference.
     */
    private MapDisplaySettings createMapDisplaySettings() {
        MapDisplaySettings settings = new MapDisplaySettings();
        int type = DriverHeatMapPrefs.obtain().getReqType();
        if (type == 4 || type == 6) {
            settings.setOrderHeatMapOn(true);
        }
        if (type == 2 || type == 6) {
            settings.setPriceHeatMapOn(true);
        }
        boolean trafficEnabled = HomePreferences.getInstance().getBoolean("map_traffic_enable", false);
        settings.setTrafficModeOn(trafficEnabled);
        return settings;
    }

    private void reloadMapView(CommonMap map) {
        HomePageController.clearResourceDrawers();
        HomePageController.setMapMode(map.isMapMode());
    }

    /**
     * A null or empty menu only saves the default heat-map config. Otherwise the work waits for
     * the map through getMapAsync; if the view or map view is absent, nothing is applied and
     * nothing retries.
     */
    private void applyMenuSettings(NIndexSettingInfoV2 data) {
        if (data == null || data.sideBarMenus == null || data.sideBarMenus.size() == 0) {
            DriverPreferences.getInstance2().saveDIndexHeatMapConfig(DIndexInfoData.HeatMapInfo.getInstance());
            return;
        }
        QuaroVanView quaroVanView = DriverMapManager.Companion.getInstance().getView();
        if (quaroVanView != null && quaroVanView.getMapView() != null) {
            HomeMainPresenter presenter = this;
            quaroVanView.getMapView().getMapAsync(map -> presenter.applySideBarMenus(data, map));
        }
    }

    /**
     * Searches group 1 for item 22. When found, its isDefault value sets visibility and is stored,
     * unless has_set_traffic_report_type is true; either way the method returns there. When no
     * item 22 exists, the map is hidden and both preferences are reset to false. A null or empty
     * menu changes nothing.
     */
    private void syncTrafficReportSetting(NIndexSettingInfoV2 settingInfoV2) {
        if (settingInfoV2 == null || settingInfoV2.sideBarMenus == null || settingInfoV2.sideBarMenus.isEmpty()) {
            return;
        }
        for (NIndexSettingInfoV2.MenuGroup groups : settingInfoV2.sideBarMenus) {
            if (groups != null) {
                if (groups.groupId == 1 && groups.indexMenus != null) {
                    for (NIndexSettingInfoV2.MenuItem item : groups.indexMenus) {
                        if (item != null && item.id == 22) {
                            if (!HomePreferences.getInstance().getBoolean("has_set_traffic_report_type", false)) {
                                DriverMapManager.Companion.getInstance().setMapVisible(item.isDefault == 1);
                                HomePreferences.getInstance().putBoolean("traffic_report_type", item.isDefault == 1);
                            }
                            return;
                        }
                    }
                }
            }
        }
        DriverMapManager.Companion.getInstance().setMapVisible(false);
        HomePreferences.getInstance().putBoolean("has_set_traffic_report_type", false);
        HomePreferences.getInstance().putBoolean("traffic_report_type", false);
    }

    /**
     * 在获取请求列表的时候调用
     */
    @Override
    public List<BffRequest> getItems(boolean isGetListReChange) {
        // Must run before firstLoad is cleared below, so only the first call is treated as the
        // first load.
        requestPopupInfo();
        List<BffRequest> requestList = new ArrayList<>();
        String token = IndexInfoFaceVerifyManager.Companion.getInstance().getVerifyResult();
        // The face session id is removed when there is no token, so a token sent earlier on this
        // reused request is not sent again.
        if (TextUtils.isEmpty(token)) {
            indexInfoRequest.getParams().remove("face_session_id");
        } else {
            indexInfoRequest.addParam("face_session_id", token);
        }
        // 增加新版升级标识
        indexInfoRequest.addParam("new_version", 1);
        requestList.add(indexInfoRequest);
        // Sends 1 when DriverMapManager reports ready, 0 otherwise, recomputed on every call.
        settingRequest.addParam("is_self_built_map", DriverMapManager.Companion.getInstance().isReady() ? 1 : 0);
        requestList.add(settingRequest);
        // The batch order is index info, then settings, then terms.
        requestList.add(termsRequest);
        // From here on, requestPopupInfo sends popup=0 whenever the limit is positive.
        firstLoad = false;
        return requestList;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // Requests must exist before the group can call getItems, so this comes first in onCreate.
        createRequests();
        MapConfigSync.initMapConfig();
        mapPresenter = HomeMapPresenterFactory.Companion.createPresenter(context);
        EventBus.getDefault().register(this);
        mapPresenter.onCreate(null);
        InitCallbacks.INSTANCE.whenReady(new VoidCallback() {
            @Override
            public void call() {
                FlutterChannelRegistrar.INSTANCE.unregister();
            }
        });
        // Runs after registration and map-presenter creation; the settings response may later
        // override it.
        syncTrafficReportType();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Drops the view's container references and posts ToggleState(false) before the map
        // presenter is destroyed and the bus is released.
        view.releaseContainers();
        mapPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        super.onPause(owner);
        // Clearing this lets the next onResume run its body again.
        resumed = false;
        mapPresenter.onPause();
        pageResumed = false;
        try {
            LogProxy.getInstance().logMessage("HomePageOnPause");
        } catch (Exception e) {
            // When logging throws, the log is retried once after 1000 ms through reportPageState.
            schedulePageStateReport();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        // A second resume without a pause in between is ignored, so the flag event and map refresh
        // happen once per resume.
        if (resumed) {
            return;
        }
        resumed = true;
        EventBus.getDefault().post(new FeatureFlag(true));
        mapPresenter.refreshOnResume();
        pageResumed = true;
        try {
            LogProxy.getInstance().logMessage("HomePageOnResume");
        } catch (Exception e) {
            schedulePageStateReport();
        }
    }

    @Subscribe
    public void showRosettaDialog(NSetOnlineStatusResponse.GovernAnceData callback) {
        // Re-sends the whole batch with no tag; since getItems has run before, this counts as a
        // later load and mutates the shared request params.
        BffClient.getInstance().callBatch(null, getItems(true));
    }

    public static boolean isPageResumed() {
        return pageResumed;
    }

    /**
     * Hides the dispatch view through the controller-scoped view model shared with the enable
     * helpers.
     */
    private static void clearHeatMapDispatch(HomePageController controller) {
        HeatMapDispatchViewModel viewModel = new ViewModelProvider(controller).get(HeatMapDispatchViewModel.class);
        viewModel.setVisible(false);
    }

    private static void setHeatMapDispatch(boolean filter, HomePageController controller) {
        HeatMapDispatchViewModel viewModel = new ViewModelProvider(controller).get(HeatMapDispatchViewModel.class);
        viewModel.setVisible(filter);
    }

    private void schedulePageStateReport() {
        HomeMainPresenter presenter = this;
        // Posts on the view with a 1000 ms delay, so the logged event reflects the lifecycle state
        // a second later, not at the failure.
        view.postDelayed(() -> presenter.reportPageState(), 1000);
    }

    private void refreshMapTrafficState() {
        HomeMainPresenter presenter = this;
        // Traffic display is applied only once HomePageController has initialized.
        HomePageController.addInitCallback(controller -> presenter.applyMapTrafficType(controller));
    }
}
