package config;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The app's remote switches and settings, read from the experiment results: each switch is the
 * toggle of its name (off while the results don't turn it on), and each number is the parameter
 * "value" of the toggle of its name, or the default given here while no result carries one.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private static boolean isOn(String name) {
        return ExperimentManager.getToggle(name).isAllowed();
    }

    private static int intValue(String name, int defaultValue) {
        ExperimentResult result = ExperimentManager.getToggle(name);
        if (!result.isAllowed()) {
            return defaultValue;
        }
        return result.getParams().getInt("value", defaultValue);
    }

    /** The ad banner dialog is dropped after it is clicked or closed, and built anew next time. */
    public boolean isReleaseDialogEnabled() {
        return isOn("driver_release_banner_dialog");
    }

    /** Announcements are stored but not notified (no unread count, red dot or notice). */
    public boolean isNotifyDisabled() {
        return isOn("driver_announce_notify_disabled");
    }

    public boolean isFloatWindowEnabled() {
        return isOn("driver_monitor_float_window");
    }

    public boolean isChannelEnabled() {
        return isOn("driver_flutter_channel_bridge");
    }

    /** The optimised start-off floating window controller is used. */
    public boolean isOptVersion() {
        return isOn("driver_start_off_float_opt");
    }

    public boolean isEnabled() {
        return isOn("driver_config_enabled");
    }

    public boolean isDemandCurveHidden() {
        return isOn("driver_demand_curve_hidden");
    }

    public int getDemandCurveMode() {
        return intValue("driver_demand_curve_mode", 0);
    }

    /** The picked address is confirmed in a dialog. */
    public boolean isSugDialogEnabled() {
        return isOn("driver_sug_confirm_dialog");
    }

    public boolean isBarcodeLocatorEnabled() {
        return isOn("driver_barcode_locator");
    }

    /** The serving page's nav switch guide is not shown. */
    public boolean isNavGuideBlocked() {
        return isOn("driver_serving_nav_guide_blocked");
    }

    public boolean isMessageCenterEnabled() {
        return isOn("driver_message_center");
    }

    /** Earning notice cards are not refreshed over the home page. */
    public boolean shouldAvoidOverlay() {
        return isOn("driver_earning_notice_avoid_overlay");
    }

    /** The dashboard edit route is taken over by the newer edit page. */
    public boolean isNewDashboardPageEnabled() {
        return isOn("driver_new_dashboard_page");
    }

    public boolean useTodoListV2() {
        return isOn("driver_todo_list_v2");
    }

    /** Above 0, the home sheet's trip picker card shows its default subtitle. */
    public int getTripPickerDefaultTitleMode() {
        return intValue("driver_trip_picker_default_title", 0);
    }

    /** How many times the index info popup is shown; 0 or less asks for none. */
    public int getIndexInfoPopupLimit() {
        return intValue("driver_index_info_popup_limit", 0);
    }

    public int getDefaultMapZoom() {
        return intValue("driver_default_map_zoom", 15);
    }

    /** Milliseconds before an operation code notice times out. */
    public long getNoticeTimeout() {
        return intValue("driver_solrovia_notice_timeout", 60000);
    }

    /** Milliseconds between two refreshes of the operation code info. */
    public long getRefreshInterval() {
        return intValue("driver_solrovia_refresh_interval", 30000);
    }
}
