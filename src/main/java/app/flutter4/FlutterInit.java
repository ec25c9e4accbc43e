/*
 * Sets up the Flutter container as a startup job. initNacho installs the login interceptor and
 * starts the engines with error reporting, route hooks, extra native info and a router. It then
 * wires plugin channels, the DVM runtime and a handler that closes Flutter activities.
 * registerPageRouter then registers the page routes, and startTrackers starts the tracking
 * services. init runs these three steps in that order, and the plugin wiring uses the main engine
 * that start() creates.
 */
package app.flutter4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.didi.dvm.patch.dvm_patch.DVM;
import com.didi.dvm.patch.dvm_patch.DVMConfig;
import com.didi.dvm.patch.dvm_patch.EventTracker;
import com.didi.flutter.nacho.Nacho;
import com.didi.flutter.nacho.NachoFlutterActivity;
import com.didi.flutter.nacho.NachoPageRoute;
import com.didi.flutter.nacho.StringListBuilder;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.biz_flutter.base.DBaseFlutterActivity;
import com.didiglobal.biz_flutter.brarinor.TripPickerPageRoute;
import com.didiglobal.biz_flutter.login.DriverLoginFlutterActivity;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import app.driver.proxy.AppInfo2;
import registry.AutoRegistered;
import app.darkmode.DarkModeManager;
import experiment.ExperimentManager;
import app.calratro.DefaultRouter;
import app.calratro.ErrorReporter;
import app.calratro.FlutterPluginHandler;
import app.calratro.RouteListener;
import app.calratro.ScreenMetricsProvider;
import app.inertial2.InertialServiceProxy;
import jarvis.JarvisPageRoute;
import app.startup3.InitJob;
import app.core.log.DriverLogger;
import login.LoginInterceptor;
import app.context.EventSinkProvider;
import app.context.TrackerProvider;
import app.nacho.NachoDowngradeConfig;
import app.flutter6.HandlerHolder;
import app.flutter3.EngineTextInputChannel;
import flutter.plugins.FlutterPluginRegistry;
import profile.route.ProfileRoute;
import app.registry3.ServiceRegistry;
import session.DriverSession;
import trace.TraceLogger;
import app.tracking.TrackerProxy;
import app.services.ServiceLocator;
import control.StriveControl;
import app.trip2.TripCompletePageRoute;
import flutter.router.pax.PaxVerifyRouteHandler;
import walletaccount.WalletAccountRoute;
import walletopen.WalletOpenRoute;

@AutoRegistered
public class FlutterInit extends InitJob {

    /**
     * Used as the label for the TraceLogger begin/end spans around each setup step.
     */
    private static final String TAG = "com.didiglobal.biz_flutter.FlutterInit";

