package config;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The app's switches and limits for the order pages, notices and map, each read from its own
 * experiment toggle (ExperimentManager). A switch whose toggle is absent or off is off; a limit or
 * type whose toggle or parameter is absent is 0, which turns that notice off.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static AppConfig get() {
        return INSTANCE;
    }

    /** Whether the carpool trip end leaves the host page open (map optimisation). */
    public static ExperimentResult getConfig() {
        return ExperimentManager.getToggle("global_android_driver_mapopt_carpool_finish", false);
    }

    public static MapOptConfig getMapOptConfig() {
        return new MapOptConfig(ExperimentManager.getToggle("global_android_driver_mapopt", false));
    }

    /** Seconds before arrival within which the order notice (type 3) is sent. */
    public int getOrderNoticeLimit() {
        return param("global_android_driver_order_notice", "limit");
    }

    /** Seconds before arrival within which the cash-pay notice is sent. */
    public int getCashPayNoticeLimit() {
        return param("global_android_driver_cash_pay_notice", "limit");
    }

    /** Whether a control command's message may be shown as a notification or dialog. */
    public boolean isNoticeEnabled() {
        return on("global_android_driver_control_notice");
    }

    public boolean isMapStopEnabled() {
        return on("global_android_driver_cancel_map_stop");
    }

    public boolean isTripEndDetailV2Enabled() {
        return on("global_android_driver_trip_end_detail_v2");
    }

    public boolean isPauseOrderEnabled() {
        return on("global_android_driver_pause_order");
    }

    public boolean isTocPayEnabled() {
        return on("global_android_driver_toc_pay");
    }

    public boolean isOfflinePayEnabled() {
        return on("global_android_driver_offline_pay");
    }

    public boolean isCancelReasonPageEnabled() {
        return on("global_android_driver_cancel_reason_page");
    }

    public boolean isNewLayout() {
        return on("global_android_driver_cash_detail_new_layout");
    }

    /** The cash-back reminder shown on the cash detail page: 1, 2 or 3; 0 for none. */
    public int getRewardType() {
        return param("global_android_driver_cash_detail_new_layout", "reward_type");
    }

    /** Whether the serving page shows its stops guide beside the trip card. */
    public boolean isAttachGuideEnabled() {
        return on("global_android_driver_serving_attach_guide");
    }

    public int getMapScene() {
        return param("global_android_driver_mapopt", "map_scene");
    }

    private static boolean on(String toggle) {
        return ExperimentManager.getToggle(toggle, false).isEnabled();
    }

    private static int param(String toggle, String name) {
        ExperimentResult result = ExperimentManager.getToggle(toggle, false);
        return result.isEnabled() ? result.getParams().getInt(name, 0) : 0;
    }

    /** The map optimisation switches. */
    public static final class MapOptConfig {

        private final ExperimentResult result;

        MapOptConfig(ExperimentResult result) {
            this.result = result;
        }

        /** Whether the normal trip end leaves the order map page open instead of finishing it. */
        public boolean isCloseNormalFinishOrder() {
            return result.isEnabled() && result.getParams().getInt("close_normal_finish_order", 0) == 1;
        }
    }
}
