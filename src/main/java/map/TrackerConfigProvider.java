/*
 * Loads the map element track settings once, during class initialization, from the experiment
 * "global_driver_mapelement_track". The settings are then served statically. The config stays null
 * if the experiment is missing, is not allowed, has no params, or loading throws. In that case
 * isEnabled returns false and getConfig returns null.
 */
package map;

import experiment.ConfigParams;
import experiment.ExperimentResult;
import experiment.ExperimentManager;

/**
 * 获取地图元素轨迹追踪参数配置
 */
public class TrackerConfigProvider {

    private static MapElementTrack config;

    static {
        loadConfig();
    }

    private static void loadConfig() {
        try {
            ExperimentResult result = ExperimentManager.getExperiment("global_driver_mapelement_track");
            if (result != null && result.isAllowed()) {
                ConfigParams params = result.getParams();
                if (params != null) {
                    // enable defaults to 0, so tracking is off unless the param is positive; count
                    // defaults to 2 and interval to 5.
                    boolean enable = params.getParam("enable", 0) > 0;
                    int count = params.getParam("count", 2);
                    int interval = params.getParam("interval", 5);
                    config = new MapElementTrack(enable, count, interval);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否需要开启轨迹追踪功能
     */
    public static boolean isEnabled() {
        return config != null && config.getEnabled();
    }

    /**
     * 获取轨迹追踪配置参数
     */
    public static MapElementTrack getConfig() {
        return config;
    }
}
