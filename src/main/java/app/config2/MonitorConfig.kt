/*
 * Gson-mapped root monitoring config: per-URL overrides, a fallback sampling config and a string
 * list, all nullable.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class MonitorConfig(
    @SerializedName("customConfig")
    val customConfig: List<CustomConfig>? = null,
    @SerializedName("defaultConfig")
    val defaultConfig: ConfigData? = null,
    @SerializedName("blankList")
    val blankList: List<String>? = null
)
