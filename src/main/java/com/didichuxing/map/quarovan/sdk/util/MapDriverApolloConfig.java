/*
 * Loads remote experiment switches and their parameters into private static fields and exposes
 * them to the driver map SDK through static getters. Most fields are filled once by static blocks
 * when the class is first loaded. Each block fetches one experiment by key from ExperimentManager,
 * registers most keys with ApolloVisitHelper, and replaces the defaults only when the experiment
 * is allowed, and in many blocks only when its params are non-null. The nav-back blocks prefer
 * values from DriverNavConfig.INSTANCE when it reports them as configured. A few getters query
 * their experiment on every call instead, and isReportToggleEnabled reads its experiment once on
 * first use. The multi-driver checks pick the AU or BR upload-stage lists through MapUtils.isAppAu
 * and compare them with the order stage saved by updateOrderStage.
 */
package com.didichuxing.map.quarovan.sdk.util;

import static com.didichuxing.map.quarovan.sdk.util.MapUtils.logDebug;

import android.content.Context;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.sdk.util.StringUtils2;
import com.didichuxing.map.quarovan.sdk.MapSdkStatus;
import com.example.compapollovisitor.ApolloVisitHelper;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import navconfig.DriverNavConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, and callers read values only through the static getters or the two
 * public fields. Static blocks and field initializers run in the order they appear in the source.
 * So a field's initializer must come before the block that overwrites it; otherwise the
 * initializer would run later and reset the experiment value.
 */
public class MapDriverApolloConfig {

    //是否走自己算ETA（BR）
    private static boolean brStartWazeBySdk;

    /**
     * Kept after loading because getMultiSctxEtaSource reads eta_source and multi_able from these
     * params each time it is called.
     */
    private static ExperimentResult brMultiSctxConfig;
    //可使用全息的最大距离(BR)
    private static int brMaxDistance = 300;
    //Waze Map调用等待时长(BR)
    private static int brWazeTimeOut = 2;
    //MX主动上传导航轨迹的订单状态(BR)
    private static final List<Integer> brGoogleUploadStages = new ArrayList<>();
    /**
     * Waze counterpart of brGoogleUploadStages, filled from w_upload_order_stage and checked by
     * isWazeMultiSctx.
     */
    private static final List<Integer> brWazeUploadStages = new ArrayList<>();


    /**
     * True once the AU experiment is allowed, whatever multi_able says; isMultiSctxEnabled returns
     * it for AU apps.
     */
    private static boolean auEnabled;
    //可使用全息的最大距离(AU)
    private static int auMaxDistance = 300;
    //Waze Map调用等待时长(AU)
    private static int auWazeTimeOut = 2;
    //AU主动上传导航轨迹的订单状态
    private static final List<Integer> auGoogleUploadStages = new ArrayList<>();
    /**
     * Waze counterpart of auGoogleUploadStages, filled from w_upload_order_stage when the AU
     * experiment has multi_able 1.
     */
    private static final List<Integer> auWazeUploadStages = new ArrayList<>();

    /**
     * Kept after loading for getMultiSctxEtaSource, which re-fetches it if it is null.
     */
    private static ExperimentResult auMultiSctxConfig;

    /**
     * Stays -1 until updateOrderStage receives a non-null order. The stage lists can hold only 1,
     * 2 or 4, so every multi-driver check that uses this field returns false before the first
     * update.
     */
    private static int currentOrderStage = -1;