    private void initNacho(ApplicationHost applicationHost) {
        TraceLogger.begin(TAG, "initFlutter");

        HandlerHolder.sessionHandler = new DriverNativeBridge();

        // login page
        DriverSession.getInstance().setInterceptor(new LoginInterceptor() {
            // Returns true when it has opened the Flutter login page itself, and false to let
            // native login go ahead. It returns true only when the experiment toggle allows it and
            // the engine is already initialized.
            @Override
            public boolean intercept(@NonNull Context context) {
                // experiment toggle
                boolean shouldRouter = ExperimentManager.getToggle("global_driver_login_2_flutter", true).isAllowed();
                // check if engine is initialized
                boolean engineInit = Nacho.getInstance().isInitialized();
                // Example: a toggle of true with an uninitialized engine goes to the else branch,
                // which tracks is_allow true and is_init false, then returns false.
                if (engineInit && shouldRouter) {
                    boolean enableFlutterLogin = ExperimentManager.getToggle("gd_drv_fix_bug_login_page_repeat_push", true).isAllowed();
                    // With this toggle on, the login activity is started directly from an explicit
                    // intent; with it off, the route is opened through the router.
                    if (enableFlutterLogin) {
                        NachoFlutterActivity.IntentBuilder builder = new NachoFlutterActivity.IntentBuilder(DriverLoginFlutterActivity.class);
                        builder.initialRoute("/login_index");
                        Intent intent = builder.build(context);
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Nacho.router().open(context, "/login_index");
                    }
                    return true;
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("is_allow", shouldRouter);
                    map.put("is_init", engineInit);
                    OmegaSDKAdapter.trackEvent("tech_gd_login_to_native", map);
                    return false;
                }
            }
        });

        // mark the login interceptor as set
        EventSinkProvider.getInstance().record(6001, "OneLoginFacade_setInterceptor");
        // Init Flutter engine
        Nacho.builder(applicationHost.getApplication())
                .errorReporter(new ErrorReporter() {
                    @Override
                    public void reportError(String errorCode, String errorMsg, Map<String, Object> extras) {
                        // Container errors go to the tracker named "nacho" with their code,
                        // message and extras.
                        TrackerProvider.byName("nacho").trackError(errorCode, errorMsg, extras);
                    }
                }).routeListener(new RouteListener() {
                    @Override
                    public void onOpen(Context context, String pageUrl) {

                    }

                    @Override
                    public void onClose(Context context, String pageUrl) {
                        // When a page closes, the text input channel of the engine that served
                        // that page URL is hooked again.
                        EngineTextInputChannel.hookTextInputChannel(Nacho.getInstance().findEngine(pageUrl), pageUrl);
                    }
                }).launchMode(Nacho.LaunchMode.Immediate)
                .addEngine(new StringListBuilder("_NACHO_ENGINE"))
                .addEngine(new StringListBuilder("_BROAD_ORDER_ENGINE").add("--driver_listen_order_engine"))
                .nativeInfoProvider(new ScreenMetricsProvider() {

                    @Override
                    public Map<String, Object> getScreenMetrics(final Context applicationContext) {
                        // Adds package name, screen density, the Brazil region flag, app id,
                        // language and app name to the base metrics, then logs the map at debug
                        // level.
                        Map<String, Object> data = super.getScreenMetrics(applicationContext);
                        data.put("pkg", applicationContext.getApplicationInfo().packageName);
                        data.put("density", applicationContext.getResources().getDisplayMetrics().density);
                        data.put("is99", RegionChecker.isRegion("brazil"));
                        data.put("appID", AppInfo2.getInstance().getAppId());
                        data.put("lang", LanguageManager.getInstance().getLanguageOrDefault());
                        data.put("appName", SystemUtil2.getAppName());
                        DriverLogger.getInstance().debugMessage("Flutter getInfo native info : " + data);
                        return data;
                    }
                }).router(new DefaultRouter() {

            @Override
            public boolean openWithParams(Context context, String path, HashMap<String, Object> params) {
                // The downgrade config is resolved again on every open, so each page picks up its
                // current value.
                Nacho.getInstance().setConfig(NachoDowngradeConfig.resolve());
                // A null params map is replaced so that the theme entry can always be added before
                // delegating.
                if (params == null) {
                    params = new HashMap<>();
                }
                // Stores whichever of the two given values DarkModeManager picks under
                // TAG_PAGE_THEME.
                params.put("TAG_PAGE_THEME", DarkModeManager.INSTANCE.pick(2131886465, 2131886464));
                return super.openWithParams(context, path, params);
            }

            @Override
            protected boolean onUnhandled(Context context, String path, HashMap<String, Object> params) {
                // Paths the router cannot handle go to ChannelDelegate. Returning true marks them
                // handled even if no delegate is loaded and nothing opens.
                ChannelDelegate.getInstance().navigate(context, path, params);
                // always return true
                return true;
            }

        }).start();
        // Applies the resolved downgrade config to the started instance once, without waiting for
        // the first routed open.
        Nacho.getInstance().setConfig(NachoDowngradeConfig.resolve());

        // Needs the engine built by start() above; the registry must be attached before the engine
        // is registered and bound.
        FlutterPluginRegistry.INSTANCE.registerChannels(Nacho.getInstance().getMainEngine().getDartExecutor());
        FlutterPluginRegistry.INSTANCE.attachExecutors("_BROAD_ORDER_ENGINE");
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");

        // The DVM runtime reports its events through DvmEventTracker. The two records around
        // DVM.init mark its start and end.
        DVMConfig dvmConfig = new DVMConfig(applicationHost.getApplication(), "YOUR_DVM_APP_ID");
        dvmConfig.setEventTracker(new DvmEventTracker());
        EventSinkProvider.getInstance().record(6001, "es_DVM_init");
        DVM.init(dvmConfig);
        EventSinkProvider.getInstance().record(6001, "ee_DVM_init");
        
        // Finishes only activities that host Flutter pages and returns true for them; false leaves
        // any other activity to other close handling.
        Nacho.getInstance().getPageStack().addCloseHandler(new FlutterPluginHandler() {
            @Override
            public boolean closeActivity(Activity activity) {
                if (activity instanceof NachoFlutterActivity || activity instanceof DBaseFlutterActivity) {
                    activity.finish();
                    return true;
                }
                return false;
            }
        });

        TraceLogger.end(TAG, "initFlutter");
    }

    /** Turns the container's second version on or off (off once NachoDowngradeConfig downgrades it). */
    public static void setNachoV2Enabled(boolean enabled) {
        Nacho.getInstance().setV2Enabled(enabled);
    }

    /**
     * Starts the tracker proxy and, only if ServiceLocator finds a StriveControl, starts that too,
     * then resets the inertial service proxy.
     */
    private static void startTrackers() {
        TrackerProxy.getInstance().start();
        StriveControl strive = ServiceLocator.of(StriveControl.class).getFirst();
        if (strive != null) {
            strive.start();
        }
        InertialServiceProxy.getInstance().reset();
    }

