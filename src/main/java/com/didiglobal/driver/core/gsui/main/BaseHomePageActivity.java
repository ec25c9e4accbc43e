/*
 * Hosts the driver home screen and runs its start-up and teardown work across the activity
 * lifecycle. onCreate moves the handler field onto a low-priority background thread. It posts most
 * of the initialisation there after 100 ms, including config refresh, TTS broadcast registration
 * and region and network-detection setup, and posts pending-dialog dispatch on the inherited
 * handler after 2 s. Each onResume queues a one-shot idle check for clock drift and mock location,
 * then verifies the stored ticket and logs out when it is blank. onDestroy removes the posts and
 * the receiver and may schedule an app exit, which the next onStart of any instance cancels
 * through a shared static token.
 */
package com.didiglobal.driver.core.gsui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.beatles.im.api.entity.IMTransBody;
import com.didi.beatles.im.event.IMEventDispatcher;
import com.didi.beatles.im.module.entity.IMMessage;
import app.navi.track.NavManager;
import com.didi.one.netdetect.DetectionTaskManager;
import com.didichuxing.bigdata.dp.locsdk.ntp.TimeServiceManager;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.foundation.util.PassPointConverter;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.agreelegal.LegalNoticeManager;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didiglobal.driver.core.support.util.A3TokenManager;
import com.didiglobal.driver.core.support.util.AndroidBug5497Workaround;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.LocationPermissionHelper;
import com.didiglobal.driver.core.support.util.StatusReporter;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import appstate.AppStateMonitor;
import collector.BasicInfoCollector;
import app.startup.DebugFlags;
import detect.AlviNiaParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import feature.FeatureSwitch;
import homeinit.HomeInitializer;
import homeinit.HomeStateManager;
import locsettings.LocationSettings;
import app.core.log.DriverLogger;
import app.map.nav.MapConfigSync;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserSession;
import app.push.core.PushManager;
import app.net.multicloud.PushConnManager;
import toggle.StateChangeListener;
import sync.upload.BasicInfoUploader;
import sysinfo.BuildInfo;
import com.didi.sdk.util.SystemUtil;
import theme.ThemeHelper;
import trace.TraceLogger;
import app.listener2.TtsPlayer;
import uicore.DialogDispatcher;
import visibility.VisibilityTracker;
import warmup.WarmUp;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Map;