    //disable或enable BR和AU的代码
    static {
        // The experiment is fetched first and its key is then registered with ApolloVisitHelper;
        // every later block that registers a key follows this pattern.
        brMultiSctxConfig = ExperimentManager.getExperiment("global_map_driver_multisctxBR_AB");
        ApolloVisitHelper.getInstance().addApolloKey("global_map_driver_multisctxBR_AB");
        //Brazil
        if (brMultiSctxConfig.isAllowed()) {
            // Set as soon as the experiment is allowed, before multi_able is read. A BR experiment
            // with multi_able 0 still makes isMultiSctxEnabled true while both BR stage lists stay
            // empty.
            brStartWazeBySdk = true;
            logDebug("ApolloUtils", "mIsStartWazeBySdk_MX_BR = true");
            ConfigParams config = brMultiSctxConfig.getParams();
            //多端一致
            int multiAble = ((int) config.getParam("multi_able", 0));
            //可使用全息的最大距离
            brMaxDistance = config.getParam("max_dis", 300);
            //Waze Map调用等待时长
            brWazeTimeOut = config.getParam("waze_time_out", 2);
            if (1 == multiAble) {
                // Parsed as a comma-separated list. For example, "1,2,3,4" adds 1, 2 and 4, while
                // 3 fails isUploadStageValid. " 2" with a space is also rejected because the match
                // is exact, so Integer.parseInt only ever sees "1", "2" or "4".
                String kv = config.getParam("g_upload_order_stage", "");
                logDebug("ApolloUtils", "MX_BR gUploadOrderStage = " + kv);
                // An empty value skips the split, so the list stays empty.
                if (!StringUtils2.isEmpty(kv)) {
                    for (String stage : kv.split(",")) {
                        if (isUploadStageValid(stage)) {
                            // Duplicates such as "1,1" add the stage twice; this does not change
                            // the result of contains.
                            brGoogleUploadStages.add(Integer.parseInt(stage));
                        }
                    }
                }

                kv = config.getParam("w_upload_order_stage", "");
                logDebug("ApolloUtils", "MX_BR wazeUploadOrderStage = " + kv);
                if (!StringUtils2.isEmpty(kv)) {
                    for (String stage : kv.split(",")) {
                        if (isUploadStageValid(stage)) {
                            brWazeUploadStages.add(Integer.parseInt(stage));
                        }
                    }
                }

            } else {
                logDebug("ApolloUtils", "mIsGoogleMultiSctx_MX_BR and mIsWazeMultiSctx_MX_BR = false");
            }
        } else {
            logDebug("ApolloUtils", "mIsStartWazeBySdk_MX_BR = false");
        }

        //AU
        auEnabled = false;
        auMultiSctxConfig = ExperimentManager.getExperiment("global_map_driver_multisctxAU_AB");
        ApolloVisitHelper.getInstance().addApolloKey("global_map_driver_multisctxAU_AB");
        // Mirrors the BR block with AU keys and fields. The one difference is that auEnabled is
        // not paired with a Waze flag name.
        if (auMultiSctxConfig.isAllowed()) {
            auEnabled = true;
            ConfigParams config = auMultiSctxConfig.getParams();
            int multiAble = ((int) config.getParam("multi_able", 0));
            auMaxDistance = config.getParam("max_dis", 300);
            auWazeTimeOut = config.getParam("waze_time_out", 2);
            if (1 == multiAble) {
                String kv = config.getParam("g_upload_order_stage", "");
                logDebug("ApolloUtils", "AU gUploadOrderStage = " + kv);
                if (!StringUtils2.isEmpty(kv)) {
                    for (String stage : kv.split(",")) {
                        if (isUploadStageValid(stage)) {
                            auGoogleUploadStages.add(Integer.parseInt(stage));
                        }
                    }
                }

                kv = config.getParam("w_upload_order_stage", "");
                logDebug("ApolloUtils", "AU wazeUploadOrderStage = " + kv);
                if (!StringUtils2.isEmpty(kv)) {
                    for (String stage : kv.split(",")) {
                        if (isUploadStageValid(stage)) {
                            auWazeUploadStages.add(Integer.parseInt(stage));
                        }
                    }
                }
            } else {
                logDebug("ApolloUtils", "mIsGoogleMultiSctxAu and mIsWazeMultiSctx_AU = false");
            }
        } else {
            logDebug("ApolloUtils", "mIsStartWazeBySdk_AU = false");
        }
    }

    /**
     * 车主端关闭服务后杀死ui进程实验
     * 0-不生效 1-生效
     */
    private static int finishShareTrackGroup = 0;
    /**
     * Fetched in the field initializer, unlike most experiments here, which are fetched inside
     * their static blocks.
     */
    private static ExperimentResult finishShareTrackConfig = ExperimentManager.getExperiment("map_stcx_finish_share_track_ui_kill_AB");

    static {
        ApolloVisitHelper.getInstance().addApolloKey("map_stcx_finish_share_track_ui_kill_AB");
        // Without an allowed experiment the group stays 0.
        if (finishShareTrackConfig.isAllowed()) {
            ConfigParams config = finishShareTrackConfig.getParams();
            finishShareTrackGroup = config.getParam("group", 0);
        }
    }

    /**
     * Stays 0.0 when neither DriverNavConfig nor the Google nav-back experiment supplies a value.
     */
    private static double googleMaxLevel;
    /**
     * 导航后台注册
     */
    private static int googleNavBackGroup;
    private static int googleNavEda;
    private static int googleNavBackDistance;
    /**
     * 导航切换方式，0 表示关闭切换
     */
    private static int googleSwitchMode;

    private static double wazeMaxLevel;
    private static int wazeNavBackGroup;
    private static int wazeNavBackEda;
    private static int wazeNavBackDistance;
    private static int wazeSwitchMode;

    static {
        DriverNavConfig navConfig = DriverNavConfig.INSTANCE;
        // DriverNavConfig values take precedence. In that branch the experiment is neither fetched
        // nor registered, and googleNavBackDistance keeps its default of 0.
        if (navConfig.isGoogleNavBackConfigured()) {
            googleNavBackGroup = navConfig.getGoogleNavBackGroup();
            googleMaxLevel = navConfig.getGoogleMaxLevel();
            googleNavEda = navConfig.getGoogleNavBackEda();
            googleSwitchMode = navConfig.getGoogleSwitchMode();
        }else{
            ExperimentResult googleNavBackExperimentResult = ExperimentManager.getExperiment("map_nav_back_googleMap");
            ApolloVisitHelper.getInstance().addApolloKey("map_nav_back_googleMap");
            if (googleNavBackExperimentResult.isAllowed()) {
                ConfigParams config = googleNavBackExperimentResult.getParams();
                googleNavBackGroup = config.getParam("nav_back_group", 0);
                try {
                    // The level arrives as a string. "16.5" becomes 16.5, and text that
                    // Double.valueOf cannot parse falls back to 17.0.
                    String maxLevel = config.getParam("max_level_android", "17.0");
                    googleMaxLevel = Double.valueOf(maxLevel);
                } catch (Exception e) {
                    googleMaxLevel = 17.0;
                }
                googleNavEda = config.getParam("nav_back_eda", 200);
                googleNavBackDistance = config.getParam("nav_back_distance", 40);
                googleSwitchMode = config.getParam("switch_mode", 0);//关闭切换
            }
        }
        // Same precedence rule as the Google block: DriverNavConfig wins, and wazeNavBackDistance
        // then stays 0.
        if (navConfig.isWazeNavBackConfigured()) {
            wazeNavBackGroup = navConfig.getWazeNavBackGroup();
            wazeMaxLevel = navConfig.getWazeMaxLevel();
            wazeNavBackEda = navConfig.getWazeNavBackEda();
            wazeSwitchMode = navConfig.getWazeSwitchMode();
        }else{
            ExperimentResult wazeNavBackExperimentResult = ExperimentManager.getExperiment("map_nav_back_Waze");
            ApolloVisitHelper.getInstance().addApolloKey("map_nav_back_Waze");
            if (wazeNavBackExperimentResult.isAllowed()) {
                ConfigParams config = wazeNavBackExperimentResult.getParams();
                wazeNavBackGroup = config.getParam("nav_back_group", 0);
                try {
                    // Parsed like the Google level, but the default and the fallback are both 19.
                    String maxLevel = config.getParam("max_level_android", "19.0");
                    wazeMaxLevel = Double.valueOf(maxLevel);
                } catch (Exception e) {
                    wazeMaxLevel = 19;
                }
                wazeNavBackEda = config.getParam("nav_back_eda", 200);
                wazeNavBackDistance = config.getParam("nav_back_distance", 40);
                wazeSwitchMode = config.getParam("switch_mode", 0);//关闭切换
            }
        }
    }

