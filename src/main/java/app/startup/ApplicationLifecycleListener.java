/*
 * Runs the business-layer startup sequence for the driver application. onAttachBaseContext
 * prepares storage and the theme, and onCreate then initializes SDKs and managers in a fixed
 * order. Feature switches move some steps off the inline path: the payment, AppsFlyer and Adjust
 * setup may be posted through AnrMonitor, and FCM setup may run on BackgroundExecutor when an
 * experiment is on. Adjust and AppsFlyer callbacks feed deeplink and attribution data into the
 * deferred deeplink tasks, and both FCM tokens and intercepted push tokens end in
 * setAdjustPushToken. Visit state (version change, cold start, background time) is kept in
 * SharedPrefs under the "app_visit_info" group.
 */
package app.startup;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnDeviceIdsRead;
import com.adjust.sdk.Util;
import com.adjust.sdk.oaid.AdjustOaid;
import com.android.didi.theme.DidiThemeManager;
import com.didi.commoninterfacelib.permission.PermissionManager;
import com.didi.commoninterfacelib.permission.PermissionTextProvider;
import com.didi.sdk.ms.push.DdFcmServiceInterceptor;
import com.didi.sdk.ms.push.DdFcmTokenTask;
import com.didi.sdk.ms.push.PushTokenInterceptor;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.AnrMonitor;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.ApplicationLifecycleAdapter;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.ms.appflyer.DDAppFlyerLib;
import com.didichuxing.ms.appflyer.DefaultAppsFlyerConversionListener;
import com.didichuxing.omega.sdk.common.utils.CommonUtil;
import com.didiglobal.driver.core.support.battery.BatteryMonitor;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.locale.GlobalLocaleManager;
import com.didiglobal.driver.core.support.manager.FcmManager;
import com.didiglobal.driver.core.support.util.AppLaunchTracker;
import com.didiglobal.driver.core.support.util.ElvishEx;
import com.didiglobal.driver.core.support.util.hook.HookManager;
import com.zaldanix.safemodesdk.SafeModeManager;
import com.tencent.mmkv.MMKV;

import app.deeplink.AdjustDeferredTask;
import app.deeplink.AppsFlyerDeferredTask;
import app.deeplink.DeferredDeeplink;
import app.deeplink.DeferredDeeplinkTask;
import app.deeplink.FacebookDeferredTask;
import app.deeplink.SelfBuiltDeferredTask;
import proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;
import app.init.ElvishInit;
import app.init.EventBusInit;
import app.intercept.ComponentRegistry;
import app.login2.LoginPreferenceMigrator;
import app.services.ServiceLocator;
import tracking.EventTracker2;
import tracking.OnlineTrackingSwitch;
import app.tracking2.SharedPrefs;
import app.core.log.DriverLogger;
import app.config.PickerConfig;
import app.config.UiConfig;
import app.net.multicloud.PushMessageRouter;
import app.thread.trim.VmsTrimController;
import deferchain.DeferredTaskChain;
import trace.TraceLogger;
import chat.ChatSettings;
import meter.MeterManager;
import safemode.SafeModeState;
import app.concurrent.BackgroundExecutor;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import pay.AnalyticsApi;
import pay.AppInfoProxy;
import pay.FeatureFlagProxy;
import omega.KeyValueStore;
import netmonitor.NetUrlConfig;
import netmonitor.NetworkMonitor;
import params.RequestParams;
import params.RequestParamsHandler;
import view.ViewHelper;
import unipay.UniPayApiProxy;
import rxfunctions.ErrorConsumer;
import activity.ActivityManager2;
import rxplugins.RxErrorHandlerRegistry;
import adjustconfig.AdjustConfigFactory;
import driver.support.ActivityStateChecker;
import velvivo.VelviVoManager;
import lifecycle.ActivityLifecycleTracker;
import lifecycle.ApplicationInitializer;
import privacy.disclosure.PrivacyDisclosureHelper;
import registry.AutoRegistered;

