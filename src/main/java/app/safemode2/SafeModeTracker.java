/*
 * Static helpers that report safe-mode events to OmegaSDKAdapter. Each method puts its arguments
 * into a new HashMap under fixed keys and sends one event, named by a fixed string, with
 * trackEvent. Methods share no state and can be called in any order.
 */
package app.safemode2;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SafeModeTracker {
    public static void reportEnterSafeMode(int enterMode) {
        HashMap params = new HashMap();
        params.put("enter_mode", Integer.valueOf(enterMode));
        OmegaSDKAdapter.trackEvent("tech_global_driver_enter_safe_mode", params);
    }

    public static void reportConfigGot(int enterMode, boolean configGot) {
        HashMap params = new HashMap();
        params.put("enter_mode", Integer.valueOf(enterMode));
        params.put("is_config_got", Boolean.valueOf(configGot));
        OmegaSDKAdapter.trackEvent("tech_global_driver_safe_mode_config_got", params);
    }

    /**
     * Sends the crash text, crash count and crash time without checking them, so a null
     * crashDetail goes into the map as it is.
     */
    public static void reportCrashDetail(String crashDetail, int crashTimes, long crashTime) {
        HashMap params = new HashMap();
        params.put("crash_detail", crashDetail);
        params.put("crash_times", Integer.valueOf(crashTimes));
        params.put("crash_time", Long.valueOf(crashTime));
        OmegaSDKAdapter.trackEvent("tech_global_driver_safe_mode_crash_detail", params);
    }

    /**
     * The map keys are sent exactly as written; changing their spelling changes the fields the
     * event reports.
     */
    public static void reportStrategyExecuted(int enterMode, boolean executed, boolean executeResult) {
        HashMap params = new HashMap();
        params.put("enter_mode", Integer.valueOf(enterMode));
        params.put("is_excuted", Boolean.valueOf(executed));
        params.put("excute_result", Boolean.valueOf(executeResult));
        OmegaSDKAdapter.trackEvent("tech_global_driver_safe_mode_strategy_excuted", params);
    }
}
