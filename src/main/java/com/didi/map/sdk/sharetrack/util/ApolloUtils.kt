/*
 * Reads experiment toggles once, when the object is first accessed, and caches them as flags and
 * tuning numbers that callers read through getters. Simple switches are resolved in init: each
 * reads a toggle and, when it is allowed, compares an experiment parameter to 1; otherwise it
 * keeps the field default or false. The push-data report switch is resolved lazily on its first
 * query, choosing the BR or AB experiment by region, and that evaluation also overwrites the
 * upload interval, ETA and stationary GPS fields. Setters can override these numbers later, but
 * values set before that first query are replaced by it.
 */
package com.didi.map.sdk.sharetrack.util

import com.didi.common.map.util.DLog
import app.device.NavConfig
import experiment.ExperimentManager

object ApolloUtils {
    private var innerNavAutobackLight = false
    private var googleNavTraffic = false
    private var restartPointChangeEnabled = true
    private var navRouteOptionJp = false
    private var isLeifengTreatment = false
    /**
     * Defaults kept until the push-data experiment is evaluated or a setter runs; the lazy
     * evaluation uses the same numbers as fallbacks.
     */
    private var normalUploadInterval = 3
    private var fasterUploadInterval = 2
    private var fasterUploadEta = 500
    private var fastestUploadInterval = 1
    private var fastestUploadEta = 130
    private var stationaryGpsInterceptEnabled = false
    private var stationaryGpsDistance = 1
    private var sendArriveToServer = false
    private var restartEngineDistance = 100
    private var sendTripStrategy: Boolean = false

    // 首页follow开关
    private var homepageFollowEnabled: Boolean = false

    // 司机端高亮AOI开关
    private var sctxHighlightAoi: Boolean = false

    /**
     * Runs after the field initializers above, so each assignment here replaces a default; toggle
     * changes after this point are not picked up.
     */
    init {
        googleNavTraffic = ExperimentManager.getToggle("global_map_google_nav_traffic")?.isAllowed() ?: false
        // 内部导航自动回吸点灯实验开关
        innerNavAutobackLight =
            ExperimentManager.getToggle("global_map_inner_nav_autoback_light")?.isAllowed() ?: false

        navRouteOptionJp = ExperimentManager.getToggle("global_map_nav_route_option_jp")?.isAllowed() ?: false
        val restartPointChangeAb =
            ExperimentManager.getToggle("global_map_driver_dnavi_restart_point_change_AB")
        // Enabled only when the toggle is allowed and its fix parameter equals 1, so the field's
        // initial true is always replaced.
        restartPointChangeEnabled = if (restartPointChangeAb?.isAllowed() == true) {
            val restartPointChangeOp = restartPointChangeAb.getExperiment()
            restartPointChangeOp?.getParam("fix", 0) == 1
        } else {
            false
        }
        val pickupStrategyAb = ExperimentManager.getToggle("global_map_pickup_strategy_ab")
        // If the toggle is not allowed, sendArriveToServer and restartEngineDistance keep their
        // defaults, false and 100.
        if (pickupStrategyAb?.isAllowed() == true) {
            val pickupStrategyOp = pickupStrategyAb.getExperiment()
            sendArriveToServer = pickupStrategyOp?.getParam("send_arrive_to_server", 0) == 1
            // A null experiment yields 100, and configured values below 40 fall back to 100: 30
            // becomes 100, while 40 is kept.
            restartEngineDistance = pickupStrategyOp?.getParam("restart_engine_distance", 100) ?: 100
            if (restartEngineDistance < 40) {
                restartEngineDistance = 100
            }
            DLog.d("ApolloUtils", "global_map_pickup_strategy_ab allow.")
        }
        val eda_leifeng = ExperimentManager.getToggle("global_map_eda_leifeng_ab")
        if (eda_leifeng?.isAllowed() == true) {
            val option = eda_leifeng.getExperiment()
            isLeifengTreatment = option?.getParam("is_treatment_group", 0) == 1
        }

        val sendTripStrategyAb = ExperimentManager.getToggle("global_map_sendtrip_strategy_ab")
        if (sendTripStrategyAb?.isAllowed() == true) {
            val sendTripStrategyOp = sendTripStrategyAb.getExperiment()
            // Reads the send_arrive_to_server parameter of this toggle's experiment, independently
            // of sendArriveToServer above.
            sendTripStrategy = sendTripStrategyOp?.getParam("send_arrive_to_server", 0) == 1
            DLog.d("ApolloUtils", "global_map_sendtrip_strategy_ab allowed: $sendTripStrategy")
        }

        val homepageFollowEnabledAb = ExperimentManager.getToggle("global_map_homepage_follow_enabled")
        if (homepageFollowEnabledAb?.isAllowed() == true) {
            val homepageFollowEnabledOp = homepageFollowEnabledAb.getExperiment()
            homepageFollowEnabled = homepageFollowEnabledOp?.getParam("enable", 0) == 1
        }

        val sctxHighlightAoiAb = ExperimentManager.getToggle("global_map_sctx_driver_highlight_aoi_ab")
        if (sctxHighlightAoiAb?.isAllowed() == true) {
            val sctxHighlightAoiOp = sctxHighlightAoiAb.getExperiment()
            sctxHighlightAoi = sctxHighlightAoiOp?.getParam("enable_show", 0) == 1
            DLog.d("ApolloUtils", "global_map_sctx_driver_highlight_aoi_ab allowed: $sctxHighlightAoi")
        }
    }

