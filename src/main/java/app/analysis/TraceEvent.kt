/*
 * Describes one trace event and flattens it into a string-keyed map holding its tag, level,
 * optional sub-tag and any TraceExtras entries.
 */
package app.analysis

import com.didiglobal.driver.util.ViewTextUtils

class TraceEvent @JvmOverloads constructor(
    val tag: String,
    var subTag: String? = null,
    var extras: TraceExtras? = null,
    var ftLevel: Int = 600
) {
    fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["tag"] = tag
        map["ft_level"] = ftLevel
        if (ViewTextUtils.isNotBlank(subTag)) {
            map["sub_tag"] = subTag!!
        }
        // Extras use the keys key1 to key5, so putAll never overwrites tag, ft_level or sub_tag.
        extras?.let {
            map.putAll(it.toMap())
        }
        return map
    }
}
