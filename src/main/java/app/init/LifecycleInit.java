/*
 * Startup job that wires app-wide lifecycle tracking. It registers the activity stack tracker and
 * app state monitor on the application and records a launch event. It keeps visit preferences and
 * the IM background flag in step with foreground and background changes. It then marks the visit
 * as cold, saves a launch timestamp, initialises the scene manager, and reports font scale and
 * display density. Trace markers bracket the whole run.
 */
package app.init;

import android.app.Activity;
import android.app.Application;

import activity.ActivityManager2;
import app.core.log.DriverLogger;
import app.tracking2.SharedPrefs;
import appstate.AppStateMonitor;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.AppEventTracker;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didichuxing.driver.sdk.ApplicationHost;
import app.startup3.InitJob;
import registry.AutoRegistered;
import scenes.ActivityScenesManager;
import trace.TraceLogger;

import java.util.HashMap;
import java.util.Map;

@AutoRegistered
public class LifecycleInit extends InitJob {

    @Override
    public void init(final ApplicationHost applicationHost) {
        TraceLogger.begin("com.didiglobal.driver.core.app.init.LifecycleInit", "init");
        Application applicationContext = applicationHost.getApplication();

        //初始化ActivityManager
        ActivityManager2.getInstance().register(applicationHost.getApplication());
        // When the last activity is gone, the listener logs it and sends an
        // all-activities-destroyed event.
        ActivityManager2.getInstance().addStackEmptyListener(new ActivityManager2.StackEmptyListener() {
            @Override
            public void onEmpty() {
                DriverLogger.getInstance().debugMessage("Now all activity is destroyed");
                AppEventTracker.trackAllActivityDestroyed();
            }
        });

        AppStateMonitor.getInstance().register(applicationContext);
        //增加上报Launch事件
        AppEventTracker.trackCodeLaunch();
        AppStateMonitor.getInstance().addListener(new AppStateMonitor.AppStateListener() {
            @Override
            public void onAppStateChanged(int eventType, Activity activity) {
                switch (eventType) {
                    // Event type 1 clears the IM background flag. Type 2 sets it. When the stored
                    // app_has_permission flag is true, type 2 also records the visit time, marks
                    // the visit not cold and notes a switch to background. Any other type is
                    // ignored.
                    case 1:
                        ImConfigPreferences.getInstance().setAppBackground(false);
                        break;
                    case 2:
                        if (SharedPrefs.getBoolean("app_visit_info", "app_has_permission", false)) {
                            SharedPrefs.putLong("app_visit_info", "app_visit_time", System.currentTimeMillis());
                            SharedPrefs.putBoolean("app_visit_info", "app_visit_is_cold", false);
                            SharedPrefs.putBoolean("app_visit_info", "app_visit_switch_background", true);
                        }
                        ImConfigPreferences.getInstance().setAppBackground(true);
                        break;
                    default:
                }
            }
        });

        // The cold flag is written true on each run of this job and set false by a later
        // background event, so it tells whether the current visit began from a fresh start.
        SharedPrefs.putBoolean("app_visit_info", "app_visit_is_cold", true);
        ImConfigPreferences.getInstance().saveFirstLaunchTimestamp(System.currentTimeMillis());
        //初始化ActivityScenesManager
        ActivityScenesManager.getInstance().init();

        trackFontScale(applicationHost);
        TraceLogger.end("com.didiglobal.driver.core.app.init.LifecycleInit", "init");
    }

    @Override
    public String getName() {
        return "Lifecycle";
    }

    /**
     * Font scale and dpi come from the resources configuration, and density from the display
     * metrics. Any exception is printed and swallowed, so startup continues.
     */
    public static void trackFontScale(ApplicationHost applicationHost) {
        try {
            Map<String, Object> Params = new HashMap<String, Object>();
            Params.put("fontscale", applicationHost.getApplication().getResources().getConfiguration().fontScale);
            Params.put("densityDpi", applicationHost.getApplication().getResources().getConfiguration().densityDpi);
            Params.put("density", applicationHost.getApplication().getResources().getDisplayMetrics().density);
            OmegaSDKAdapter.trackEvent("tech_global_driver_font_scale", Params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
