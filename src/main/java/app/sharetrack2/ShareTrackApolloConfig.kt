/*
 * Holds experiment-driven settings for trip sharing and driver map features in one Kotlin object.
 * Its init block reads each named toggle from ExperimentManager once, when the object is first
 * accessed. Every field starts with a hard-coded value and has a private setter, so values change
 * only inside init. A toggle that is absent, not allowed, or has no params leaves its fields at
 * those starting values. Callers read the fields directly, while isPassPointAllowed joins one
 * private flag with NavApolloConfig's order-stage check. Only the turn-arrow block sits in
 * try/catch, because it parses string params into numbers.
 */
package app.sharetrack2

import app.debug2.DebugLog
import app.navconfig.NavApolloConfig
import com.didi.map.sdk.nav.car.driver.AnimConfig
import experiment.ExperimentManager

/**
 * 行程分享Apollo开组件信息
 */
object ShareTrackApolloConfig {
    /**
     * Copied straight from the debug toast toggle's allow() result, with no params involved; it
     * stays false when the toggle is absent.
     */
    var isToastDebugEnabled = false
        private set

    // 异常状态Apollo参数
    /*eta 为null 多久没有下发的时间阈值*/
    var etaTimeoutThreshold = 30
        /**
         * Overridden by eta_timeout_threshold when the abnormal-status toggle is allowed and has
         * params; otherwise it stays 30.
         */
        private set

    /**
     * No toggle in init assigns this, so it always holds 30.
     */
    var baseInterval = 30
        private set

    /**
     * Pickup and sendoff values come in pairs from the abnormal-status params; each pair changes
     * only when that toggle is allowed and returns a param map.
     */
    var etaValuePickup = 900
        private set
    var etaValueSendoff = 3600
        private set
    var edaValuePickup = 5000
        private set
    var edaValueSendoff = 50000
        private set

    /**
     * Unlike most fields, this is derived from an int flag, and only a value of exactly 1 makes it
     * true. For example, should_track = 2 still yields false.
     */
    var isShouldTrack = false
        private set

    var etaTimesThreshold = 3
        private set

    var edaTimesThreshold = 10
        private set
    /**
     * These two fields and routePointLenSolteTix are filled from the keys ending in _broad_order,
     * not from keys that match the field names.
     */
    var etaValueSolteTix = 1800
        private set
    var edaValueSolteTix = 10000
        private set

    /**
     * The explicit getter only returns the backing field; the value is set straight from allow()
     * of the pop-opt toggle.
     */
    var isGooglePopOptEnabled = false
        get() = field
        private set

    var routePointLenSolteTix = 100
        private set

    /**
     * The three name-length limits and the route-point and location-fail lengths are read from the
     * same abnormal-status param map as the ETA values.
     */
    var hawaiiRoadNameLen = 50
        private set
    var startNameLen = 50
        private set
    var endNameLen = 50
        private set
    var routePointLen = 500
        private set
    var locFailLen = 180
        private set

    // 异常状态Apollo参数 end

    // 途经点送客开关
    private var isPassPointSendoffEnabled = false

    /**
     * Set directly from allow(), so a toggle that is present but not allowed writes false, which
     * matches the starting value.
     */
    var isGoogleNavDestroyEnabled = false
        private set

    /**
     * Needs two conditions: the bluetooth toggle must be allowed and its params must contain open
     * = 1. Allowed with no params keeps false.
     */
    var isBluetoothSecStageEnabled = false
        private set

    /**
     * No toggle in init assigns this field, maxRetryCount, or the three ETA/EDA default fields
     * below, so they keep their literal values.
     */
    var routeDistanceLimit = 300
        private set
    var maxRetryCount = 15
        private set
    var etaPickupDefault = 120 //接驾阶段默认eta阈值
        private set
    var etaSendoffDefault = 120 //送驾阶段默认eta阈值
        private set
    var edaPickupDefault = 100 //接驾阶段默认eda阈值
        private set

    /**
     * Both state values come from the pass-point sendoff params, alongside the private enable
     * flag.
     */
    var arriveState = 40
        private set
    var leaveState = 100
        private set

    /**
     * The TTS, guide-line and bubble settings come from the destination-unreachable toggle. Each
     * boolean is an int flag that is true only at 1.
     */
    var isTtsEnabled = false
        private set
    var ttsDistance = 30
        private set
    var ttsEda = 70
        private set
    var isGuideLineEnabled = false
        private set
    var guideLineDistance = 30
        private set
    /**
     * Starts false, but init reads the bubble param with a fallback of 1. So an allowed toggle
     * whose params lack "bubble" turns this on.
     */
    var isBubbleEnabled = false
        private set

