/*
 * Holds blank-screen monitor settings, reading the experiment switch once when the object is first
 * used and parsing its JSON lazily into a cached MonitorConfig. resolveRatio goes through the
 * config getter, which triggers parsing, while isBlankUrl reads only the cache, so it matches
 * nothing until resolveRatio has run.
 */
package eventcallback

import android.text.TextUtils
import app.config2.ConfigData
import app.config2.MonitorConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import experiment.ExperimentManager

object BlankMonitorConfig {

    // 黑屏监控总开关：AB开关结果
    private var enabled = false
    // 黑屏监控配置：AB开关 ibt_lambo_blank_monitor_config 参数 monitorConfig，格式：MonitorConfig
    private var configJson = ""

    private var cachedConfig: MonitorConfig? = null

    // 首次访问时解析配置
    private val config: MonitorConfig?
        get() {
            // Parsing is retried on every access while the cache is null, such as after empty or
            // malformed JSON.
            if (cachedConfig == null) {
                parseConfig(configJson)
            }
            return cachedConfig
        }
    init {
        // 初始化时读取 AB 开关
        ExperimentManager.getExperiment("ibt_lambo_blank_monitor_config", false)?.also {
            if (it.isEnabled) {
                enabled = true
                configJson = it.params.getString("monitorConfig", "")
            }
        }
    }

    private fun parseConfig(json: String?) {
        if (!TextUtils.isEmpty(configJson)) {
            try {
                cachedConfig = Gson().fromJson(json,
                    MonitorConfig::class.java)
            } catch (e: JsonSyntaxException) {
                // On bad JSON the cache stays null, so resolveRatio falls back to default ratios.
                e.printStackTrace()
                Unit.toString()
            }
        }
    }

    // 根据url匹配采样率
    fun resolveRatio(url: String): ConfigData {
        config?.customConfig?.forEach{
            // The first custom entry whose url is a substring of the given url wins, so list order
            // matters.
            if (url.contains(it.url)) return it.configData
        }
        return (config?.defaultConfig ?: ConfigData(
            0.1,
            0.1,
            0.95,
            "2,1,3"
        ))
    }

    // 只读取已解析的配置，不触发解析
    fun isBlankUrl(url: String): Boolean {
        cachedConfig?.blankList?.forEach {
            if (url.contains(it)) return true
        }
        return false
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