    /**
     * The BR region queries only the BR experiment, and other regions only the AB one; each result
     * is computed once and cached for the object's lifetime.
     */
    fun isPushDataReportEnabled(): Boolean = if (NavConfig.isBrRegion()) pushDataBREnabled else pushDataABEnabled

    /**
     * Returns true only for isTreatmentGroup 1. While the toggle is allowed, it also copies the
     * upload and stationary GPS parameters into the fields; a null experiment falls back to 3, 2,
     * 1, 500, 130, false and 1.
     */
    private fun pushDataABEnabled() : Boolean {
        val enable = ExperimentManager.getToggle("global_map_push_data_report_ab")?.let {
            if (it.isAllowed()) { // 实验开启
                it.getExperiment().let { option ->
                    // 根据isTreatmentGroup参数控制实验开关，1-实验组，其他-对照组
                    val isTreatmentGroup = option?.getParam("isTreatmentGroup", 0) ?: 0
                    normalUploadInterval = option?.getParam("normalUploadInterval", 3) ?: 3
                    fasterUploadInterval = option?.getParam("fasterUploadInterval", 2) ?: 2
                    fastestUploadInterval = option?.getParam("fastestUploadInterval", 1) ?: 1
                    fasterUploadEta = option?.getParam("fasterUpladEta", 500) ?: 500
                    fastestUploadEta = option?.getParam("fastestUpladEta", 130) ?: 130
                    // 静止时gps包是否直接拦截 1-拦截 0-不拦截
                    stationaryGpsInterceptEnabled = option?.getParam("stationaryGpsIntercept", 0) == 1
                    stationaryGpsDistance = option?.getParam("stationaryGpsDis", 1) ?: 1
                    return@let isTreatmentGroup == 1
                }
            } else {
                // A disallowed or absent toggle returns false and leaves the upload fields
                // untouched.
                false
            }
        } ?: false
        DLog.d("ApolloUtils","global_map_push_data_report_ab enable = $enable")
        return enable
    }

    /**
     * lazy runs pushDataABEnabled at most once, synchronized by default, and caches the Boolean
     * together with its side effects on the upload fields.
     */
    private val pushDataABLazy = lazy { pushDataABEnabled() }

    private val pushDataABEnabled : Boolean
        get() = pushDataABLazy.value

