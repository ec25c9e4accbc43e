/*
 * Shared base for the analysis trackers. It looks up per-order analysis fields in the token cache,
 * adds device and session fields, and sends each event to the Omega SDK adapter while also writing
 * it to the driver log. A subclass calls buildParams to get an order's field map, adds its own
 * keys, then calls trackEvent. getAnalysisInfo builds a fresh record when no cached one exists, so
 * it never returns null.
 */
package app.tracking3;

import android.app.Activity;
import android.os.Build;
import android.os.Process;

import com.didi.sdk.push.AppState;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.analysis.AnalysisInfo;
import com.didiglobal.driver.analysis.OnlineToken;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import app.driver.proxy.ActivityRouter;
import app.core.log.DriverLogger;
import analysiscache.TokenHolder;
import experiment.ExperimentManager;
import push.PushTokenProvider;

/**
 * 所有的子类必须是单例
 */
public class BaseAnalysisTracker {

    private final String category = "gd_analysis";

    protected void addCommonParams(Map<String, Object> params) {
        Activity topActivity = ActivityRouter.getInstance().getTopActivity();
        params.put("page", topActivity == null ? "" : topActivity.getLocalClassName());
        params.put("is_foreground", DriverApplication.getInstance().isForeground() ? 1 : 0);
        params.put("pub_brand", Build.BRAND);
        params.put("pub_model", Build.MODEL);
    }

    /**
     * orderIds may be one id or a comma-separated list, and it must be non-null because it is
     * split directly.
     */
    protected AnalysisInfo getAnalysisInfo(String orderIds) {
        String[] ids = orderIds.split(",");
        AnalysisInfo analysisInfo = null;

        // 遍历所有id找到有记录的一个。
        for (String id : ids) {
            analysisInfo = TokenHolder.getAnalysisInfo(id);
            if (analysisInfo != null) {
                break;
            }
        }

        // On a cache miss the record is built from the whole input string, not from one of the
        // split ids. For "a,b" with nothing cached, the record's order id is "a,b".
        if (analysisInfo == null) {
            String id64 = OrderIdDecoder.decodeOrderId(orderIds);
            analysisInfo = new AnalysisInfo(orderIds, id64);
            analysisInfo.pushToken = PushTokenProvider.getPushToken(null);
        }
        return analysisInfo;
    }

    protected Map<String, Object> buildParams(String orderIds) {
        return getAnalysisInfo(orderIds).toFieldMap();
    }

    protected void saveAnalysisInfo(AnalysisInfo analysisInfo) {
        // When the experiment toggle is allowed, nothing is cached at all. A record with a blank
        // order id is never saved either.
        boolean isTurnOff = ExperimentManager.getToggle("driver_analysis_save_turn_off", false).isAllowed();
        if (isTurnOff) {
            return;
        }
        if (!ViewTextUtils.isBlank(analysisInfo.orderId)) {
            TokenHolder.saveAnalysisInfo(analysisInfo);
        }
    }

    /**
     * Adds keys to the caller's map in place, and replaces a null map with a new one. The name
     * sent is prefixed, so "broad_activity_recycle" goes out as
     * "tech_drv_analysis_broad_activity_recycle".
     */
    protected void trackEvent(String eventName, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        OnlineToken onlineToken = TokenHolder.getOnlineToken();
        // The online token and its timestamp are added only when a cached token exists and is not
        // blank.
        if (onlineToken != null && !ViewTextUtils.isBlank(onlineToken.getOnlineToken())) {
            params.put("pub_online_token", onlineToken.getOnlineToken());
            params.put("pub_online_timestamp", onlineToken.getOnlineTimeStamp());
        }
        params.put("pub_brand", Build.BRAND);
        params.put("pub_model", Build.MODEL);
        params.put("mas_foreground_state", AppState.getState());
        String event = "tech_drv_analysis_" + eventName;
        OmegaSDKAdapter.trackEvent(event, params);
        String msg = "[" + event + "] pid: " + Process.myPid() + " isMainProcess: " + DriverApplication.getInstance().isMainProcess() + "\n" + params.toString();
        DriverLogger.getInstance().debugMessageWithTag(category, msg);
    }
}
