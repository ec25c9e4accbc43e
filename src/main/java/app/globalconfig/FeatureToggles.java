/*
 * Reads feature switches and settings from named experiments through ExperimentManager, one method
 * per feature. Most methods look up their experiment on every call and fall back to false or null
 * when it or its params are missing. The meter landscape switch is cached after its first lookup.
 * The phone-check switch depends on that cache being filled, so its answer can change once
 * isMeterLandscapeEnabled has run. The safe-mode config and the safe-mode switch read the same
 * experiment, one parsing its JSON config and the other its enable flag.
 */
package app.globalconfig;

import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.GsonProvider;
import com.zaldanix.safemodesdk.SafeModeConfig;
import com.google.gson.Gson;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class FeatureToggles {

    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static FeatureToggles instance;

    /**
     * 横竖屏开关缓存
     */
    private Boolean landscapeCache = null;

    public static FeatureToggles getInstance() {
        if (instance == null) {
            instance = new FeatureToggles();
        }
        return instance;
    }

    /**
     * 是否开启横竖屏
     */
    public boolean isMeterLandscapeEnabled() {
        if (landscapeCache != null) {
            return landscapeCache;
        }
        ExperimentResult result = ExperimentManager.findExperiment("global_driver_meter_landscape_enable");
        // A missing experiment is cached as false as well, so it is not looked up again.
        landscapeCache = result != null && result.isEnabled();
        return landscapeCache;
    }

    /**
     * 检验设备（默认不检验）
     */
    public boolean isMeterPhoneCheckOff() {
        // Before the landscape switch has been read once, the check counts as off whatever the
        // experiment says.
        if (landscapeCache == null) {
            return true;
        }
        ExperimentResult result = ExperimentManager.findExperiment("global_driver_meter_landscape_enable");
        // Only an enabled experiment with params whose is_phone_check equals 1 yields false; for
        // example, is_phone_check 2 or absent still returns true.
        return result == null || !result.isEnabled() || // 关闭横竖屏
                result.getParams() == null || // 未配置检验设备
                result.getParams().getInt("is_phone_check", 0) != 1;
    }


    public SafeModeConfig getSafeModeConfig() {
        // Defaults to empty so a missing experiment or params reaches the empty check below and
        // returns null.
        String configString = "";
        ExperimentResult experimentResult = ExperimentManager.findExperiment("global_driver_safemode_config");
        if (experimentResult != null) {
            ConfigParams params = experimentResult.getParams();
            if (params != null) {
                configString = params.getParam("config", "");
            }
        }

        new StringBuilder()
                .append("config String: ")
                .append(configString);

        if (TextUtils.isEmpty(configString)) {
            return null;
        }
        SafeModeConfig config = null;
        try {
            Gson gson = GsonProvider.getGson();
            // If parsing throws, config stays null and the method returns null, the same as for an
            // empty string.
            config = gson.fromJson(configString, SafeModeConfig.class);
        } catch (Exception e) {
            new StringBuilder()
                    .append("Config GSON e:")
                    .append(e.getMessage());
            e.printStackTrace();
        }
        if (config != null) {
            new StringBuilder()
                    .append("config Result: ")
                    .append(config.isNeedHotfix());
        }

        return config;
    }

    /**
     * 播报量率模型开关（默认不开启）
     *
     * @return true 开启播报量率模块
     */
    public boolean isTtsSynthesizerEnabled() {
        ExperimentResult experimentResult = ExperimentManager.getExperiment("au_driver_tts_synthesizer_toggle", false);
        return experimentResult.isEnabled();
    }

    /**
     * 免提功能
     *
     * @return 默认false
     */
    public boolean isHandsfreeEnabled() {
        ExperimentResult result = ExperimentManager.findExperiment("driver_global_handsfree_1_ab_test");
        if (result != null && result.isEnabled() && result.getParams() != null) {
            // The value must be exactly "1" to enable; "0", a missing key (which defaults to "0")
            // or any other string all end in false.
            String value = result.getParams().getParam("enabled", "0");
            if (value.equals("1")) {
                return true;
            } else if (value.equals("0")) {
                return false;
            }
        }
        return false;
    }

    /**
     * 安全模式热修开关
     *
     */
    public boolean isSafeModeEnabled() {
        int ret = 0;
        // Same experiment as getSafeModeConfig, but this reads the integer enable param,
        // defaulting to 0, and is true only when it equals 1.
        ExperimentResult experimentResult = ExperimentManager.findExperiment("global_driver_safemode_config");
        ConfigParams param;
        if(experimentResult != null && (param = experimentResult.getParams()) != null){
            ret = param.getParam("enable", 0);
        }
        return ret==1?true:false;
    }

    /**
     * 是否快捷回复
     *
     * @return true 开启
     */
    public boolean isQuickReplyEnabled() {
        ExperimentResult experimentResult = ExperimentManager.findExperiment("driver_im_pushquickReply");
        return experimentResult != null && experimentResult.isEnabled();
    }
}
