/*
 * Sends one OmegaSDKAdapter event carrying the current session's phone and the given timestamp,
 * boxed to a Long under the key id.
 */
package im.config;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.UserSession;

import java.util.HashMap;
import java.util.Map;

public class ImOmegaTracker {
    public static void trackUseParams(long lastRefreshTS) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", UserSession.getInstance().getPhone());
        hashMap.put("id", Long.valueOf(lastRefreshTS));
        OmegaSDKAdapter.trackEvent("gulf_d_x_im_use_params_event", hashMap);
    }
}