    /**
     * 车主上传位置
     */
    private static int uploadGroup;
    private static int commonUploadEda;
    //正常上传轨迹间隔
    private static int commonUploadInterval;
    private static int quickUploadEda;
    //快速上传轨迹间隔
    private static int quickUploadInterval;

    /**
     * Stays null unless the upload experiment is allowed. getDlSourceParam then concatenates it,
     * producing "dlSource=null".
     */
    private static String dlSource;

    static {
        ExperimentResult uploadExperimentResult = ExperimentManager.getExperiment("map_global_driver_upload_loc");
        ApolloVisitHelper.getInstance().addApolloKey("map_global_driver_upload_loc");
        if (uploadExperimentResult.isAllowed()) {
            ConfigParams config = uploadExperimentResult.getParams();
            uploadGroup = config.getParam("group", 0);
            commonUploadEda = config.getParam("common_upload_eda", 500);
            commonUploadInterval = config.getParam("common_upload_interval", 2);
            quickUploadEda = config.getParam("quick_upload_eda", 130);
            quickUploadInterval = config.getParam("quick_upload_interval", 2);
            dlSource = config.getParam("dlSource", "RAW");
        }
    }

    /**
     * 街景配置
     */
    private static int streetViewGroup = 1;
    private static int photoShowEda = 50;
    private static int loadEda = 300;
    private static int eventEda = 30;
    //Street View图片水平视角
    private static int horizontalShowView = 90;
    private static boolean ttsEnabled = false;
    private static boolean streetViewEnabled = false;
    private static boolean notificationEnabled = false;
    //街景图片拍摄年份
    private static String streetViewYear = "2016-01";
    private static int ttsEda = 15;
    private static int pushEda = 50;

    static {
        ExperimentResult streetViewExp = ExperimentManager.getExperiment("map_driver_streetview_toggle");
        ApolloVisitHelper.getInstance().addApolloKey("map_driver_streetview_toggle");
        if (streetViewExp.isAllowed()) {
            ConfigParams config = streetViewExp.getParams();
            streetViewGroup = config.getParam("group", 1);
            photoShowEda = config.getParam("photo_show_eda", 100);
            loadEda = config.getParam("load_eda", 300);
            eventEda = config.getParam("event_eda", 3);
            horizontalShowView = config.getParam("horizontal_show_view", 79);
            // Each of these three switches is true only when its param equals 1. With default
            // params, street view is on while TTS and notifications stay off.
            ttsEnabled = 1 == ((int) config.getParam("tts", 0));
            streetViewEnabled = 1 == ((int) config.getParam("street_view", 1));
            notificationEnabled = 1 == ((int) config.getParam("notification", 0));
            streetViewYear = config.getParam("street_view_year", "2018-01");
            ttsEda = config.getParam("tts_eda", 20);
            pushEda = config.getParam("push_eda", 50);
        }
    }

    /**
     * 驶离判断的直线距离
     */
    private static int straightDis = 100;

    static {
        ExperimentResult streetViewExperimentResult = ExperimentManager.getExperiment("map_driver_hawaii_drive_away_straight_dis");
        ApolloVisitHelper.getInstance().addApolloKey("map_driver_hawaii_drive_away_straight_dis");
        if (streetViewExperimentResult.isAllowed()) {
            ConfigParams config = streetViewExperimentResult.getParams();
            // This null check keeps the 100 default when an allowed experiment has no params.
            if (config != null) {
                straightDis = config.getParam("straight_dis", 100);
                logDebug("ApolloUtils", "map_driver_hawaii_drive_away_straight_dis " + straightDis);
            }
        }
    }

