/*
 * Acts as the app-wide lifecycle listener. It installs itself as the default uncaught-exception
 * handler and fans each lifecycle callback out to every ApplicationLifecycleListener that
 * ServiceLocator finds. In onCreate it also sets up the HTTP stack, HTTP DNS, analytics and
 * session logging. When HotPatchHelper is enabled, no callback reaches those listeners; attach and
 * create go to HotPatchHelper instead. The main process runs initInBackground and then the
 * listeners' onCreate. A secondary process gets the network listeners and an analytics refresh
 * only when a remote toggle matches its name. The ":didi_recorder" process gets the KeyValueStore
 * setup. Most callbacks installed here read UserSession, UserInfoFacade or ExperimentManager again
 * on every call, so they see the current user rather than the one present at startup.
 */
package com.didichuxing.driver.sdk;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.bumptech.glide.Glide;
import com.didi.sdk.push.PushHandler;
import com.didiglobal.driver.core.support.util.hook.ApmUncaughtExceptionHandler;
import com.didi.sdk.util.AppInfo2;
import com.didi.sdk.util.SystemUtil;
import com.didi.security.wireless.adapter.SignInterceptor;
import com.didi.unifylogin.country.CountryManager;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.util.Converter;
import com.didichuxing.foundation.util.TypeResolver;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.common.utils.CommonUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didiglobal.driver.core.support.util.GoogleHarmfulAppHelper;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.facebook.soloader.SoLoader;
import com.garvidor.didi.lib.SecurityLib;

import didihttp.HttpClientContext;
import didihttp.Interceptor;
import didihttp.Response;
import didihttp.StatisticalCallback;
import didihttp.StatisticalContext;

import didihttpdns.HttpDnsManager;

import didinet.EventSink;
import didinet.NetSdk;

