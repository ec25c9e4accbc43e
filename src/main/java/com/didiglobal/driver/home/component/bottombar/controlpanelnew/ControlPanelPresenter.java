/*
 * Drives the home screen's bottom control panel for going online and offline. It turns EventBus
 * events, local broadcasts, online-status callbacks and scheduling streams into transitions of the
 * shared ControlPanelStateManager (IDLE, CONNECTING, START_OFF) and into flag changes on the view.
 * The start button runs a chain of guards, then an optional swap-car reminder for the Australia
 * region, then the start-online routine; status callbacks then run either the going-online setup
 * or goOffline. Zero-take-rate time segments are posted to the main handler, so a flag is set when
 * a segment starts and cleared when it ends, and the next segment is then scheduled from the
 * stored data. onCreate must run before onDestroy, since onDestroy releases the EventBus
 * registration, receiver, subscriptions and status listener that onCreate sets up.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ban.BanInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;
import app.net.multicloud.NotificationHelper;
import app.omega.DriverStatusManager;
import app.omega.OnlineStatusManager;
import app.order3.OrderCache;
import app.proxy.LocalOrderNotifier;
import app.proxy.OrderStateManager;
import app.push.core.PushManager;
import app.router.RouterFacade;
import app.tts2.Tts;
import app.ui.util.ScreenUtil;
import app.ui.util.ToastUtil;

import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingManager;
import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel;
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DispatchRecom;
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingManager;
import com.didi.sdk.util.ResourceUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.SceneInfo2;
import com.didichuxing.driver.orderflow.common.net.model.MsgBoxData;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.permission.DriverPermissionManager;
import com.didiglobal.driver.core.support.util.LocationPermissionHelper;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.core.ui.dialog.DiDiDialog;
import com.didiglobal.driver.core.ui.dialog.DialogBuilder;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.home.base.HomePresenter;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.DispatchStartOffLooper;
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;
import com.didiglobal.driver.nmodel.bffdata.DZeroTakeRateTime;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didiglobal.ui.text.GlobalTextView;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import melbeza.DriverPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import driver.home.menu.MenuItemState;
import driver.support.GeoUtils;
import driver.support.TimeUtils;

import map.settings.Blank;
import map.settings.IndexInfoHolder;
import map.settings.IndexState;
import map.settings.Noop;
import map.settings.Separator;
import map.settings.SwitchState;
import map.settings.ToggleState;
import map.settings.VisibilityState;
import map.settings.ZeroTakeRateHolder;

import models.OrderSettingTipsEvent;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import appstate.AppStateUtil;

import prefs.PrefsManager;
import prefs.PrefsStore;

import pay.TimingStoreProxy;

import orderapi.CancelOrderRequest;

import trace.TraceLogger;

import meter.MeterManager;

import remoteconfig.ConfigManager;

import functions.Function;

import disposables.Disposable;

import dialogs.ConfirmDialog;
import dialogs.DialogCallback;

import threading.MainHandler;

import onlineservices.PrimaryOnlineService;
import onlineservices.SecondaryOnlineService;

import onlinestate.OnlineStateTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;

public class ControlPanelPresenter extends HomePresenter<ControlPanelView> {
    /**
     * Segment list that was last scheduled. Each new list is compared with it so an identical list
     * is ignored, and the end task clears it so the same list can be scheduled again.
     */
    private ArrayList<DZeroTakeRateTime.TimeSegment> lastTimeSegs = null;
    /**
     * Segment whose start and end tasks are currently posted; null when none is pending.
     */
    private DZeroTakeRateTime.TimeSegment currentTimeSeg = null;
    /**
     * Latest data received, which the end task replays to schedule the following segment.
     */
    private DZeroTakeRateTime lastZeroTakeRateTime = null;
    /**
     * Kept as fixed instances so the same objects can later be passed to
     * MainHandler.removeCallbacks. The start task sets the zero-take-rate flag; the end task runs
     * onTimeSegStart, which clears the flag and reschedules.
     */
    private Runnable timeSegStartTask = () -> markTimeSegStart();
    private Runnable timeSegEndTask = () -> onTimeSegStart();


    private DIndexInfoData.HeatMapInfo heatMapInfo = null;
    /**
     * Merged view of the three indices from IndexState events; each event updates at most one of
     * them.
     */
    private IndexState newFlag = new IndexState();
    /**
     * Handles for the four scheduling subscriptions made in subscribeSchedulingEvents and disposed
     * in onDestroy.
     */
    private Disposable heatMapStartDisposable;
    private Disposable heatMapEndDisposable;
    private Disposable buyoutStartDisposable;
    private Disposable buyoutEndDisposable;

    /**
     * Context given at construction, used for strings, dialogs, the permission guide and the local
     * broadcast manager.
     */
    private Context context2;

    public ControlPanelPresenter(Context context) {
        super(context);
        context2 = context;
    }

    /**
     * Separator events close any popups shown on the view.
     */
    @Subscribe
    public void onCloseTipsAction(Separator event) {
        if (view != null) {
            view.dismissPopups();
        }
    }

    /**
     * Shows the tips carried by the event as a popup on the view.
     */
    @Subscribe
    public void onOrderSettingTipsAction(OrderSettingTipsEvent event) {
        if (view != null) {
            view.showPopup(event.getTips());
        }
    }

    /**
     * When the menu becomes visible while the panel is in START_OFF, the ripple is hidden; in
     * other states the ripple is left alone.
     */
    @Subscribe
    public void onReceiveHomepageMenuAction(VisibilityState e) {
        if (e.visible && ControlPanelStateManager.Companion.getInstance().getCurrentState() == IStateController.State.START_OFF) {
            view.hideRipple();
        }
    }

    /**
     * Counterpart of the menu handler: a disabled drawer while in START_OFF brings the ripple
     * back.
     */
    @Subscribe
    public void onReceiveHomepageDrawerAction(ToggleState e) {
        if (!e.enabled && ControlPanelStateManager.Companion.getInstance().getCurrentState() == IStateController.State.START_OFF) {
            view.showRipple();
        }
    }

    /**
     * Tracks the end click, then shows the connecting state with its offline text only when
     * OrderStateManager reports state 1; in any other state nothing else changes. The end-retry
     * broadcast also reaches this handler.
     */
    @Subscribe
    public void stopWork(Noop e) {
        OmegaUtil.trackEndCarClick();
        if (OrderStateManager.getInstance().isState(1)) {
            showOfflineState();
        }
    }

    /**
     * Stores the listen-mode button flag. The heat-map info is kept only when it is present and
     * valid; otherwise a default instance replaces whatever was held, so the field is not null
     * after any posted index info.
     */
    @Subscribe
    public void onDIndexInfoPost(IndexInfoHolder event) {
        if (event != null && event.indexInfo != null) {
            DriverPreferences.getInstance2().setListenModeButtonActive(event.indexInfo.showSetListenModeButtonActive);
            DIndexInfoData.HeatMapInfo info = event.indexInfo.heatMapInfo;
            if (info != null && info.isValid()) {
                heatMapInfo = event.indexInfo.heatMapInfo;
            } else {
                heatMapInfo = DIndexInfoData.HeatMapInfo.createDefault();
            }
        }
    }

    /**
     * EventBus delivers the same IndexInfoHolder both here and to onDIndexInfoPost. The panel is
     * marked banned only when banStatus unboxes to exactly 1; a missing ban info or a null status
     * both count as not banned.
     */
    @Subscribe
    public void setPanelBackGround(IndexInfoHolder event) {
        BanInfo banInfo = event.indexInfo.banInfo;
        if (banInfo == null) {
            view.setBannedStatus(false);
            return;
        }

        Integer banStatus = banInfo.getBanStatus();
        if (banStatus != null) {
            view.setBannedStatus(banStatus == 1);
        } else {
            view.setBannedStatus(false);
        }
    }

    /**
     * A Blank event re-syncs the panel with the current link status.
     */
    @Subscribe
    public void showSearchingView(Blank e) {
        updateStateByLinkStatus();
    }

    /**
     * INVISIBLE rather than GONE keeps the menu button's layout space while it is disabled.
     */
    @Subscribe
    public void refreshTripCenterEntrance(MenuItemState menuItemState) {
        if (view == null) {
            return;
        }
        view.updateMenuButton(menuItemState.isEnabled() ? View.VISIBLE : View.INVISIBLE, menuItemState.getMenuItem());
        view.setBrariNorSource(menuItemState.getMenuRouter());
    }

    /**
     * Priority order is selectedIndex, then lastIndex, then pendingIndex, where -1 in the event
     * means the field is not carried. For example, an event with selectedIndex -1 and lastIndex 1
     * updates only lastIndex, to 1, which makes the overlay visible. The overlay shows when any
     * merged index equals 1.
     */
    @Subscribe
    public void setNewFlag(IndexState event) {
        if (event.selectedIndex != -1) {
            newFlag.selectedIndex = event.selectedIndex;
        }else if (event.lastIndex != -1) {
            newFlag.lastIndex = event.lastIndex;
        }else {
            if(event.pendingIndex != -1){
                newFlag.pendingIndex = event.pendingIndex;
            }
        }
        view.setOverlayVisible(newFlag.lastIndex == 1 || newFlag.selectedIndex == 1 || newFlag.pendingIndex == 1);
    }

    /**
     * Hides the overlay once the state-detect guide is no longer needed, that is, the feature is
     * off or the guide was already shown.
     */
    @Subscribe
    public void onStatDetectGuideDismiss(Placeholder2 holder) {
        if (!isGuideNeeded()) {
            view.hideOverlay();
        }
    }

    /**
     * Status callbacks registered with OnlineStatusManager in registerBanListener; they move the
     * panel between going online, connecting and idle.
     */
    private VoiceApi.Listener onlineStatusCallback
            = new OnlineStatusManager.StatusListener() {

        // A ban runs goOffline. Otherwise the panel goes to START_OFF when push is connected, or
        // to the connecting state with a status text when it is not.
        @Override
        public void onPauseChanged(boolean isBanned) {
            if (isBanned) {
                goOffline();
            } else {
                if (PushManager.getInstance().isConnected()) {
                    ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.START_OFF);
                } else {
                    showConnectingState(context2.getString(2131823799));
                }
            }
        }

        // The passive-offline flag is handled exactly like a ban change.
        @Override
        public void onPauseResponse(boolean isPassiveOffline, @Nullable NBaseResponse response) {
            onPauseChanged(isPassiveOffline);
        }

        // Routes through onMuteChanged first, then saves the online flag. The tip window appears
        // only for an online result that carries an NSetOnlineStatusResponse.
        @Override
        public void onOnlineResponse(boolean isOnline, @Nullable NBaseResponse response) {
            onMuteChanged(isOnline);
            DriverPreferences.getInstance2().setOnline(isOnline);
            if (isOnline && response instanceof NSetOnlineStatusResponse) {
                refreshOnlineView();
            }
        }

        // True runs the full going-online setup and false drops the panel to IDLE; the start-off
        // looper is refreshed in both cases.
        @Override
        public void onMuteChanged(boolean isRefreshEnable) {
            if (isRefreshEnable) {
                onOnlineStarted();
            } else {
                ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.IDLE);
            }
            DispatchStartOffLooper.getInstance().refresh();
        }
    };

    private void refreshOnlineView() {
        if (view != null) {
            view.showTipWindow();
        }
    }

    /**
     * Maps DriverStatusManager's online flag to START_OFF, or to IDLE otherwise; Blank events and
     * two broadcasts use it.
     */
    private void updateStateByLinkStatus() {
        if (DriverStatusManager.getInstance().isOnline()) {
            ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.START_OFF);
        } else {
            ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.IDLE);
        }
    }

    /**
     * Start button handler. Each guard below returns early, so exitToLogin is reached only by a
     * click that passes every check and is not diverted to the swap-car dialog.
     */
    private View.OnClickListener startOnlineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops rapid repeated taps.
            if (SystemUtil2.isFastClick()) {
                return;
            }
            // 权限
            if (checkLocationPermission()) {
                // A true result stops this click. The guide's positive button clicks the start
                // button again, so all checks run a second time.
                return;
            }
            //计价器运行中
            final MeterManager meterManager = MeterManager.getInstance();
            // The tap is ignored without feedback while the meter is running.
            if (meterManager.isRunning()) {
                return;
            }
            // A blocked start shows a tip before returning.
            if (AppStateUtil.shouldBlockStart()) {
                AppStateUtil.getInstance().showBlockTip();
                return;
            }

            if(RegionChecker.isRegion("australia")){
                // Reminder state lives in a preference store keyed per driver id, so each driver
                // has separate counters.
                PrefsStore store = PrefsManager.getStore("pref_swap_car_name" + UserSession.getInstance().getDriverId());
                long changeCarTime = store.getLong("change_car_time", 0);
                long lastStartTime = store.getLong("start_time", 0);
                int count = store.getInt("reg_count", 0);
                String defCarNo = store.getString("def_car_no", "");
                boolean isTest = store.getBoolean("show_dialog_mode", false);
                int day = getSwapCarDayLimit(changeCarTime, isTest, count);
                // The reminder shows only while count is below the limit, a default car number is
                // stored, and no reminder was shown before or none in the last 24 hours
                // (86,400,000 ms). For example, with limit 3, count 2 and the last reminder 25
                // hours ago, the dialog appears, count becomes 3 and the time is saved; the next
                // click skips the reminder because 3 is not below 3.
                if (count < day) {
                    if (!ViewTextUtils.isBlank(defCarNo)) {
                        if (lastStartTime == 0 || TimeUtils.now() - lastStartTime > 24 * 60 * 60 * 1000) {
                            showSwapCarDialog(defCarNo);
                            count++;
                            store.putInt("reg_count", count)
                                    .putLong("start_time", TimeUtils.now())
                                    .apply(null);
                            // The click ends here; the dialog's Yes button continues on to
                            // exitToLogin.
                            return;
                        }
                    }
                }
            }
            exitToLogin();
        }
    };


    /**
     * Dialog showing the stored car number. Yes goes on to exitToLogin. No opens the personal page
     * and, when a vehicle URL is configured, a web view for it. Both buttons dismiss through the
     * builder.
     */
    private void showSwapCarDialog(String carNo) {
        final DialogBuilder builder = new DialogBuilder(context2);
        final DiDiDialog dialog = builder.show(
                ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), 2131823041),
                carNo,
                "Yes",
                "No",
                false,
                null,
                new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        builder.dismiss();
                        ControlPanelPresenter.this.exitToLogin();
                    }

                    @Override
                    public void cancel() {
                        builder.dismiss();
                        RouterFacade.getRouter("unidriver://personalPage").navigate();
                        String url = DriverInfoPreferences.getInstance().getString("driver_my_vehicle_url", "");
                        if (!ViewTextUtils.isBlank(url)) {
                            WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(),
                                    url,
                                    false);
                        }
                    }
                });


        // Message styling: bold face (through setFontStyle for a GlobalTextView), text size 20, 5
        // dp padding on every side and a background resource.
        dialog.setMessageColor(ResourceUtils.getColor(DriverApplication.getInstance().getApplication(), 2131099711));
        TextView textView = dialog.getMessageView();
        if (textView instanceof GlobalTextView) {
            ((GlobalTextView) textView).setFontStyle(32);
        } else {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setTextSize(20);


        textView.setPadding(
                ScreenUtil.dpToPx(5.0f),
                ScreenUtil.dpToPx(5.0f),
                ScreenUtil.dpToPx(5.0f),
                ScreenUtil.dpToPx(5.0f)
        );
        textView.setBackgroundResource(2131230956);

    }

    /**
     * Returns how many swap-car reminders may be shown. The default is 3, overridable by the
     * experiment's day param. When the test flag is set, or the car changed more than 30 days ago
     * and no reminder has been shown yet, the 30-day experiment applies instead, with a fallback
     * of 1. For example, a car changed 31 days ago with count 0 gives a diff above 2,592,000,000
     * ms, so the limit is that experiment's day value, or 1 when it is disabled.
     */
    private int getSwapCarDayLimit(long changeCarTime, boolean isTest, int count) {
        int day = 3;
        long diff = TimeUtils.now() - changeCarTime;
        // more than 30 days since the car change
        if (diff > 2592000000L && count == 0) {
            // Reassigns only the local parameter; the stored show_dialog_mode value is unchanged.
            isTest = true;
        }
        if (isTest) {
            ExperimentResult exp_30 = ExperimentManager.getExperiment("global_driver_swap_car_show_dialog_day_limit_30");
            day = exp_30 != null && exp_30.isEnabled() ? exp_30.getParams().getParam("day", 1) : 1;
        } else {
            ExperimentResult exp = ExperimentManager.getExperiment("global_driver_swap_car_show_dialog_day_limit");
            if (exp != null && exp.isEnabled()) {
                day = exp.getParams().getParam("day", 3);
            }
        }
        return day;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Registration happens here and is matched by the releases in onDestroy.
        TraceLogger.begin("com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelPresenter", "onCreate");
        registerComponents();
        TraceLogger.end("com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelPresenter", "onCreate");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        TraceLogger.begin("com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelPresenter", "onResume");
        // Resumes the shared state manager and refreshes the start-off looper each time the screen
        // returns.
        ControlPanelStateManager.Companion.getInstance().resume();

        DispatchStartOffLooper.getInstance().refresh();
        TraceLogger.end("com.didiglobal.driver.home.component.bottombar.controlpanelnew.ControlPanelPresenter", "onResume");
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Pauses the shared state manager while the screen is not in the foreground.
        ControlPanelStateManager.Companion.getInstance().pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Releases in the order registerComponents acquired: EventBus, broadcast receiver,
        // scheduling subscriptions, status listener. The shared state manager is reset last.
        EventBus.getDefault().unregister(this);
        unregisterControlReceiver();

        // Disposable
        disposeSchedulingSubscriptions();
        unregisterBanListener();

        // State Controller.
        ControlPanelStateManager.Companion.getInstance().reset();
    }

    private void setStartOnlineListener() {
        view.setOnStartOnlineListener(startOnlineClickListener);
    }

    private boolean checkLocationPermission() {
        // Shows the background-location guide on context2 when it is an Activity, otherwise on the
        // launched activity. The returned boolean decides whether the start click stops, and a
        // positive click presses the start button again.
        return DriverPermissionManager.showBackgroundLocationGuide(
                context2 instanceof Activity ? (Activity) context2 : BaseRawActivity.findLaunchedActivity(),
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog confirmDialog) {
                        view.clickStartButton();
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog confirmDialog) {
                    }
                });
    }

    private boolean isGuideNeeded() {
        boolean isDetectGuideShowed = DriverPreferences.getInstance2().isDriverStateDetectGuideShown();
        // The guide is needed while the state-detect feature is enabled and the guide has not yet
        // been shown.
        return ConfigManager.getInstance().isStateDetectEnabled() && !isDetectGuideShowed;
    }

    private void registerComponents() {
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Listeners.
        ControlPanelStateManager.Companion.getInstance().initControllers(view);
        registerControlReceiver();
        subscribeSchedulingEvents();
        registerBanListener();

        // OnClickListener for StartOnline
        setStartOnlineListener();
    }

    private void registerBanListener() {
        OnlineStatusManager.getInstance().registerListener(onlineStatusCallback);
    }

    private void unregisterBanListener() {
        OnlineStatusManager.getInstance().unregisterListener(onlineStatusCallback);
    }


    /**
     * Disposes all four subscriptions made in subscribeSchedulingEvents.
     */
    private void disposeSchedulingSubscriptions() {
        heatMapStartDisposable.dispose();
        heatMapEndDisposable.dispose();

        buyoutStartDisposable.dispose();
        buyoutEndDisposable.dispose();
    }

    /**
     * Order-sensitive comparison: the lists match only when their sizes are equal and the segments
     * at each position are equal. Two empty lists count as equal; the same segments in a different
     * order do not.
     */
    private boolean isSameTimeSegs(ArrayList<DZeroTakeRateTime.TimeSegment> a,
            ArrayList<DZeroTakeRateTime.TimeSegment> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); ++i) {
            if (!a.get(i).equals(b.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Run by timeSegStartTask when a segment begins.
     */
    private static void markTimeSegStart() {
        ControlPanelStateManager.Companion.getInstance().setZeroTakeRateActive(true);
    }

    /**
     * Run by timeSegEndTask when a segment ends. It clears the flag and both tracking fields, then
     * replays the saved data so onDZeroTakeRateTime picks the next segment whose end is still
     * ahead. lastTimeSegs is cleared first because otherwise the replay would stop at the
     * same-list check.
     */
    private void onTimeSegStart() {
        ControlPanelStateManager.Companion.getInstance().setZeroTakeRateActive(false);
        currentTimeSeg = null;
        lastTimeSegs = null;

        DZeroTakeRateTime zeroTakeRateTime = lastZeroTakeRateTime;
        if (zeroTakeRateTime != null && zeroTakeRateTime.timesegs != null) {
            onDZeroTakeRateTime(new ZeroTakeRateHolder(zeroTakeRateTime));
        }
    }

    /**
     * Going-online setup, reached when OnlineStatusManager reports refresh enabled.
     */
    private void onOnlineStarted() {

        EventBus.getDefault().post(new SwitchState(true));

        NotificationHelper.showOnlineNotification();

        // In the LocateKeep scene the location interval is left unchanged and only an event is
        // tracked; otherwise the interval switches to NORMAL. goOffline later switches to
        // BATTERY_SAVE when no order is current.
        if (BaseApplication.getViewModel().getScene().getValue() instanceof SceneInfo2.LocateKeep) {
            OmegaSDKAdapter.trackEvent(
                    "tech_global_driver_locate_frequency_keep");
        } else {
            LocationFacade.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.NORMAL);
        }

        PrimaryOnlineService.getInstance().start();

        SecondaryOnlineService.getInstance().start();
        SecondaryOnlineService.getInstance().refresh();

        LocalOrderNotifier.getInstance().setState(9999);

        // Same connected or connecting split as onPauseChanged.
        if (PushManager.getInstance().isConnected()) {
            ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.START_OFF);
        } else {
            showConnectingState(context2.getString(2131823799));
        }

        // Australia speaks the start-off tip directly. Other regions first fetch message-box data,
        // which can add its own announcement.
        if (RegionChecker.isRegion("australia")) {
            Tts.speakPush(getStartOffTipText());
        } else {
            fetchMsgBox();
        }
    }

    /**
     * Sends a CancelOrderRequest with the arguments shown and a MsgBoxData callback. On success it
     * speaks the returned tts text when that text is non-empty, then the start-off tip; on failure
     * it speaks only the tip, so the tip is spoken in either case.
     */
    private void fetchMsgBox() {
        CancelOrderRequest request = new CancelOrderRequest();
        request.send(100, "", "-1", "", new ResponseCallback<MsgBoxData>() {
            @Override
            public void onSuccess(String msgID, MsgBoxData data) {
                if (data != null && data.data != null && !TextUtils.isEmpty(data.data.tts)) {
                    Tts.speakManual(data.data.tts);
                }
                Tts.speakPush(getStartOffTipText());
            }

            @Override
            public void onFailure(String msgID, NBaseResponse response) {
                Tts.speakPush(getStartOffTipText());
            }
        });
    }

    /**
     * Schedules the zero-take-rate flag for the segment that covers now or lies next ahead. Two
     * early exits leave the stored list and data untouched: a list identical to the last one, or a
     * chosen segment that is null or already current.
     */
    @Subscribe
    public void onDZeroTakeRateTime(ZeroTakeRateHolder zeroTakeRateTimeHolder) {
        if (zeroTakeRateTimeHolder == null || zeroTakeRateTimeHolder.takeRateTime == null) {
            return;
        }
        DZeroTakeRateTime takeRateTime = zeroTakeRateTimeHolder.takeRateTime;
        ArrayList<DZeroTakeRateTime.TimeSegment> timeSegs = takeRateTime.timesegs;
        long now = TimeUtils.now();
        // The same pattern formats now and parses the segment bounds, so both the string
        // comparison in findCurrentTimeSeg and the millisecond delays rely on it.
        SimpleDateFormat df_year_sec = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = df_year_sec.format(new Date(now));
        DZeroTakeRateTime.TimeSegment timeSeg = findCurrentTimeSeg(nowTime, timeSegs);

        // Checked after the segment is chosen but before anything is posted; a list equal to
        // lastTimeSegs is treated as already handled.
        if (lastTimeSegs != null && timeSegs != null
                && isSameTimeSegs(lastTimeSegs, timeSegs)) {
            return;
        }

        if (timeSeg == null || timeSeg.equals(currentTimeSeg)) {
            return;
        }

        try {
            Date t_start = df_year_sec.parse(timeSeg.start);
            Date t_end = df_year_sec.parse(timeSeg.end);
            long startMs = t_start.getTime();
            long endMs = t_end.getTime();
            // When switching to a different segment, both pending tasks are removed first, so a
            // stale end task cannot clear the new segment's flag. The flag is cleared here; if the
            // new segment has already begun, the start task, posted with a non-positive delay,
            // then sets it again right away.
            if (currentTimeSeg != null && !timeSeg.equals(currentTimeSeg)) {
                MainHandler.removeCallbacks(timeSegStartTask);
                MainHandler.removeCallbacks(timeSegEndTask);
                ControlPanelStateManager.Companion.getInstance().setZeroTakeRateActive(false);
            }

            // Delays are relative to now. At 10:00, a segment from 10:30 to 11:00 gives a start
            // delay of 1,800,000 ms and an end delay of 3,600,000 ms; a segment from 09:30 to
            // 11:00 gives a start delay of -1,800,000 ms.
            MainHandler.postDelayed(startMs - now, timeSegStartTask);
            MainHandler.postDelayed(endMs - now, timeSegEndTask);
            currentTimeSeg = timeSeg;
        } catch (ParseException e) {
            // On a parse failure nothing is posted and currentTimeSeg keeps its value, yet the
            // list below is still recorded. That same list is therefore skipped until a different
            // list arrives or an end task clears it.
            e.printStackTrace();
        }
        lastTimeSegs = timeSegs;
        lastZeroTakeRateTime = takeRateTime;
    }

    /**
     * Returns the first segment in list order that has both bounds and whose end string is not
     * before now. Strings in the fixed-width yyyy-MM-dd HH:mm:ss pattern sort like the times they
     * hold, so on the same day an end of 11:00:00 compares above 10:00:00 and is chosen even if
     * its start lies ahead. Returns null for a null list or when every end has passed.
     */
    private DZeroTakeRateTime.TimeSegment findCurrentTimeSeg(String now,
            ArrayList<DZeroTakeRateTime.TimeSegment> timeSegs) {
        if (timeSegs != null) {
            for (int i = 0; i < timeSegs.size(); ++i) {
                DZeroTakeRateTime.TimeSegment timeSegment = timeSegs.get(i);
                if (timeSegment.start != null && timeSegment.end != null && timeSegment.end.compareTo(now) >= 0) {
                    return timeSegment;
                }
            }
        }

        return null;
    }

    /**
     * Returns an empty string when no go-home address is set. Otherwise it picks the near or the
     * far string and also shows it as an alert or info toast, so each call made while an address
     * exists also shows a toast.
     */
    private String getStartOffTipText() {
        String startOffTipText = "";
        if (!ViewTextUtils.isBlank(OrderSettingRepository.Companion.getInstance().getGoHomeAddressProvider().getAddress())) {
            if (isNearDestination()) {
                startOffTipText = ViewTextUtils.getStringFromContext(context2, 2131825887);
                ToastUtil.showAlert(startOffTipText);
            } else {
                startOffTipText = ViewTextUtils.getStringFromContext(context2, 2131825886);
                ToastUtil.showInfo(startOffTipText);
            }
        }
        return startOffTipText;
    }

    /**
     * Near means a computed distance above 0 and within the configured nearby distance. If either
     * coordinate pair is invalid, the distance stays -1 and the result is false; a distance of
     * exactly 0 is also false.
     */
    private boolean isNearDestination() {
        double destinationLatitude, destinationLongitude, currentLatitude, currentLongitude;
        destinationLatitude = OrderSettingRepository.Companion.getInstance().getGoHomeAddressProvider().getLatitude();
        destinationLongitude = OrderSettingRepository.Companion.getInstance().getGoHomeAddressProvider().getLongitude();
        currentLatitude = LocationFacade.getInstance().getLatitude();
        currentLongitude = LocationFacade.getInstance().getLongitude();
        double distance = -1;
        if (GeoUtils.isValidCoordinate(currentLatitude, currentLongitude) && GeoUtils.isValidCoordinate(destinationLatitude, destinationLongitude)) {
            distance = DIDILocation.distanceBetween(
                    currentLongitude,
                    currentLatitude,
                    destinationLongitude,
                    destinationLatitude
            );
        }
        return distance > 0 && distance <= TimingStoreProxy.getInstance().getNearbyDistance();
    }

    /**
     * Scheduling filters: only recommendations with recomType 1 reach the handlers below, and the
     * same filter serves both the start and the stop stream.
     */
    private static Boolean isHeatMapTarget(DispatchRecom info) {
        return Boolean.valueOf(info.getRecomType() == 1);
    }

    private static void onHeatMapSchedulingEnd(DispatchRecom info) throws Exception {
        ControlPanelStateManager.Companion.getInstance().setSchedulingActive(false);
    }

    private static Boolean isBuyoutRecommended(BuyoutSchedulingModel.SchedulingInfo schedulingInfo) {
        return Boolean.valueOf(schedulingInfo.recomType == 1);
    }

    /**
     * Start handlers set the shared scheduling flag and speak one fixed string; end handlers only
     * clear the flag.
     */
    private void onHeatMapScheduling(DispatchRecom info) throws Exception {
        ControlPanelStateManager.Companion.getInstance().setSchedulingActive(true);
        Tts.speakManual(context2.getString(2131824425));
    }

    private static void onBuyoutSchedulingEnd(BuyoutSchedulingModel.SchedulingInfo schedulingInfo) throws Exception {
        ControlPanelStateManager.Companion.getInstance().setSchedulingActive(false);
    }

    private void onBuyoutScheduling(BuyoutSchedulingModel.SchedulingInfo info) throws Exception {
        ControlPanelStateManager.Companion.getInstance().setSchedulingActive(true);
        Tts.speakManual(context2.getString(2131824425));
    }

    /**
     * Subscribes to the start and stop streams of both scheduling managers and keeps the four
     * handles for onDestroy.
     */
    private void subscribeSchedulingEvents() {
        // 热点
        Function<DispatchRecom, Boolean> heatMapFilter = (info) -> isHeatMapTarget(info);
        heatMapStartDisposable = DriverSchedulingManager.Companion.getInstance().subscribeScheduling(
                heatMapFilter,
                info -> onHeatMapScheduling(info));

        heatMapEndDisposable = DriverSchedulingManager.Companion.getInstance().subscribeStopScheduling(
                heatMapFilter,
                info -> onHeatMapSchedulingEnd(info)
        );
        // 一口价订单推荐
        Function<BuyoutSchedulingModel.SchedulingInfo, Boolean> buyoutFilter = schedulingInfo -> isBuyoutRecommended(schedulingInfo);
        buyoutStartDisposable = BuyoutSchedulingManager.Companion.getInstance().subscribeScheduling(
                buyoutFilter,
                info -> onBuyoutScheduling(info)
        );
        buyoutEndDisposable = BuyoutSchedulingManager.Companion.getInstance().subscribeStopScheduling(
                buyoutFilter,
                info -> onBuyoutSchedulingEnd(info)
        );
    }


    /**
     * Start-online routine, run after the start button's checks or the swap-car Yes. It tracks the
     * click, shows the connecting state, marks the tracker online, checks location permission,
     * turns mobile data on and starts the voice component.
     */
    public void exitToLogin() {
        OmegaUtil.trackStartCarClick();

        showOfflineState();

        OnlineStateTracker.onOnline();
        LocationPermissionHelper.checkPermission();

        // 上线时，自动打开数据流量
        SystemUtil2.switchMobileData(DriverApplication.getInstance().getApplicationContext(), true);

        VoiceFacade.getInstance().start();
    }

    /**
     * Registers controlReceiver with the local broadcast manager for the eight actions its switch
     * handles; onDestroy unregisters it.
     */
    public void registerControlReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_START_CAR_REQUEST");
        filter.addAction("action_car_status_off");
        filter.addAction("action_link_state_online");
        filter.addAction("action_link_state_offline");
        filter.addAction("action_update_listen_btn_txt");
        filter.addAction("ACTION_MODE_SET_BUTTON_STATE_CHANGE");
        filter.addAction("action_start_off_from_retry");
        filter.addAction("action_end_off_from_retry");
        LocalBroadcastManager.getInstance(context2).registerReceiver(controlReceiver, filter);
    }

    public void unregisterControlReceiver() {
        // Exceptions are printed and swallowed so the rest of onDestroy still runs.
        try {
            LocalBroadcastManager.getInstance(context2).unregisterReceiver(controlReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Going-offline routine: mirrors the special mode to the meter, posts SwitchState(false),
     * updates the tracker and notification, stops both services and drops the panel to IDLE.
     */
    public void goOffline() {
        if (OnlineStatusManager.getInstance().isSpecialMode()) {   // 特惠模式
            MeterManager.getInstance().setSpecialMode(true);
        } else {
            MeterManager.getInstance().setSpecialMode(false);
        }

        EventBus.getDefault().post(new SwitchState(false));
        OnlineStateTracker.onOffline();
        NotificationHelper.showOnlineNotification();

        // While an order is current, the notifier state and location interval are left as they
        // are.
        if (OrderCache.getInstance().getCurrentOrder() == null) {
            LocalOrderNotifier.getInstance().setState(10000);

            LocationFacade.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.BATTERY_SAVE);
        }

        PrimaryOnlineService.getInstance().stop();

        SecondaryOnlineService.getInstance().stop();

        ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.IDLE);
    }

    /**
     * The status text is updated before the transition to CONNECTING.
     */
    private void showConnectingState(@NonNull CharSequence text) {
        ControlPanelStateManager.Companion.getInstance().updateStatusText(text);
        ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.CONNECTING);
    }

    /**
     * Uses a different text from the connecting state shown while push is not connected.
     */
    private void showOfflineState() {
        showConnectingState(context2.getString(2131823514));
    }

    /**
     * Both start actions click the start button, so they pass through the same guards as a tap.
     * End-retry reuses stopWork, car-off goes to IDLE, and link-online and listen-button updates
     * re-sync by link status.
     */
    private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or null action is ignored.
            String action = intent == null ? null : intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "action_start_off_from_retry":
                    view.clickStartButton();
                    break;
                case "action_end_off_from_retry":
                    stopWork(new Noop());
                    break;
                case "ACTION_START_CAR_REQUEST":
                    view.clickStartButton();
                    break;
                case "action_car_status_off":
                    ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.IDLE);
                    break;
                case "action_link_state_online":
                case "action_update_listen_btn_txt":
                    updateStateByLinkStatus();
                    break;
                case "action_link_state_offline":
                    // Losing the link while still online shows the connecting state rather than
                    // IDLE.
                    if (DriverStatusManager.getInstance().isOnline()) {
                        showConnectingState(context2.getString(2131823799));
                    } else {
                        ControlPanelStateManager.Companion.getInstance().transitionTo(IStateController.State.IDLE);
                    }
                    break;
            }
        }
    };
}