    private static boolean debugToastEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("map_driver_android_mapkit_debug_toast_toggle");
        ApolloVisitHelper.getInstance().addApolloKey("map_driver_android_mapkit_debug_toast_toggle");
        if (experimentResult.isAllowed()) {
            debugToastEnabled = true;
        }
    }

    /**
     * False unless the experiment is allowed, has params, and enable_3D is 1.
     */
    private static boolean threeDBuildingEnabled;

    static {
        ExperimentResult exp = ExperimentManager.getExperiment("map_global_driver_3D_building");
        ApolloVisitHelper.getInstance().addApolloKey("map_global_driver_3D_building");
        if (exp.isAllowed()) {
            ConfigParams config = exp.getParams();
            if (config != null) {
                threeDBuildingEnabled = 1 == ((int) config.getParam("enable_3D", 0));
                logDebug("ApolloUtils", "map_global_driver_3D_building = " + threeDBuildingEnabled);
            }
        }
    }

    /**
     * Public and non-final, so other code can read and overwrite both fields directly without a
     * getter.
     */
    public static boolean drivingCostEnabled = false;
    public static int drivingCostEda = 100;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("map_driver_driving_cost_toggle");
        ApolloVisitHelper.getInstance().addApolloKey("map_driver_driving_cost_toggle");
        // drivingCostEnabled turns on whenever the experiment is allowed. drivingCostEda is read
        // only when params are present and otherwise keeps 100.
        if (experimentResult != null && experimentResult.isAllowed()) {
            drivingCostEnabled = true;
            logDebug("ApolloUtils", " map_driver_driving_cost_toggle allowed");
            if (experimentResult.getParams() != null) {
                drivingCostEda = experimentResult.getParams().getParam("eda", 100);
                logDebug("ApolloUtils", " map_driver_driving_cost_toggle eda: " + drivingCostEda);
            } else {
                logDebug("ApolloUtils", " map_driver_driving_cost_toggle exp is null");
            }
        } else {
            drivingCostEnabled = false;
            logDebug("ApolloUtils", " map_driver_driving_cost_toggle not allow");
        }
    }

    private static boolean wazeStopped = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("map_global_driver_waze_bugfix");
        ApolloVisitHelper.getInstance().addApolloKey("map_global_driver_waze_bugfix");
        if (experimentResult != null && experimentResult.isAllowed()) {
            logDebug("ApolloUtils", "map_driver_driving_cost_toggle allowed");
            if (experimentResult.getParams() != null) {
                // True only when isStopWaze is 1. An allowed experiment without params leaves it
                // false.
                wazeStopped = 1 == experimentResult.getParams().getParam("isStopWaze", 0);
                logDebug("ApolloUtils", " map_global_driver_waze_bugfix isStop = 1");
            } else {
                logDebug("ApolloUtils", " map_global_driver_waze_bugfix isStop = 0");
            }
        } else {
            wazeStopped = false;
            logDebug("ApolloUtils", "map_driver_driving_cost_toggle not allow");
        }
    }

    /**
     * 上报开关，首次调用时读取实验并缓存结果
     */
    private static boolean reportToggleChecked = false;
    /**
     * Filled by isReportToggleEnabled on its first call, not by a static block.
     */
    private static boolean reportToggleEnabled = false;

    /**
     * The checked flag is set before anything else runs, so the experiment is consulted at most
     * once. If MapSdkStatus.isEnabled() is false on the first call, the result stays false for
     * every later call even after the SDK is enabled. reportToggleEnabled becomes true only when
     * isTreatment_group is 1.
     */
    public static boolean isReportToggleEnabled() {
        if (!reportToggleChecked) {
            reportToggleChecked = true;
            if (MapSdkStatus.isEnabled()) {
                ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_driver_report_toggle_ab");
                ApolloVisitHelper.getInstance().addApolloKey("global_map_driver_report_toggle_ab");
                if (experimentResult != null && experimentResult.isAllowed()) {
                    ConfigParams experimentParams = experimentResult.getParams();
                    if (null != experimentParams) {
                        int isTreatmentGroup = experimentParams.getParam("isTreatment_group", 0);
                        reportToggleEnabled = isTreatmentGroup == 1;
                    }
                }
            }
        }
        logDebug("ApolloUtils", "global_map_driver_report_toggle_ab enable?" + reportToggleEnabled);
        return reportToggleEnabled;
    }

    private static boolean googleMonitorEnabled = false;
    /**
     * Held in milliseconds. The block multiplies the configured seconds by 1000, so duration 30
     * becomes 30000. This experiment key is not registered with ApolloVisitHelper.
     */
    private static int googleMonitorDuration = 20 * 1000;

    /**
     * Google 地图无法加载监控实验开关，duration 单位为秒
     */
    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_google_map_monitor");
        if (experimentResult != null && experimentResult.isAllowed()) {
            ConfigParams config = experimentResult.getParams();
            if (config != null) {
                googleMonitorEnabled = 1 == config.getParam("is_enable", 0);
                // With is_enable missing or not 1, monitoring stays off, but the duration is still
                // overwritten from the params.
                googleMonitorDuration = config.getParam("duration", 20) * 1000;
            }
        }
    }

    private static boolean hawaiiMonitorEnabled = false;
    private static int hawaiiMonitorDuration = 20 * 1000;

    /**
     * 地图无法加载监控实验开关，duration 单位为秒
     */
    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_hawaii_map_monitor");
        if (experimentResult != null && experimentResult.isAllowed()) {
            ConfigParams config = experimentResult.getParams();
            if (config != null) {
                hawaiiMonitorEnabled = 1 == config.getParam("is_enable", 0);
                // Same seconds-to-milliseconds rule as the Google monitor: the default 20 becomes
                // 20000.
                hawaiiMonitorDuration = config.getParam("duration", 20) * 1000;
            }
        }
    }

    /**
     * When DriverNavConfig reports inner nav-back as configured, only navGroup and navBackLightEda
     * come from it. googleNavBackEta and googleNavBackEda then keep 20.
     */
    private static int navGroup = 0;
    private static int googleNavBackEta = 20;
    private static int navBackLightEda = 100;
    /**
     * Separate from googleNavEda, which comes from the Google nav-back block; this field is read
     * by getGoogleNavBackEda.
     */
    private static int googleNavBackEda = 20;

    static {
        DriverNavConfig navConfig = DriverNavConfig.INSTANCE;
        if (navConfig.isInnerNavBackConfigured()) {
            navGroup = navConfig.getInnerNavGroup();
            navBackLightEda = navConfig.getNavBackLightEda();
        } else {
            ExperimentResult experimentResult = ExperimentManager.getExperiment("map_driver_inner_google_navback_AB");
            ApolloVisitHelper.getInstance().addApolloKey("map_driver_inner_google_navback_AB");
            if (experimentResult != null && experimentResult.isAllowed()) {
                ConfigParams config = experimentResult.getParams();
                if (config != null) {
                    navGroup = config.getParam("nav_group", 0);
                    googleNavBackEta = config.getParam("nav_back_google_eta", 20);
                    googleNavBackEda = config.getParam("nav_back_google_eda", 20);
                    navBackLightEda = config.getParam("nav_back_light_eda", 100);
                }
            }
        }
    }

    /**
     * 步行导航实验
     */
    private static boolean orderWalkingEnabled = false;

    static {
        ExperimentResult orderWalkingExp = ExperimentManager.getExperiment("map_driver_order_walking_AB");

        if (orderWalkingExp != null && orderWalkingExp.isAllowed()) {
            ConfigParams orderWalkingConfig = orderWalkingExp.getParams();
            if (orderWalkingConfig != null) {
                // Enabled only when orderWalkingEnable is 1. This key is not registered with
                // ApolloVisitHelper.
                int orderWalkingEnable = orderWalkingConfig.getParam("orderWalkingEnable", 0);
                orderWalkingEnabled = orderWalkingEnable == 1;
                logDebug("ApolloUtils", "map_driver_order_walking_AB enable.");
            }
        }
    }

    private static boolean bestViewEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_order_bestview_opt");
        if (experimentResult != null && experimentResult.isAllowed()) {
            // Being allowed is enough; no params are read.
            bestViewEnabled = true;
            logDebug("ApolloUtils", "global_map_order_bestview_opt allow");
        }
    }

    private static boolean hmsNavSettingEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_driver_hms_nav_setting_toggle");
        if (experimentResult != null && experimentResult.isAllowed()) {
            hmsNavSettingEnabled = true;
            logDebug("ApolloUtils", "global_map_driver_hms_nav_setting_toggle allow");
        } else {
            logDebug("ApolloUtils", "global_map_driver_hms_nav_setting_toggle NOT allow");
        }
    }

    /**
     * 分享轨迹导航语音，track_interval 单位为小时
     */
    private static boolean trackNaviVoiceEnabled = false;
    /**
     * Declared long, so getTrackIntervalMillis multiplies in long arithmetic.
     */
    private static long trackIntervalHours = 24;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_driver_track_navi_voice_release");
        ApolloVisitHelper.getInstance().addApolloKey("global_map_driver_track_navi_voice_release");
        if (experimentResult != null && experimentResult.isAllowed()) {
            trackNaviVoiceEnabled = true;
            logDebug("ApolloUtils", "global_map_driver_track_navi_voice_release allowed");
            if (experimentResult.getParams() != null) {
                // Read only when params exist; otherwise the 24-hour default stays.
                trackIntervalHours = experimentResult.getParams().getParam("track_interval", 24);
                logDebug("ApolloUtils", "track_interval: " + trackIntervalHours);
            }
        }
    }

    private static boolean googleMultiSyncEtaEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_driver_google_multi_sync_eta");
        if (experimentResult != null && experimentResult.isAllowed()) {
            googleMultiSyncEtaEnabled = true;
            logDebug("ApolloUtils", "global_map_driver_google_multi_sync_eta allow");
        } else {
            logDebug("ApolloUtils", "global_map_driver_google_multi_sync_eta NOT allow");
        }
    }

    private static boolean animBugFixEnabled = false;

    static {
        // Any Throwable thrown during the lookup is caught, and animBugFixEnabled then keeps
        // false.
        try {
            ExperimentResult experimentResult = ExperimentManager.getExperiment("map_global_driver_anim_bug0630_toogle");
            if (experimentResult.isAllowed()) {
                animBugFixEnabled = true;
                MapUtils.logDebug("MapKitDriverApollo", "map_global_driver_anim_bug0630_toogle allowed");
            } else {
                animBugFixEnabled = false;
                MapUtils.logDebug("MapKitDriverApollo", "map_global_driver_anim_bug0630_toogle NOT allowed");
            }
        } catch (Throwable t) {
        }
    }

    private static boolean yawEnabled = false;
