/*
 * Gson-mapped popup settings. equals matches name, content, popPriority and minTs, but returns
 * false whenever this config's content, popPriority or minTs is null.
 */
package reward

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * 弹窗配置
 */
class PopupConfig {
    // 名称
    @SerializedName("name") var name = ""
    // 弹窗结构
    @SerializedName("content") val content: JsonObject? = null
    // 弹窗优先级
    @SerializedName("pop_priority") val popPriority: Int? = 0
    // 弹窗间隔
    @SerializedName("min_ts") val minTs: Long? = 5
    override fun equals(other: Any?): Boolean {
        if (other is PopupConfig) {
            return name == other.name && content != null && content == other.content && popPriority != null && popPriority == other.popPriority && minTs != null && minTs == other.minTs
        }
        return false
    }
}
