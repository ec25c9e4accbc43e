package app.safemode2;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports safe-mode events to Omega; each method sends one event whose keys are fixed by the event
 * name.
 */
public final class SafeModeTracker {
    public static void reportEnterSafeMode(int enterMode) {
        HashMap hashMap = new HashMap();
        hashMap.put("enter_mode", Integer.valueOf(enterMode));
        OmegaSDKAdapter.trackEvent("tech_global_driver_enter_safe_mode", hashMap);
    }

    public static void reportConfigGot(int enterMode, boolean configGot) {
        HashMap hashMap = new HashMap();
        hashMap.put("enter_mode", Integer.valueOf(enterMode));
        hashMap.put("is_config_got", Boolean.valueOf(configGot));
        OmegaSDKAdapter.trackEvent("tech_global_driver_safe_mode_config_got", hashMap);
    }

    public static void reportCrashDetail(String crashDetail, int crashTimes, long crashTime) {
        HashMap hashMap = new HashMap();
        hashMap.put("crash_detail", crashDetail);
        hashMap.put("crash_times", Integer.valueOf(crashTimes));
        hashMap.put("crash_time", Long.valueOf(crashTime));
        OmegaSDKAdapter.trackEvent("tech_global_driver_safe_mode_crash_detail", hashMap);
    }

    public static void reportStrategyExecuted(int enterMode, boolean executed, boolean executeResult) {
        HashMap hashMap = new HashMap();
        hashMap.put("enter_mode", Integer.valueOf(enterMode));
        // The key spellings "is_excuted" and "excute_result" are part of the reported event and
        // must match what consumers expect.
        hashMap.put("is_excuted", Boolean.valueOf(executed));
        hashMap.put("excute_result", Boolean.valueOf(executeResult));
        OmegaSDKAdapter.trackEvent("tech_global_driver_safe_mode_strategy_excuted", hashMap);
    }
}