/**
 * Stays 2.0 unless the group is 1, 2 or 3.
 */
private static double unMoveDistance = 2.0;

    static {
        ExperimentResult allYawExp = ExperimentManager.getExperiment("map_global_driver_allYaw_0907");

        if (allYawExp != null && allYawExp.isAllowed() && allYawExp.getParams() != null) {
            int group = allYawExp.getParams().getParam("group", 0);

            // Any other group, including the default 0, leaves yawEnabled false and unMoveDistance
            // at 2.0.
            if (group == 1 || group == 2 || group == 3) {
                yawEnabled = true;
                String unMove = allYawExp.getParams().getParam("un_move", "1.0");
                try {
                    // The configured value is reduced by 0.1, so "1.5" gives 1.4 and the default
                    // "1.0" gives 0.9. Unparseable text gives exactly 1.0, without the
                    // subtraction.
                    unMoveDistance = Double.parseDouble(unMove) - 0.100d;
                } catch (Exception e) {
                    unMoveDistance = 1.0;
                }
            }
            MapUtils.logDebug("ApolloUtils", "map_global_driver_allYaw_0907: group = " + group + ", distance limit = " + unMoveDistance);
        }
    }

    private static boolean fixAnrEnabled = false;

    static {
        try {
            ExperimentResult fixAnr1116 = ExperimentManager.getExperiment("map_global_driver_fix_anr1116_toggle");
            // Any Throwable, including one from a null result, is caught and leaves the field
            // false.
            fixAnrEnabled = fixAnr1116.isAllowed();
            MapUtils.logDebug("MapKitDriverApollo", "map_global_driver_fix_anr1116_toggle allowed = " + fixAnrEnabled);
        } catch (Throwable t) {
        }
    }

    /**
     * 封路上报实验
     */
    private static boolean roadClosureFeedbackEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_driver_road_closure_feedback_ab");
        if (experimentResult != null && experimentResult.isAllowed()) {
            ConfigParams config = experimentResult.getParams();
            if (config != null) {
                // Enabled only when feedback is 1.
                roadClosureFeedbackEnabled = 1 == config.getParam("feedback", 0);
                MapUtils.logDebug("ApolloUtils", "global_map_driver_road_closure_feedback_ab enable feedback == " + roadClosureFeedbackEnabled);
            }
        }
    }

    /**
     * Starts true. Only a non-null experiment result can switch it off, by not being allowed.
     */
    private static boolean multiWindowAdaptEnabled = true;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("map_global_multi_window_hawaii_adapt_toggle");
        if (experimentResult != null) {
            multiWindowAdaptEnabled = experimentResult.isAllowed();
            MapUtils.logDebug("MapKitDriverApollo", "map_global_multi_window_hawaii_adapt_toggle allowed = " + multiWindowAdaptEnabled);
        }
    }

    private static boolean mapLoadedCallbackEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("map_global_map_loaded_callback_opt");
        if (experimentResult != null) {
            // Follows the allowed state of any non-null result; a null result leaves it false.
            mapLoadedCallbackEnabled = experimentResult.isAllowed();
            MapUtils.logDebug("MapKitDriverApollo", "map_global_map_loaded_callback_opt allowed = " + mapLoadedCallbackEnabled);
        }
    }

    /**
     * Google Map 3rd Data Upload
     */
    private static boolean uploadTpnDataEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_driver_upload_3rd_navi_data_ab");
        if (experimentResult != null && experimentResult.isAllowed()) {
            ConfigParams config = experimentResult.getParams();
            if (config != null) {
                // Needs both an allowed experiment and enable set to 1; the log line below runs in
                // either case once the experiment is allowed.
                uploadTpnDataEnabled = 1 == config.getParam("enable", 0);
            }
            MapUtils.logDebug("MapKitDriverApollo", "sUploadTPNDataEnabled allowed = " + uploadTpnDataEnabled);
        }
    }

    private static boolean firstRefactoringEnabled = false;

    static {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_map_driver_multi_scheme_refactoring_1017");
        if (experimentResult != null) {
            // Follows the allowed state when the result is non-null, and stays false otherwise.
            firstRefactoringEnabled = experimentResult.isAllowed();
            MapUtils.logDebug("MapKitDriverApollo", "sFirstRefactoringEnabled allowed = " + firstRefactoringEnabled);
        }
    }

    public static boolean isBestViewEnabled() {
        return bestViewEnabled;
    }

    public static boolean isOrderWalkingEnabled() {
        return orderWalkingEnabled;
    }

    public static double getWazeMaxLevel() {
        return wazeMaxLevel;
    }

    /**
     * Mode 0 means switching is off. That includes the unconfigured case, because wazeSwitchMode
     * then keeps 0.
     */
    public static boolean isWazeSwitchOff() {
        return wazeSwitchMode == 0;
    }

    public static int getNavGroup() {
        return navGroup;
    }

    public static int getWazeNavBackGroup() {
        return wazeNavBackGroup;
    }

    public static int getWazeNavBackEda() {
        return wazeNavBackEda;
    }

    public static int getTtsEda() {
        return ttsEda;
    }

    public static boolean isTtsEnabled() {
        return ttsEnabled;
    }

    public static String getStreetViewYear() {
        return streetViewYear;
    }

    /**
     * Queries the experiment on each call instead of caching. It returns 50 unless the experiment
     * is allowed, in which case the distance param applies, with 50 as its default.
     */
    public static int getNavLimitDistance() {
        int distance = 50;
        ExperimentResult exp = ExperimentManager.getExperiment("global_driver_nav_distance_limit");
        if (exp.isAllowed()) {
            distance = exp.getParams().getParam("distance", 50);
            logDebug("ApolloUtils", "getNavLimitDistance apollo:" + distance);
        }
        return distance;
    }

    /**
     * Converts hours to milliseconds in long arithmetic: the default 24 gives 60 * 60 * 24 * 1000
     * = 86,400,000.
     */
    public static long getTrackIntervalMillis() {
        return 60 * 60 * trackIntervalHours * 1000;
    }

    public static int getNavBackLightEda() {
        return navBackLightEda;
    }

    /**
     * Called afresh by each of the four passenger-location getters below, so each one reflects the
     * experiment state at the time of the call.
     */
    private static ExperimentResult getPaxLocationConfig() {
        return ExperimentManager.getExperiment("driver_show_pax_location_202106");
    }

    public static boolean isPaxLocationEnabled() {
        ExperimentResult experimentResult = getPaxLocationConfig();
        boolean enableShowPaxLocation = false;
        // The switch is true only when the experiment is allowed and enable is 1.
        if (experimentResult.isAllowed()) {
            ConfigParams experimentParams = experimentResult.getParams();
            int isTreatmentGroup = experimentParams.getParam("enable", 0);
            enableShowPaxLocation = isTreatmentGroup == 1;
        }
        logDebug("ApolloUtils", "driver_show_pax_location_202106 enable?" + enableShowPaxLocation);
        return enableShowPaxLocation;
    }

    public static int getPaxAccuracy() {
        ExperimentResult experimentResult = getPaxLocationConfig();
        if (experimentResult.isAllowed()) {
            ConfigParams experimentParams = experimentResult.getParams();
            // Returns the configured accuracy when allowed, and 100 both as the missing-key
            // default and when not allowed.
            return experimentParams.getParam("pax_accuracy", 100);
        }
        return 100;
    }

    public static int getLeftEda() {
        ExperimentResult experimentResult = getPaxLocationConfig();
        if (experimentResult.isAllowed()) {
            ConfigParams experimentParams = experimentResult.getParams();
            return experimentParams.getParam("left_eda", 500);
        }
        return 500;
    }

    /**
     * Configured in seconds and returned in milliseconds: the default 60 becomes 60000.
     */
    public static int getTimeoutTimestamp() {
        int timeOut = 60;
        ExperimentResult experimentResult = getPaxLocationConfig();
        if (experimentResult.isAllowed()) {
            ConfigParams experimentParams = experimentResult.getParams();
            timeOut = experimentParams.getParam("timeout_timestamp", 60);
        }
        return timeOut * 1000;
    }

    /**
     * Any context for which MapUtils.isAppAu is false uses the BR value. A configured timeout
     * below 2 is raised to 2 and written back to the field, so a value of 1 is returned and stored
     * as 2.
     */
    public static int getWazeTimeOut(Context context) {
        if (MapUtils.isAppAu(context)) {
            if (auWazeTimeOut < 2) {
                auWazeTimeOut = 2;
            }
            return auWazeTimeOut;
        } else {
            //BR
            if (brWazeTimeOut < 2) {
                brWazeTimeOut = 2;
            }
            return brWazeTimeOut;
        }
    }

    /**
     * Same region choice and write-back as getWazeTimeOut, with a floor of 50: a configured 30
     * becomes 50.
     */
    public static int getMaxDistance(Context context) {
        if (MapUtils.isAppAu(context)) {
            if (auMaxDistance < 50) {
                auMaxDistance = 50;
            }
            return auMaxDistance;
        } else {
            //BR
            if (brMaxDistance < 50) {
                brMaxDistance = 50;
            }
            return brMaxDistance;
        }
    }

    public static int getGoogleNavBackEda() {
        return googleNavBackEda;
    }

    public static int getGoogleNavBackEta() {
        return googleNavBackEta;
    }

    /**
     * Fixed constants returned by the getters from here to getDefaultZoomLevel; no experiment is
     * read.
     */
    public static int getDefaultSpeedLimit() {
        return 100;
    }

    public static int getDefaultAngle() {
        return 80;
    }

    public static int getDefaultStep() {
        return 1;
    }

    public static int getDefaultRetryCount() {
        return 5;
    }

    public static int getDefaultDistance() {
        return 150;
    }

    public static int getDefaultZoomLevel() {
        return 7;
    }

    public static int getGoogleNavEda() {
        return googleNavEda;
    }

    public static int getGoogleNavBackGroup() {
        return googleNavBackGroup;
    }

    public static double getGoogleMaxLevel() {
        return googleMaxLevel;
    }

    /**
     * Returns true when googleSwitchMode is 0, which is also its value when nothing is configured.
     */
    public static boolean isGoogleSwitchOff() {
        return googleSwitchMode == 0;
    }

    public static boolean isHmsNavSettingEnabled() {
        return hmsNavSettingEnabled;
    }

    public static boolean isTrackNaviVoiceEnabled() {
        return trackNaviVoiceEnabled;
    }

    public static boolean isGoogleMultiSyncEtaEnabled() {
        return googleMultiSyncEtaEnabled;
    }

    public static boolean isGoogleMonitorEnabled() {
        return googleMonitorEnabled;
    }

    public static int getGoogleMonitorDuration() {
        return googleMonitorDuration;
    }

    public static boolean isHawaiiMonitorEnabled() {
        return hawaiiMonitorEnabled;
    }

    public static int getHawaiiMonitorDuration() {
        return hawaiiMonitorDuration;
    }

    public static boolean isDebugToastEnabled() {
        return debugToastEnabled;
    }

    public static boolean isFinishShareTrackEnabled() {
        // Only group 1 enables the switch.
        return finishShareTrackGroup == 1;
    }

    public static int getCommonUploadEda() {
        return commonUploadEda;
    }

    public static int getCommonUploadInterval() {
        return commonUploadInterval;
    }

    public static int getQuickUploadEda() {
        return quickUploadEda;
    }

    public static int getQuickUploadInterval() {
        return quickUploadInterval;
    }

    public static int getUploadGroup() {
        return uploadGroup;
    }

    public static String getDlSourceParam() {
        // Builds a query-style fragment such as "dlSource=RAW" from the value loaded by the upload
        // block.
        return "dlSource=" + dlSource;
    }

    public static int getLoadEda() {
        return loadEda;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public static int getPhotoShowEda() {
        return photoShowEda;
    }

    public static boolean isStreetViewEnabled() {
        return streetViewEnabled;
    }

    public static int getStreetViewGroup() {
        return streetViewGroup;
    }

    public static int getPushEda() {
        return pushEda;
    }

    public static int getHorizontalShowView() {
        return horizontalShowView;
    }

    public static int getEventEda() {
        return eventEda;
    }

    /**
     * Exact string match, so only the stages "1", "2" and "4" pass. This lets the callers call
     * Integer.parseInt on the passing values.
     */
    private static boolean isUploadStageValid(String stage) {
        return "1".equals(stage) || "2".equals(stage) || "4".equals(stage);
    }

    public static boolean isAnimBugFixEnabled() {
        return animBugFixEnabled;
    }

    public static boolean isUploadTpnDataEnabled() {
        return uploadTpnDataEnabled;
    }

    public static boolean isRoadClosureFeedbackEnabled() {
        return roadClosureFeedbackEnabled;
    }

    public static boolean isFixAnrEnabled() {
        return fixAnrEnabled;
    }

    /**
     * 获取各国家的多司机实验信息
     */
    public static String getMultiSctxEtaSource(Context context) {
        // A null context returns an empty string, and the region is never resolved.
        if (context == null) {
            logDebug("ApolloUtils", "[getMultiSctxEtaSource] context is nulll ");
            return "";
        }

        //AU
        if (MapUtils.isAppAu(context)) {
            // Fetched again if it is null; the BR branch does the same.
            if (auMultiSctxConfig == null) {
                auMultiSctxConfig = ExperimentManager.getExperiment("global_map_driver_multisctxAU_AB");
            }
            // Both checks use the stage saved by updateOrderStage. If either matches, the result
            // is a fragment such as "eta_source=SELFMAP&multi_able=1", built from the current
            // params. If neither matches, the method falls through and returns an empty string.
            if (isGoogleInnerMultiSctx(context, currentOrderStage) || isWazeMultiSctx(context)) {
                ConfigParams config = auMultiSctxConfig.getParams();
                return "eta_source=" + config.getParam("eta_source", "SELFMAP") + "&" + "multi_able=" + config.getParam("multi_able", 0);
            }

        }

        //BR
        else {
            if (brMultiSctxConfig == null) {
                brMultiSctxConfig = ExperimentManager.getExperiment("global_map_driver_multisctxBR_AB");
            }
            if (isGoogleInnerMultiSctx(context, currentOrderStage) || isWazeMultiSctx(context)) {
                ConfigParams config = brMultiSctxConfig.getParams();
                return "eta_source=" + config.getParam("eta_source", "SELFMAP") + "&" + "multi_able=" + config.getParam("multi_able", 0);
            }
        }
        return "";
    }

    /**
     * A null order is ignored, and the previous stage stays in effect for later checks.
     */
    public static void updateOrderStage(OrderInfo order) {
        if (order != null) {
            currentOrderStage = order.getOrderStage();
        }
    }

    /**
     * Uses the stored currentOrderStage, while isGoogleInnerMultiSctx takes its stage as an
     * argument. A null context returns false.
     */
    public static boolean isWazeMultiSctx(Context context) {
        if (context == null) {
            logDebug("ApolloUtils", "isWazeMultiSctx: context is null");
            return false;
        }

        //AU
        if (MapUtils.isAppAu(context)) {
            // contains boxes currentOrderStage, so a stage such as 2 matches only if "2" was
            // listed in w_upload_order_stage.
            List<Integer> orderStages = auWazeUploadStages;
            logDebug("ApolloUtils", "isWazeMultiSctx AU: " + orderStages.contains(currentOrderStage));
            return orderStages.contains(currentOrderStage);
        }

        //BR
        else {
            List<Integer> orderStages = brWazeUploadStages;
            logDebug("ApolloUtils", "isWazeMultiSctx BR: " + orderStages.contains(currentOrderStage));
            return orderStages.contains(currentOrderStage);
        }
    }

    /**
     * Checks the given stage against the Google upload list of the region chosen by
     * MapUtils.isAppAu. For example, stage 4 matches when g_upload_order_stage contained "4".
     */
    public static boolean isGoogleInnerMultiSctx(Context context, int orderStage) {
        if (context == null) {
            logDebug("ApolloUtils", "isGoogleInnerNavMultiSctx: context is null");
            return false;
        }

        //AU
        if (MapUtils.isAppAu(context)) {
            List<Integer> orderStages = auGoogleUploadStages;
            logDebug("ApolloUtils", "isGoogleInnerNavMultiSctx AU: " + orderStages.contains(orderStage));
            return orderStages.contains(orderStage);
        }

        //BR
        else {
            List<Integer> orderStages = brGoogleUploadStages;
            logDebug("ApolloUtils", "isGoogleInnerNavMultiSctx BR: " + orderStages.contains(orderStage));
            return orderStages.contains(orderStage);
        }
    }

    /**
     * For BR it returns brStartWazeBySdk, which is true whenever the BR experiment is allowed,
     * even when multi_able is not 1 and the stage lists are empty.
     */
    public static boolean isMultiSctxEnabled(Context context) {
        if (MapUtils.isAppAu(context)) {
            return auEnabled;
        } else {
            return brStartWazeBySdk;
        }
    }

    public static boolean isWazeStopped() {
        // Logs the value on every call before returning it.
        logDebug("ApolloUtils", " map_global_driver_waze_bugfix  mIsStopWaze =" + wazeStopped);
        return wazeStopped;
    }

    public static boolean is3DBuildingEnabled() {
        return threeDBuildingEnabled;
    }

    public static boolean isMapLoadedCallbackEnabled() {
        return mapLoadedCallbackEnabled;
    }

    public static boolean isMultiWindowAdaptEnabled() {
        return multiWindowAdaptEnabled;
    }

    public static boolean isFirstRefactoringEnabled() {
        return firstRefactoringEnabled;
    }
}