    /**
     * Same logic as the AB path but against the BR toggle; whichever lazy runs overwrites the
     * shared upload fields.
     */
    private val pushDataBRLazy = lazy {
        val enable = ExperimentManager.getToggle("global_map_push_data_report_br")?.let {
            if (it.isAllowed()) { // 实验开启
                it.getExperiment().let { option ->
                    // 根据isTreatmentGroup参数控制实验开关，1-实验组，其他-对照组
                    val isTreatmentGroup = option?.getParam("isTreatmentGroup", 0) ?: 0
                    normalUploadInterval = option?.getParam("normalUploadInterval", 3) ?: 3
                    fasterUploadInterval = option?.getParam("fasterUploadInterval", 2) ?: 2
                    fastestUploadInterval = option?.getParam("fastestUploadInterval", 1) ?: 1
                    fasterUploadEta = option?.getParam("fasterUpladEta", 500) ?: 500
                    fastestUploadEta = option?.getParam("fastestUpladEta", 130) ?: 130
                    // 静止时gps包是否直接拦截 1-拦截 0-不拦截
                    stationaryGpsInterceptEnabled = option?.getParam("stationaryGpsIntercept", 0) == 1
                    stationaryGpsDistance = option?.getParam("stationaryGpsDis", 1) ?: 1
                    return@let isTreatmentGroup == 1
                }
            } else {
                false
            }
        } ?: false
        DLog.d("ApolloUtils","global_map_push_data_report_br enable = $enable")
        enable
    }

    private val pushDataBREnabled : Boolean
        get() = pushDataBRLazy.value

    /**
     * Overrides the value; a later first call to isPushDataReportEnabled with the toggle allowed
     * replaces it again.
     */
    @JvmStatic
    fun setFasterUploadEta(nFasterUploadEta: Int) {
        fasterUploadEta = nFasterUploadEta
    }

    @JvmStatic
    fun setFasterUploadInterval(nFasterUploadInterval: Int) {
        fasterUploadInterval = nFasterUploadInterval
    }

    @JvmStatic
    fun setFastestUploadEta(nFastestUploadEta: Int) {
        fastestUploadEta = nFastestUploadEta
    }

    @JvmStatic
    fun setFastestUploadInterval(nFastestUploadInterval: Int) {
        fastestUploadInterval = nFastestUploadInterval
    }

    @JvmStatic
    fun setNormalUploadInterval(nNormalUploadInterval: Int) {
        normalUploadInterval = nNormalUploadInterval
    }

    /**
     * Getters return whatever the last writer stored: the field default, the lazy experiment
     * evaluation or a setter.
     */
    fun getFasterUploadEta(): Int = fasterUploadEta

    fun getFasterUploadInterval(): Int = fasterUploadInterval

    fun getRestartEngineDistance(): Int = restartEngineDistance

    fun getFastestUploadEta(): Int = fastestUploadEta

    fun getFastestUploadInterval(): Int = fastestUploadInterval

    fun getNormalUploadInterval(): Int = normalUploadInterval

    fun isInnerNavAutobackLight(): Boolean {
        return innerNavAutobackLight
    }

    fun isHomepageFollowEnabled(): Boolean {
        return homepageFollowEnabled
    }

    fun isGoogleNavTraffic(): Boolean {
        return googleNavTraffic
    }

    fun isRestartPointChangeEnabled(): Boolean {
        return restartPointChangeEnabled
    }

    fun isNavRouteOptionJp(): Boolean {
        return navRouteOptionJp
    }

    fun isLeifengTreatment(): Boolean {
        return isLeifengTreatment
    }

    fun isSendArriveToServer(): Boolean {
        return sendArriveToServer
    }

    fun isSendTripStrategy(): Boolean {
        return sendTripStrategy
    }

    fun isSctxHighlightAoi(): Boolean {
        return sctxHighlightAoi
    }

    /**
     * Directly overrides the stationary GPS settings, with the same ordering rule as the upload
     * setters.
     */
    fun setStationaryGpsDistance(distance: Int) {
        stationaryGpsDistance = distance
    }

    fun setStationaryGpsIntercept(intercept: Boolean) {
        stationaryGpsInterceptEnabled = intercept
    }
}
