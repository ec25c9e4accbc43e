/*
 * Runs the driver's home screen, swapping its main content among a home page, a broadcast-order
 * page and an in-trip page as the scene in a shared view model changes. Launch and new intents,
 * and broadcast orders recovered from caches in onResume, become scene switches through
 * handleIntent and switchToSolteTixScene; sceneObserver then routes each scene to a fragment.
 * Local broadcast receivers follow a running-order check and its delayed retries, and EventBus
 * subscriptions show ban, tips and banner dialogs. onCreate registers the observers, receivers and
 * listeners that onDestroy releases, and the fields pendingRecovery, firstTipsFee, tipsTask and
 * adBannerDialog carry state between these callbacks.
 */
package com.didiglobal.driver.main;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.drouter.router.RouterCallback;
import com.didi.gsui.main.singlemap.orderserving.OrderServingFragmentGroup;
import com.didi.map.sdk.homepage.HomePageController;
import com.didi.onehybrid.FusionEngine;
import com.didi.velvebex.business.triprecording.TripRecordingManager;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.app.DriverAppViewModel;
import com.didichuxing.driver.app.SceneInfo;
import com.didichuxing.driver.app.SceneInfo2;
import com.didichuxing.driver.ui.scene.BaseSceneFragment;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.map.quarovan.sdk.util.BackPressHandler;
import com.didiglobal.bomber.Bomber;
import com.didiglobal.driver.comp.velvebex.model.DriverMonitorModel;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.gsui.main.BaseHomePageActivity;
import com.didiglobal.driver.core.support.nmodel.NBannerResponse;
import com.didiglobal.driver.core.support.util.DeepLinkChecker;
import com.didiglobal.driver.gsui.main.HomePageViewModel;
import com.didiglobal.driver.main.serving.ServingFlutterFragment;
import com.didiglobal.driver.nmodel.bffdata.DGetWithHoldingTaxStatus;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.didiglobal.driver.order.broad.model.BaseSolteTix;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import com.didiglobal.driver.ui.AdBannerDialog;
import com.didiglobal.driver.ui.dialog.BanOnlineDialog;
import com.didiglobal.driver.ui.dialog.WithHoldingTaxDialog;
import com.didiglobal.driver.util.NumberParseUtils;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.tracking3.BroadcastAnalysisTracker;
import app.tracking3.FlexOrderAnalytics;
import app.floating.AppStateUtil;
import app.net.BffClient;
import driver.order.broadcast.OrderBroadcastModel;
import soltetix.SolteTixNotifier;
import soltetix.SolteTixUtils;
import app.orientation.TabletLandscapeManager;
import config.ConfigManager;
import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;
import app.concurrent.BackgroundExecutor;
import app.broadcast.EventBridge;
import push.message2.FlutterEventReceived;
import map.settings.AppHolder;
import map.settings.FeatureFlag;
import map.settings.Separator;
import map.settings.VisibilityState;
import homefragment.HomeFragmentFinder;
import homescene.CameraHelper;
import homescene.GenericNaviController;
import app.core.log.DriverLogger;
import memory.Momeraid;
import app.omega.OnlineStatusManager;
import app.galmedor.ActiveOrderManager;
import app.galmedor.SolteTixCache;
import app.galmedor.SolteTixChannel;
import app.galmedor.SolteTixResumer;
import iz.OrderCache;
import app.order.filter2.OrderFilterPolicy;
import orderevent.RebootRunningOrderRetryEvent;
import app.order.phoneprotect.DriverTracker;
import melbeza.DriverPreferences;
import resumemonitor.PageResumeMonitor;
import app.router.RouterFacade;
import app.order.running.RunningOrderChecker;
import scenehost.SceneHost;
import scenewatch.SceneWatcher;
import driver.soltetix.SerialOrderManager;
import app.serving.flutter.ServingOrderValidator;
import specialmode.SpecialModeAware;
import startup.HomeStartupTask;
import ui.dialog.DialogController;
import app.dialog6.JsonUtils;
import experiment.ExperimentResult;
import experiment.ExperimentManager;
import trace.TraceLogger;
import app.analysis.TraceExtras;
import app.context.TrackerProvider;
import app.proxy2.TripServiceProxy;
import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reachable through the router path below, and answers SceneHost queries through isSolteTixScene,
 * isOrderServingScene and getSceneName, all of which read the view model's current scene.
 */
@OrderFilterPolicy(OrderFilteringPolicy.GOVERNMENT)
@Router(path = "/main/homePageActivity")
public class HomePageActivity extends BaseHomePageActivity implements SceneHost, CameraHelper, GenericNaviController {

    /**
     * Built lazily by the first showAdBanner call and then reused; it is set back to null after a
     * click or close only when the config's release-dialog flag is on, so the next banner builds a
     * new dialog.
     */
    private AdBannerDialog adBannerDialog;

    /**
     * Holds the latest dialog started through JsonUtils, either by the pause listener set in
     * onCreate or by updateTipsTask; each start overwrites the reference, and onDestroy cancels
     * whatever it holds at that point.
     */
    private DialogController tipsTask;

    /**
     * Starts true and is cleared by the first non-success running-order result or the first
     * onPause, whichever comes first, so updateTipsTask(false) runs at most once and only when
     * that result arrives before the activity first pauses.
     */
    private boolean pendingRecovery = true;
    /**
     * The first enabled FeatureFlag event only clears this flag; later enabled events start the
     * launch dialog.
     */
    private boolean firstTipsFee = true;

