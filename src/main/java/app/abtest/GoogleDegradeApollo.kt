/*
 * Keeps a lower-cased set of device model names read from the "models" JSON array of this Apollo
 * config. initParams swaps in a new set on each successful parse, and getDeviceModels hands that
 * set to callers.
 */
package app.abtest

import com.didi.common.map.util.DLog
import com.example.compapollovisitor.BaseApollo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import experiment.ConfigParams

object GoogleDegradeApollo : BaseApollo() {
    /**
     * Replaced as a whole on each successful parse and never changed in place, so a caller holding
     * an older set keeps seeing that older set.
     */
    private var deviceModels = HashSet<String>()
    override fun getKey(): String = "global_map_google_degrade_toggle" // Apollo key

    override fun initParams(experiment: ConfigParams) {
        var strJson = experiment.getString("models", "") ?: ""
        try {
            val type = object : TypeToken<HashSet<String>>() {}.type // 获取类型
            val deviceModels1 = Gson().fromJson<HashSet<String>>(strJson, type) // 使用Gson解析JSON字符串
            val newSet = HashSet<String>()
            // Each name is lower-cased, so callers must compare in lower case: ["Pixel 7"] is
            // stored as "pixel 7".
            for (element in deviceModels1) {
                newSet.add(element.lowercase())
            }
            deviceModels = newSet // 存储结果
            DLog.d("GoogleDegradeApollo", "Device models: $deviceModels")
        } catch (e: Exception) {
            DLog.d("GoogleDegradeApollo", "Failed to parse device JSON：$strJson")
        }
    }

    override fun reAllow(): Boolean {
        return false
    }

    /**
     * Returns the live field, not a copy.
     */
    fun getDeviceModels(): HashSet<String> {
        return deviceModels
    }
}