    /**
     * push picks plain page routes; otherwise JarvisPageRoute is used for the same three paths.
     */
    public static void registerJarvisPages(boolean push) {
        TraceLogger.begin(TAG, "registerJarvisPages");
        if (push) {
            Nacho.router().register(new NachoPageRoute("/jarvis_center_page"));
            Nacho.router().register(new NachoPageRoute("/record_page"));
            Nacho.router().register(new NachoPageRoute("/record_authorize_page"));
        } else {
            Nacho.router().register(new JarvisPageRoute("/jarvis_center_page"));
            Nacho.router().register(new JarvisPageRoute("/record_page"));
            Nacho.router().register(new JarvisPageRoute("/record_authorize_page"));
        }
        TraceLogger.end(TAG, "registerJarvisPages");
    }

    /**
     * Registers the container page routes. ServiceRegistry.registerAll runs partway through the
     * list, after the listen-mode route.
     */
    private void registerPageRouter() {
        TraceLogger.begin(TAG, "registerPageRouter");
        // wallet home page
        Nacho.router().register(new NachoPageRoute("/wallet_home_page"));
        Nacho.router().register(new NachoPageRoute("/history_page")); // 收入记录
        Nacho.router().register(new NachoPageRoute("/order_history_page"));
        Nacho.router().register(new NachoPageRoute("/daily_income_page2"));
        Nacho.router().register(new NachoPageRoute("/daily_income_page"));
        // login
        Nacho.router().register(new NachoPageRoute("/login_index"));
        // dvm
        Nacho.router().register(new NachoPageRoute("/dvm"));
        // 接单流程设置
        Nacho.router().register(new NachoPageRoute("/preference_page"));
        Nacho.router().register(new NachoPageRoute("/share_setting_page"));
        // profile
        Nacho.router().register(new NachoPageRoute("/profile_page"));
        //  首页排序
        Nacho.router().register(new NachoPageRoute("/edit_dash_board_page"));
        //  听单/免听单
        Nacho.router().register(new NachoPageRoute("/listen_mode_setting_page"));
        ServiceRegistry.registerAll();

        Nacho.router().register(new NachoPageRoute("/payment_setting_page"));
        // 消息中心
        Nacho.router().register(new NachoPageRoute("/message_center_page"));

        // 关于页
        Nacho.router().register(new NachoPageRoute("/about_page"));
        // 消息设置
        Nacho.router().register(new NachoPageRoute("/notice_setting_page"));
        // 运费贴纸
        Nacho.router().register(new NachoPageRoute("/freight_sticker_page"));
        // 运费贴纸 上传
        Nacho.router().register(new NachoPageRoute("/freight_sticker_upload_page"));
        // 订单完成
        Nacho.router().register(new TripCompletePageRoute());
        // trip picker
        Nacho.router().register(new TripPickerPageRoute());
        Nacho.router().register(new PaxVerifyRouteHandler());

        // 钱包开通
        Nacho.router().register(new WalletOpenRoute());
        // 钱包新手账户页面
        Nacho.router().register(new WalletAccountRoute());

        // Profile
        Nacho.router().register(new ProfileRoute());

        // 订单取消
        Nacho.router().register(new NachoPageRoute("/trip_cancelled_page"));

        // 取消原因
        Nacho.router().register(new NachoPageRoute("/cancel_reason_page"));

        // 收入中心页面
        Nacho.router().register(new NachoPageRoute("/income_center_page"));


        // The page migration flag picks the route type: when it is enabled, the three Jarvis paths
        // get plain NachoPageRoute entries.
        registerJarvisPages(Nacho.getInstance().isPageMigrationEnabled());


        // These two debug pages exist only in debuggable builds; /dvm_debug_info below is
        // registered in every build.
        if (DriverApplication.getInstance().isDebuggable()) {
            Nacho.router().register(new NachoPageRoute("/white_screen"));
            Nacho.router().register(new NachoPageRoute("/home_income_card_debug_page"));

        }
        Nacho.router().register(new NachoPageRoute("/dvm_debug_info"));

        TraceLogger.end(TAG, "registerPageRouter");
    }

    @Override
    public void init(ApplicationHost host) {
        // The engine has to be set up before routes are registered and trackers started.
        initNacho(host);
        registerPageRouter();
        startTrackers();
    }

    /**
     * Sends each DVM event both through OmegaSDKAdapter and to the tracker named "flutter_dvm".
     */
    static class DvmEventTracker extends EventTracker {

        @Override
        public void trackEvent(String name, Map params) {
            OmegaSDKAdapter.trackEvent(name, params);
            TrackerProvider.byName("flutter_dvm").trackEvent(name, params);
        }
    }

    public boolean isEnabled() {
        // Reports the job as enabled unconditionally.
        return true;
    }

    @Override
    public String getName() {
        return "Flutter";
    }
}
