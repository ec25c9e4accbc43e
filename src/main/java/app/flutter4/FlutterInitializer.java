/*
 * Sets up the app's Flutter layer when the application is created, either at once or as a task
 * posted to AnrMonitor when its "flutter" feature is on. initFlutter installs a login interceptor,
 * builds and starts the Nacho instance with two engines and error, route-close, screen-info and
 * router hooks, and then attaches plugins, DVM and an activity close handler. registerPageRouter
 * then registers page routes on the router of that started instance. setup keeps this order,
 * because the routes and plugin calls need the instance that start() creates.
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
import com.didichuxing.driver.sdk.AnrMonitor;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.ApplicationLifecycleAdapter;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.biz_flutter.base.DBaseFlutterActivity;
import com.didiglobal.biz_flutter.login.DriverLoginFlutterActivity;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import app.driver.proxy.AppInfo2;
import registry.AutoRegistered;
import app.darkmode.DarkModeManager;
import app.nacho.NachoDowngradeConfig;
import experiment.ExperimentManager;
import extra.ExtraPageRoute;
import app.flutter6.HandlerHolder;
import app.calratro.DefaultRouter;
import app.calratro.ErrorReporter;
import app.calratro.FlutterPluginHandler;
import app.calratro.RouteListener;
import app.calratro.ScreenMetricsProvider;
import jarvis.JarvisPageRoute;
import app.core.log.DriverLogger;
import login.LoginInterceptor;
import app.registry3.ServiceRegistry;
import flutter.router.pax.PaxVerifyRouteHandler;
import flutter.plugins.FlutterPluginRegistry;
import profile.route.ProfileRoute;
import session.DriverSession;
import app.flutter3.EngineTextInputChannel;
import trace.TraceLogger;
import app.context.EventSinkProvider;
import app.context.TrackerProvider;
import app.trip2.TripCompletePageRoute;
import com.didiglobal.biz_flutter.brarinor.TripPickerPageRoute;

@AutoRegistered
public class FlutterInitializer extends ApplicationLifecycleAdapter {

    /**
     * Wrapped in begin/end TraceLogger calls under one tag and method name, so the whole body is
     * timed as a single span.
     */
    private void initFlutter(ApplicationHost host) {
        TraceLogger.begin("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "initFlutter");
        HandlerHolder.sessionHandler = new DriverNativeBridge();

        /**
         * 拦截上报
         */
        DriverSession.getInstance().setInterceptor(new LoginInterceptor() {
            @Override
            public boolean intercept(@NonNull Context context) {
                boolean isOn = ExperimentManager.getToggle("global_driver_login_2_flutter", true).isAllowed();
                boolean isFlutterInited = Nacho.getInstance().isInitialized();
                if (isFlutterInited && isOn)  {
                    // A second toggle picks how the login page opens: an explicit
                    // DriverLoginFlutterActivity intent, or the generic Nacho router path.
                    if (ExperimentManager.getToggle("gd_drv_fix_bug_login_page_repeat_push", true).isAllowed()) {
                        NachoFlutterActivity.IntentBuilder builder = new NachoFlutterActivity.IntentBuilder(DriverLoginFlutterActivity.class);
                        builder.initialRoute("/login_index");
                        Intent intent = builder.build(context);
                        // The context may not be an Activity, and Android needs
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Nacho.router().open(context, "/login_index");
                    }
                    return true;
                }
                // Records both conditions, so a report can tell a disabled toggle apart from an
                // uninitialized Flutter instance.
                Map<String, Object> ext = new HashMap<>();
                ext.put("is_allow", isOn);
                ext.put("is_init", isFlutterInited);
                OmegaSDKAdapter.trackEvent("tech_gd_login_to_native", ext);
                return false;
            }
        });
        // Marks with event code 6001 that the interceptor is in place; the same code also brackets
        // DVM.init below.
        EventSinkProvider.getInstance().record(6001, "OneLoginFacade_setInterceptor");

        Nacho.builder(host.getApplication())
                .errorReporter(new ErrorReporter() {
                    @Override
                    public void reportError(String path, String message, Map<String, Object> extMessage) {
                        TrackerProvider.byName("nacho").reportError(path, message, extMessage);
                    }
                })
                .routeListener(new RouteListener() {
                    @Override
                    public void onOpen(Context context, String route) {
                    }

                    @Override
                    public void onClose(Context context, String route) {
                        // When a route closes, the engine found for that route gets its text input
                        // channel hooked.
                        EngineTextInputChannel.hookTextInputChannel(Nacho.getInstance().findEngine(route), route);
                    }
                })
                .launchMode(Nacho.LaunchMode.Immediate)
                .addEngine(new StringListBuilder("_NACHO_ENGINE"))
                .addEngine(new StringListBuilder("_BROAD_ORDER_ENGINE").add("--driver_listen_order_engine"))
                .nativeInfoProvider(new ScreenMetricsProvider() {

                    @Override
                    public Map<String, Object> getScreenMetrics(Context context) {
                        // Starts from the base class's metrics map and adds app-specific keys to
                        // it, so the base entries are kept unless a key here has the same name.
                        Map<String, Object> screenMetrics = super.getScreenMetrics(context);
                        screenMetrics.put("pkg", context.getApplicationInfo().packageName);
                        screenMetrics.put("density", context.getResources().getDisplayMetrics().density);
                        screenMetrics.put("is99", RegionChecker.isRegion("brazil"));
                        screenMetrics.put("appID", AppInfo2.getInstance().getAppId());
                        screenMetrics.put("lang", LanguageManager.getInstance().getLanguageOrDefault());
                        screenMetrics.put("appName", SystemUtil2.getAppName());
                        DriverLogger.getInstance().debugMessage("Flutter getInfo native info : " + screenMetrics);
                        return screenMetrics;
                    }
                })
                .router(new DefaultRouter() {
                    @Override
                    public boolean openWithParams(Context context, String route, HashMap<String, Object> params) {
                        // Downgrade config is resolved again on each open, so the setting in force
                        // when a page is opened is used, not only the one read at startup.
                        Nacho.getInstance().setConfig(NachoDowngradeConfig.resolve());
                        // Callers may pass null; a fresh map is made so the theme entry can always
                        // be added.
                        if (params == null) {
                            params = new HashMap<>();
                        }
                        // DarkModeManager picks one of the two numeric values, and it is passed to
                        // the page under TAG_PAGE_THEME.
                        params.put("TAG_PAGE_THEME",
                                DarkModeManager.INSTANCE.pick(
                                        2131886465,
                                        2131886464));
                        return super.openWithParams(context, route, params);
                    }

                    @Override
                    protected boolean onUnhandled(Context context, String route, HashMap<String, Object> params) {
                        // Routes the default router cannot handle go to ChannelDelegate and are
                        // always reported as handled.
                        ChannelDelegate.getInstance().navigate(context, route, params);
                        return true;
                    }
                })
                .start();


        // Set once right after start(), so the config exists before any page opens through
        // openWithParams.
        Nacho.getInstance().setConfig(NachoDowngradeConfig.resolve());

        // getMainEngine needs the instance created by start(), so these plugin calls must stay
        // after the builder chain.
        FlutterPluginRegistry.INSTANCE.registerChannels(Nacho.getInstance().getMainEngine().getDartExecutor());
        FlutterPluginRegistry.INSTANCE.attachExecutors("_BROAD_ORDER_ENGINE");
        FlutterPluginRegistry.INSTANCE.attachEngine("_BROAD_ORDER_ENGINE");

        DVMConfig dvmConfig = new DVMConfig(host.getApplication(), "YOUR_DVM_APP_KEY");
        dvmConfig.setEventTracker(new DvmEventTracker());
        // Start and end markers around DVM.init, both under code 6001, measure the init call.
        EventSinkProvider.getInstance().record(6001, "es_DVM_init");
        DVM.init(dvmConfig);
        EventSinkProvider.getInstance().record(6001, "ee_DVM_init");

        // Finishes only NachoFlutterActivity or DBaseFlutterActivity instances and returns true
        // for them; any other activity is left open and false is returned.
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
        TraceLogger.end("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "initFlutter");
    }

    /**
     * The same three page paths map to plain NachoPageRoute when page migration is on, and to
     * JarvisPageRoute otherwise.
     */
    public static void registerJarvisPages(boolean isPageMigration) {
        TraceLogger.begin("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "registerJarvisPages" );
        if (isPageMigration) {
            Nacho.router().register(new NachoPageRoute("/jarvis_center_page"));
            Nacho.router().register(new NachoPageRoute("/record_page"));
            Nacho.router().register(new NachoPageRoute("/record_authorize_page"));
        } else {
            Nacho.router().register(new JarvisPageRoute("/jarvis_center_page"));
            Nacho.router().register(new JarvisPageRoute("/record_page"));
            Nacho.router().register(new JarvisPageRoute("/record_authorize_page"));
        }
        TraceLogger.end("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "registerJarvisPages" );
    }

    /**
     * Uses Nacho.router() and Nacho.getInstance(), so it must run after initFlutter has started
     * the instance.
     */
    private void registerPageRouter() {
        TraceLogger.begin("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "registerPageRouter" );
        Nacho.router().register(new NachoPageRoute("/wallet_home_page"));
        Nacho.router().register(new NachoPageRoute("/history_page"));
        Nacho.router().register(new NachoPageRoute("/order_history_page"));
        Nacho.router().register(new NachoPageRoute("/daily_income_page2"));
        Nacho.router().register(new NachoPageRoute("/daily_income_page"));
        Nacho.router().register(new NachoPageRoute("/login_index"));

        Nacho.router().register(new NachoPageRoute("/dvm"));
        Nacho.router().register(new NachoPageRoute("/preference_page"));
        Nacho.router().register(new NachoPageRoute("/share_setting_page"));

        Nacho.router().register(new NachoPageRoute("/profile_page"));
        Nacho.router().register(new NachoPageRoute("/edit_dash_board_page"));

        Nacho.router().register(new NachoPageRoute("/listen_mode_setting_page"));

        // ServiceRegistry.registerAll runs between the page registrations.
        ServiceRegistry.registerAll();

        Nacho.router().register(new NachoPageRoute("/payment_setting_page"));
        Nacho.router().register(new NachoPageRoute("/message_center_page"));
        Nacho.router().register(new NachoPageRoute("/about_page"));
        Nacho.router().register(new NachoPageRoute("/notice_setting_page"));
        Nacho.router().register(new NachoPageRoute("/freight_sticker_page"));
        Nacho.router().register(new NachoPageRoute("/freight_sticker_upload_page"));
        Nacho.router().register(new TripCompletePageRoute());
        Nacho.router().register(new TripPickerPageRoute());
        Nacho.router().register(new ExtraPageRoute());
        Nacho.router().register(new PaxVerifyRouteHandler());
        Nacho.router().register(new ProfileRoute());
        Nacho.router().register(new NachoPageRoute("/trip_cancelled_page"));
        Nacho.router().register(new NachoPageRoute("/cancel_reason_page"));
        Nacho.router().register(new NachoPageRoute("/income_center_page"));
        // The migration flag is read from the running instance, so which Jarvis route type is used
        // is fixed at this call.
        registerJarvisPages(Nacho.getInstance().isPageMigrationEnabled());

        // These two debug pages are registered only in debuggable builds.
        if (DriverApplication.getInstance().isDebuggable()) {
            Nacho.router().register(new NachoPageRoute("/white_screen"));
            Nacho.router().register(new NachoPageRoute("/home_income_card_debug_page"));
        }
        
        // Unlike the two pages above, "/dvm_debug_info" is registered in every build.
        Nacho.router().register(new NachoPageRoute("/dvm_debug_info"));
        TraceLogger.end("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "registerPageRouter" );
    }


    @Override
    public void onCreate(ApplicationHost host) {
        TraceLogger.begin("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "onCreate");
        // With the feature on, setup runs later as a task posted to AnrMonitor rather than inside
        // onCreate, so Flutter may not be ready when onCreate returns.
        if (AnrMonitor.getInstance().isFeatureEnabled("flutter")) {
            AnrMonitor.getInstance().postTask(() -> setupDeferred(host));
        } else {
            setup(host);
        }
        TraceLogger.end("com.didiglobal.biz_flutter.FlutterApplicationLifecycleListener", "onCreate");
    }

    /**
     * initFlutter must come first: registerPageRouter registers routes on the instance that it
     * starts.
     */
    private void setup(ApplicationHost host) {
        initFlutter(host);
        registerPageRouter();
    }

    private void setupDeferred(ApplicationHost host) {
        setup(host);
    }

    /**
     * Each DVM event is sent to two sinks: OmegaSDKAdapter and the "flutter_dvm" tracker, with the
     * same name and params.
     */
    static class DvmEventTracker extends EventTracker {
        @Override
        public void trackEvent(String event, Map params) {
            OmegaSDKAdapter.trackEvent(event, params);
            TrackerProvider.byName("flutter_dvm").trackEvent(event, params);
        }
    }
}
