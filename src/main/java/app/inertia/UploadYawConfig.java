/*
 * Reads the global_map_driver_multischeme_upload_yaw_ab experiment once at class load and exposes
 * whether yaw state upload is on and how many seconds of it to cache.
 */
package app.inertia;

import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.example.compapollovisitor.ApolloVisitHelper;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * 偏航状态上报的 Apollo 配置。
 *
 */
public class UploadYawConfig {
    private static boolean uploadYawEnabled;
    private static int cacheSecond;

    static {
        ExperimentResult experimentResult = ExperimentManager.getToggle("global_map_driver_multischeme_upload_yaw_ab");
        ApolloVisitHelper.getInstance().addApolloKey("global_map_driver_multischeme_upload_yaw_ab");
        if (experimentResult != null && experimentResult.isAllowed()) {
            ConfigParams configParams = experimentResult.getParams();
            if (configParams != null) {
                // Enabled only when upload_yaw is exactly 1; cache_second is read only then,
                // otherwise it stays 0.
                uploadYawEnabled = (1 == configParams.getParam("upload_yaw", 0));
                if (uploadYawEnabled) {
                    cacheSecond = configParams.getParam("cache_second", 0);
                }
            }
        }
    }

    public static int getCacheSecond() {
        // 至少缓存一秒。
        if (uploadYawEnabled) {
            // The floor of 1 applies only when enabled and is written back, so a configured 0
            // becomes 1 for all later calls.
            if (cacheSecond < 1) {
                cacheSecond = 1;
            }
        }
        MapUtils.logDebug("UploadYawApollo", "cacheYawStateSecond = " + cacheSecond);
        return cacheSecond;
    }

    public static boolean isUploadYawEnabled() {
        MapUtils.logDebug("UploadYawApollo", "needUploadYawState = " + uploadYawEnabled);
        return uploadYawEnabled;
    }
}