import io.reactivex.exceptions.UndeliverableException;

import java.util.Map;

import org.json.JSONException;

/**
 * 业务层 Application 生命周期监听，负责启动时各 SDK 的初始化
 */
@AutoRegistered
public class ApplicationLifecycleListener extends ApplicationLifecycleAdapter {


    /*****************************************************接入延迟深链SDK逻辑*****************************************************************************/

    /**
     * 初始化延迟深链SDK
     */
    private void initDelayChainSdk(Application application) {
        // The chain is built and started only when FeatureFlagProxy reports enabled; when it is
        // disabled this method does nothing.
        if (FeatureFlagProxy.getInstance().isEnabled()) {
            // Tasks are added in a fixed order (Facebook, AppsFlyer, Adjust, self-built
            // attribution, deeplink API) and the chain is started with the application. Any
            // exception while building or starting it is caught and reported to EventTracker2 with
            // its text, so startup continues.
            try {
                // 标记首次打开
                VelviVoManager.markFirstOpen();
                // 按顺序把各任务加入链中
                DeferredTaskChain.create()
                        .add(new FacebookDeferredTask())// facebook的任务
                        .add(new AppsFlyerDeferredTask())// appsFlyer的任务
                        .add(new AdjustDeferredTask())// adjust的任务
                        .add(new SelfBuiltDeferredTask())
                        .add(new DeferredDeeplinkTask())// deeplink接口的任务
                        .setDeeplink(new DeferredDeeplink())// 设置入口
                        .start(application);// 开始处理
            } catch (Exception e) {
                EventTracker2.logVelviVo("\u5ef6\u8fdf\u6df1\u94feSDK\u521d\u59cb\u5316\u5f02\u5e38",e.toString());
            }
        }
    }

    /*****************************************************Apollo实验SDK逻辑*****************************************************************************/
    /**
     * Apollo实验SDK的初始化
     */
    private void initApolloSdk(Application application) {
        // The begin and end markers use the same tag pair, so the time spent in this method is
        // measured as one span.
        TraceLogger.begin("com.didiglobal.driver.core.app.BizCoreApplicationLifecycleListener", "initApolloSDK");

        // Model and bitness are computed once and captured by the handler below. A device whose
        // 64-bit ABI list is non-empty reports "64" even if it also lists 32-bit ABIs; "unknown"
        // is used only when both lists are empty.
        final String model = Build.MODEL;
        String processor = Build.SUPPORTED_64_BIT_ABIS.length > 0 ? "64"
                : Build.SUPPORTED_32_BIT_ABIS.length > 0 ? "32" : "unknown";

        ExperimentManager.init(application);
        final String finalProcessor = processor;
        // Fills every experiment request. Terminal id, country code and city id are read on each
        // call, so later requests see changed values, while model and processor stay fixed for the
        // process.
        ExperimentManager.addRequestParamsHandler(new RequestParamsHandler() {
            @Override
            public void fill(RequestParams requestParams) {
                // origin_id and map_type are constants sent with every request.
                requestParams.put("origin_id", "1");
                // 设置司机的唯一资源id terminal_id
                requestParams.put("terminal_id", AppInfo2.getInstance().getTerminalId());
                requestParams.put("map_type", "wgs84");
                // 填入国家共信
                requestParams.put("location_country", CountryInfo.getInstance().getCountryCode());
                // 填入城市id共信
                requestParams.put("location_cityid", UserSession.getInstance().getCityId());
                requestParams.put("device_model", model);
                // 设备处理器位数
                requestParams.put("device_processor", finalProcessor);
                // sdk 版本
                requestParams.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
                // 包名
                requestParams.put("package", ActivityStateChecker.getPackageName(application));
                // 版本号
                requestParams.put("version_code", String.valueOf(ActivityStateChecker.getVersionCode(application)));
                // A failure reading the manifest issue only drops that one key: it is logged to
                // DriverLogger, and the parameters already put stay in the request.
                try {
                    requestParams.put("issue", CommonUtil.getManifestIssue(application));
                } catch (Exception e) {
                    DriverLogger.getInstance().infoDefault("Apollo handleRequestParams getManifestIssue error " + e);
                    DriverLogger.getInstance().trackDiagnose("Apollo handleRequestParams getManifestIssue error");
                }
            }
        });

        TraceLogger.end("com.didiglobal.driver.core.app.BizCoreApplicationLifecycleListener", "initApolloSDK");

    }


