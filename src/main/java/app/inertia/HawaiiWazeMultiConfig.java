/*
 * Reads the global_map_driver_multischeme_hawaii_ab experiment once, when the class loads, into
 * static fields, and exposes them to the multi-scheme upload logic through static getters. Values
 * other than multi_able are read only when multi_able is 1; otherwise the defaults below stay.
 * isWazeMultiEnabled ties the config to the current order: it is true only after setOrderStage has
 * stored a stage that appears in the configured stage list.
 */
package app.inertia;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.sdk.util.StringUtils2;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.example.compapollovisitor.ApolloVisitHelper;

import java.util.ArrayList;
import java.util.List;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * Hawaii Waze 多方案上报的 Apollo 配置。
 */
public class HawaiiWazeMultiConfig {
    private static final String TAG = "a";
    /**
     * Filled only in the static block, and only with stages 1, 2 or 4; it stays empty when the
     * toggle is off or multi_able is not 1, which makes isWazeMultiEnabled always false.
     */
    private static final List<Integer> wazeUploadOrderStages;

    private static String etaSource = "SELFMAP";
    private static int cacheSecond = 0;

    private static int multiAble = 0;    // 1为开启，默认是0
    private static int wazeTimeOut = 2;
    private static int maxDis = 300;
    /**
     * -1 matches no parsed stage, so multi-scheme stays disabled until setOrderStage supplies an
     * order.
     */
    private static int orderStage = -1;

    static {
        String simpleName = HawaiiWazeMultiConfig.class.getSimpleName();
        wazeUploadOrderStages = new ArrayList<>();
        ExperimentResult experimentResult = ExperimentManager.getToggle("global_map_driver_multischeme_hawaii_ab");
        ApolloVisitHelper.getInstance().addApolloKey("global_map_driver_multischeme_hawaii_ab");
        if (experimentResult.isAllowed()) {
            ConfigParams configParams = experimentResult.getParams();
            if (configParams != null) {
                multiAble = configParams.getParam("multi_able", 0);
                if (1 == multiAble) {
                    maxDis = configParams.getParam("max_dis", 300);
                    wazeTimeOut = configParams.getParam("waze_time_out", 2);
                    etaSource = configParams.getParam("eta_source", "SELFMAP");
                    cacheSecond = configParams.getParam("cache_second", 0);

                    String wazeUploadOrderStage = configParams.getParam("w_upload_order_stage", "");
                    MapUtils.logDebug(simpleName, "Hawaii wazeUploadOrderStage = " + wazeUploadOrderStage);
                    if (!StringUtils2.isEmpty(wazeUploadOrderStage)) {
                        // Splits on commas without trimming: "1,2,3" yields [1, 2], and " 2" is
                        // skipped because it does not equal "2". The loop variable hides the
                        // static orderStage field, which is not touched here.
                        for (String orderStage : wazeUploadOrderStage.split(",")) {
                            if (isValidStage(orderStage)) {
                                wazeUploadOrderStages.add(Integer.parseInt(orderStage));
                            }
                        }
                    }
                } else {
                    MapUtils.logDebug(simpleName, "HawaiiMulti is not enabled");
                }
            }
        } else {
            MapUtils.logDebug(simpleName, "map_hawaii_waze_multi_Toggle is not allowed");
        }
    }

    public static int getCacheSecond() {
        // 至少缓存一秒。
        if (isWazeMultiEnabled()) {
            // Raised to 1 only when multi-scheme is enabled for the current stage, and written
            // back so it persists; otherwise the configured value, possibly 0, is returned.
            if (cacheSecond < 1) {
                cacheSecond = 1;
            }
        }
        MapUtils.logDebug(TAG, "cacheYawStateSecond = " + cacheSecond);
        return cacheSecond;
    }

    public static String getEtaParams() {
        if (isWazeMultiEnabled()) {
            if (etaSource != null) {
                // Only reachable with multi_able 1, since stages are loaded only then; with the
                // default source this gives "eta_source=SELFMAP&multi_able=1".
                return "eta_source=" + etaSource + "&multi_able=" + multiAble;
            }
        }
        return "";
    }

    public static int getMaxDis() {
        // Floors the distance at 50 and stores it back, e.g. a configured 20 becomes 50 for this
        // and all later calls.
        if (maxDis < 50) {
            maxDis = 50;
        }
        return maxDis;
    }

    public static int getWazeTimeOut() {
        // Floors the timeout at 2, the same value as its default.
        if (wazeTimeOut < 2) {
            wazeTimeOut = 2;
        }
        return wazeTimeOut;
    }

    public static boolean isWazeMultiEnabled() {
        MapUtils.logDebug(TAG, "is HawaiiWazeMulti Enabled: " + wazeUploadOrderStages.contains(orderStage));
        return wazeUploadOrderStages.contains(orderStage);
    }

    private static boolean isValidStage(String stage) {
        return "1".equals(stage) || "2".equals(stage) || "4".equals(stage);
    }

    public static void setOrderStage(OrderInfo orderInfo) {
        if (orderInfo != null) {
            orderStage = orderInfo.getOrderStage();
        }
    }
}