import app.tracking.TrackerProxy;
import app.inertial2.InertialServiceProxy;
import app.tracking2.SharedPrefs;
import app.safety.OneSdkFacade;
import app.net.BffConfigurer;
import app.services.ServiceLocator;
import app.startup3.InitJobManager;
import proxy.AppInfoProvider;
import app.driver.proxy.UserSession;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.CountryInfo;
import app.core.log.DriverLogger;
import app.tts2.Tts;
import app.tts2.TtsConfig;
import app.startup.DebugFlags;
import contexts.AppContexts;
import app.concurrent.BackgroundExecutor;
import hotpatch.HotPatchHelper;
import trace.TraceLogger;
import crash.CrashLogger;
import warmup.BackgroundWarmer;
import omega.KeyValueStore;
import ttslog.Logger2;
import session.LogSink;
import session.LogSinkCallback;
import toggle.StateChangeListener;
import toggle.ReductionCallback;
import dnsconfig.HttpDnsConfig;
import dnshook.HttpDnsCallback;
import dnshook.SignInterceptorProvider;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import pay.LocationReporter;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.sdk.login.DriverLoginHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DriverApplicationLifecycleListener extends ApplicationLifecycleAdapter implements Thread.UncaughtExceptionHandler {

    /**
     * Loaded once when the class is initialized and iterated by every lifecycle method. Each
     * listener call is wrapped in catch(Throwable), so a failing listener is logged and the rest
     * still run.
     */
    private static final ServiceLocator<ApplicationLifecycleListener> listeners = ServiceLocator.load(ApplicationLifecycleListener.class);
    /**
     * Captured during class initialization, which finishes before the constructor installs this
     * object as the default handler. It therefore holds the handler that was in place before, and
     * reportCrash and uncaughtException pass crashes on to it.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * Resolved eagerly at class initialization. setupAnalytics, the reduction callback and the
     * HTTP statistics callback all share this one instance.
     */
    public static final LocationReporter analyticsTracker = ServiceLocator.load(LocationReporter.class).get();

    /**
     * Kept by name because LifecycleDispatcher creates this class reflectively through
     * newInstance().
     */
    @Keep
    public DriverApplicationLifecycleListener() {
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The known system crashes are taken before they reach this handler.
        ApmUncaughtExceptionHandler.install();
    }

    /**
     * Pushes the current user's identity, city, channel and device id into the shared tracker. It
     * runs on BackgroundExecutor through setupAnalyticsAsync, and runs again on every toggle state
     * change or reduction callback, so values can be refreshed after login.
     */
    private static void setupAnalytics(final ApplicationHost host) {
        LocationReporter tracker = analyticsTracker;
        tracker.setOmegaSdkVersion();
        tracker.launch(host.getApplication());
        tracker.setUploadHost(UserInfoFacade.getInstance().getNationality());
        tracker.setUid(UserSession.getInstance().getUserId());
        tracker.setPhone(UserSession.getInstance().getPhone());
        // Stays 0 when the stored city id isn't numeric. For example "" or null makes parseInt
        // throw NumberFormatException, and the tracker then gets 0.
        int cityId = 0;
        try {
            cityId = Integer.parseInt(UserSession.getInstance().getCityId());
        } catch (NumberFormatException ignored) {
        }
        analyticsTracker.setCityId(cityId);
        analyticsTracker.setDidiDeviceId(SecurityLib.getDeviceId(host.getApplication()));
        analyticsTracker.setChannel(UserSession.getInstance().getChannelId());
        analyticsTracker.setDidiSuuid(AppInfo2.getAppVersion());
    }

    private void reportCrash(Thread thread, Throwable throwable) {
        if (thread == null || throwable == null) {
            CrashLogger.warn("Oops! handle null throwable");
        }
        // Produces text like "FATAL EXCEPTION:main\r\nProcess: <package>\r\n<exception
        // class>\r\n<message>\r\n<stack trace>". The thread name comes from the thread running the
        // handler.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("FATAL EXCEPTION:").append(Thread.currentThread().getName()).append("\r\n");
        stringBuffer.append("Process: ").append(DriverApplication.getInstance().getPackageName()).append("\r\n");
        stringBuffer.append(throwable.getClass().getName()).append("\r\n");
        stringBuffer.append(throwable.getMessage()).append("\r\n");
        stringBuffer.append(CommonUtil.getTraceInfo(throwable));
        DriverLogger.getInstance().errorWithTag("log", stringBuffer.toString());
        // With no earlier handler to take the crash, the process is killed outright so it does not
        // keep running after an uncaught error.
        Thread.UncaughtExceptionHandler handler = defaultHandler;
        if (handler == null) {
            CrashLogger.error("Oops!!!!!!!!!");
            Process.killProcess(Process.myPid());
            return;
        }
        handler.uncaughtException(thread, throwable);
    }

    private static void stopBackgroundWork() {
        TrackerProxy.getInstance().start();
        InertialServiceProxy.getInstance().reset();
    }

    /**
     * In a secondary process, sets the analytics up and registers the network listeners only when
     * the "gd_android_mas_multiprocess" toggle is on and the process name ends with one of the
     * comma-separated "pNames" entries. For example, with pNames "a,:push", the process "pkg:push"
     * matches.
     */
    private void checkMultiProcess(ApplicationHost host, RunningAppProcessInfo info) {
        String pNames;
        String processName;
        if (host != null) {
            if (info != null) {
                ExperimentResult experimentResult = ExperimentManager.getToggle("gd_android_mas_multiprocess");
                if (experimentResult.isAllow()) {
                    String suffix;
                    boolean isEmpty;
                    boolean matched = false;
                    pNames = experimentResult.getExperiment().getParam("pNames", "");
                    processName = info.processName;
                    isEmpty = TextUtils.isEmpty(pNames);
                    suffix = "";
                    if (!isEmpty) {
                        // Entries are tried in order and the first non-empty suffix that matches
                        // wins. Empty entries such as the middle one in "a,,b" are skipped.
                        String[] split = pNames.split(",");
                        int length = split.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            suffix = split[i];
                            if (!TextUtils.isEmpty(suffix) && processName.endsWith(suffix)) {
                                matched = true;
                                break;
                            }
                            i++;
                        }
                    }
                    // A match logs one tracking event, registers the toggle listeners and
                    // schedules an analytics refresh. Without a match the secondary process gets
                    // none of these.
                    if (matched) {
                        OmegaSDKAdapter.trackEvent("tech_gd_mas_multiprocess");
                        registerNetworkListeners(host);
                        refreshAnalyticsAsync(host);
                    }
                }
            }
        }
    }

    /**
     * Registers callbacks that rerun setupAnalytics in the background on every toggle state
     * change. The reduction callback also reinitializes event reduction for the HTTP event key. It
     * is called from both initInBackground and checkMultiProcess, and each call adds a new pair of
     * callbacks.
     */
    private static void registerNetworkListeners(ApplicationHost host) {
        BackgroundWarmer.warmUp();
        ExperimentManager.addStateChangeListener(new StateChangeListener() {
            @Override
            public void onStateChanged() {
                DriverApplicationLifecycleListener.refreshAnalyticsAsync(host);
            }
        });
        ExperimentManager.addReductionCallback(new ReductionCallback() {
            @Override
            public void onReduce() {
                DriverApplicationLifecycleListener.refreshAnalyticsAsync(host);
                analyticsTracker.initEventReduction("global_driver_http_event_reduction");
            }
        });
    }

    /**
     * Runs on the calling thread, so the HTTP stack is configured before the listeners' onCreate
     * run. The DNS skip policy is set before netSdk.init, and the region code and providers are
     * set after it.
     */
    private static void initHttpNetwork(ApplicationHost host) {
        final NetSdk netSdk = NetSdk.getInstance();
        HttpDnsManager.getInstance().setSkipPolicy(new HttpDnsManager.SkipPolicy() {

            @Override
            public boolean shouldSkip(InetSocketAddress inetSocketAddress) {

                // The toggle is queried on every call, so changing it takes effect without a
                // restart. A null result means no skip. The address is only logged, and the same
                // answer applies to every address.
                ExperimentResult cloudResult = ExperimentManager.queryToggle("whether_to_skip_ipv6", false);
                boolean skipIpv6 = cloudResult != null && cloudResult.isAllow();

                DriverLogger.getInstance().debugMessage("isForbidDidiHttpIpv6Logic = " + skipIpv6 + ", inetSocketAddress = " + inetSocketAddress);
                return skipIpv6;
            }
        });

        netSdk.init(host.getApplication());
        // Only these two regions set a region code; other regions leave NetSdk's default.
        if (RegionChecker.isRegion("latin")) {
            netSdk.setRegionCode("LDSJ");
        } else if (RegionChecker.isRegion("australia")) {
            netSdk.setRegionCode("AXSJ");
        }
        netSdk.setAbTestProvider(new ExperimentFactory());
        netSdk.setEventSink(new EventSink() {
            @Override
            public void report(String eventId, String label, Map<String, Object> attrs) {
                OmegaSDKAdapter.trackEvent(eventId, label, attrs);
            }
        });
        netSdk.setStatisticsInterceptor(new StatisticalCallback() {
            @Override
            public void onStatistical(StatisticalContext context) {
                // Each transaction starts from a map holding only the request URL. fillData then
                // adds the statistics before the map goes to the tracker.
                Map<String, String> statistical = new HashMap<>();
                statistical.put("url", context.getRequest().url().toString());
                context.fillData(statistical);
                analyticsTracker.trackHttpTransactionEvent(statistical);
            }
        });
        netSdk.setConfigProvider(new NetSdk.ConfigProvider() {
            @Override
            public NetSdk.Config provide() {
                // A new Config is built each time NetSdk asks for one. Scene type is 1 while the
                // app is in the foreground and 2 otherwise. City id stays unset when it is not
                // numeric.
                NetSdk.Config config = new NetSdk.Config();
                config.setSceneType(DriverApplication.getInstance().isForeground() ? 1 : 2);
                try {
                    config.setCityId(Integer.parseInt(UserSession.getInstance().getCityId()));
                } catch (NumberFormatException e) {
                }
                // The flow mark is set to 1 only when the "flow_mark" toggle is on and either the
                // build is debuggable or the channel id equals "20679".
                if (ExperimentManager.getToggle("flow_mark").isAllow()) {
                    if (DriverApplication.getInstance().isDebuggable() || "20679".equals(UserSession.getInstance().getChannelId())) {
                        config.setFlowMark(1);
                    }
                }
                return config;
            }
        });
        // Unlike the getters elsewhere in this class, these values are read once here, when HTTP
        // DNS is initialized.
        HttpDnsConfig dnsConfig = new HttpDnsConfig();
        dnsConfig.appInfo = AppInfoProvider.getInstance().getAppInfo();
        dnsConfig.nickname = UserInfoFacade.getInstance().getNickname();
        dnsConfig.tags = Arrays.asList(UserInfoFacade.getInstance().getTags());
        // The empty HttpDnsCallback keeps the interface's default behaviour. SignInterceptorGetter
        // supplies the signing interceptor for each client context.
        HttpDnsManager.getInstance().init(host.getApplication(),
                dnsConfig,
                new HttpDnsCallback() {
                },
                new SignInterceptorGetter());
        netSdk.setPushHandler(new PushHandler());
    }

    /**
     * Installs the getters before KeyValueStore.init, and the global attributes after it. The
     * getters are callbacks, so phone, uid, locale and city are read whenever they are needed, not
     * at setup.
     */
    private static void initOmega(ApplicationHost host) {
        KeyValueStore.setDidiDeviceId(SecurityLib.getDeviceId(host.getApplication()));
        OmegaSDK.setLocationBackgroundEnable(false);
        KeyValueStore.setUploadHost(UserInfoFacade.getInstance().getChannel());
        KeyValueStore.setGetDailingCountryCode(new OmegaConfig.DialingCountryCodeGetter() {
            @Override
            public String getDialingCountryCode() {
                return CountryInfo.getInstance().getDialingCode();
            }
        });
        KeyValueStore.setCustomLocale(new OmegaConfig.CustomLocaleGetter() {
            @Override
            public String getLocale() {
                return LanguageManager.getInstance().getLanguageOrDefault();
            }
        });
        KeyValueStore.setGetPhone(new OmegaConfig.PhoneGetter() {
            @Override
            public String getPhone() {
                return UserSession.getInstance().getPhone();
            }
        });
        KeyValueStore.setGetUid(new OmegaConfig.UidGetter() {
            @Override
            public String getUid() {
                // Falls back to the uid kept in the "app_visit_info" preferences when there is no
                // logged-in user. If neither exists, it returns null.
                String userId = UserSession.getInstance().getUserId();
                if (TextUtils.isEmpty(userId)) {
                    userId = SharedPrefs.getString("app_visit_info", "not_access_driver_uid", null);
                }
                return userId;
            }
        });
        KeyValueStore.setGetCityId(new OmegaConfig.CityIdGetter() {
            @Override
            public int getCityId() {
                String cityId = UserSession.getInstance().getCityId();
                try {
                    return Integer.parseInt(cityId);
                } catch (NumberFormatException e) {
                    // A missing or non-numeric city id is reported as 0.
                    return 0;
                }
            }
        });
        //abtest
        KeyValueStore.switchFullUIAutoTracker(!ExperimentManager.getToggle("omega_close_auto_ui").isAllow());
        // Automatic UI tracking stays on unless the "omega_close_auto_ui" toggle is allowed.
        KeyValueStore.init(host.getApplication());
        KeyValueStore.putGlobalAttr("g_BizId", host.getApplication().getPackageName());
        // Reports "debug" or "release" from DebugFlags, not from the host's isDebuggable.
        KeyValueStore.putGlobalAttr("g_Build", DebugFlags.isDebug() ? "debug" : "release");
        KeyValueStore.putGlobalAttr("driver_id", ImConfigPreferences.getInstance().getUid2());
        KeyValueStore.putGlobalAttr("ticket", ImConfigPreferences.getInstance().getDriverTicket());
    }

    /**
     * The callback supplies phone, uid and ticket on demand, and the init result code is ignored.
     * The car color is set before start().
     */
    private static void initSessionSdk(ApplicationHost host) {
        LogSink.init(host.getApplication(), new LogSinkCallback() {
            @Override
            public void onInit(int code) {
            }

            @Override
            public String getPhone() {
                return UserSession.getInstance().getPhone();
            }

            @Override
            public String getUid() {
                return UserSession.getInstance().getUserId();
            }

            @Override
            public String getTicket() {
                return UserSession.getInstance().getTicket();
            }
        });
        LogSink.setCarColor(UserInfoFacade.getInstance().getCarColor());
        LogSink.start();
    }

    private static void initCrashReporter() {
        // Builds an enabled Tts configuration whose logger forwards to DriverLogger. setConfig
        // must run before ensureInitialized so initialization uses this configuration.
        final TtsConfig.Builder builder = new TtsConfig.Builder(DriverApplication.getInstance());
        builder.setEnabled(true);
        builder.setLogger(new Logger2() {
            @Override
            public void onLog(String tag, String message) {
                DriverLogger.getInstance().logTagged(tag, message);
            }

            @Override
            public void onException(String tag, Throwable ex) {
                DriverLogger.getInstance().logException(tag, ex);
            }
        });
        Tts.setConfig(builder.build());
        Tts.ensureInitialized();
    }

    /**
     * The first three steps run synchronously on the caller's thread. The rest run on
     * BackgroundExecutor in the listed order, so they can finish after the listeners' onCreate has
     * returned.
     */
    private static void initInBackground(final ApplicationHost host) {
        initHttpNetwork(host);
        BffConfigurer.configure();
        BackgroundWarmer.warmUp();
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppContexts.getInstance().save(host.getApplication().getApplicationContext(), "temp", "");
                CountryManager.preload();
                Glide.get(host.getApplication());
                DriverApplicationLifecycleListener.initOmega(host);
                DriverApplicationLifecycleListener.registerNetworkListeners(host);
                DriverApplicationLifecycleListener.initSessionSdk(host);
                DriverApplicationLifecycleListener.setupLogging();
                DriverApplicationLifecycleListener.checkHarmfulApps();
                DriverApplicationLifecycleListener.releaseBackgroundResources();
                DriverApplicationLifecycleListener.reportFontScale(host);

                // Runs last, after all other background setup steps.
                OneSdkFacade.init(host.getApplication());


            }
        });
    }

    /**
     * Sends one event with the current font scale, for example 1.15 when the user has enlarged
     * system text. Any failure is printed and ignored.
     */
    public static void reportFontScale(ApplicationHost host) {
        try {
            Map<String, Object> fontscale = new HashMap<>();
            fontscale.put("fontscale", host.getApplication().getResources().getConfiguration().fontScale);
            OmegaSDKAdapter.trackEvent("tech_global_driver_font_scale", fontscale);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the running-process entry whose pid equals this process's pid. It returns null if
     * the list is null, no entry matches, or any Throwable occurs.
     */
    public RunningAppProcessInfo findCurrentProcessInfo(Context context) {
        try {
            int i = Process.myPid();
            List<RunningAppProcessInfo> allProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (allProcesses != null) {
                for (RunningAppProcessInfo processInfo : allProcesses) {
                    if (processInfo.pid == i) {
                        return processInfo;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public void onAttachBaseContext(ApplicationHost host, Context context) {
        TraceLogger.traceBegin(DriverApplicationLifecycleListener.class.getName(), "onAttachBaseContext");

        // Sets up ExperimentManager first, at attach time, before any toggle is read later in this
        // method or in onCreate.
        ExperimentManager.setNamespace(UserInfoFacade.getInstance().getSex());
        ExperimentManager.init(host.getApplication());
        // With the init-job toggle on, the registered InitJobs run at their times from here on.
        if (InitJobManager.getInstance().isEnabled()) {
            InitJobManager.getInstance().onAppAttach(host);
        }

        // With the hot patch enabled, the discovered listeners are not called;
        // HotPatchHelper.attach receives the host instead.
        if (HotPatchHelper.getInstance().isEnabled()) {
            for (ApplicationLifecycleListener listener : listeners) {
                new StringBuilder().append("1 - ApplicationLifecycleListener: ").append(listener.getClass().getName());
            }
            HotPatchHelper.getInstance().attach(host);
        } else {
            // Runs before the listeners' onAttachBaseContext calls.
            AnrMonitor.getInstance().updateImportance();
            for (ApplicationLifecycleListener listener : listeners) {
                new StringBuilder().append("2 - ApplicationLifecycleListener: ").append(listener.getClass().getName());
                try {
                    // Each listener runs inside its own try block, so a listener that fails is
                    // logged and the loop goes on to the next one.
                    listener.onAttachBaseContext(host, context);
                } catch (Throwable th) {
                    DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(th));
                }
            }
        }

        TraceLogger.traceEnd(DriverApplicationLifecycleListener.class.getName(), "onAttachBaseContext");
    }

    @Override
    public void onConfigurationChanged(ApplicationHost host, Configuration configuration) {
        // Under the hot patch, configuration changes are not forwarded to any listener.
        if (HotPatchHelper.getInstance().isEnabled()) {
            return;
        }

        for (ApplicationLifecycleListener listener : listeners) {
            try {
                listener.onConfigurationChanged(host, configuration);
            } catch (Throwable th) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(th));
            }
        }
    }

    @Override
    public void onCreate(ApplicationHost host) {
        TraceLogger.traceBegin(DriverApplicationLifecycleListener.class.getName(), "onCreate");
        // With the hot patch enabled, only HotPatchHelper.load runs, and none of the setup below
        // happens.
        if (HotPatchHelper.getInstance().isEnabled()) {
            HotPatchHelper.getInstance().load();
        } else {
            // SoLoader, SystemUtil and the login helper are set up in every process before the
            // process-specific branch.
            SoLoader.init(host.getApplication(), false);
            SystemUtil.init(host.getApplication());
            DriverLoginHelper.getInstance().init(host.getApplication());

            if (!host.isMainProcess()) {

                // Looked up once and shared by both checks. checkMultiProcess accepts a null
                // result and does nothing with it.
                RunningAppProcessInfo processInfo = findCurrentProcessInfo(host.getApplication());
                checkMultiProcess(host, processInfo);
                if (processInfo != null) {
                    // The recorder process gets only the KeyValueStore setup, not the full
                    // background initialization.
                    if (processInfo.processName.endsWith(":didi_recorder")) {
                        initOmega(host);
                    }
                }
            } else {
                // Starts HTTP and background setup before the listeners' onCreate, so listeners
                // can already use the configured network stack.
                initInBackground(host);

                for (ApplicationLifecycleListener listener : listeners) {
                    try {
                        listener.onCreate(host);
                    } catch (Throwable th) {
                        DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(th));
                    }
                }

                //Do at last.
                AnrMonitor.getInstance().flushPendingTasks();
            }
            // Runs in both the main and secondary processes whenever the hot patch is off.
            InitJobManager.getInstance().onAppCreate();
        }

        TraceLogger.traceEnd(DriverApplicationLifecycleListener.class.getName(), "onCreate");
    }

    @Override
    public void onLowMemory(ApplicationHost host) {
        // Same fan-out as onConfigurationChanged: nothing reaches the listeners under the hot
        // patch, and failures are logged per listener.
        if (HotPatchHelper.getInstance().isEnabled()) {
            return;
        }

        for (ApplicationLifecycleListener listener : listeners) {
            try {
                listener.onLowMemory(host);
            } catch (Throwable th) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(th));
            }
        }
    }

    @Override
    public void onProcessExit(ApplicationHost host) {
        // Process-exit notifications follow the same rule: skipped under the hot patch and
        // isolated per listener.
        if (HotPatchHelper.getInstance().isEnabled()) {
            return;
        }

        for (ApplicationLifecycleListener listener : listeners) {
            try {
                listener.onProcessExit(host);
            } catch (Throwable th) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(th));
            }
        }
    }

    @Override
    public void onTerminate(ApplicationHost host) {
        // Follows the same hot-patch and per-listener error handling as the other callbacks.
        if (HotPatchHelper.getInstance().isEnabled()) {
            return;
        }

        for (ApplicationLifecycleListener listener : listeners) {
            try {
                listener.onTerminate(host);
            } catch (Throwable th) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(th));
            }
        }
    }

    @Override
    public void onTrimMemory(ApplicationHost host, int level) {
        // Passes the platform trim level through to each listener unchanged.
        if (HotPatchHelper.getInstance().isEnabled()) {
            return;
        }

        for (ApplicationLifecycleListener listener : listeners) {
            try {
                listener.onTrimMemory(host, level);
            } catch (Throwable th) {
                DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(th));
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CrashLogger.debug(Log.getStackTraceString(throwable));
            reportCrash(thread, throwable);
        } catch (Throwable handlingError) {
            CrashLogger.errorWithThrowable("Crashed again in handle exception!!!", handlingError);
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

    static void setupLogging() {
        initCrashReporter();
    }

    static void checkHarmfulApps() {
        scanHarmfulApps();
    }

    static void releaseBackgroundResources() {
        stopBackgroundWork();
    }

    /**
     * Schedules setupAnalytics on BackgroundExecutor. It is used by checkMultiProcess and by the
     * toggle callbacks registered in registerNetworkListeners.
     */
    static void refreshAnalyticsAsync(ApplicationHost host) {
        setupAnalyticsAsync(host);
    }

    private static void scanHarmfulApps() {
        GoogleHarmfulAppHelper.checkHarmfulApps();
    }

    private static void setupAnalyticsAsync(final ApplicationHost host) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                setupAnalytics(host);
            }
        });
    }

    /**
     * Finds, among the Converters ServiceLocator loads, one that turns a
     * RpcInterceptor<HttpRequest, HttpResponse2> into a didihttp Interceptor, and uses it to adapt
     * a new SignInterceptor. Without such a converter, requests pass through unsigned.
     */
    private static class SignInterceptorGetter implements SignInterceptorProvider {

        final ServiceLocator<Converter> providers;
        final Type callbackType;
        final Interceptor passThroughInterceptor;

        {
            providers = ServiceLocator.load(Converter.class);
            // This anonymous converter exists only so TypeResolver can read its generic source
            // type; its convert body is not used.
            callbackType = TypeResolver.resolveType(new Converter<RpcInterceptor<HttpRequest, HttpResponse2>, Interceptor>() {
                @Override
                public Interceptor convert(RpcInterceptor<HttpRequest, HttpResponse2> interceptor, Object... args) {
                    return null;
                }
            });
            passThroughInterceptor = new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // Forwards the request unchanged down the chain.
                    return chain.proceed(chain.request());
                }
            };
        }

        @Override
        public Interceptor getSignInterceptor(HttpClientContext context) {
            // The first provider whose source type equals callbackType and whose target type is
            // Interceptor wins. A new SignInterceptor is created on every call.
            for (final Converter provider : providers) {
                provider.toString();
                if (callbackType.equals(provider.getSourceType())) {
                    if (Interceptor.class.equals(provider.getTargetType())) {
                        return (Interceptor) provider.convert(new SignInterceptor(), context);
                    }
                }
            }

            return passThroughInterceptor;
        }
    }
}