    /*****************************************************appsFlyer埋点SDK逻辑*****************************************************************************/
    /**
     * 初始化事件埋点sdk
     */
    private void initAppsFlyerSdk(Application application) {
        // The AnalyticsApi implementation is looked up through ServiceLocator and is given the
        // debug flag before initialize is called.
        AnalyticsApi analyticsApi = (AnalyticsApi) ServiceLocator.provider(AnalyticsApi.class).get();
        // AppsFlyer is started through delayInit with the key from AppInfo2. On successful
        // conversion data the default handling runs first, and the map is then forwarded to
        // AppsFlyerDeferredTask for the deferred deeplink chain.
        DDAppFlyerLib.delayInit(application, AppInfo2.getInstance().getAppsFlyerKey(), new DefaultAppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                super.onConversionDataSuccess(conversionData);
                // 接受到的参数分发给延迟深链
                AppsFlyerDeferredTask.dispatchParams(conversionData);
            }
        });

        // 设置分析接口的调试标志
        analyticsApi.setDebuggable(DriverApplication.getInstance().isDebuggable());
        // 初始化分析接口
        analyticsApi.initialize(application);

    }



    /*****************************************************

     广告 :Adjust

     SDK *****************************************************************************/


    private void initThirdPartySdks(Application application) {
        // Adjust is set up before the deferred deeplink chain starts, so its deeplink and
        // attribution listeners are registered first.
        initAdjustSdk(application);
        initDelayChainSdk(application);
    }
    /**
     * 初始化Adjust SDK
     */
    private void initAdjustSdk(Application application) {
        // The whole setup is wrapped so that any exception is reported to EventTracker2 with its
        // text instead of stopping startup; the steps after the failing one are then skipped.
        try{
            final Application adjustApplication = application;

            // A null application is reported, and setup ends before any Adjust call is made.
            if (adjustApplication == null) {
                // 记录Application为空的异常
                EventTracker2.logAdjustSimple("AdjustSDK\u521d\u59cb\u5316Application\u4e3a\u7a7a");
                return;
            }

            // 启用 OAID 以进行 Adjust 归因 (Enable OAID for Adjust attribution)
            if (AppInfoProxy.getInstance().isDebugBuild()) {
                // Debug builds (per AppInfoProxy) only read the OAID. The Google ad id read, the
                // push token wiring and the uninstall-message filter are set up only in the other
                // branch.
                AdjustOaid.readOaid();
            } else {
                // The Google advertising id arrives through a callback and is stored via
                // saveAdjustGaid.
                Adjust.getGoogleAdId(adjustApplication, new OnDeviceIdsRead() {
                    @Override
                    public void onGoogleAdIdRead(String adid) {
                        // adid gaid的值
                        saveAdjustGaid(adid);
                    }
                });
                //Fcm回调，设置pushToken
                DdFcmServiceInterceptor.getInstance().setCompleteListener(task -> onFcmTokenTask(adjustApplication, task));

                //push token 拦截，设置pushToken
                PushTokenInterceptor.addInterceptor((ctx, pushToken, extra) -> onPushTokenIntercepted(adjustApplication, ctx, pushToken, extra));

                // 识别 Adjust 卸载检测消息
                DdFcmServiceInterceptor.getInstance().setMsgIntercepter(data -> isAdjustUninstallPayload(data));
            }

            //初始化 OID
            Adjust.addSessionCallbackParameter("oid", KeyValueStore.getOmegaId());

            // The Adjust app token is taken from AppInfoProxy.getVersionName(). If it is empty,
            // Adjust.onCreate is never called and only the empty case is reported, but the
            // lifecycle callbacks below are still registered.
            String adjustAppToken = AppInfoProxy.getInstance().getVersionName();
            if (!TextUtils.isEmpty(adjustAppToken)) {
                // Debuggable builds use the sandbox environment with verbose logging; all other
                // builds use production.
                boolean isDebugBuild = DriverApplication.getInstance().isDebuggable();
                String environment = isDebugBuild? AdjustConfig.ENVIRONMENT_SANDBOX:AdjustConfig.ENVIRONMENT_PRODUCTION;
                AdjustConfig config = AdjustConfigFactory.INSTANCE.create(adjustApplication, adjustAppToken, environment);
                if (isDebugBuild) {
                    config.setLogLevel(LogLevel.VERBOSE);
                }
                // 获取Facebook App ID
                String facebookAppId = AppInfoProxy.getInstance().getChannel();
                // The value from AppInfoProxy.getChannel() becomes the Facebook app id; an empty
                // value is reported and leaves the id unset.
                if (!TextUtils.isEmpty(facebookAppId)) {
                    config.setFbAppId(facebookAppId);
                } else {
                    // 记录FacebookAppId为空的异常
                    EventTracker2.logAdjustSimple("AdjustSDK\u521d\u59cb\u5316facebookAppId\u4e3a\u7a7a");
                }

                // Lets Adjust send queued events while the app is in the background.
                config.setSendInBackground(true);

                config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
                    @Override
                    public boolean launchReceivedDeeplink(Uri uri) {
                        AdjustDeferredTask.dispatchUri(uri);
                        // Returning false tells Adjust not to open the deferred deeplink itself;
                        // the URI is only handed to AdjustDeferredTask.
                        return false;
                    }
                });
                config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                    @Override
                    public void onAttributionChanged(AdjustAttribution attribution) {
                        // Each attribution change is forwarded to SelfBuiltDeferredTask.
                        SelfBuiltDeferredTask.dispatchAttribution(attribution);
                    }
                });

                Adjust.onCreate(config);
            } else {
                // 记录adjustAppToken为空的异常
                EventTracker2.logAdjustSimple("AdjustSDK\u521d\u59cb\u5316adjustAppToken\u4e3a\u7a7a");
            }

            // Adjust needs onResume and onPause for each activity to track sessions. Only the
            // resumed and paused callbacks are used; the rest are empty.
            adjustApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    Adjust.onResume();
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    Adjust.onPause();
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            });

        }catch (Exception e) {
            EventTracker2.logAdjustSdk("AdjustSDK\u521d\u59cb\u5316\u5f02\u5e38",e.toString());
        }
    }



    /*****************************************************网络耗时监控*****************************************************************************/

    /**
     * 网络耗时监控
     */
    private void initNetworkMonitor() {
        // URL listening is turned on only for debug builds. The monitor is started with its key
        // and then enabled only when DebugFlags reports debug.
        NetUrlConfig.setListenEnabled("global_driver_monitor_net_url_enable", "global_driver_redirect_net_url_enable", DebugFlags.isDebug());
        NetworkMonitor.start("global_driver_monitor_network");
        NetworkMonitor.setEnabled(DebugFlags.isDebug());
    }

    /**
     * 初始化服务检查
     */
    private void initServiceCheck() {
        // Guarded so that EventBusInit.init() runs only when it is not already enabled.
        if (!EventBusInit.isEnabled()) {
            EventBusInit.init();
        }
    }

    /**
     * 权限文案拦截
     */
    private void initPermissionTexts() {
        PermissionManager.getInstance().setTextProvider(new PermissionTextProvider() {
            @Override
            public String getTitle() {
                // Texts are read from the application context on each call, so they follow the
                // current locale resources.
                return DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_title);
            }

            @Override
            public String getMessage() {
                return DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_msg);
            }

            @Override
            public String getPermissionText(String permission) {
                // An unknown permission falls back to the permission string itself. Matching
                // ignores case, and coarse and fine location share one text. If an exception is
                // thrown, the result keeps whatever value it already had.
                String result = permission;
                try {
                    if (Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_cam);
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_rstorage);
                    }else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_wstorage);
                    } else if (Manifest.permission.READ_SMS.equalsIgnoreCase(permission)) {
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_sms);
                    } else if (Manifest.permission.CALL_PHONE.equalsIgnoreCase(permission)) {
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_phone);
                    } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission) || Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_location);
                    } else if (Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(permission)) {
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_record_audio);
                    }else if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(permission)){
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_phone_state);
                    }else if (Manifest.permission.READ_CONTACTS.equalsIgnoreCase(permission)){
                        result = DriverApplication.getInstance().getApplicationContext().getString(R.string.global_driver_permission_dialog_contacts);
                    }
                }catch (Exception e){}

                return result;
            }
        });
    }

    /*****************************************************接入thirdsdk的回调*****************************************************************************/
    /**
     * FCM token 获取成功后设置给 Adjust
     */
    private void onFcmTokenTask(Application application,DdFcmTokenTask task) {
        // A null or unsuccessful task and a null token are ignored, so Adjust only receives a
        // token the task actually produced.
        if (task == null || !task.isSuccessful() ) {
            return;
        }
        String pushToken = task.getResult();
        if(pushToken == null){
            return;
        }
        setAdjustPushToken(pushToken,application);
    }

    /**
     * 记录app的visit信息
     */
    private void recordVisitInfo() {
        int versionCode = DriverApplication.getInstance().getVersionCode();
        // The stored code is read before the new one is written; otherwise the comparison would
        // always match. Example: on first launch nothing is stored, so 0 against 120 gives true;
        // on the next launch 120 is stored and the result is false.
        int lastVersionCode = SharedPrefs.getInt("app_visit_info","app_version_code", 0);
        boolean hasVersionChange = versionCode != lastVersionCode;
        SharedPrefs.putInt("app_visit_info","app_version_code", versionCode);
        SharedPrefs.putBoolean("app_visit_info","app_has_version_change",hasVersionChange);
        SharedPrefs.putString("app_visit_info","app_terminal_id", AppInfo2.getInstance().getTerminalId());
        SharedPrefs.putString("app_order_info","app_version_name",DriverApplication.getInstance().getChannelId());
    }


    /**
     * 设置 Adjust 的 push 功能的 pushToken
     */
    private void setAdjustPushToken(String pushToken,Application application) {
        // Failures from Adjust are reported to EventTracker2 and swallowed. Both the FCM callback
        // and the push token interceptor end here.
        try {
            Adjust.setPushToken(pushToken, application);
        } catch (Exception e) {
            // 记录设置FcmPushToken的异常
            EventTracker2.logAdjustSdk("AdjustSDK\u8bbe\u7f6eFcmPushToken\u5f02\u5e38",e.toString());
        }
    }

    private void initBadgeConfig(Context context) {
        // UiConfig is initialized before the picker spacing config is set on it.
        UiConfig.getInstance().init(context);
        PickerConfig buttonConf = new PickerConfig();
        buttonConf.setItemSpacing(R.dimen.global_driver_picker_spacing);
        UiConfig.getInstance().setPickerConfig(buttonConf);
    }

    @Override
    public void onAttachBaseContext(ApplicationHost app, Context base) {
        TraceLogger.begin("com.didiglobal.driver.core.app.BizCoreApplicationLifecycleListener", "onAttachBaseContext");
        super.onAttachBaseContext(app, base);

        // MMKV must be initialized before any instance is used, so it runs at attach time, ahead
        // of the migration and of onCreate.
        MMKV.initialize(base);
        LoginPreferenceMigrator.INSTANCE.migrateIfNeeded(base);
        // force=true lets AppTheme override attributes already set on the application theme.
        app.getApplication().getTheme().applyStyle(R.style.AppTheme, true);

        TraceLogger.end("com.didiglobal.driver.core.app.BizCoreApplicationLifecycleListener", "onAttachBaseContext");
    }

    @Override
    public void onCreate(final ApplicationHost app) throws JSONException {
        TraceLogger.begin("com.didiglobal.driver.core.app.BizCoreApplicationLifecycleListener", "onCreate");

        final Application application = app.getApplication();
        // ActivityManager2 is initialized with the application before the listener is added. The
        // listener logs and tracks the moment every activity has been destroyed.
        ActivityManager2.getInstance().init(app.getApplication());
        ActivityManager2.getInstance().addAllDestroyedListener(
                new ActivityManager2.AllDestroyedListener() {
                    @Override
                    public void onAllDestroyed() {
                        DriverLogger.getInstance().debugMessage("Now all activity is destroyed");
                        AppLaunchTracker.trackAllActivityDestroyed();
                    }
                });
        // The trim config is applied on BackgroundExecutor, so it does not add to onCreate's
        // inline time.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                VmsTrimController.applyTrimConfig();
            }
        });
        LanguageManager.getInstance().registerLocaleReceiver();
        ApplicationInitializer.init(application);
        // Apollo setup runs before the FCM branch further down, which reads an experiment result
        // from ExperimentManager.
        initApolloSdk(application);

        HookManager.getInstance().install(application);
        // SafeModeManager is initialized before its state object is set.
        SafeModeManager.instance.init(application);
        SafeModeManager.instance.setState(new SafeModeState(application));

        // With the "unipay" feature on, the payment SDK, AppsFlyer and Adjust/deferred-chain setup
        // are posted through AnrMonitor instead of running inline. Both branches make the same
        // three calls in the same order.
        if (AnrMonitor.getInstance().isFeatureEnabled("unipay")) {
            AnrMonitor.getInstance().postTask(new Runnable() {
                @Override
                public void run() {
                    UniPayApiProxy.getInstance().initSDK(application);
                    initAppsFlyerSdk(application);
                    initThirdPartySdks(application);
                }
            });
        } else {
            UniPayApiProxy.getInstance().initSDK(application);
            initAppsFlyerSdk(application);
            initThirdPartySdks(application);
        }

        // Badge config and ElvishInit are posted through HandlerUtils rather than run inline.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                initBadgeConfig(application.getApplicationContext());
                ElvishInit.init();
            }
        });
        initServiceCheck();
        initNetworkMonitor();
        initDiagnostics();
        ActivityLifecycleTracker.getInstance().register(application);
        initPermissionTexts();
        initRxErrorHandler();
        DidiThemeManager.getIns().init(application);
        AppLaunchTracker.trackCodeLaunch();
        // State 1 marks the app as foreground for IM config. State 2 marks it as background and,
        // when app_has_permission is set, records the visit time and flags the visit as not cold
        // and as a switch from background.
        ActivityLifecycleTracker.getInstance().addListener(new ActivityLifecycleTracker.ForegroundListener() {
            @Override
            public void onStateChanged(int state, Activity activity) {
                if (state == 1) {
                    ImConfigPreferences.getInstance().setAppBackground(false);
                } else if (state == 2) {
                    if (SharedPrefs.getBoolean("app_visit_info","app_has_permission",false)) {
                        SharedPrefs.putLong("app_visit_info","app_visit_time",System.currentTimeMillis());
                        SharedPrefs.putBoolean("app_visit_info","app_visit_is_cold", false);
                        SharedPrefs.putBoolean("app_visit_info","app_visit_switch_background", true);
                    }
                    ImConfigPreferences.getInstance().setAppBackground(true);
                }
            }
        });
        GlobalLocaleManager.getInstance().updateLocale(ElvishEx.genElvishInitLocale2());
        // The posted runnable above also calls ElvishInit.init(); this check initializes it now if
        // it is not enabled yet.
        if (!ElvishInit.isEnabled()) {
            ElvishInit.init();
        }

        PushMessageRouter.getInstance().register();

        // A missing experiment result counts as disabled. When enabled, the launch timestamp, FCM
        // init and locale retry run on BackgroundExecutor; otherwise they run inline, in the same
        // order.
        ExperimentResult fcmInitAsyncResult = ExperimentManager.getResult("global_driver_anr_fcm_init_async");
        if (fcmInitAsyncResult != null && fcmInitAsyncResult.isEnabled()) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    ImConfigPreferences.getInstance().saveFirstLaunchTimestamp(System.currentTimeMillis());
                    FcmManager.getInstance().init();
                    GlobalLocaleManager.getInstance().scheduleRetry();
                }
            });
        } else {
            ImConfigPreferences.getInstance().saveFirstLaunchTimestamp(System.currentTimeMillis());
            FcmManager.getInstance().init();
            GlobalLocaleManager.getInstance().scheduleRetry();
        }

        ViewHelper.getInstance().init();

        // The visit is marked cold here; the background listener above later sets it to false.
        SharedPrefs.putBoolean("app_visit_info","app_visit_is_cold", true);
        recordVisitInfo();
        // Every branch ends in LocationFacade.start(); only the timing changes. Location starts
        // immediately when the tracking switch is off, when driver_online_status is true (default
        // true), or when startLocate is off. It is posted through AnrMonitor only when the stored
        // status is false and startLocate is on.
        if (!OnlineTrackingSwitch.isEnabled()) {
            LocationFacade.getInstance().start();
        } else if (SharedPrefs.getBoolean("app_visit_info","driver_online_status", true)) {
            LocationFacade.getInstance().start();
        } else if (AnrMonitor.getInstance().isFeatureEnabled("startLocate")) {
            AnrMonitor.getInstance().postTask(new Runnable() {
                @Override
                public void run() {
                    startOnlineTracking();
                }
            });
        } else {
            LocationFacade.getInstance().start();
        }

        ChatSettings.getInstance().init(application);

        MeterManager.getInstance().init(application);

        ComponentRegistry.instance.loadConfig();

        // Returning false removes the idle handler, so BatteryMonitor.start runs once, the first
        // time this looper's queue goes idle.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                BatteryMonitor.start(application);
                return false;
            }
        });

        TraceLogger.end("com.didiglobal.driver.core.app.BizCoreApplicationLifecycleListener", "onCreate");
    }

    private void initDiagnostics() {
        PrivacyDisclosureHelper.initDisclosure();
    }

    private void initRxErrorHandler(){
        RxErrorHandlerRegistry.setErrorHandler(new ErrorConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // RxJava wraps errors that could not be delivered to an observer in
                // UndeliverableException; these are dropped. Any other error is passed to the
                // current thread's uncaught exception handler.
                if (throwable instanceof UndeliverableException) {
                    return;
                }
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),throwable);
            }
        });
    }


    /**
     * Stores the GAID from Adjust's callback under adjust_gaid in app_visit_info.
     */
    private static void saveAdjustGaid(final String gaid) {
        SharedPrefs.putString("app_visit_info","adjust_gaid", gaid);
    }


    /**
     * ctx and extra are ignored; only the token is passed on to Adjust.
     */
    private void onPushTokenIntercepted(final Application application, Context ctx, String pushToken, String extra) {
        setAdjustPushToken(pushToken,application);
    }


    /**
     * Used as the FCM message filter: it returns Adjust's own check for an uninstall-detection
     * payload.
     */
    private static boolean isAdjustUninstallPayload(Map data) {
        return Util.isAdjustUninstallDetectionPayload(data);
    }

    /**
     * Target of the deferred location start that is posted through AnrMonitor.
     */
    private static void startOnlineTracking() {
        LocationFacade.getInstance().start();
    }
}
