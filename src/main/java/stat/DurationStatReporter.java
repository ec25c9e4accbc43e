/*
 * Builds per-event maps for SDK init, load, local install and remote install. Each map is sent
 * twice: to the listener registered for the appId in EventRouter, then to
 * OmegaSDKAdapter.trackEvent under the same event name. Unlike ConfigStatReporter there is no
 * cookie gate, so every call that passes its checks is sent.
 */
package stat;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

public class DurationStatReporter {

    public static void reportInit(String appId, String appVer, boolean isAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("app_version", appVer);
        params.put("is_last_app_crash", isAppCrash);
        // Dispatch runs the listener on the calling thread before tracking; with no listener for
        // the appId it does nothing.
        EventRouter.dispatch(appId, "tech_mait_sdk_init", params);
        OmegaSDKAdapter.trackEvent("tech_mait_sdk_init", params);
    }

    public static void reportLoad(String appId, String url, boolean isAppCrash, boolean isSuccess, long cost) {
        // A load with an empty or null url is dropped entirely, neither dispatched nor tracked.
        if (TextUtils.isEmpty(url)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("url", url);
        params.put("is_last_app_crash", isAppCrash);
        params.put("is_succeed", isSuccess);
        params.put("time_cost", cost);
        EventRouter.dispatch(appId, "tech_mait_sdk_load", params);
        OmegaSDKAdapter.trackEvent("tech_mait_sdk_load", params);
    }

    public static void reportLocalInstall(String appId, String assetsDirName, boolean isAppCrash, BundleConfig oldConfig,
                                          BundleConfig curConfig, int errCode, long cost) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("assets_dir", assetsDirName);
        params.put("is_last_app_crash", isAppCrash);
        params.put("error_code", errCode);
        // String.valueOf turns a null config into the text "null" instead of throwing; cur_config
        // falls back to the old config when curConfig is null.
        params.put("old_config", String.valueOf(oldConfig));
        params.put("cur_config", String.valueOf(curConfig != null ? curConfig : oldConfig));
        params.put("time_cost", cost);
        EventRouter.dispatch(appId, "tech_mait_sdk_local_install", params);
        OmegaSDKAdapter.trackEvent("tech_mait_sdk_local_install", params);
    }

    public static void reportRemoteInstall(String appId, String appVer, BundleConfig oldConfig,
                                           BundleConfig curConfig, int env, int errCode, long cost) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("app_version", appVer);
        params.put("env", env);
        params.put("error_code", errCode);
        params.put("old_config", String.valueOf(oldConfig));
        params.put("cur_config", String.valueOf(curConfig != null ? curConfig : oldConfig));
        // The mandatory flag is false when curConfig is null.
        params.put("is_mandatory", curConfig != null ? curConfig.isMandatory : false);
        params.put("time_cost", cost);
        EventRouter.dispatch(appId, "tech_mait_sdk_remote_install", params);
        OmegaSDKAdapter.trackEvent("tech_mait_sdk_remote_install", params);
    }

}