    /**
     * Enable flag and distance are read together from the dotted-line toggle; the distance keeps
     * 30 when params omit it.
     */
    var isDottedLineEnabled = false
        private set
    var dottedLineDistance = 30
        private set

    // Fix unexpected ETA
    var isFixUnexpectedEtaEnabled = false
        /**
         * Set true or false directly from allow() of the fix-ETA toggle; no params are read.
         */
        private set

    // Google: 高亮在路线上的转弯箭头
    var isGLightNavTurnArrowEnabled = false
        /**
         * Unlike the other int flags, the enable value is compared as the string "1".
         */
        private set

    /* uTurn右侧行驶 国家 */
    var uturnRightCountries = "JP,AU"
        /**
         * Kept as one comma-separated string; a uturn_right_countries param replaces it whole, and
         * nothing in this object splits it.
         */
        private set
    /**
     * The string fallbacks passed in init match these starting numbers, so params that omit a key
     * reproduce the same values.
     */
    var maxZoomAndroid = 19.5F
        private set
    var minZoomAndroid = 17.2F
        private set
    var minZoomDiff = 0.2F
        private set
    var maxScale = 3.5F
        private set
    var topWidth = 6f
        private set
    var sideWidth = 5f
        private set
    var routeWidth = 2f
        private set
    var frontDis = 25
        private set
    var backDis = 20
        private set
    var topCheckDis = 10
        private set
    var topCheckCount = 5
        private set
    var miniTurnAngle = 20
        private set
    var uTurnAngle = 5
        private set
    /**
     * Changes only in the turn-arrow block when AnimConfig is enabled, where it becomes 1.5;
     * otherwise it stays 1.1.
     */
    var zoomFactor = 1.1f
        private set

    //实车线路上显示交通状态线段
    var enableTrafficLine = false
        /**
         * True only when android_show_lines_status is exactly 1; a disallowed traffic toggle
         * leaves it false and logs nothing.
         */
        private set

    /**
     * Holds the raw int from the enable param, and -1 means no value was read.
     */
    var repeatStartEnable = -1
        private set // 终点回到起点功能的ab开关
    val isRepeatStartEnabled: Boolean
        get() {
            // Only exactly 1 counts as enabled. For example, -1, 0 and 2 all give false.
            return repeatStartEnable == 1
        }

    /**
     * This field and the four below change together only when the repeat-start toggle is allowed
     * and has params. Init passes literal fallbacks equal to these starting values.
     */
    var routeEnd2Psg = 300 // 路线终点与乘客之间的距离
        private set

    var loc2RouteEnd = 100 // 位置点与路线终点之间的距离
        private set

    var loc2Psg = 100 // 位置点与乘客之间的距离
        private set

    var reportThreshold = 8 //上报的阈值
        private set

    var checkTimeRange = 30 //检测时间
        private set