    /**
     * Registered in onCreate for the two actions named in registerLowMemoryReceiver and
     * unregistered in onDestroy; a null intent or blank action is logged and ignored.
     */
    private BroadcastReceiver lowMemoryReceiver =  new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            DriverLogger.getInstance().debugMessage("MEMORYOPT :HomePageActvity onReceive->"+action);
            if (ViewTextUtils.isBlank(action)){
                return;
            }
            switch (action){
                case "trigger_low_memory":{
                    // Hands the broadcast to the activity's own onLowMemory callback.
                    onLowMemory();
                    break;
                }
                case "close_home_tips":{
                    closeFlutterHomeGuide();
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Assigned in the instance initializer and read by reportNotificationChannels for the last
     * report time.
     */
    private DriverPreferences settings;
    /**
     * The application-wide scene view model; final so every method here sees the same instance,
     * which onDestroy clears from BaseApplication after removing the observer.
     */
    private final DriverAppViewModel sceneViewModel;

    {
        // Instance initializers run before onCreate, so both fields are ready when onCreate first
        // uses them.
        this.settings = DriverPreferences.getInstance2();
        this.sceneViewModel = BaseApplication.getViewModel();
    }

    /**
     * Registered with observeForever, so it is not tied to this activity's lifecycle and must be
     * removed in onDestroy. Each change is first re-posted on EventBus as AppHolder; the three
     * known scene types then pick a route, and any other type leaves the UI as it is.
     */
    private Observer<SceneInfo2> sceneObserver = new Observer<SceneInfo2>() {
        @Override
        public void onChanged(SceneInfo2 scene) {
            TraceLogger.methodIn("com.didiglobal.driver.main.HomePageActivity$3", "onChanged");
            DriverLogger.getInstance().logWithDefaultTag("sceneObserver onChanged scene = " + scene.getSceneName());
            EventBus.getDefault().post(new AppHolder(scene));
            // 在这里响应场景切换进行 UI 的切换
            if (scene instanceof SceneInfo2.ReloadEvent) {
                enableKeyboardAdjust();
                TrackerProvider.getTracker().record("进入首页场景");
                // The home page is added, not replaced, under the tag "/main/homePage", which
                // switchToSolteTixScene later looks up.
                routeToHomePage(scene, "/main/homePage");
            } else if (scene instanceof SceneInfo2.SolteTixScene) {
                enableKeyboardAdjust();
                TrackerProvider.getTracker().record("进入播单场景");
                // A cached serial order is rendered by SerialOrderManager instead, and the
                // broadcast page replaces the content only when no such order is cached.
                if (!tryPopSerialSolteTix()) {
                    routeWithReplace(scene, "/main/solteTix");
                }
            } else if (scene instanceof SceneInfo2.OrderServingScene) {
                enableKeyboardAdjust();
                TrackerProvider.getTracker().record("进入行程中场景");
                routeWithReplace(scene, "/main/orderServing");
            }
            TraceLogger.methodOut("com.didiglobal.driver.main.HomePageActivity$3", "onChanged");
        }
    };

    /**
     * One-shot receiver for the first running-order result after onCreate. Code 1 closes the home
     * guide; any other code, including -1 when the extra is absent, may start the home dialog, and
     * -1 with the retry flag hands further results to retryReceiver and starts another check.
     */
    private BroadcastReceiver runningOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int finalResultCode = intent.getIntExtra("param_running_order_result", -1);
                if (finalResultCode == 1) {
                    closeFlutterHomeGuide();
                } else {
                    if (pendingRecovery) {
                        updateTipsTask(false);
                        pendingRecovery = false;
                    }
                    if (finalResultCode == -1
                            && intent.getBooleanExtra("param_running_order_result_retry", false)) {
                        // Registering retryReceiver before calling checkRunningOrder means a
                        // result broadcast from that check finds it listening.
                        LocalBroadcastManager.getInstance(BaseApplication.getApplication())
                                .registerReceiver(retryReceiver, new IntentFilter("action_running_order_result"));
                        RunningOrderChecker.getInstance().checkRunningOrder(false, false, "retry");
                    }
                }

                // Both receivers use the same action, so after this first result only
                // retryReceiver keeps listening.
                LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(runningOrderReceiver);
            }
        }
    };

    /**
     * retryCount lives in this anonymous instance and survives across broadcasts. While results
     * are -1 with the retry flag and shouldRetry allows, each result schedules another check; for
     * example the first such result waits getRetryDelay(0) and leaves retryCount at 1. Any other
     * outcome reports the end, resets the count, unregisters and closes the guide.
     */
    private BroadcastReceiver retryReceiver = new BroadcastReceiver() {
        private int retryCount = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int finalResultCode = intent.getIntExtra("param_running_order_result", -1);
                boolean isContinueRetry = intent.getBooleanExtra("param_running_order_result_retry", false);
                if (finalResultCode == -1 && isContinueRetry && RunningOrderChecker.getInstance().shouldRetry(retryCount)) {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RunningOrderChecker.getInstance().checkRunningOrder(false, false, "retry");
                        }
                    }, ActivityStateChecker.getRetryDelay(retryCount));
                    // Incremented after the delay is read, so the delay is based on the zero-based
                    // attempt number.
                    retryCount++;
                } else {
                    // Reports the final code, the retry flag, the attempts counted and the check
                    // scene, each as a string, before the count is reset.
                    FlexOrderAnalytics.getInstance().sendFlexOrderMessage(true,
                            false,
                            null,
                            "retry_check_pending_o_end",
                            new TraceExtras(String.valueOf(finalResultCode),
                                    String.valueOf(isContinueRetry),
                                    String.valueOf(retryCount),
                                    intent.getStringExtra("check_pending_order_scene")));
                    retryCount = 0;
                    LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(retryReceiver);
                    closeFlutterHomeGuide();
                }
            }
        }
    };


    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.methodIn("com.didiglobal.driver.main.HomePageActivity", "onCreate");
        super.onCreate(savedInstanceState);

        // greenrobot EventBus throws when the same subscriber registers twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Observation starts before the launch intent is handled, so a scene switched by
        // handleIntent below reaches sceneObserver.
        observeSceneChanges();

        LocalBroadcastManager.getInstance(BaseApplication.getApplication())
                .registerReceiver(runningOrderReceiver, new IntentFilter("action_running_order_result"));

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Marks the launch intent so handleIntent and switchToSolteTixScene can tell a cold
            // start from a later onNewIntent, which never sets this extra.
            intent.putExtra("cold_boot", true);
            handleIntent(intent.getExtras());
        }

        // Must be paired with the unregister in onDestroy.
        registerLowMemoryReceiver();
        // The withholding tax status is requested only for the "latin" region.
        if (RegionChecker.isRegion("latin")) {
            fetchWithholdingTaxStatus();
        }
        // Engine initialization is posted with a five second delay rather than run during
        // onCreate.
        initFusionEngineDelayed();
        // When the listener reports a pause while special mode is on, an end-off dialog is started
        // and stored in tipsTask so onDestroy can cancel it.
        OnlineStatusManager.getInstance().registerListener(new VoiceApi.Listener() {
            @Override
            public void onMuteChanged(boolean paused) {

            }

            @Override
            public void onPauseChanged(boolean paused) {
                if (paused && OnlineStatusManager.getInstance().isSpecialMode()) {
                    tipsTask = JsonUtils.startEndOffDialog(HomePageActivity.this);
                }
            }
        });

        // Sends at most one notification status report per period; see reportNotificationChannels.
        reportNotificationChannels();

        HomeStartupTask.getInstance().run();

        // Trip recording uploads resume only when the trip service reports it is running.
        if (TripServiceProxy.getInstance().isRunning()) {
            TripRecordingManager.Companion.getInstance().resumeUpload();
        }
        Momeraid.getInstance().start();
        // Uses this activity's support fragment manager, so only its fragments are covered.
        Bomber.getInstance().registerFragmentCallbacks(this.getSupportFragmentManager());

        OmegaUtil.trackMultiWindowStatus(this);
        TraceLogger.methodOut("com.didiglobal.driver.main.HomePageActivity", "onCreate");
    }

    @Override
    public int getLayoutResId() {
        return 2131492995;
    }

    /**
     * Called on each onResume. When the resumer has a pending order that SerialOrderManager does
     * not already hold, it builds a report bundle for that order and switches to the broadcast
     * scene; otherwise it does nothing.
     */
    private void recoverSolteTix() {
        SolteTixResumer resumer = SolteTixResumer.getInstance();
        if (resumer.canResumeOrder()) {
            OrderBroadcastModel model = resumer.getPendingModel();
            // An order already held as a serial order is not recovered again, which keeps a second
            // broadcast page from opening for it.
            if (model != null && model.order != null && SerialOrderManager.Companion.getInstance().containsOrderId(model.order.mOid)) {
                return;
            }
            DriverLogger.getInstance().infoDefault("HomePageActivity onResume 恢复播单 oid:" + model.order.mOid + " push_token:" + model.order.mPushToken);

            // The report keys carry the order id and push token, and from_recover set to 1 marks
            // this switch as a recovery for the broad order page.
            Bundle bundle = new Bundle();
            bundle.putInt("report_order_coming_or_result", 1);
            bundle.putInt("from_recover", 1);
            bundle.putString("report_oid", model.order.mOid);
            bundle.putString("report_push_token", model.order.mPushToken);

            // The cached value is only used when it is a SolteTix; any other type leaves the
            // bundle without render mode extras and the broad order page falls back to its
            // defaults.
            Object cachedOrder = OrderCache.getCachedValue();
            if (cachedOrder instanceof SolteTix){
                SolteTix solteTix = (SolteTix) cachedOrder;
                bundle.putInt("accept_order_mode", solteTix.acceptOrderMode);
                bundle.putInt("wait_pax_accept", solteTix.waitPaxAccept);
                bundle.putInt("broad_order_render_type_bundle_key", SolteTixUtils.INSTANCE.resolveRenderType(solteTix).getType());
            }

            // Tracked with the source "onResume", since this is the only caller.
            DriverTracker.trackRecoverSolteTix(model.order.mOid, model.order.mPushToken, "onResume");
            String ENGINE_NAME = SolteTixChannel.flutterChannel;
            TrackerProvider.byName(ENGINE_NAME).record("主动进入App恢复播单");
            // Switching goes through switchToSolteTixScene so the scene change waits for the
            // home fragment when it is not yet added.
            switchToSolteTixScene(bundle);
        }
    }


    /**
     * Closes the home guide on two channels: an EventBus Separator event for native listeners and
     * a named event sent through EventBridge.
     */
    private void closeFlutterHomeGuide() {
        EventBus.getDefault().post(new Separator());
        EventBridge.INSTANCE.sendEvent("CloseFlutterHomeGuideAction");
    }

    /**
     * Called from onCreate, onNewIntent and onResume's cache recovery. It first forwards any
     * monitor model as a local broadcast, then dispatches on SCENE_INFO; only BROAD_ORDER and
     * ORDER_SERVING switch scenes, and a bundle without SCENE_INFO ends after the monitor step.
     */
    private void handleIntent(Bundle bundle) {
        if (bundle == null) {
            DriverLogger.getInstance().logWithDefaultTag("HomePageActvity handleIntent bundle = null");
            return;
        }

        // A bad monitor extra is caught and recorded so it cannot stop the scene dispatch below.
        try {
            Serializable monitorTouchOff = bundle.getSerializable("key_monitor_touch_off");
            if (monitorTouchOff != null) {
                Intent realMonitorTouchOff = new Intent("action_monitor_touch_off");
                // Forwarded under the same key it arrived with, inside a new intent carrying the
                // monitor action.
                realMonitorTouchOff.putExtra("key_monitor_touch_off", (DriverMonitorModel) monitorTouchOff);
                LocalBroadcastManager.getInstance(this).sendBroadcast(realMonitorTouchOff);
                OmegaUtil.trackAppPushMessageView(((DriverMonitorModel) monitorTouchOff).push_id);
            }
        } catch (Exception e) {
            TrackerProvider.getTracker().recordError("intent开启错误", "HomePageActivity");
        }
        if (!bundle.containsKey("SCENE_INFO")) {
            DriverLogger.getInstance().logWithDefaultTag("HomePageActvity onNewIntent bundle not contains key SCENE_INFO");
            return;
        }
        SceneInfo sceneInfo = new SceneInfo();
        // A failed cast is recorded, and the switch below then runs on whatever scene sceneInfo
        // already holds.
        try {
            sceneInfo.setScene((SceneInfo.Scene) bundle.getSerializable("SCENE_INFO"));
        } catch (Exception e) {
            TrackerProvider.getTracker().recordError("intent开启错误", "HomePageActivity");
        }

        // Only logged here; switchToSolteTixScene reads the same extra for its own log.
        boolean coldBoot = bundle.getBoolean("cold_boot", false);
        DriverLogger.getInstance().logWithDefaultTag("HomePageActivity handleIntent pass all checks, next asyncDispatchScene " + sceneInfo.getScene() + " coldBoot:" + coldBoot);
        switch (sceneInfo.getScene()) {
            case BROAD_ORDER: {
                String ENGINE_NAME = SolteTixChannel.flutterChannel;
                TrackerProvider.byName(ENGINE_NAME).record("首页收到播单数据");
                // Posted with false before the switch, on both scene paths below.
                EventBus.getDefault().post(new FlutterEventReceived(false));
                switchToSolteTixScene(bundle);
                break;
            }
            case ORDER_SERVING: {
                // The logger is initialized first when needed, so the checks below can log.
                if (!DriverLogger.getInstance().isInitialized()) {
                    DriverLogger.getInstance().initLogger();
                }
                // While a recovered broadcast order is on screen, this switch may be blocked; see
                // shouldInterceptServing.
                if (shouldInterceptServing(bundle)) {
                    String ENGINE_NAME = SolteTixChannel.flutterChannel;
                    TrackerProvider.byName(ENGINE_NAME).record("跳行程中被展示中播单拦截");
                    return;
                }
                // The validator takes an Intent, so the bundle is copied into one; a false result
                // drops the switch.
                Intent intent = new Intent();
                intent.putExtras(bundle);
                if (!ServingOrderValidator.validateOrderIntent(this, intent)) {
                    return;
                }

                EventBus.getDefault().post(new FlutterEventReceived(false));
                TrackerProvider.getTracker().record("首页意图切换行程中场景");
                // The same bundle goes with the scene, and sceneObserver passes it on as the
                // serving route's extras.
                sceneViewModel.switchScene(new SceneInfo2.OrderServingScene(), bundle);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Marks the cache recycled and cancels the order notification before any switch. When the home
     * fragment is not yet added, the switch waits for the first moment this thread's message queue
     * is idle, since the home page fragment is added only by a routing callback.
     */
    private void switchToSolteTixScene(Bundle bundle) {
        SolteTixCache.getInstance().markRecycled();
        SolteTixNotifier.getInstance().cancelSolteTixNotification();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("/main/homePage");
        if (fragment != null && fragment.isAdded()) {
            DriverLogger.getInstance().infoDefault("HomePageActivity HomePageFragment 已经add 下一步进行切换播单场景");
            TrackerProvider.byName(SolteTixChannel.flutterChannel).record("首页切换至播单场景");
            sceneViewModel.switchScene(new SceneInfo2.SolteTixScene(), bundle);
        } else {
            TrackerProvider.byName(SolteTixChannel.flutterChannel).record("首页页面初始化未完成");
            boolean coldBoot = bundle.getBoolean("cold_boot", false);
            DriverLogger.getInstance().infoDefault("冷启动？" + coldBoot + " HomePageActivity HomePageFragment 未add addIdleHandler 延时切换播单场景");
            // 首页 Fragment 尚未添加，空闲时再切换
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    DriverLogger.getInstance().infoDefault("HomePageActivity queueIdle 切换播单场景");
                    TrackerProvider.byName(SolteTixChannel.flutterChannel).record("首页切换至播单场景");
                    sceneViewModel.switchScene(new SceneInfo2.SolteTixScene(), bundle);
                    // Returning false removes the idle handler after one run, so the deferred
                    // switch happens once.
                    return false;
                }
            });
        }
    }

    /**
     * Starts SceneWatcher and the forever observer, which onDestroy undoes in the same pairing.
     */
    private void observeSceneChanges() {
        SceneWatcher.INSTANCE.register();
        sceneViewModel.getSceneLiveData().observeForever(sceneObserver);
        // A scene's page pauses and resumes with the host, and leaves its scene when the switch
        // replaces or removes it.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Registered non-recursively, so only fragments directly in this activity's manager
            // get scene resume, pause and exit calls.
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof BaseSceneFragment) {
                    ((BaseSceneFragment<?>) f).onResumeScene();
                }
            }

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof BaseSceneFragment) {
                    ((BaseSceneFragment<?>) f).onPauseScene();
                }
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof BaseSceneFragment) {
                    ((BaseSceneFragment<?>) f).onExitScene();
                }
            }
        }, false);
    }

    /**
     * Before the usual recovery, a broadcast order cached after an abnormal exit can be rebuilt,
     * gated by the experiment and by a per-type parameter. Then the pending order is recovered,
     * the order notification cancelled, and for scene type two the logger init is queued for idle
     * time.
     */
    @Override
    protected void onResume() {
        TraceLogger.methodIn("com.didiglobal.driver.main.HomePageActivity", "onResume");
        super.onResume();

        SolteTixCache cache = SolteTixCache.getInstance();

        // 播单异常缓存恢复
        int recoverType = cache.resolveRecoverMode();
        // A recover mode of 0 means no abnormal cache, and the experiment is not read.
        if (recoverType != 0) {
            ExperimentResult solteTixExceptionExp = ExperimentManager.getToggle("global_driver_broad_order_recreate");
            if (solteTixExceptionExp != null && solteTixExceptionExp.isAllowed()) {
                // 1、存在异常缓存
                // 2、根据recoverType判断当前恢复的是否在实验范围内
                if (solteTixExceptionExp.getExperiment()
                    .getParam("allow_recover_type_" + recoverType, 0) == 1) {
                    SolteTix activeOrder = cache.getActiveOrder();
                    Bundle activeBundle = cache.getActiveBundle();
                    if (activeOrder != null && activeBundle != null) {
                        HashMap<String, Object> extraData = new HashMap<>();
                        extraData.put("播单异常类型", recoverType);
                        int recoverOrderType = SolteTixUtils.INSTANCE.resolveRenderType(activeOrder).getType();
                        // Render type 3 is labelled as the Flutter case; every other type is
                        // labelled Native.
                        String event = recoverOrderType == 3 ? "Flutter播单异常恢复" : "Native播单异常恢复";
                        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                            .recordWithExtras(event, extraData);
                        // The order is put back into OrderCache before the cache is cleared, so
                        // tryPopSerialSolteTix and recoverSolteTix can still read it.
                        OrderCache.setCachedValue(activeOrder);
                        cache.clear();

                        // 标记为重建的播单
                        activeBundle.putBoolean("broad_order_rebuild", true);
                        // Goes through handleIntent, so the cached bundle switches a scene only if
                        // it still holds SCENE_INFO.
                        handleIntent(activeBundle);
                    }
                }
            }
        }

        // Runs after the abnormal-cache step above, which may have just put an order back into
        // OrderCache.
        recoverSolteTix();
        SolteTixNotifier.getInstance().cancelSolteTixNotification();

        if (DriverLogger.getInstance().isSceneTypeTwo()) {
            // scheduleIdleGc returns false, so each resume queues at most one idle run.
            Looper.myQueue().addIdleHandler(this::scheduleIdleGc);
        }
        PageResumeMonitor.getInstance().onHomeResume();

        TraceLogger.methodOut("com.didiglobal.driver.main.HomePageActivity", "onResume");
    }

    /**
     * Forwarded only while the serving scene is current, and only to a current fragment that
     * implements SpecialModeAware; in any other case the change is dropped.
     */
    @Override
    public void dispatchSpecialModeChanged(boolean isSpecialMode) {
        SceneInfo2 scene = sceneViewModel.getCurrentScene();
        if (scene instanceof SceneInfo2.OrderServingScene) {
            Fragment fragment = HomeFragmentFinder.findCurrentFragment(this);
            if (fragment instanceof SpecialModeAware) {
                ((SpecialModeAware) fragment).onSpecialModeChanged(isSpecialMode);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        TraceLogger.methodIn("com.didiglobal.driver.main.HomePageActivity", "onNewIntent");
        super.onNewIntent(intent);
        if (intent != null) {
            // getExtras can be null here; handleIntent then logs and returns.
            handleIntent(intent.getExtras());
        }
        TraceLogger.methodOut("com.didiglobal.driver.main.HomePageActivity", "onNewIntent");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DriverLogger.getInstance().infoDefault(simpleName + "_onSaveInstanceState hashcode = " + hashCode());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the first pause, a late running-order result no longer starts the home dialog.
        pendingRecovery = false;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        TrackerProvider.getTracker().record("主动离开首页");
        DriverLogger.getInstance().infoDefault(simpleName + "_onUserLeaveHint hashcode = " + hashCode());
        // Recycle type 2 marks the user leaving the page; onConfigurationChanged reports type 3.
        trackSolteTixRecycled(2);
    }

    @Override
    protected void onDestroy() {
        TraceLogger.methodIn("com.didiglobal.driver.main.HomePageActivity", "onDestroy");
        super.onDestroy();
        TrackerProvider.getTracker().record("首页被回收");
        // Recycled before the subscriptions and receivers are released.
        SolteTixCache.getInstance().recycle();
        EventBus.getDefault().unregister(this);
        try{
            LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(runningOrderReceiver);
            LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(retryReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }

        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(lowMemoryReceiver);

        Momeraid.getInstance().stop();
        OnlineStatusManager.getInstance().clearListeners();
        HomePageController.destroy();
        if (tipsTask != null) {
            // Only the dialog held last is cancelled here.
            tipsTask.cancel();
        }
        SceneWatcher.INSTANCE.unregister();
        sceneViewModel.getSceneLiveData().removeObserver(sceneObserver);
        // Cleared only after the observer is removed from its LiveData above.
        BaseApplication.clearViewModel();
        BroadcastAnalysisTracker.getInstance().trackBroadcastRecycle();
        ServingOrderValidator.dismissDialog();
        TraceLogger.methodOut("com.didiglobal.driver.main.HomePageActivity", "onDestroy");
    }


    /**
     * Handles back in order: a home page in the error state hides through a VisibilityState event;
     * then BackPressHandler; then a serving fragment; then the home fragment unless the toggle is
     * on. Otherwise the task moves to the back, and when isTrackingEnabled is true
     * RawActivity.initializeApp runs 100 ms later.
     */
    @Override
    public void onBackPressed() {
        SceneInfo2 scene = sceneViewModel.getCurrentScene();
        if (scene instanceof SceneInfo2.ReloadEvent) {
            HomePageViewModel homePageViewModel = ViewModelProviders.of(this).get(HomePageViewModel.class);
            LiveData<HomePageViewModel.PageState> liveData = homePageViewModel.getStateLiveData();
            HomePageViewModel.PageState state = liveData.getValue();
            if (state instanceof HomePageViewModel.PageState.ErrorState) {
                EventBus.getDefault().post(new VisibilityState(false));
                return;
            }
        }
        if (BackPressHandler.dispatchBackPress()) {
            return;
        }
        Fragment fragment = HomeFragmentFinder.findCurrentFragment(this);
        if (fragment instanceof OrderServingFragmentGroup) {
            ((OrderServingFragmentGroup) fragment).onBackPressed();
            return;
        }
        if (fragment instanceof ServingFlutterFragment) {
            ((ServingFlutterFragment) fragment).onBackPressed();
            return;
        }
        // 开关关闭时，先交给首页 Fragment 处理返回
        boolean isNullFragmentOff = ExperimentManager.getToggle("gd_home_flutter_del_backpress_fallback").isAllowed();
        if (!isNullFragmentOff && !HomeFragmentFinder.hasNoHomeFragment(this) && HomeFragmentFinder.getHomeFragment(this).handleBackPressed()) {
            return;
        }
        try {
            DriverLogger.getInstance().infoDefault("HomePageActivity onBackPressed run moveTaskToBack");
            // Any exception from moving the task is ignored, and the tracking check below still
            // runs.
            moveTaskToBack(true);
        } catch (Exception ignored) {
        }

        if (!isTrackingEnabled()) {
            return;
        }
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                RawActivity.initializeApp();
            }
        }, 100);
    }

    /**
     * True only when no voice is playing and the order cache in app.order3, a different class from
     * the imported OrderCache, has no current order.
     */
    @Override
    public boolean isTrackingEnabled() {
        return !VoiceFacade.getInstance().isPlaying()
                && app.order3.OrderCache.getInstance().getCurrentOrder() == null;
    }

    /**
     * Shows the dialog only when the flag is set, both page fields are present and the activity is
     * not destroyed; failures leave the screen unchanged.
     */
    private void fetchWithholdingTaxStatus() {
        new BffClient().callVarargs("driver/dGetWithHoldingTaxStatus", new ResponseCallback<DGetWithHoldingTaxStatus>() {
            @Override
            public void onSuccess(String url, DGetWithHoldingTaxStatus result) {
                if (result != null
                        && result.shouldShow
                        && result.originalPage != null
                        && result.pageData != null
                        && !HomePageActivity.this.isDestroyed()) {
                    WithHoldingTaxDialog dialog = new WithHoldingTaxDialog(HomePageActivity.this, result.pageData);
                    dialog.navigateTo(result.originalPage);
                }
            }

            @Override
            public void onFailure(String url, NBaseResponse error) {

            }
        });
    }

    /**
     * Ignores a null banner and any call while the dialog or its inner dialog is already showing.
     * The click and close listeners capture this banner for tracking and routing, and an exception
     * from show is printed, in which case no view is tracked.
     */
    private void showAdBanner(NBannerResponse banner) {
        if (banner == null) {
            return;
        }
        if (adBannerDialog == null) {
            adBannerDialog = new AdBannerDialog(this);
        }
        if (adBannerDialog.isShowing()) {
            return;
        }
        if (adBannerDialog != null && adBannerDialog.getDialog() != null && adBannerDialog.getDialog().isShowing()){
            return;
        }
        adBannerDialog.setBanner(banner);
        adBannerDialog.setOnItemClickListener(new AdBannerDialog.AdItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RouterFacade.getRouter(banner.to_page_link).start(HomePageActivity.this);
                OmegaUtil.trackFsResourceClick(banner.logData);
                adBannerDialog.dismissAllowingStateLoss();
                if(ConfigManager.getInstance().isReleaseDialogEnabled()){
                    adBannerDialog = null;
                }
            }
        }).setOnCloseListener(new AdBannerDialog.AdCloseListener() {
            @Override
            public void onClose() {
                OmegaUtil.trackFsResourceClose(banner.logData);
                adBannerDialog.dismissAllowingStateLoss();
                if(ConfigManager.getInstance().isReleaseDialogEnabled()){
                    adBannerDialog = null;
                }
            }
        });
        try {
            adBannerDialog.show(getSupportFragmentManager(), "AdBannerDialog");
            OmegaUtil.trackFsResourceView(banner.logData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the param_is_direct_go_serving flag from the nested new_order_params_needed bundle,
     * false when either bundle or the key is missing. It always tracks the result with the
     * recovered order id, or "empty_oid" when none is cached.
     */
    private boolean checkDirectGoServing(Bundle bundle) {
        BaseSolteTix order = SolteTixCache.getInstance().getRecoverOrder();
        String oid = order != null ? order.mOid : "empty_oid";
        boolean isDirectGo = false;
        if (bundle != null) {
            Bundle bundleParams = bundle.getBundle("new_order_params_needed");
            if (bundleParams != null) {
                isDirectGo = bundleParams.getBoolean("param_is_direct_go_serving", false);
            }
            OmegaUtil.trackDirectGoServing(oid, true, isDirectGo);
        } else {
            OmegaUtil.trackDirectGoServing(oid, true, false);
        }
        return isDirectGo;
    }

    /**
     * Intercepts only when a recoverable order exists, the current scene is the broadcast scene,
     * the order is not a direct go to serving, and the experiment is allowed. The covered event is
     * tracked whenever the first three hold, even when the experiment then lets the switch
     * through.
     */
    private boolean shouldInterceptServing(Bundle bundle) {
        if (SolteTixCache.getInstance().hasRecoverableOrder() ) {
            SceneInfo2 sceneInfo = sceneViewModel.getSceneLiveData().getValue();
            if (sceneInfo instanceof SceneInfo2.SolteTixScene) {
                // 直接进入行程中的情况不拦截
                if (checkDirectGoServing(bundle)) {
                    return false;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("cover_type", 1);
                // Time in milliseconds since the cache recorded its recoverable order.
                params.put("time_interval", System.currentTimeMillis() - SolteTixCache.getInstance().getRecoverTime());
                BaseSolteTix order = SolteTixCache.getInstance().getRecoverOrder();
                if (order != null) {
                    params.put("oid", order.mOid);
                    params.put("push_token", order.mPushToken);
                    params.put("is_car_poll", order.mIsCarpoll);
                }
                OmegaSDKAdapter.trackEvent("ibt_driver_broad_order_covered_sw", params);
                ExperimentResult experiment =
                        ExperimentManager.getToggle("global_driver_broad_order_covered");
                if (experiment != null) {
                    if (experiment.isAllowed()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true, after handing the order to SerialOrderManager, only when OrderCache holds a
     * SolteTix whose mSerialOrder is 1; in every other case it returns false and sceneObserver
     * replaces the content with the broadcast page.
     */
    private boolean tryPopSerialSolteTix() {
        Object object = OrderCache.getCachedValue();
        if (object != null && object instanceof SolteTix) {
            SolteTix solteTix = (SolteTix) object;
            if (solteTix.mSerialOrder == 1) {
                // Carries the same report and render fields as recoverSolteTix, plus order_type 1.
                Bundle serialBundle = new Bundle();
                serialBundle.putString("report_oid", solteTix.mOid);
                serialBundle.putInt("accept_order_mode", solteTix.acceptOrderMode);
                serialBundle.putInt("wait_pax_accept", solteTix.waitPaxAccept);
                serialBundle.putInt("broad_order_render_type_bundle_key", SolteTixUtils.INSTANCE.resolveRenderType(solteTix).getType());
                serialBundle.putString("report_push_token", solteTix.mPushToken);
                serialBundle.putInt("report_order_coming_or_result", 1);
                serialBundle.putInt("order_type", 1);
                SerialOrderManager.Companion.getInstance().renderSolteTix(serialBundle, true);
                return true;
            }
        }
        return false;
    }

    /**
     * After the normal recreate, captures the current call stack as text and reports it with the
     * order id, so each recreate can be traced to its caller.
     */
    @Override
    public void recreate() {
        super.recreate();
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stes = Thread.currentThread().getStackTrace();
        if (stes.length > 0) {
            // Each frame becomes one line of class, method, file and line, in call order.
            for (StackTraceElement ste : stes) {
                sb.append("\tat: ");
                sb.append(ste.getClassName());
                sb.append(".");
                sb.append(ste.getMethodName());
                sb.append("(");
                sb.append(ste.getFileName());
                sb.append(":");
                sb.append(ste.getLineNumber());
                sb.append(")\n");
            }
        }
        String stack = sb.toString();
        Object o = OrderCache.getCachedValue();
        // Falls back to the active broadcast model when no cached order exists; an empty id is
        // reported when neither is a SolteTix.
        if (o == null && ActiveOrderManager.getInstance().getActiveModel() != null) {
            // The active model's order is used only when the cache is empty; an empty id is
            // reported when neither source holds a SolteTix.
            o = ActiveOrderManager.getInstance().getActiveModel().order;
        }
        String orderId = "";
        if (o instanceof SolteTix) {
            orderId = ((SolteTix) o).mOid;
        }
        DriverLogger.getInstance().reportDiagnose(orderId + stack);
        OmegaUtil.trackRecreateHomepageActivity(orderId, stack);
    }

    /**
     * EventBus subscriber; each event that passes the check builds and shows a new ban dialog for
     * the given status.
     */
    @Subscribe
    public void showForbidDialog(NSetOnlineStatusResponse.DriverStatusInfo statusInfo) {
        if (BaseRawActivity.getTopActivity() == null
                && BaseRawActivity.getTopActivity() == BaseRawActivity.findLaunchedActivity()) {
            return;
        }
        BanOnlineDialog dialog = new BanOnlineDialog(HomePageActivity.this, statusInfo);
        dialog.show();
    }

    /**
     * EventBus subscriber. A disabled flag dismisses any banner dialog; an enabled one starts the
     * launch dialog except the first time.
     */
    @Subscribe
    public void showTipsFeeDialog(FeatureFlag msg) {
        if (msg != null) {
            if (msg.enabled) {
                if (firstTipsFee) {
                    firstTipsFee = false;
                } else {
                    updateTipsTask(true);
                }
            } else {
                if (adBannerDialog != null) {
                    adBannerDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * true starts the launch dialog and false the home dialog; either way the result replaces
     * tipsTask.
     */
    private void updateTipsTask(boolean distribute) {
        if (distribute) {
            tipsTask = JsonUtils.startLaunchDialog(this);
        } else {
            tipsTask = JsonUtils.startHomeDialog(this);
        }
    }

    /**
     * Unregistering first keeps retryReceiver at a single registration before it listens again;
     * its retryCount keeps the value it had.
     */
    @Subscribe
    public void rebootRunningOrderRetryReceiver(RebootRunningOrderRetryEvent event) {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).unregisterReceiver(retryReceiver);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance())
                .registerReceiver(retryReceiver, new IntentFilter("action_running_order_result"));
    }

    /**
     * Used as an idle handler from onResume. It queues logger initialization on the background
     * executor and returns false so the handler is removed after one run.
     */
    private boolean scheduleIdleGc() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DriverLogger.getInstance().initLogger();
            }
        });
        return false;
    }

    /**
     * Turns an upgrade notice into a banner: the activity id is parsed to an int, and the image
     * and redirect URLs become the picture and link.
     */
    @Subscribe
    public void onXLCarUpdate(NSetOnlineStatusResponse.UpgradeInfo info) {
        NBannerResponse banner = new NBannerResponse();
        banner.id = NumberParseUtils.parseInt(info.activityId);
        banner.pic_url = info.imgUrl;
        banner.to_page_link = info.redirectUrl;
        showAdBanner(banner);
    }


    /**
     * Reports notification settings at most once per period, judged by TimeUtils.isSamePeriod
     * against the stored time. On API 26 and above, one event goes out per channel, counted
     * enabled unless its importance is NONE; below that, one event with no channel, importance -1
     * and the app-wide switch. The time is stored only after reporting.
     */
    private void reportNotificationChannels() {
        long ts = System.currentTimeMillis();
        if (TimeUtils.isSamePeriod(settings.getNotificationStatusTrackTime(), ts)) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            List<NotificationChannel> channels = manager.getNotificationChannels();
            boolean isBarEnabled = manager.areNotificationsEnabled();
            for (NotificationChannel channel : channels) {
                OmegaUtil.trackNotificationSwitchStatus(channel.getId(),
                        (channel.getName() == null ? null : channel.getName().toString()),
                        channel.getImportance(),
                        channel.getImportance() != NotificationManager.IMPORTANCE_NONE,
                        isBarEnabled);
            }
        } else {
            boolean isBarEnabled = NotificationManagerCompat.from(HomePageActivity.this).areNotificationsEnabled();
            OmegaUtil.trackNotificationSwitchStatus(null, null, -1, isBarEnabled, isBarEnabled);
        }
        settings.setNotificationStatusTrackTime(ts);
    }

    /**
     * Adds the routed fragment under a fixed tag; a scene without a bundle passes an empty one,
     * and a null fragment is skipped without a log.
     */
    private void routeToHomePage(SceneInfo2 scene, String link) {
        Bundle bundle = scene.getBundle() == null ? new Bundle() : scene.getBundle();
        Request router = RouterFacade.getRouter(link).putExtras(bundle);
        router.start(this, new RouterCallback() {
            @Override
            public void onResult(@NonNull Result result) {
                Fragment fragment = result.getFragment();
                if (fragment != null) {
                    // The home fragment is added under the tag "/main/homePage", which
                    // switchToSolteTixScene looks up to decide whether to defer.
                    DeepLinkChecker.addFragmentToActivity(fragment, HomePageActivity.this, 2131299637, "/main/homePage");
                }
            }
        });
    }

    /**
     * Replaces the content with the routed fragment, tagged with its link; a null fragment is
     * logged with the scene name.
     */
    private void routeWithReplace(SceneInfo2 scene, final String link) {
        Bundle bundle = scene.getBundle() == null ? new Bundle() : scene.getBundle();
        Request router = RouterFacade.getRouter(link).putExtras(bundle);
        router.start(this, new RouterCallback() {
            @Override
            public void onResult(@NonNull Result result) {
                Fragment fragment = result.getFragment();
                if (fragment != null) {
                    DeepLinkChecker.replaceFragmentSafely(fragment, HomePageActivity.this, 2131299636, link);
                } else {
                    DriverLogger.getInstance().logWithDefaultTag("HomePageActivity routeWithReplace  fragment is null " + scene.getSceneName());
                }
            }
        });
    }

    private void registerLowMemoryReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("close_home_tips");
        intentFilter.addAction("trigger_low_memory");
        // Both actions share one filter, so one registration covers them and one unregister in
        // onDestroy releases them.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(lowMemoryReceiver, intentFilter);
    }

    /**
     * Reads whether the floating view is showing, tracks that value, and writes the same value
     * back as the floating-enabled setting.
     */
    private void syncOnlineState() {
        boolean foreground = AppStateUtil.getInstance().isFloatingViewShowing();
        OmegaUtil.trackMapAuthSuccessWindow(foreground, getClass().getSimpleName());
        AppStateUtil.getInstance().setFloatingEnabled(foreground);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4096 triggers the sync, which runs one second later.
        if (requestCode == 4096) {
            HandlerUtils.postDelayed(() -> {
                syncOnlineState();
            }, 1000);
        }
    }

    private void initFusionEngineDelayed() {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                FusionEngine.initialize();
            }
        }, 5000L);
    }


    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // The landscape manager is told before the super call, so it updates ahead of fragments.
        TabletLandscapeManager.onHomeMultiWindowModeChanged(this, newConfig, isInMultiWindowMode);
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        OmegaUtil.trackMultiWindowStatus(this);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // This overload gets no configuration, so the current resources configuration is passed
        // instead.
        TabletLandscapeManager.onHomeMultiWindowModeChanged(this, getResources().getConfiguration(), isInMultiWindowMode);
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        OmegaUtil.trackMultiWindowStatus(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Told before the super call, as in the multi-window handlers.
        TabletLandscapeManager.onHomeConfigurationChanged(this, newConfig);
        super.onConfigurationChanged(newConfig);
        DriverLogger.getInstance().infoDefault(simpleName + "_onConfigurationChanged newConfig:" + newConfig);
        // Recycle type 3 marks a configuration change.
        trackSolteTixRecycled(3);
    }

    @Override
    public boolean isSolteTixScene() {
        SceneInfo2 scene = sceneViewModel.getCurrentScene();
        return scene instanceof SceneInfo2.SolteTixScene;
    }

    @Override
    public boolean isOrderServingScene() {
        SceneInfo2 scene = sceneViewModel.getCurrentScene();
        return scene instanceof SceneInfo2.OrderServingScene;
    }

    @Override
    public String getSceneName() {
        return sceneViewModel.getCurrentScene().getSceneName();
    }

    /**
     * Tracks only when the cache holds a recoverable order. The event records whether the order
     * came from the background, the milliseconds since it was cached, the recycle type, and the
     * order id, push token and carpool flag when an order is present.
     */
    private void trackSolteTixRecycled(int recycleType) {
        SolteTixCache cache = SolteTixCache.getInstance();
        if (cache.hasRecoverableOrder()) {
            HashMap<String, Object> params = new HashMap<>();
            Bundle bundle = cache.getRecoverBundle();
            if (bundle != null) {
                params.put("broad_order_from_background", bundle.getBoolean("broad_order_from_background", false));
            }
            long timeInterval = System.currentTimeMillis() - cache.getRecoverTime();
            params.put("time_interval", timeInterval);
            params.put("recycle_type", recycleType);
            BaseSolteTix order = cache.getRecoverOrder();
            if (order != null) {
                params.put("oid", order.mOid);
                params.put("push_token", order.mPushToken);
                params.put("is_car_poll", order.mIsCarpoll);
            }
            OmegaSDKAdapter.trackEvent("ibt_driver_broad_order_recycled_sw", params);
            DriverLogger.getInstance().infoDefault("ibt_driver_broad_order_recycled_sw, recycle_type: " + recycleType + ", timeInterval: " + timeInterval);
        }
    }
}