public class BaseHomePageActivity extends RawActivity {
    /**
     * Set to the newest instance by each onCreate and not cleared on destroy. getInstance returns
     * null once the garbage collector drops the referent.
     */
    private static SoftReference<BaseHomePageActivity> instanceRef;
    private com.didiglobal.driver.core.support.config.ImConfigPreferences config;
    /**
     * True until the first handleLaunchIntent call, which takes the unconditional path exactly
     * once per instance.
     */
    private boolean firstLaunch = true;
    /**
     * Switch values captured at construction. CacheStateListener compares fresh values against
     * them, so its work runs only when a value changes.
     */
    private boolean cachedPrimaryState = FeatureSwitch.getInstance().isPrimaryEnabled();
    private boolean cachedSecondaryState = FeatureSwitch.getInstance().isSecondaryEnabled();
    /**
     * Loaded in onCreate. checkTimeSync reads it from the idle handler queued in onResume, which
     * comes after onCreate.
     */
    private experiment.ExperimentResult phoneTimeCheckSwitch = null;
    /**
     * Replaced in onCreate by a handler on backgroundThread. delayedInitTask and its removal in
     * onDestroy therefore use the background looper, not this initial handler.
     */
    private android.os.Handler handler = new Handler();
    private com.didiglobal.driver.core.support.util.AndroidBug5497Workaround keyboardWorkaround;
    private android.view.View rootView;
    private visibility.VisibilityTracker visibilityTracker = new VisibilityTracker();
    private android.os.HandlerThread backgroundThread;
    /**
     * Runs on the background thread 100 ms after onCreate. It registers ttsMessageReceiver, which
     * onDestroy unregisters. It also sets HomeStateManager to not ready before HomeInitializer
     * runs.
     */
    private java.lang.Runnable delayedInitTask = new Runnable() {
        @Override
        public void run() {
            BaseHomePageActivity.this.refreshConfig();
            WarmUp.start();
            BasicInfoCollector.start(BaseHomePageActivity.this.getApplicationContext());
            BaseHomePageActivity.this.applyRegionSettings();
            LocationPermissionHelper.postLocationCheck();
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(DriverApplication.getInstance()
                    .getApplicationContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction("receive_message_to_tts_action");
            broadcastManager.registerReceiver(BaseHomePageActivity.this.ttsMessageReceiver, filter);
            BasicInfoUploader.uploadBasicInfoDelayed(false, 2000L);
            HomeStateManager.getInstance().setReady(false);
            new HomeInitializer().init(BaseHomePageActivity.this);
            // Network detection is only considered in the latin and brazil regions. startAlviNia
            // then gates it further on an experiment toggle.
            if (RegionChecker.isAnyRegion("latin", "brazil")) {
                BaseHomePageActivity.this.startAlviNia();
            }
            BaseHomePageActivity.this.initNavTracker();
            A3TokenManager.getToken();
            if (BaseHomePageActivity.this.isColdStart()) {
                EventTracker2.trackHomeColdStart();
            }
            // An exception here is swallowed rather than thrown out of the runnable onto the
            // background looper thread.
            try {
                EventTracker2.trackLocationState(
                        LocationSettings.getState(DriverApplication.getInstance().getApplicationContext()));
            } catch (Exception ignored) {
            }
        }
    };
    private java.lang.Runnable deferredPopupTask = new Runnable() {
        @Override
        public void run() {
            BaseHomePageActivity.this.dispatchPendingDialogs();
        }
    };
    /**
     * Speaks IM messages sent on the receive_message_to_tts_action local broadcast. Text is spoken
     * only when TTS is enabled in ImConfigPreferences and the chosen text is not blank.
     */
    private android.content.BroadcastReceiver ttsMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            if (action == null) {
                return;
            }
            if ("receive_message_to_tts_action".equals(action)) {
                IMMessage message = intent.getParcelableExtra(IMEventDispatcher.IM_MESSAGE_EXTRA);
                if (ImConfigPreferences.getInstance().isTtsEnabled()) {
                    String text;
                    if (message != null) {
                        // Prefer the translated text when there is one
                        IMTransBody trans = message.getMessageBody().trans;
                        if (trans != null && !ViewTextUtils.isBlank(trans.text)) {
                            text = trans.text;
                        } else {
                            text = message.getContent();
                        }
                    } else {
                        text = null;
                    }
                    if (ViewTextUtils.isNotBlank(text)) {
                        TtsPlayer.playText("dDriverIM", text);
                    }
                }
                // Logged after the TTS branch, so messages are recorded even with TTS off. A
                // missing message logs the string null.
                String content = message != null ? message.getContent() : null;
                DriverLogger.getInstance().debug("IMEventDispatcher.RECEIVE_MESSAGE_TO_TTS_ACTION ==" + content);
            }
        }
    };
    /**
     * Posted 180000 ms (three minutes) after startAlviNia passes its toggle check. It fills the
     * detection parameters from session and app info, then initialises and starts
     * DetectionTaskManager.
     */
    private java.lang.Runnable alviNiaTask = new Runnable() {
        @Override
        public void run() {
            AlviNiaParams params = new AlviNiaParams();
            // Uses the same brazil/global experiment name as the toggle checked in startAlviNia.
            params.experimentName = RegionChecker.isRegion("brazil") ? "net_detect_experiments_brazil_driver"
                    : "net_detect_experiments_global_driver";
            params.appVersion = SystemUtil.getVersionName(BaseHomePageActivity.this.getApplicationContext());
            // A city id that is missing or not numeric is sent as 0.
            try {
                params.cityId = Integer.parseInt(UserSession.getInstance().getCityId());
            } catch (NumberFormatException ignored) {
            }
            params.passPoint = PassPointConverter.get();
            params.userId = UserSession.getInstance().getUserId();
            params.countryCode = CountryInfo.getInstance().getCountryCode();
            params.clientId = AppInfo2.getInstance().getAppId();
            DetectionTaskManager.getInstance().init(BaseHomePageActivity.this.getApplicationContext(), params,
                    map -> onDetectResult(map));
            DetectionTaskManager.getInstance().start();
        }

        private static String onDetectResult(Map map) {
            return null;
        }
    };
    private java.lang.Runnable exitTask = new Runnable() {
        @Override
        public void run() {
            RawActivity.exitApp();
        }
    };
    private static final Object EXIT_TOKEN = new Object();
    private static final Handler EXIT_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Only called for the australia region from onCreate. The listener holds the activity weakly.
     */
    private final void registerStateListener() {
        ExperimentManager.addStateChangeListener(new CacheStateListener(this));
    }

    // 判断当前 GPS 是否处于 Mock
    private final void checkMockLocation() {
        if (!ExperimentManager.getToggle("driver_allow_mock_location").isAllow()
                && LocationPermissionHelper.isMockLocation()) {
            showGlobalDialog();
        }
    }

    /**
     * Acts only when the device clock is more than 300 s from NTP time. With the switch allowed,
     * time_restrict and time_hint (both 0 when absent) pick the dialog. For example, a 400 s drift
     * with time_restrict 600 and time_hint 120 gives showCommonDialog(true), while a drift above
     * 600 gives showCommonDialog(false). With the switch not allowed, any drift over 300 s gives
     * showCommonDialog(false).
     */
    private final void checkTimeSync() {
        long ntpTime = TimeServiceManager.getInstance().getNtpTime();
        // Difference between the device clock and NTP time, in seconds
        long diffSeconds = Math.abs(System.currentTimeMillis() - ntpTime) / 1000L;
        if (diffSeconds > 300L) {
            if (phoneTimeCheckSwitch.isAllow()) {
                long hintSeconds = phoneTimeCheckSwitch.getParams().get("time_hint", 0).intValue();
                if (diffSeconds > phoneTimeCheckSwitch.getParams().get("time_restrict", 0).intValue()) {
                    showCommonDialog(false);
                } else if (diffSeconds > hintSeconds) {
                    showCommonDialog(true);
                }
            } else {
                showCommonDialog(false);
            }
        }
    }

    /**
     * Resets launch_from_login on the current intent, so a later handleLaunchIntent does not
     * repeat the privacy-policy fetch for the same intent.
     */
    private final void clearLaunchFlag() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        intent.putExtra("launch_from_login", false);
    }

    public static BaseHomePageActivity getInstance() {
        SoftReference<BaseHomePageActivity> reference = instanceRef;
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * The first call on an instance always clears the flag and fetches the privacy policy, even
     * when the intent is null, since onCreate may have set it to null. Later calls, from
     * onNewIntent, fetch only when the new intent carries launch_from_login true.
     */
    private final void handleLaunchIntent() {
        if (firstLaunch) {
            firstLaunch = false;
            clearLaunchFlag();
            LegalNoticeManager.getInstance().fetchPrivacyPolicy();
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("launch_from_login", false)) {
            clearLaunchFlag();
            LegalNoticeManager.getInstance().fetchPrivacyPolicy();
        }
    }

    /**
     * Applies the location setting once per stored flag: disabled in australia, enabled elsewhere.
     * The flag is then marked applied so later runs skip this step.
     */
    private final void applyRegionSettings() {
        if (!config.isLocationSettingApplied()) {
            if (!RegionChecker.isRegion("australia")) {
                LocationSettings.setEnabled(DriverApplication.getInstance().getApplicationContext(), true);
            } else {
                LocationSettings.setEnabled(DriverApplication.getInstance().getApplicationContext(), false);
            }
            config.setLocationSettingApplied(true);
        }
    }

    /**
     * Registers an app-state listener that forwards states 1 and 2 to DetectionTaskManager's
     * foreground and background calls. It also posts alviNiaTask on the inherited handler after
     * 180000 ms.
     */
    private final void startAlviNia() {
        if (ExperimentManager.getToggle(RegionChecker.isRegion("brazil") ? "net_detect_experiments_brazil_driver"
                : "net_detect_experiments_global_driver").isAllow()) {
            AppStateMonitor.getInstance().addListener((state, activity) -> onAppStateChanged(state, activity));
            super.handler.postDelayed(alviNiaTask, 180000L);
        }
    }

    private final void refreshConfig() {
        config.setAppVersion(BuildInfo.getVersionCode());
        config.save();
    }

    private final void initNavTracker() {
        Context applicationContext = DriverApplication.getInstance().getApplicationContext();
        NavManager.init(applicationContext, CountryInfo.getInstance().getCountryCode(),
                UserSession.getInstance().getUserId(), UserSession.getInstance().getPhone(),
                SystemUtil.getVersionName(applicationContext));
    }

    /**
     * Any state other than 1 or 2 is ignored.
     */
    private static void onAppStateChanged(int state, Activity activity) {
        if (state == 1) {
            DetectionTaskManager.getInstance().onForeground();
        } else if (state == 2) {
            DetectionTaskManager.getInstance().onBackground();
        }
    }

    /**
     * A blank ticket forces a logout with reason mainProgressBlock and finishes the activity.
     * Separately, when the stored phone and ticket are both non-empty and push is not connected,
     * push is started with them.
     */
    private final void checkTokenAndLogout() {
        String userId = config.getDriverPhone();
        String token = config.getDriverTicket();
        if (ViewTextUtils.isBlank(token)) {
            DriverLogger.getInstance().error("HomePageActivity----------token is null,force logout");
            // With a null token this removes every pending callback and message on the main handler.
            super.handler.removeCallbacksAndMessages(null);
            Bundle bundle = new Bundle();
            bundle.putString("login_out_reason", "mainProgressBlock");
            LoginFacade.getInstance().logout(bundle);
            finish();
        }
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token) && !PushManager.getInstance().isConnected()) {
            PushConnManager.getInstance(DriverApplication.getInstance().getApplicationContext()).startPush(userId, token);
        }
    }

    /**
     * Gates the exit scheduled in onDestroy and the markInvisible call in onStop. Returns true
     * here.
     */
    protected boolean isEntryPageReport() {
        return true;
    }

    @java.lang.Override()
    @android.annotation.SuppressLint(value = {"InflateParams"})
    protected void onCreate(android.os.Bundle savedInstanceState) {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onCreate");
        super.onCreate(savedInstanceState);
        config = ImConfigPreferences.getInstance();
        config.setHomeCreated(true);
        // Priority 10 is Android's background thread priority. The thread must be started before
        // its looper can back the Handler created below.
        backgroundThread = new HandlerThread("backgroubd", 10);
        backgroundThread.start();
        // From here the handler field targets the background thread, so delayedInitTask posted
        // below runs off the main thread.
        handler = new Handler(backgroundThread.getLooper());
        needCheckLogin = false;
        instanceRef = new SoftReference<>(this);
        rootView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        setContentView(rootView);
        ThemeHelper.init();
        // Two different handlers are used: the init task goes to the background thread after 100
        // ms, and dialog dispatch goes to the inherited handler after 2000 ms.
        handler.postDelayed(delayedInitTask, 100L);
        super.handler.postDelayed(deferredPopupTask, 2000L);
        // Australia only: pushes the cached secondary state to map config, enables the location
        // service and starts listening for switch changes.
        if (RegionChecker.isRegion("australia")) {
            applyRegionFlag();
            enableLocationService();
            registerStateListener();
        }
        // Must be set before onResume's idle handler calls checkTimeSync, which dereferences it.
        phoneTimeCheckSwitch = ExperimentManager.loadToggle("global_check_phone_time", true);
        StatusReporter.report(2);
        Intent intent = getIntent();
        if (intent != null) {
            // An intent flagged params_new_order is only tracked. Any other intent goes to
            // FcmManager and is then cleared with setIntent(null), so the handleLaunchIntent call
            // below sees no intent.
            if (intent.getBooleanExtra("params_new_order", false)) {
                OmegaSDKAdapter.trackEvent("tech_global_driver_broad_order_intercepted");
            } else {
                FcmManager.getInstance().handleLaunchIntent(intent);
                setIntent(null);
            }
        }
        FcmManager.getInstance().registerWithServer();
        // Wraps the inflated root view. onDestroy disables it and enableKeyboardAdjust re-enables
        // it.
        keyboardWorkaround = new AndroidBug5497Workaround(rootView);
        keyboardWorkaround.enable();
        handleLaunchIntent();
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onCreate");
    }

    @java.lang.Override()
    protected void onDestroy() {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onDestroy");
        super.onDestroy();
        EventTracker2.trackHomeDestroy();
        BasicInfoCollector.stop(this);
        // If the activity is destroyed before delayedInitTask runs, the receiver was never
        // registered. Any failure here is only printed.
        try {
            LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext())
                    .unregisterReceiver(ttsMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each task is removed from the handler it was posted on. A task that is already running
        // is not stopped.
        handler.removeCallbacks(delayedInitTask);
        super.handler.removeCallbacks(deferredPopupTask);
        // Schedules the app exit 100 ms later on the main looper under EXIT_TOKEN. Because the
        // handler and token are static, onStart of any instance within that window cancels it.
        if (isEntryPageReport()) {
            EXIT_HANDLER.postAtTime(exitTask, EXIT_TOKEN, SystemClock.uptimeMillis() + 100L);
        }
        try {
            // quitSafely lets messages that are already due finish before the looper stops.
            backgroundThread.quitSafely();
        } catch (Exception ignored) {
        }
        keyboardWorkaround.disable();
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onDestroy");
    }

    @java.lang.Override()
    protected void onNewIntent(android.content.Intent intent) {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onNewIntent");
        super.onNewIntent(intent);
        setIntent(intent);
        handleLaunchIntent();
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onNewIntent");
    }

    @java.lang.Override()
    protected void onResume() {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onResume");
        super.onResume();
        // Registered on every resume, and each registration runs once.
        registerIdleHandler();
        checkTokenAndLogout();
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onResume");
    }

    @java.lang.Override()
    protected void onStart() {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onStart");
        super.onStart();
        visibilityTracker.markVisible();
        // Cancels an exit scheduled by an earlier onDestroy, so a recreated home page keeps the
        // app running.
        EXIT_HANDLER.removeCallbacksAndMessages(EXIT_TOKEN);
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onStart");
    }

    @java.lang.Override()
    protected void onStop() {
        TraceLogger.beginSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onStop");
        super.onStop();
        if (isEntryPageReport()) {
            visibilityTracker.markInvisible();
        }
        TraceLogger.endSection("com.didiglobal.driver.core.gsui.main.BaseHomePageActivity", "onStop");
    }

    private final void enableLocationService() {
        LocationSettings.setServiceEnabled(DriverApplication.getInstance().getApplicationContext(), true);
    }

    private final void dispatchPendingDialogs() {
        DialogDispatcher.getInstance().dispatch(this);
    }

    /**
     * Queues a task on the calling thread's message queue that runs when the queue next goes idle.
     * Returning false removes it after one run.
     */
    private final void registerIdleHandler() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                BaseHomePageActivity.this.checkTimeSync();
                SystemUtil2.enableAutoTime();
                // The mock-location check is skipped when DebugFlags reports debug.
                if (!DebugFlags.isDebug()) {
                    BaseHomePageActivity.this.checkMockLocation();
                }
                return false;
            }
        });
    }

    /**
     * Uses the state cached at construction, not a fresh read.
     */
    private final void applyRegionFlag() {
        MapConfigSync.setFlag(cachedSecondaryState);
    }

    @java.lang.Override()
    public boolean useGlobalTitleBar() {
        return true;
    }

    /**
     * Any exception thrown during dispatch is swallowed and the event is reported as consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * onCreate inflates whatever id this returns.
     */
    public int getLayoutResId() {
        return -1;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Requires onCreate to have created keyboardWorkaround.
     */
    public void enableKeyboardAdjust() {
        keyboardWorkaround.setEnabled(true);
    }

    /**
     * On each state change, re-reads both switches and acts only on differences from the values
     * cached in the activity. For example, a cached secondary value of false and a new value of
     * true calls setFlag(true) and stores true, so the next call with true does nothing. A changed
     * primary value triggers a theme refresh. Once the activity is collected, the callback does
     * nothing.
     */
    static class CacheStateListener implements StateChangeListener {
        private final WeakReference<BaseHomePageActivity> activityRef;

        CacheStateListener(BaseHomePageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStateChanged() {
            // Both values are read before the null check, and the activity is fetched again from
            // the reference on each use.
            boolean secondaryState = FeatureSwitch.getInstance().isSecondaryEnabled();
            boolean primaryState = FeatureSwitch.getInstance().isPrimaryEnabled();
            if (activityRef.get() == null) {
                return;
            }
            if (secondaryState != activityRef.get().cachedSecondaryState) {
                MapConfigSync.setFlag(secondaryState);
                activityRef.get().cachedSecondaryState = secondaryState;
            }
            if (primaryState != activityRef.get().cachedPrimaryState) {
                activityRef.get().cachedPrimaryState = primaryState;
                ThemeHelper.refresh();
            }
        }
    }
}