    /**
     * Because && short-circuits, NavApolloConfig is consulted only when the pass-point sendoff
     * flag is on. The stage test itself is delegated to NavApolloConfig.isOrderStageContaining.
     */
    fun isPassPointAllowed(orderStage: Int): Boolean {
        return isPassPointSendoffEnabled && NavApolloConfig.isOrderStageContaining(orderStage)
    }
    // 初始化相关配置信息
    init {
        // Each toggle block writes only its own fields, so the blocks do not depend on the order
        // they run in.
        val apolloToggle = ExperimentManager.getToggle("map_driver_android_mapkit_debug_toast_toggle")
        if (apolloToggle != null) {
            isToastDebugEnabled = apolloToggle.allow()
        }

        /*
        异常播报 start
         */
        val abnormalStatusToggle = ExperimentManager.getToggle("map_driver_abnormal_status_toggle")
        // Three nested checks apply: the toggle must exist, it must allow, and it must return a
        // param map. A null map skips all overrides without logging.
        if (abnormalStatusToggle != null) {
            if (abnormalStatusToggle.allow()) {
                val paramMap = abnormalStatusToggle.getParams()
                if (paramMap != null) {
                    // eta为null阈值
                    etaTimeoutThreshold = paramMap.getParam("eta_timeout_threshold", etaTimeoutThreshold)
                    // etaValue有效值
                    etaValuePickup = paramMap.getParam("eta_value_pickup", etaValuePickup)
                    // Each call passes the field's current value as the second argument, so the
                    // starting value acts as the fallback for an absent key.
                    etaValueSendoff = paramMap.getParam("eta_value_sendoff", etaValueSendoff)
                    // edaValue有效值
                    edaValuePickup = paramMap.getParam("eda_value_pickup", edaValuePickup)
                    edaValueSendoff = paramMap.getParam("eda_value_sendoff", edaValueSendoff)
                    // 地点长度
                    hawaiiRoadNameLen = paramMap.getParam("hawaii_road_name_len", hawaiiRoadNameLen)
                    startNameLen = paramMap.getParam("start_name_len", startNameLen)
                    endNameLen = paramMap.getParam("end_name_len", endNameLen)
                    // 路径点信息
                    routePointLen = paramMap.getParam("route_point_len", routePointLen)
                    locFailLen = paramMap.getParam("loc_fail_len", locFailLen)
                    isShouldTrack = (paramMap.getParam("should_track", 0) == 1)
                    etaTimesThreshold = paramMap.getParam("eta_times_threshold", etaTimesThreshold)
                    edaTimesThreshold = paramMap.getParam("eda_times_threshold", edaTimesThreshold)
                    // The broad_order keys feed the SolteTix fields, which keeps this group
                    // separate from the pickup and sendoff values above.
                    etaValueSolteTix = paramMap.getParam("eta_value_broad_order", etaValueSolteTix)
                    edaValueSolteTix = paramMap.getParam("eda_value_broad_order", edaValueSolteTix)
                    routePointLenSolteTix =
                        paramMap.getParam("route_point_len_broad_order", routePointLenSolteTix)
                    // Logs every abnormal-status value in one string, for checking which overrides
                    // took effect.
                    DebugLog.debug(
                        "ShareTrackApolloHelper", "eta_timeout_threshold:" + etaTimeoutThreshold + " eta_value_pickup:" + etaValuePickup + " eta_value_sendoff:" + etaValueSendoff + " eda_value_pickup:" + edaValuePickup + " eda_value_sendoff:" + edaValueSendoff + " hawaii_road_name_len:" + hawaiiRoadNameLen + " start_name_len:" + startNameLen + " end_name_len:" + endNameLen + " route_point_len:" + routePointLen + " loc_fail_len:" + locFailLen + " shouldTrackBizStatus:" + isShouldTrack + " eta_times_threshold:" + etaTimesThreshold + " eda_times_threshold$" + edaTimesThreshold +
                                    " eta_value_broad_order" + etaValueSolteTix + "eda_value_broad_order" + edaValueSolteTix + "route_point_len_broad_order" + routePointLenSolteTix
                    )
                }
            } else {
                DebugLog.debug("ShareTrackApolloHelper", "map_driver_abnormal_status_toggle not allow")
            }
        }
        /*
        异常播报 end
         */

        val toggle = ExperimentManager.getToggle("map_global_google_nav_destroy_toggle")
        if (toggle != null) {
            isGoogleNavDestroyEnabled = toggle.allow()
            if (isGoogleNavDestroyEnabled) {
                DebugLog.debug("ShareTrackApolloHelper", "map_global_google_nav_destroy_toggle allowed")
            } else {
                DebugLog.debug("ShareTrackApolloHelper", "map_global_google_nav_destroy_toggle NOT allowed")
            }
        }

        val toggleBluetoothSecStage = ExperimentManager.getToggle("global_map_driver_bluetooth_sec_stage_toggle")
        if (toggleBluetoothSecStage != null) {
            if (toggleBluetoothSecStage.allow()) {
                val paramMap = toggleBluetoothSecStage.getParams()
                if (paramMap != null) {
                    // Set from the open param only inside the allowed branch, so an allowed toggle
                    // with no params keeps the flag false.
                    isBluetoothSecStageEnabled = paramMap.getParam("open", 0) == 1
                }
                DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_bluetooth_sec_stage_toggle: " + isBluetoothSecStageEnabled)
            } else {
                DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_bluetooth_sec_stage_toggle NOT allowed")
            }
        }

        val toggleAPSendoff = ExperimentManager.getToggle("global_map_driver_pass_point_sendoff_toggle")
        if (toggleAPSendoff != null) {
            if (toggleAPSendoff.allow()) {
                val paramMap = toggleAPSendoff.getParams()
                if (paramMap != null) {
                    // This is the only assignment of the private flag that isPassPointAllowed
                    // checks.
                    isPassPointSendoffEnabled = paramMap.getParam("enable", 0) == 1
                    arriveState = paramMap.getParam("arrive_state", arriveState)
                    leaveState = paramMap.getParam("leave_state", leaveState)
                    DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_pass_point_sendoff_toggle 1: " + isPassPointSendoffEnabled)
                }
                // Runs even when params are null, in which case it logs the unchanged false value.
                DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_pass_point_sendoff_toggle 2: " + isPassPointSendoffEnabled)
            } else {
                DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_pass_point_sendoff_toggle NOT allowed")
            }
        }

        /*
        司机目的地不可达场景 start
         */
        val ablUnreachableAB = ExperimentManager.getToggle("map_driver_destination_unreachable_AB")
        if (ablUnreachableAB != null) {
            if (ablUnreachableAB.allow()) {
                val paramMap = ablUnreachableAB.getParams()
                if (paramMap != null) {
                    // The fallbacks for tts and guide_line are 0, so these flags stay off unless
                    // the params set them to 1.
                    isTtsEnabled = (paramMap.getParam("tts", 0) == 1)
                    ttsDistance = paramMap.getParam("tts_distance", ttsDistance)
                    ttsEda = paramMap.getParam("tts_eda", ttsEda)
                    isGuideLineEnabled = (paramMap.getParam("guide_line", 0) == 1)
                    guideLineDistance = paramMap.getParam("guide_line_distance", guideLineDistance)
                    isBubbleEnabled = (paramMap.getParam("bubble", 1) == 1)
                }
                DebugLog.debug("ShareTrackApolloHelper", "map_driver_pickup_unreachable_AB: " + ablUnreachableAB)
            } else {
                DebugLog.debug("ShareTrackApolloHelper", "map_driver_pickup_unreachable_AB: Not allowed")
            }
        }
        /*
        司机目的地不可达场景 end
        */

        val dottedLineAB = ExperimentManager.getToggle("map_driver_destination_dotted_line__AB")
        if (dottedLineAB != null) {
            if (dottedLineAB.allow()) {
                val paramMap = dottedLineAB.getParams()
                if (paramMap != null) {
                    // Enable defaults to 0, so the flag turns on only when the param is explicitly
                    // 1.
                    isDottedLineEnabled = (paramMap.getParam("enable", 0) == 1)
                    dottedLineDistance = paramMap.getParam("distance", dottedLineDistance)
                }
                DebugLog.debug("ShareTrackApolloHelper", "map_driver_destination_dotted_line__AB: " + dottedLineAB)
            } else {
                DebugLog.debug("ShareTrackApolloHelper", "map_driver_destination_dotted_line__AB: Not allowed")
            }
        }

        val googlePopOptToggle = ExperimentManager.getToggle("global_map_driver_google_pop_opt_toggle")
        if(googlePopOptToggle != null) {
            // Set directly from allow(), with no params involved.
            isGooglePopOptEnabled = googlePopOptToggle.allow()
            DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_google_pop_opt_toggle: " + isGooglePopOptEnabled)
        }

        val fixUnexpectedEtaToggle = ExperimentManager.getToggle("global_map_driver_fix_unexpected_eta_toggle")
        if (fixUnexpectedEtaToggle != null) {
            // Both branches assign the flag explicitly, so the result tracks allow() whenever the
            // toggle exists.
            if (fixUnexpectedEtaToggle.allow()) {
                isFixUnexpectedEtaEnabled = true
                DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_fix_unexpected_eta_toggle: allow")
            } else {
                isFixUnexpectedEtaEnabled = false
                DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_fix_unexpected_eta_toggle: NOT allow")
            }
        }

        /*
        Google: 实车在google路线上增加转弯箭头  start
         */
        try {
            // toFloat and toInt throw NumberFormatException on non-numeric strings, which the
            // catch below only logs. Assignments made before the failure are kept. For example, if
            // max_scale is "abc", the enable flag, country list, max/min zoom and minZoomDiff are
            // already updated, while maxScale and every field after it keep their starting values.
            val lightNavToggle = ExperimentManager.getToggle("global_map_driver_g_light_nav_turn_arrow_on_route")
            if (lightNavToggle != null) {
                if (lightNavToggle.allow()) {
                    val paramMap = lightNavToggle.getParams()
                    if (paramMap != null) {
                        isGLightNavTurnArrowEnabled = (paramMap.getParam("enable", "0") == "1")
                        uturnRightCountries = paramMap.getParam("uturn_right_countries", uturnRightCountries)
                        // The string fallbacks mirror the fields' starting values, so an absent
                        // key parses back to the same number.
                        maxZoomAndroid = paramMap.getParam("max_zoom_android", "19.5").toFloat()
                        minZoomAndroid = paramMap.getParam("min_zoom_android", "17.2").toFloat()
                        minZoomDiff = paramMap.getParam("min_zoom_diff", "0.2").toFloat()
                        maxScale = paramMap.getParam("max_scale", "3.5").toFloat()
                        topWidth = paramMap.getParam("top_width", "6").toFloat()
                        sideWidth = paramMap.getParam("side_width", "5").toFloat()
                        routeWidth = paramMap.getParam("route_width", "2").toFloat()
                        frontDis = paramMap.getParam("front_dis", "25").toInt()
                        backDis = paramMap.getParam("back_dis", "20").toInt()
                        topCheckDis = paramMap.getParam("top_check_dis", "10").toInt()
                        topCheckCount = paramMap.getParam("top_check_count", "5").toInt()
                        miniTurnAngle = paramMap.getParam("mini_turn_angle", "20").toInt()
                        uTurnAngle = paramMap.getParam("u_turn_angle", "5").toInt()

                        // AnimConfig 开启时覆盖缩放参数
                        if (AnimConfig.isEnabled()) {
                            // This runs only inside the allowed turn-arrow branch with params, so
                            // AnimConfig has no effect here when the toggle is off. minZoomAndroid
                            // takes getZoom(), maxZoomAndroid takes getTilt(), and zoomFactor
                            // becomes 1.5.
                            minZoomAndroid = AnimConfig.getZoom()
                            maxZoomAndroid = AnimConfig.getTilt()
                            zoomFactor = 1.5f
                        }
                    }
                    DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_g_light_nav_turn_arrow_on_route: " + isGLightNavTurnArrowEnabled + ", " + lightNavToggle)
                } else {
                    DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_g_light_nav_turn_arrow_on_route: Not allowed")
                }
            }
        } catch (e: Exception) {
            DebugLog.debug("ShareTrackApolloHelper", "global_map_driver_g_light_nav_turn_arrow_on_route: exception: " + e)
        }
        /*
        Google: 实车在google路线上增加转弯箭头 end
         */

        val trafficLineToggle = ExperimentManager.getToggle("global_map_traffic_google_ab")
        if (trafficLineToggle != null) {
            if (trafficLineToggle.allow()) {
                val paramMap = trafficLineToggle.getParams()
                if (paramMap != null) {
                    // Only an allowed toggle with params can change the flag.
                    enableTrafficLine = paramMap.getParam("android_show_lines_status", 0) == 1
                    DebugLog.debug("ShareTrackApolloHelper", "global_map_traffic_google_ab: enableTrafficLine= " + enableTrafficLine)
                }
            }
        }

        /*
         *  开始回点ab 的start
         */
        val repeatStart = ExperimentManager.getToggle("global_map_end_repeat_start_android_ab")
        if (repeatStart != null) {
            if (repeatStart.allow()) {
                val paramMap = repeatStart.getParams()
                if (paramMap != null) {
                    // Stored as a raw int; isRepeatStartEnabled later reduces it to a boolean by
                    // testing for 1.
                    repeatStartEnable = paramMap.getParam("enable", 0)
                    routeEnd2Psg = paramMap.getParam("route_end_2_psg", 300)
                    loc2RouteEnd = paramMap.getParam("loc_2_route_end", 100)
                    loc2Psg = paramMap.getParam("loc_2_psg", 100)
                    reportThreshold = paramMap.getParam("report_threshold", 8)
                    checkTimeRange = paramMap.getParam("check_time_range", 30)
                    // Logs all six repeat-start values after they are read, and only when the
                    // params were present.
                    DebugLog.debug("ShareTrackApolloHelper", "global_map_end_repeat_start_toggle: enable= " + repeatStartEnable + ", RouteEnd2Psg: " + routeEnd2Psg + ", Loc2RouteEnd: " + loc2RouteEnd + ", Loc2Psg: " + loc2Psg + ", reportThreshold: " + reportThreshold + ", timeRange: " + checkTimeRange)
                }
            }
        }
        /*
          *  开始回点ab 的end
          */
    }
}
