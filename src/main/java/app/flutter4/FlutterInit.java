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
import com.didi.flutter.nacho.d_2;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.biz_flutter.base.DBaseFlutterActivity;
import com.didiglobal.biz_flutter.login.DriverLoginFlutterActivity;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import appinfo.AppContexts;
import registry.AutoRegistered;
import app.darkmode.DarkModeManager;
import engine.EngineHub;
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
import pagetrack.PageTracker;
import profile.route.ProfileRoute;
import app.registry3.ServiceRegistry;
import session.DriverSession;
import trace.TraceLogger;
import app.tracking.TrackerProxy;
import app.trip2.TripCompletePageRoute;
import walletaccount.WalletAccountRoute;
import walletopen.WalletOpenRoute;

@AutoRegistered
public class FlutterInit extends InitJob {

    private static final String TAG = "com.didiglobal.biz_flutter.FlutterInit";

    private void initNacho(ApplicationHost applicationHost) {
        TraceLogger.begin(TAG, "initFlutter");

        // The bridge handler is set before the interceptor and engine are built, so it is in place
        // before anything below can call it.
        HandlerHolder.sessionHandler = new DriverNativeBridge();

        // login page
        DriverSession.getInstance().setInterceptor(new LoginInterceptor() {
            @Override
            public boolean intercept(@NonNull Context context) {
                // experiment toggle
                boolean shouldRouter = ExperimentManager.getToggle("global_driver_login_2_flutter", true).isOn();
                // check if engine is initialized
                boolean engineInit = Nacho.t().E();
                // Flutter login is used only when the toggle is on and the engine is already up;
                // otherwise the event records both flags and false hands login back to the native
                // flow.
                if (engineInit && shouldRouter) {
                    // Both branches open "/login_index"; this toggle picks an explicit activity
                    // intent over the generic Nacho route.
                    boolean enableFlutterLogin = ExperimentManager.getToggle("gd_drv_fix_bug_login_page_repeat_push", true).isOn();
                    if (enableFlutterLogin) {
                        NachoFlutterActivity.a_2 builder = new NachoFlutterActivity.a_2(DriverLoginFlutterActivity.class);
                        builder.initialRoute("/login_index");
                        Intent intent = builder.build(context);
                        // The context may not be an Activity, so a new task flag is needed for
                        // startActivity to succeed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Nacho.a().b(context, "/login_index");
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
        Nacho.l(applicationHost.getApplication())
                .n(new ErrorReporter() {
                    @Override
                    public void reportError(String errorCode, String errorMsg, Map<String, Object> extras) {
                        TrackerProvider.byName("nacho").trackError(errorCode, errorMsg, extras);
                    }
                }).j(new RouteListener() {
                    @Override
                    public void onOpen(Context context, String pageUrl) {

                    }

                    @Override
                    public void onClose(Context context, String pageUrl) {
                        String key = Nacho.t().r(pageUrl);
                        PageTracker.onPageClosed(key, pageUrl);
                    }
                }).m(Nacho.LaunchMode.Immediate)
                .g(new com.didi.flutter.nacho.a_2("_NACHO_ENGINE"))
                .g(new com.didi.flutter.nacho.a_2("_BROAD_ORDER_ENGINE").a("--driver_listen_order_engine"))
                .k(new ScreenMetricsProvider() {

                    @Override
                    public Map<String, Object> getScreenMetrics(final Context applicationContext) {
                        // Extends the base metrics map instead of replacing it, so the fields it
                        // already holds are kept.
                        Map<String, Object> data = super.getScreenMetrics(applicationContext);
                        data.put("pkg", applicationContext.getApplicationInfo().packageName);
                        data.put("density", applicationContext.getResources().getDisplayMetrics().density);
                        data.put("is99", RegionChecker.isRegion("brazil"));
                        data.put("appID", AppContexts.getInstance().getAppId());
                        data.put("lang", LanguageManager.getInstance().getLanguageOrDefault());
                        data.put("appName", SystemUtil2.getAppName());
                        DriverLogger.getInstance().debugMessage("Flutter getInfo native info : " + data);
                        return data;
                    }
                }).l(new DefaultRouter() {

            @Override
            public boolean openWithParams(Context context, String path, HashMap<String, Object> params) {
                // The downgrade config is resolved again on every open, so a change takes effect
                // on the next navigation, not only at startup.
                Nacho.t().Q(NachoDowngradeConfig.resolve());
                // Callers may pass null params; a fresh map lets the theme key always be added.
                if (params == null) {
                    params = new HashMap<>();
                }
                // The pick between these two resource ids depends on the dark mode state at open
                // time.
                params.put("TAG_PAGE_THEME", DarkModeManager.INSTANCE.pick(2131886465, 2131886464));
                return super.openWithParams(context, path, params);
            }

            @Override
            protected boolean onUnhandled(Context context, String path, HashMap<String, Object> params) {
                // Paths the default router can't handle are passed to the channel delegate, which
                // does nothing if no handler is loaded; true is returned either way.
                ChannelDelegate.getInstance().navigate(context, path, params);
                // always return true
                return true;
            }

        }).i();
        // Applied once after i() as well, so the config is set before the first route is opened.
        Nacho.t().Q(NachoDowngradeConfig.resolve());

        EngineHub hub = EngineHub.INSTANCE;
        // Needs the engine built by i() above; the hub must be attached before the engine is
        // registered and bound.
        hub.attach(Nacho.t().p().getDartExecutor());
        hub.registerEngine("_BROAD_ORDER_ENGINE");
        hub.bindEngine("_BROAD_ORDER_ENGINE");

        DVMConfig dvmConfig = new DVMConfig(applicationHost.getApplication(), "YOUR_DVM_APP_ID");
        dvmConfig.setEventTracker(new DvmEventTracker());
        // Start and end events bracket DVM.init so its duration can be measured.
        EventSinkProvider.getInstance().record(6001, "es_DVM_init");
        DVM.init(dvmConfig);
        EventSinkProvider.getInstance().record(6001, "ee_DVM_init");
        
        Nacho.t().u().g(new FlutterPluginHandler() {
            @Override
            public boolean closeActivity(Activity activity) {
                // Only Flutter-hosted activities are closed; false leaves any other activity
                // alone.
                if (activity instanceof NachoFlutterActivity || activity instanceof DBaseFlutterActivity) {
                    activity.finish();
                    return true;
                }
                return false;
            }
        });

        TraceLogger.end(TAG, "initFlutter");
    }

    private static void startTrackers() {
        TrackerProxy.getInstance().start();
        InertialServiceProxy.getInstance().reset();
    }

    /**
     * push picks plain d_2 routes; otherwise JarvisPageRoute is used for the same three paths.
     */
    public static void registerJarvisPages(boolean push) {
        TraceLogger.begin(TAG, "registerJarvisPages");
        if (push) {
            Nacho.a().c(new d_2("/jarvis_center_page") );
            Nacho.a().c(new d_2( "/record_page" ) );
            Nacho.a().c(new d_2( "/record_authorize_page" ) );
        } else {
            Nacho.a().c(new JarvisPageRoute( "/jarvis_center_page" ) );
            Nacho.a().c(new JarvisPageRoute( "/record_page" ) );
            Nacho.a().c(new JarvisPageRoute( "/record_authorize_page" ) );
        }
        TraceLogger.end(TAG, "registerJarvisPages");
    }

    private void registerPageRouter() {
        TraceLogger.begin(TAG, "registerPageRouter");
        // wallet home page
        Nacho.a().c(new d_2("/wallet_home_page"));
        Nacho.a().c(new d_2("/history_page")); // 收入记录
        Nacho.a().c(new d_2("/order_history_page"));
        Nacho.a().c(new d_2("/daily_income_page2"));
        Nacho.a().c(new d_2("/daily_income_page"));
        // login
        Nacho.a().c(new d_2("/login_index"));
        // dvm
        Nacho.a().c(new d_2("/dvm"));
        // 接单流程设置
        Nacho.a().c(new d_2("/preference_page"));
        Nacho.a().c(new d_2("/share_setting_page"));
        // profile
        Nacho.a().c(new d_2("/profile_page"));
        //  首页排序
        Nacho.a().c(new d_2("/edit_dash_board_page"));
        //  听单/免听单
        Nacho.a().c(new d_2("/listen_mode_setting_page"));
        // Runs midway through route registration; moving it changes what is set up before the
        // later routes.
        ServiceRegistry.registerAll();

        Nacho.a().c(new d_2("/payment_setting_page"));
        // 消息中心
        Nacho.a().c(new d_2("/message_center_page"));

        // 关于页
        Nacho.a().c(new d_2("/about_page"));
        // 消息设置
        Nacho.a().c(new d_2("/notice_setting_page"));
        // 运费贴纸
        Nacho.a().c(new d_2("/freight_sticker_page"));
        // 运费贴纸 上传
        Nacho.a().c(new d_2("/freight_sticker_upload_page"));
        // 订单完成
        Nacho.a().c(new TripCompletePageRoute());

        // 钱包开通
        Nacho.a().c(new WalletOpenRoute());
        // 钱包新手账户页面
        Nacho.a().c(new WalletAccountRoute());

        // Profile
        Nacho.a().c(new ProfileRoute());

        // 订单取消
        Nacho.a().c(new d_2("/trip_cancelled_page"));

        // 取消原因
        Nacho.a().c(new d_2("/cancel_reason_page"));

        // 收入中心页面
        Nacho.a().c(new d_2("/income_center_page"));


        // The Jarvis route type follows the engine flag H().
        registerJarvisPages(Nacho.t().H());


        // These two debug pages are registered only in debuggable builds; "/dvm_debug_info" below
        // is always registered.
        if (DriverApplication.getInstance().isDebuggable()) {
            Nacho.a().c(new d_2("/white_screen"));
            Nacho.a().c(new d_2("/home_income_card_debug_page"));

        }
        Nacho.a().c(new d_2("/dvm_debug_info"));

        TraceLogger.end(TAG, "registerPageRouter");
    }

    /**
     * Order matters: routes and trackers use the engine that initNacho creates.
     */
    @Override
    public void init(ApplicationHost host) {
        initNacho(host);
        registerPageRouter();
        startTrackers();
    }

    /**
     * Sends each DVM event to both the Omega adapter and the "flutter_dvm" tracker.
     */
    static class DvmEventTracker extends EventTracker {

        @Override
        public void trackEvent(String name, Map params) {
            OmegaSDKAdapter.trackEvent(name, params);
            TrackerProvider.byName("flutter_dvm").trackEvent(name, params);
        }
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "Flutter";
    }
}
